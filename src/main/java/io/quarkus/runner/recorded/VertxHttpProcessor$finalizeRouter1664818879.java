/*
 * Completes HTTP routing at startup. It mounts the framework router onto the main router under
 * "/q/", publishes a graceful shutdown handler, and passes the recorder everything finalizeRouter
 * needs. It consumes values that other tasks put in the shared StartupContext: the main and Mutiny
 * routers from preinitializeRouter ("proxykey80", "proxykey81"), the framework router from
 * initializeRouter ("proxykey142") and the body handler from bodyHandler ("proxykey27"), so those
 * tasks must run first. Its own product, "proxykey144", is written and then read back within the
 * same deploy_0.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.SecurityHandlerPriorities;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$finalizeRouter1664818879 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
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
        // One recorder instance serves every call below, so the shutdown handler, the mount and
        // the final call all go through the same object built from the same mappings.
        VertxHttpRecorder vertxHttpRecorder = new VertxHttpRecorder((VertxHttpBuildTimeConfig) httpBuildTimeConfig,
                (ManagementInterfaceBuildTimeConfig) managementBuildTimeConfig,
                runtimeValue, runtimeValue2, runtimeValue3, runtimeValue4);
        // Stored before finalizeRouter is called because the later read of "proxykey144" takes it
        // back out of the context as the GracefulShutdownFilter argument.
        Object gracefulShutdownHandler = vertxHttpRecorder.createGracefulShutdownHandler();
        context.putValue("proxykey144", gracefulShutdownHandler);
        Object mainRouter = context.getValue("proxykey80");
        Object frameworkRouter = context.getValue("proxykey142");
        // The framework router from initializeRouter is attached beneath "/q/" on the main router
        // from preinitializeRouter, the same prefix later passed to finalizeRouter.
        vertxHttpRecorder.mountFrameworkRouter((RuntimeValue) mainRouter, (RuntimeValue) frameworkRouter, "/q/");
        // Three framework filters are collected, each with a handler taken from the context and a
        // priority. The list becomes finalizeRouter's second argument, while the third argument is
        // an empty list.
        ArrayList<Filters.SimpleFilter> frameworkFilters = new ArrayList<>(3);
        Filters.SimpleFilter filter = new Filters.SimpleFilter();
        filter.setFailureHandler(false);
        filter.setHandler((Handler) context.getValue("proxykey22"));
        // This priority is a plain number, while the other two filters take named constants from
        // SecurityHandlerPriorities.
        filter.setPriority(199);
        frameworkFilters.add(filter);
        Filters.SimpleFilter filter2 = new Filters.SimpleFilter();
        filter2.setFailureHandler(false);
        filter2.setHandler((Handler) context.getValue("proxykey135"));
        filter2.setPriority(SecurityHandlerPriorities.CORS);
        frameworkFilters.add(filter2);
        Filters.SimpleFilter filter3 = new Filters.SimpleFilter();
        filter3.setFailureHandler(true);
        filter3.setHandler((Handler) context.getValue("proxykey140"));
        // AUTH_FAILURE_HANDLER is Integer.MIN_VALUE + 1. This is the only entry in the list marked
        // as a failure handler.
        filter3.setPriority(SecurityHandlerPriorities.AUTH_FAILURE_HANDLER);
        frameworkFilters.add(filter3);
        ArrayList<Object> emptyArrayList = new ArrayList<>();
        Object liveReloadConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(LiveReloadConfig.class,
                "quarkus.live-reload");
        // This one empty Optional is passed twice, as the sixth and the last argument.
        Optional emptyOptional = Optional.empty();
        BooleanSupplier[] emptyBooleanSupplierArray = new BooleanSupplier[] {};
        Object logBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(LogBuildTimeConfig.class,
                "quarkus.log");
        ArrayList<Object> emptyArrayList2 = new ArrayList<>();
        Object routeConsumer = context.getValue("proxykey137");
        Object vertxSupplier = context.getValue("proxykey73");
        // The routers are fetched again under the same keys, "proxykey80" and "proxykey142", that
        // the mount above used.
        Object mainRouter2 = context.getValue("proxykey80");
        Object mutinyRouter = context.getValue("proxykey81");
        Object frameworkRouter2 = context.getValue("proxykey142");
        // Launch mode is fixed to NORMAL by name; enum valueOf would throw
        // IllegalArgumentException for any name that is not a constant.
        Object launchMode = LaunchMode.valueOf("NORMAL");
        Object defaultHandler = context.getValue("proxykey27");
        Object gracefulShutdownFilter = context.getValue("proxykey144");
        Object executor = context.getValue("proxykey68");
        // Nulls, the empty array and the empty lists fill the arguments this startup does not
        // supply. "/" and "/q/" are passed as the two root paths, and the second matches the
        // prefix used for the mount above.
        vertxHttpRecorder.finalizeRouter((Consumer) routeConsumer,
                (List) frameworkFilters, (List) emptyArrayList, (Supplier) vertxSupplier,
                (LiveReloadConfig) liveReloadConfig, emptyOptional, (RuntimeValue) mainRouter2,
                (RuntimeValue) mutinyRouter, (RuntimeValue) frameworkRouter2, null,
                "/", "/q/", (LaunchMode) launchMode,
                emptyBooleanSupplierArray, (Handler) defaultHandler,
                (GracefulShutdownFilter) gracefulShutdownFilter, (Executor) executor, (LogBuildTimeConfig) logBuildTimeConfig,
                null, null,
                (List) emptyArrayList2, emptyOptional);
    }

    /**
     * Supplies the zero-length parameters array for deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
