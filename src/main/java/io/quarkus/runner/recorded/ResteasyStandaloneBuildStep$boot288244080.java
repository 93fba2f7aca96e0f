/*
 * Wires the RESTEasy request path into Vert.x at startup. It builds a ResteasyStandaloneRecorder
 * from three config mappings, asks it for a request handler and a failure handler, and stores both
 * in the StartupContext. Last, it starts the recorder with the shutdown context. Both handlers
 * need the Supplier under proxykey73 and the Executor under proxykey68, so
 * ThreadPoolSetup.createExecutor, which stores proxykey68, must already have run. Inside deploy_0
 * both handlers are published before rec.start is called.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class ResteasyStandaloneBuildStep$boot288244080 implements StartupTask {

    @Override
    @SuppressWarnings("unchecked")
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(final StartupContext context, Object[] args) {
        final Object resteasyVertxConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ResteasyVertxConfig.class, "quarkus.resteasy.vertx");
        final Object httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        // The prefix quarkus.http is mapped twice, once to VertxHttpBuildTimeConfig above and once
        // to VertxHttpConfig here.
        final Object httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        // Unlike the auth-failure step, this RuntimeValue wraps the loaded runtime mapping.
        RuntimeValue httpConfigValue = new RuntimeValue(httpConfig);

        final ResteasyStandaloneRecorder rec = new ResteasyStandaloneRecorder(((ResteasyVertxConfig) resteasyVertxConfig), // ResteasyVertxConfig
                ((VertxHttpBuildTimeConfig) httpBuildTimeConfig), // VertxHttpBuildTimeConfig
                httpConfigValue // RuntimeValue
        );
        // The casts below throw ClassCastException if these keys hold something other than a
        // Supplier and an Executor.
        final Object vertxSupplier = context.getValue("proxykey73");
        final Object executor = context.getValue("proxykey68");
        // An empty map is passed as the Map argument, so this step supplies no entries to it.
        final Object vertxRequestHandler = rec.vertxRequestHandler(((java.util.function.Supplier) vertxSupplier), // Supplier
                ((java.util.concurrent.Executor) executor), // Executor
                java.util.Collections.emptyMap() // Map
        );

        // Later steps must read the request handler by this key; the failure handler goes under
        // proxykey140 just below.
        context.putValue("proxykey139", vertxRequestHandler);
        // Fetches the same two keys again rather than reusing vertxSupplier and executor; each
        // getValue is made right where its result is used.
        final Object vertxSupplier2 = context.getValue("proxykey73");
        final Object executor2 = context.getValue("proxykey68");
        final Object vertxFailureHandler = rec.vertxFailureHandler(((java.util.function.Supplier) vertxSupplier2), // Supplier
                ((java.util.concurrent.Executor) executor2), // Executor
                true, // boolean
                true, // boolean
                true // boolean
        );

        context.putValue("proxykey140", vertxFailureHandler);

        // The ShutdownContext is stored under its class name rather than under a proxykey, and
        // start receives it together with false.
        final Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        rec.start(((io.quarkus.runtime.ShutdownContext) shutdownContext), // ShutdownContext
                false // boolean
        );

    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
