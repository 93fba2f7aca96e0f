/*
 * Builds the default authentication-failure handler at startup and publishes it in the shared
 * StartupContext under proxykey22. deploy sets the step name and then calls deploy_0. deploy_0
 * loads two config mappings, builds a ResteasyStandaloneRecorder from them and asks it for the
 * handler.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971 implements StartupTask {

    @Override
    @SuppressWarnings("unchecked")
    public void deploy(final StartupContext context) {
        // Set first, so the context carries this step's name for the whole time deploy_0 runs.
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.addDefaultAuthFailureHandler");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(final StartupContext context, Object[] args) {
        final Object resteasyVertxConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ResteasyVertxConfig.class, "quarkus.resteasy.vertx");
        final Object httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        // This RuntimeValue wraps no value because this step does not look up the runtime
        // quarkus.http mapping. The boot step, by contrast, wraps the loaded VertxHttpConfig here.
        RuntimeValue httpConfig = new RuntimeValue();

        final Object authFailureHandler;

        {
            final ResteasyStandaloneRecorder rec = new ResteasyStandaloneRecorder(((ResteasyVertxConfig) resteasyVertxConfig), // ResteasyVertxConfig
                    ((VertxHttpBuildTimeConfig) httpBuildTimeConfig), // VertxHttpBuildTimeConfig
                    httpConfig // RuntimeValue
            );

            authFailureHandler = rec.defaultAuthFailureHandler();
        }

        // Any step that reads the handler must use this exact key and must run after this one.
        context.putValue("proxykey22", authFailureHandler);

    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
