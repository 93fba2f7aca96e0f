/*
 * Reads the virtual-threads config mapping and hands it to a new VirtualThreadsRecorder. The
 * recorder then sets up virtual threads against the ShutdownContext already stored in the
 * StartupContext. After that setup, the recorder's current supplier is published. deploy only
 * names the build step and forwards to deploy_0 with an empty argument array.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.virtual.threads.VirtualThreadsConfig;
import io.quarkus.virtual.threads.VirtualThreadsRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Startup task that sets up the virtual-thread executor and stores its supplier under proxykey20.
 */
public class VirtualThreadsProcessor$setup1414761027 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VirtualThreadsProcessor.setup");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext context, Object[] args) {
        // The global config must be a SmallRyeConfig that holds the quarkus.virtual-threads
        // mapping, or this cast fails. The ShutdownContext must already be in the StartupContext
        // before setup runs, and the supplier is read only after setup.
        final Object virtualThreadsConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VirtualThreadsConfig.class, "quarkus.virtual-threads");
        final VirtualThreadsRecorder rec = new VirtualThreadsRecorder((VirtualThreadsConfig) virtualThreadsConfig);
        rec.setupVirtualThreads((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                LaunchMode.valueOf("NORMAL"));
        context.putValue("proxykey20", rec.getCurrentSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
