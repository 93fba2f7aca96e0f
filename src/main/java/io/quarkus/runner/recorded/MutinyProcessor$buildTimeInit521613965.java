/*
 * Creates one MutinyInfrastructure and calls its three configure methods in a fixed order on that
 * instance. Nothing is read from or stored in the StartupContext.
 */
package io.quarkus.runner.recorded;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Static-init task that installs Mutiny's dropped-exception handler, blocking checker and operator logger.
 */
public class MutinyProcessor$buildTimeInit521613965 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MutinyProcessor.buildTimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        MutinyInfrastructure rec = new MutinyInfrastructure();
        // The three calls take no arguments and return nothing, so the context is not involved.
        rec.configureDroppedExceptionHandler();
        rec.configureThreadBlockingChecker();
        rec.configureOperatorLogger();
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
