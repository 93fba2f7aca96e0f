/*
 * Takes the IOThreadDetector an earlier task put under proxykey51 in the StartupContext and hands
 * it to BlockingOperationRecorder.control as a one-element list. Nothing is stored back in the
 * context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.IOThreadDetector;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.List;

/**
 * Static-init task that hands the Vert.x IO thread detector (proxykey51) to the blocking-operation control.
 */
public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // List.of rejects null, so this throws NullPointerException if the value under proxykey51
        // is null.
        new BlockingOperationRecorder().control(List.of((IOThreadDetector) context.getValue("proxykey51")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
