package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Handler;

import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$initializeRouter1170558285 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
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

        // Published before any route is added, because each addRoute call below fetches the router
        // back out of the context by this key.
        Object initRouter = vertxHttpRecorder.initializeRouter((Supplier) context.getValue("proxykey73"));
        context.putValue("proxykey142", initRouter);

        BasicRoute basicRoute = new BasicRoute();
        // The name carries the "/q" prefix and the path does not. finalizeRouter mounts this
        // router at "/q/", and that prefix joined with "/health" gives the name's "/q/health".
        basicRoute.setName("/q/health");
        basicRoute.setPath("/health");
        // Each health route gets its own new handler instance; no handler object is shared between
        // paths.
        SmallRyeHealthHandler healthHandler = new SmallRyeHealthHandler();
        Object healthRouter = context.getValue("proxykey142");
        // HandlerType.valueOf("NORMAL") resolves the enum constant by name, as every addRoute call
        // in this method does.
        vertxHttpRecorder.addRoute((RuntimeValue) healthRouter, basicRoute, healthHandler, HandlerType.valueOf("NORMAL"));
        BasicRoute basicRoute2 = new BasicRoute();
        basicRoute2.setName("/q/health/live");
        basicRoute2.setPath("/health/live");
        SmallRyeLivenessHandler smallRyeLivenessHandler = new SmallRyeLivenessHandler();
        Object livenessRouter = context.getValue("proxykey142");
        vertxHttpRecorder.addRoute((RuntimeValue) livenessRouter, basicRoute2,
                smallRyeLivenessHandler, HandlerType.valueOf("NORMAL"));
        BasicRoute basicRoute3 = new BasicRoute();
        basicRoute3.setName("/q/health/ready");
        basicRoute3.setPath("/health/ready");
        SmallRyeReadinessHandler smallRyeReadinessHandler = new SmallRyeReadinessHandler();
        Object readinessRouter = context.getValue("proxykey142");
        vertxHttpRecorder.addRoute((RuntimeValue) readinessRouter, basicRoute3,
                smallRyeReadinessHandler, HandlerType.valueOf("NORMAL"));
        BasicRoute basicRoute4 = new BasicRoute();
        basicRoute4.setName("/q/health/group");
        basicRoute4.setPath("/health/group");
        SmallRyeHealthGroupHandler smallRyeHealthGroupHandler = new SmallRyeHealthGroupHandler();
        Object healthGroupRouter = context.getValue("proxykey142");
        vertxHttpRecorder.addRoute((RuntimeValue) healthGroupRouter, basicRoute4,
                smallRyeHealthGroupHandler, HandlerType.valueOf("NORMAL"));
        BasicRoute basicRoute5 = new BasicRoute();
        // This name ends in a slash, while its path ends in the wildcard.
        basicRoute5.setName("/q/health/group/");
        basicRoute5.setPath("/health/group/*");
        SmallRyeIndividualHealthGroupHandler smallRyeIndividualHealthGroupHandler = new SmallRyeIndividualHealthGroupHandler();
        Object individualHealthGroupRouter = context.getValue("proxykey142");
        vertxHttpRecorder.addRoute((RuntimeValue) individualHealthGroupRouter, basicRoute5,
                smallRyeIndividualHealthGroupHandler, HandlerType.valueOf("NORMAL"));
        BasicRoute basicRoute6 = new BasicRoute();
        basicRoute6.setName("/q/health/well");
        basicRoute6.setPath("/health/well");
        SmallRyeWellnessHandler smallRyeWellnessHandler = new SmallRyeWellnessHandler();
        Object wellnessRouter = context.getValue("proxykey142");
        vertxHttpRecorder.addRoute((RuntimeValue) wellnessRouter, basicRoute6,
                smallRyeWellnessHandler, HandlerType.valueOf("NORMAL"));
        BasicRoute basicRoute7 = new BasicRoute();
        basicRoute7.setName("/q/health/started");
        basicRoute7.setPath("/health/started");
        SmallRyeStartupHandler smallRyeStartupHandler = new SmallRyeStartupHandler();
        Object startupRouter = context.getValue("proxykey142");
        vertxHttpRecorder.addRoute((RuntimeValue) startupRouter, basicRoute7,
                smallRyeStartupHandler, HandlerType.valueOf("NORMAL"));
        // The two catch-all routes go on the main router, not the framework router. Both use order
        // 20500 and the same handler from "proxykey139".
        BasicRoute basicRoute8 = new BasicRoute();
        basicRoute8.setOrder(20500);
        basicRoute8.setPath("/");
        Object mainRouter = context.getValue("proxykey80");
        Object mainRouteHandler = context.getValue("proxykey139");
        vertxHttpRecorder.addRoute((RuntimeValue) mainRouter, basicRoute8,
                (Handler) mainRouteHandler, HandlerType.valueOf("NORMAL"));
        // Same order and handler as the route above, differing only in path.
        BasicRoute basicRoute9 = new BasicRoute();
        basicRoute9.setOrder(20500);
        basicRoute9.setPath("/*");
        Object mainRouter2 = context.getValue("proxykey80");
        Object mainRouteHandler2 = context.getValue("proxykey139");
        vertxHttpRecorder.addRoute((RuntimeValue) mainRouter2, basicRoute9,
                (Handler) mainRouteHandler2, HandlerType.valueOf("NORMAL"));
    }

    /**
     * Supplies the zero-length parameters array for deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
