/*
 * Builds the request body handler at startup and publishes it in the StartupContext under
 * "proxykey27". The finalizeRouter task reads that key back and passes the value to finalizeRouter
 * as its default handler, so this task has to run before it. deploy records the build step name
 * and delegates to deploy_0. deploy_0 reads the HTTP, management and shutdown config mappings,
 * wraps the runtime ones and the value registry in RuntimeValue, constructs a VertxHttpRecorder
 * and asks it for the handler.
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

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        Object httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpBuildTimeConfig.class,
                "quarkus.http");
        Object managementBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ManagementInterfaceBuildTimeConfig.class,
                "quarkus.management");
        Object config = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        Object managementConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ManagementConfig.class,
                "quarkus.management");
        Object shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ShutdownConfig.class,
                "quarkus.shutdown");
        Object valueRegistry = context.getValue("io.quarkus.registry.ValueRegistry");
        // Only the three runtime mappings and the registry are wrapped in RuntimeValue; the two
        // build-time mappings go to the recorder constructor unwrapped, cast to their own types.
        RuntimeValue runtimeValue = new RuntimeValue(config);
        RuntimeValue runtimeValue2 = new RuntimeValue(managementConfig);
        RuntimeValue runtimeValue3 = new RuntimeValue(shutdownConfig);
        RuntimeValue runtimeValue4 = new RuntimeValue(valueRegistry);
        Object bodyHandler = (new VertxHttpRecorder((VertxHttpBuildTimeConfig) httpBuildTimeConfig,
                (ManagementInterfaceBuildTimeConfig) managementBuildTimeConfig,
                runtimeValue, runtimeValue2, runtimeValue3, runtimeValue4)).createBodyHandler();
        // The key written here is the one finalizeRouter reads as defaultHandler.
        context.putValue("proxykey27", bodyHandler);
    }

    /**
     * Supplies the fresh zero-length parameters array that deploy hands to deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
