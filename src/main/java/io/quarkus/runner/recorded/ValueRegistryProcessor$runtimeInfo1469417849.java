/*
 * Looks up runtime information for the HTTP server class and stores it under proxykey16. deploy_0
 * wraps the ValueRegistry from the context in a RuntimeValue and builds a ValueRegistryRecorder
 * around it. It then loads io.quarkus.vertx.http.HttpServer by name and passes the Class to
 * runtimeInfo. SyntheticBeansProcessor.initRuntime later wraps proxykey16 for the HttpServer bean.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ValueRegistryRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ValueRegistryProcessor$runtimeInfo1469417849 implements StartupTask {

    @Override
    @SuppressWarnings("unchecked")
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("ValueRegistryProcessor.runtimeInfo");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(final StartupContext context, Object[] args) {
        // Class.forName can throw the checked ClassNotFoundException, which deploy cannot declare,
        // so the catch hands every throwable to rethrow.
        try {
            final Object valueRegistry = context.getValue("io.quarkus.registry.ValueRegistry");
            RuntimeValue valueRegistryValue = new RuntimeValue(valueRegistry);

            final ValueRegistryRecorder rec = new ValueRegistryRecorder(valueRegistryValue);
            // Passing true runs the class's static initializers on loading, and the lookup uses
            // the thread's context class loader rather than this class's loader.
            final Object httpServerClass = Class.forName("io.quarkus.vertx.http.HttpServer", true,
                    Thread.currentThread().getContextClassLoader());
            final Object httpServerInfo = rec.runtimeInfo(((java.lang.Class<?>) httpServerClass));

            context.putValue("proxykey16", httpServerInfo);
        } catch (Throwable e) {
            throw rethrow(e);
        }

    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
