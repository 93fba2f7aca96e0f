/*
 * Creates the reactive messaging context at startup and stores it under proxykey91. All four
 * configuration lists are new and empty, so createContext gets no mediator, worker, emitter or
 * channel entries from this step. SyntheticBeansProcessor.initStatic later wraps proxykey91 in a
 * creator function.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder;

import java.util.ArrayList;
import java.util.List;

public class SmallRyeReactiveMessagingProcessor$build1381359022 implements StartupTask {

    @Override
    @SuppressWarnings("unchecked")
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeReactiveMessagingProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(final StartupContext context, Object[] args) {

        final SmallRyeReactiveMessagingRecorder rec = new SmallRyeReactiveMessagingRecorder();
        List mediatorConfigurations = new ArrayList();
        List workerConfigurations = new ArrayList();
        List emitterConfigurations = new ArrayList();
        List channelConfigurations = new ArrayList();

        // The arguments go in the order mediators, workers, emitters, channels; swapping two lists
        // would hand them to the wrong parameter.
        context.putValue("proxykey91", rec.createContext(mediatorConfigurations, workerConfigurations, emitterConfigurations,
                channelConfigurations));

    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
