/*
 * Runs the startup step that stores the recorder's IO-thread detector under proxykey51, after
 * naming the step on the StartupContext.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // No config mappings are read here. The recorder gets three empty RuntimeValue holders, so
        // the detector is obtained without reading any configuration.
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder(new io.quarkus.runtime.RuntimeValue<>(), new io.quarkus.runtime.RuntimeValue<>(), new io.quarkus.runtime.RuntimeValue<>());
context.putValue("proxykey51", recorder.detector());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
