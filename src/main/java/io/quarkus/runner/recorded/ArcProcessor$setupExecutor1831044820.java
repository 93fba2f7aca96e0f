/*
 * Reads the executor an earlier task stored under proxykey68 in the shared StartupContext and
 * passes it to ArcRecorder.initExecutor. deploy records the step name, then delegates to deploy_0.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

/**
 * Gives ArC the main executor (proxykey68) for asynchronous observers and the like.
 */
public class ArcProcessor$setupExecutor1831044820 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // The cast to ExecutorService throws ClassCastException if the value under proxykey68 has
        // another type.
        new ArcRecorder().initExecutor((ExecutorService) context.getValue("proxykey68"));
    }

    public Object[] $quarkus$createArray() {
        // The argument array is always empty, and deploy_0 never reads it.
        return new Object[0];
    }
}
