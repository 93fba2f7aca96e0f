/*
 * Runs the startup step that builds the Vert.x execution-context handler. deploy records the step
 * name, then deploy_0 loads the vertx, thread-pool and shutdown config mappings and builds a
 * VertxCoreRecorder from them. The handler is made from a one-element list holding the value
 * stored under proxykey43. That means this task needs the task that stores proxykey43
 * (dontPropagateCdiContext) to have run first. The handler is stored under proxykey61.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$createVertxContextHandlers911410617 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] results) {
        final io.quarkus.vertx.core.runtime.config.VertxConfiguration vertxConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx");
        final io.quarkus.runtime.ThreadPoolConfig threadPoolConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool");
        final io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.shutdown.ShutdownConfig.class, "quarkus.shutdown");
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder(new io.quarkus.runtime.RuntimeValue<>(vertxConfig), new io.quarkus.runtime.RuntimeValue<>(threadPoolConfig), new io.quarkus.runtime.RuntimeValue<>(shutdownConfig));
        // The capacity of 1 matches the single element added next.
        java.util.List list = new java.util.ArrayList(1);
(list).add(
                    context.getValue("proxykey43")
                    );
        context.putValue("proxykey61", recorder.executionContextHandler(
                    list));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
