/*
 * Runs one startup step that sets up Vert.x. deploy records the step name on the StartupContext
 * and then calls deploy_0. deploy_0 reads the vertx, thread-pool and shutdown config mappings from
 * SmallRye Config and builds a VertxCoreRecorder from them. The recorder first wraps the executor
 * stored under proxykey68, then configures Vert.x in NORMAL launch mode. The result and two
 * suppliers are stored under proxykey73 to proxykey75 for later tasks. The proxykey68 entry and
 * the ShutdownContext entry must already be in the context when this step runs.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$build1641462851 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] results) {
        final io.quarkus.vertx.core.runtime.config.VertxConfiguration vertxConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx");
        final io.quarkus.runtime.ThreadPoolConfig threadPoolConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool");
        final io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.shutdown.ShutdownConfig.class, "quarkus.shutdown");
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder(new io.quarkus.runtime.RuntimeValue<>(vertxConfig), new io.quarkus.runtime.RuntimeValue<>(threadPoolConfig), new io.quarkus.runtime.RuntimeValue<>(shutdownConfig));
// The same proxykey68 object is passed again to configureVertx below, where it is cast to
// ExecutorService instead of ScheduledExecutorService.
recorder.wrapMainExecutorForMutiny((java.util.concurrent.ScheduledExecutorService)
                    context.getValue("proxykey68")
                    );
        // One empty list is passed three times to configureVertx, so all three list arguments are
        // the same instance.
        java.util.List list = new java.util.ArrayList();
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");context.putValue("proxykey73", recorder.configureVertx(launchMode,
                    (io.quarkus.runtime.ShutdownContext)
                    context.getValue("io.quarkus.runtime.ShutdownContext")
                    , list, list, list,
                    (java.util.concurrent.ExecutorService)
                    context.getValue("proxykey68")
                    ));
// Both suppliers come from the same recorder, after configureVertx has run on it.
context.putValue("proxykey74", recorder.mainSupplier());
context.putValue("proxykey75", recorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
