/*
 * Passes two immutable lists to SmallRyeContextPropagationRecorder.configureStaticInit: three
 * context providers built here and one context manager extension. Nothing is read from or stored
 * in the StartupContext.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.resteasy.common.runtime.ResteasyContextProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.smallrye.context.jta.context.propagation.JtaContextProvider;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.List;

/**
 * Static-init task that registers the ArC, RESTEasy and JTA context providers and the Mutiny context manager extension.
 */
public class SmallRyeContextPropagationProcessor$buildStatic677493008 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // Every provider and the extension is a new instance made on each deploy. Because the
        // lists come from List.of, the recorder cannot add to or remove from them.
        new SmallRyeContextPropagationRecorder().configureStaticInit(
                List.of(new ArcContextProvider(), new ResteasyContextProvider(), new JtaContextProvider()),
                List.of(new MutinyContextManagerExtension()));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
