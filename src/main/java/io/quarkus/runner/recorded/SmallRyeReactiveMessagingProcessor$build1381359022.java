package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the reactive messaging context and stores it under proxykey91.
 * SyntheticBeansProcessor.initStatic reads that key for its bean.
 */
public class SmallRyeReactiveMessagingProcessor$build1381359022 implements StartupTask {

    @Override
    @SuppressWarnings("unchecked")
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeReactiveMessagingProcessor.build");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(final StartupContext context, Object[] args) {

        final SmallRyeReactiveMessagingRecorder rec = new SmallRyeReactiveMessagingRecorder();
        // All four lists are new and empty, so createContext receives nothing in any of them.
        List proxy38 = new ArrayList();
        List proxy39 = new ArrayList();
        List proxy40 = new ArrayList();
        List proxy41 = new ArrayList();

        final Object proxy45 = rec.createContext(((java.util.List) proxy38), ((java.util.List) proxy39), ((java.util.List) proxy40),
                ((java.util.List) proxy41));

        context.putValue("proxykey91", proxy45);

    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
