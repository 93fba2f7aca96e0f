/*
 * Creates a JacksonRecorder and stores the supplier it returns under proxykey85 in the
 * StartupContext, where later tasks can read it.
 */
package io.quarkus.runner.recorded;

import io.quarkus.jackson.runtime.JacksonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Optional;

/**
 * Static-init task that stores the Jackson support supplier under proxykey85.
 */
public class JacksonProcessor$jacksonSupport1304410591 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("JacksonProcessor.jacksonSupport");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext context, Object[] args) {
        final JacksonRecorder rec = new JacksonRecorder();
        // The supplier is built from Optional.empty(), so no value is handed to the recorder here.
        context.putValue("proxykey85", rec.supplier(Optional.empty()));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
