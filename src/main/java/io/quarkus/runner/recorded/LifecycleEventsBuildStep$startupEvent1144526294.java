/*
 * Calls ArcRecorder.handleLifecycleEvents once with the shared ShutdownContext, the NORMAL launch
 * mode and a false flag. Nothing else is read from the context, and nothing is stored.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Fires StartupEvent and registers the shutdown task that fires ShutdownEvent.
 */
public class LifecycleEventsBuildStep$startupEvent1144526294 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // LaunchMode.valueOf resolves the constant by name and would throw
        // IllegalArgumentException for an unknown name. NORMAL is a defined constant.
        new ArcRecorder().handleLifecycleEvents((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                LaunchMode.valueOf("NORMAL"), false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
