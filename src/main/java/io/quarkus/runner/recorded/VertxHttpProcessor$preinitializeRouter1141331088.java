/*
 * Creates the main HTTP router and a Mutiny router derived from it, and publishes them in the
 * StartupContext as "proxykey80" and "proxykey81". Both initializeRouter and finalizeRouter read
 * these keys, so this task has to run before them. The recorder is built the same way as in the
 * sibling tasks, from the HTTP, management and shutdown mappings plus the value registry.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        Object httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpBuildTimeConfig.class,
                "quarkus.http");
        Object managementBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        Object config = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        Object managementConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ManagementConfig.class,
                "quarkus.management");
        Object shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ShutdownConfig.class,
                "quarkus.shutdown");
        Object valueRegistry = context.getValue("io.quarkus.registry.ValueRegistry");
        RuntimeValue runtimeValue = new RuntimeValue(config);
        RuntimeValue runtimeValue2 = new RuntimeValue(managementConfig);
        RuntimeValue runtimeValue3 = new RuntimeValue(shutdownConfig);
        RuntimeValue runtimeValue4 = new RuntimeValue(valueRegistry);
        VertxHttpRecorder vertxHttpRecorder = new VertxHttpRecorder((VertxHttpBuildTimeConfig) httpBuildTimeConfig,
                (ManagementInterfaceBuildTimeConfig) managementBuildTimeConfig,
                runtimeValue, runtimeValue2, runtimeValue3, runtimeValue4);

        // Uses the same initializeRouter call and Vert.x supplier key as the initializeRouter
        // task, but the result is stored under "proxykey80", whereas that task stores its own
        // under "proxykey142".
        Object mainRouter = vertxHttpRecorder.initializeRouter((Supplier) context.getValue("proxykey73"));
        context.putValue("proxykey80", mainRouter);
        // The Mutiny router is built from the value just stored, read back by key, so the put on
        // the line above must come first.
        context.putValue("proxykey81", vertxHttpRecorder.createMutinyRouter((RuntimeValue) context.getValue("proxykey80")));
    }

    /**
     * Supplies the zero-length parameters array for deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
