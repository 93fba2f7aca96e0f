/*
 * Runs the startup step that works out how many event-loop threads to use. deploy records the step
 * name, then deploy_0 reads the vertx, thread-pool and shutdown config mappings and builds a
 * VertxCoreRecorder from them. The count the recorder calculates is stored under proxykey40.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$eventLoopCount141325562 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] results) {
        final io.quarkus.vertx.core.runtime.config.VertxConfiguration vertxConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx");
        final io.quarkus.runtime.ThreadPoolConfig threadPoolConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool");
        final io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.shutdown.ShutdownConfig.class, "quarkus.shutdown");
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder(new io.quarkus.runtime.RuntimeValue<>(vertxConfig), new io.quarkus.runtime.RuntimeValue<>(threadPoolConfig), new io.quarkus.runtime.RuntimeValue<>(shutdownConfig));
// The calculation runs once for each call of deploy. Any task that reads proxykey40 gets this
// stored result.
context.putValue("proxykey40", recorder.calculateEventLoopThreads());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
