/*
 * Starts the HTTP server at startup by calling startServer on a VertxHttpRecorder built from the
 * same config mappings as the other HTTP tasks. It passes the Vert.x supplier ("proxykey73"), the
 * shutdown context and the management supplier ("proxykey40"), all read from the StartupContext.
 * Launch mode is fixed to NORMAL, and the remaining flags and list are literal constants.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$openSocket1873327713 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        // deploy declares no checked exceptions while deploy_0 throws Exception. Any exception
        // caught here, checked or unchecked, is rethrown as a RuntimeException with the original
        // as its cause.
        try {
            deploy_0(context, $quarkus$createArray());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void deploy_0(StartupContext context, Object[] parameters) throws Exception {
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

        ArrayList<Object> emptyArrayList = new ArrayList<>();
        Supplier vertxSupplier = (Supplier) context.getValue("proxykey73");
        // The shutdown context is looked up under its class name, as the value registry is, rather
        // than under a proxykey.
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object launchMode = LaunchMode.valueOf("NORMAL");
        Supplier managementSupplier = (Supplier) context.getValue("proxykey40");
        // The list argument is the empty list created above. The four booleans are fixed literals
        // in the order false, true, then false, true.
        vertxHttpRecorder.startServer(vertxSupplier, (ShutdownContext) shutdownContext, (LaunchMode) launchMode,
                false, true, managementSupplier,
                (List) emptyArrayList, false, true);
    }

    /**
     * Supplies the zero-length parameters array for deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
