/*
 * Passes three StartupContext values in one call to
 * MutinyInfrastructure.configureMutinyInfrastructure: the executor under proxykey68, the shutdown
 * context, and the ContextHandler under proxykey61.
 */
package io.quarkus.runner.recorded;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ScheduledExecutorService;

import org.jboss.threads.ContextHandler;

/**
 * Gives Mutiny the main executor (proxykey68) and the Vert.x context handler (proxykey61).
 */
public class MutinyProcessor$runtimeInit1954432886 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // Here proxykey68 is cast to ScheduledExecutorService, while the ArC executor task casts
        // the same key to ExecutorService. The stored object must therefore satisfy the narrower
        // type, or this cast throws ClassCastException.
        new MutinyInfrastructure().configureMutinyInfrastructure((ScheduledExecutorService) context.getValue("proxykey68"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                (ContextHandler) context.getValue("proxykey61"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
