/*
 * Reads both the build-fixed and runtime quarkus.smallrye-health mappings from one SmallRyeConfig.
 * It builds a SmallRyeHealthRecorder with the runtime mapping wrapped in a RuntimeValue and calls
 * processSmallRyeHealthRuntimeConfiguration once. Nothing is stored in the StartupContext.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthRecorder;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Applies the runtime quarkus.smallrye-health settings to SmallRye Health.
 */
public class SmallRyeHealthProcessor$processSmallRyeHealthRuntimeConfig1643047154 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeHealthProcessor.processSmallRyeHealthRuntimeConfig");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // The global config is fetched and cast once, then reused for both lookups under the same
        // prefix.
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        SmallRyeHealthBuildFixedConfig buildConfig = config.getConfigMapping(SmallRyeHealthBuildFixedConfig.class, "quarkus.smallrye-health");
        SmallRyeHealthRuntimeConfig runtimeConfig = config.getConfigMapping(SmallRyeHealthRuntimeConfig.class, "quarkus.smallrye-health");
        // A new recorder is built here rather than sharing the static health task's instance, and
        // this one carries a non-empty runtime value.
        new SmallRyeHealthRecorder(buildConfig, new RuntimeValue<>(runtimeConfig)).processSmallRyeHealthRuntimeConfiguration();
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
