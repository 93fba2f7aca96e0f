/*
 * Builds an HttpSecurityRecorder from the quarkus.http runtime and build-time config mappings. It
 * stores whatever basicAuthenticationMechanismBean returns under proxykey56 in the StartupContext,
 * and that value is the task's only output.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Startup task that stores the basic authentication mechanism supplier under proxykey56.
 */
public class HttpSecurityProcessor$initBasicAuth285971087 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext context, Object[] args) {
        // The runtime and build-time mappings share the quarkus.http prefix.
        final Object httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        final Object httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        // Only the runtime mapping is wrapped in a raw RuntimeValue, and the build-time one is
        // cast and passed as is, matching the recorder's constructor order.
        final HttpSecurityRecorder rec = new HttpSecurityRecorder(new RuntimeValue(httpConfig),
                (VertxHttpBuildTimeConfig) httpBuildTimeConfig);
        context.putValue("proxykey56", rec.basicAuthenticationMechanismBean());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
