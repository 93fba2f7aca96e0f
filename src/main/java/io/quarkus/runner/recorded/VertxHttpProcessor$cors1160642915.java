/*
 * Builds a CORSRecorder from the quarkus.http runtime mapping and stores the handler returned by
 * corsHandler under proxykey135 in the StartupContext, where later tasks can read it.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Startup task that stores the CORS filter handler under proxykey135, for finalizeRouter.
 */
public class VertxHttpProcessor$cors1160642915 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext context, Object[] args) {
        final Object httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        // The mapping is wrapped in a raw RuntimeValue, which the method's unchecked suppression
        // covers.
        final CORSRecorder rec = new CORSRecorder(new RuntimeValue(httpConfig));
        // corsHandler receives null as its argument, and its result is stored as returned, with no
        // further setup here.
        context.putValue("proxykey135", rec.corsHandler(null));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
