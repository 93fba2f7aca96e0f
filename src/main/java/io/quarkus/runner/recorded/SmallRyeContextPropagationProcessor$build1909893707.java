/*
 * Sets up context propagation on the shared executor. It configures a
 * SmallRyeContextPropagationRecorder with the ExecutorService under proxykey68 and the
 * ShutdownContext. It then builds a managed executor from that same ExecutorService and stores it
 * under proxykey71. proxykey68 must hold an ExecutorService, or the casts throw
 * ClassCastException.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SmallRyeContextPropagationProcessor$build1909893707 implements StartupTask {

    @Override
    @SuppressWarnings("unchecked")
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(final StartupContext context, Object[] args) {

        final io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder rec = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();

        {
            final Object executor = context.getValue("proxykey68");
            final Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            rec.configureRuntime(((java.util.concurrent.ExecutorService) executor), // ExecutorService
                    ((io.quarkus.runtime.ShutdownContext) shutdownContext) // ShutdownContext
            );
        }

        // configureRuntime has already run at this point. SyntheticBeansProcessor.initRuntime
        // later wraps proxykey71 in a creator function stored under proxykey113.
        final Object managedExecutor = rec
                .initializeManagedExecutor(((java.util.concurrent.ExecutorService) context.getValue("proxykey68")));

        context.putValue("proxykey71", managedExecutor);

    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
