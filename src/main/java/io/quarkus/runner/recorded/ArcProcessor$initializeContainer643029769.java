/*
 * Records its step name on the context, then calls ArcRecorder.initContainer with two values read
 * from the context and two false flags. Any exception is wrapped in RuntimeException, so
 * ApplicationImpl's static initializer receives the failure.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.CurrentContextFactory;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Static-init task that starts the ArC container with the current-context factory under proxykey33.
 */
public class ArcProcessor$initializeContainer643029769 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        try {
            deploy_0(context, $quarkus$createArray());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext context, Object[] args) throws Exception {
        // Both values must already be in the context when this runs; this task stores nothing
        // itself.
        new ArcRecorder().initContainer((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                (RuntimeValue<CurrentContextFactory>) context.getValue("proxykey33"), false, false);
    }

    public Object[] $quarkus$createArray() {
        // Empty array; deploy_0 does not read args.
        return new Object[0];
    }
}
