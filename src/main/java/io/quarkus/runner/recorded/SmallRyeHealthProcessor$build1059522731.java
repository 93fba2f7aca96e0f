/*
 * Reads the quarkus.smallrye-health build-fixed mapping and builds a SmallRyeHealthRecorder with
 * it and an empty runtime value. It then registers ResponseProvider by class. Nothing is read from
 * or stored in the StartupContext.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthRecorder;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.health.ResponseProvider;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Static-init task that registers SmallRye Health's HealthCheckResponse provider.
 */
public class SmallRyeHealthProcessor$build1059522731 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeHealthProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        SmallRyeHealthBuildFixedConfig buildConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(SmallRyeHealthBuildFixedConfig.class, "quarkus.smallrye-health");
        // The RuntimeValue here is empty, unlike in the runtime config task, which wraps the
        // runtime mapping. ResponseProvider is passed as a Class, not as an instance.
        new SmallRyeHealthRecorder(buildConfig, new RuntimeValue<>()).registerHealthCheckResponseProvider(ResponseProvider.class);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
