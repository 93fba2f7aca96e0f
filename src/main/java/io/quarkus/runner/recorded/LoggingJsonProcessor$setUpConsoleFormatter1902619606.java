/*
 * Reads the quarkus.log JSON mapping and the quarkus.application mapping, then builds a
 * LoggingJsonRecorder with both wrapped as runtime values. It stores the result of
 * initializeConsoleJsonLogging under proxykey14. The logging setup task reads that key into its
 * console formatter list, so this task must run before it.
 */
package io.quarkus.runner.recorded;

import io.quarkus.logging.json.runtime.JsonLogConfig;
import io.quarkus.logging.json.runtime.LoggingJsonRecorder;
import io.quarkus.runtime.ApplicationConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Startup task that builds the JSON console formatter and stores it under proxykey14 for the logging setup.
 */
public class LoggingJsonProcessor$setUpConsoleFormatter1902619606 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingJsonProcessor.setUpConsoleFormatter");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext context, Object[] args) {
        // The two mappings come from different prefixes, quarkus.log and quarkus.application, and
        // each is fetched from the global SmallRyeConfig separately.
        final Object jsonLogConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(JsonLogConfig.class, "quarkus.log");
        final Object applicationConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ApplicationConfig.class,
                "quarkus.application");
        // Both mappings are wrapped in raw RuntimeValue instances, which is why the method
        // suppresses unchecked warnings.
        final LoggingJsonRecorder rec = new LoggingJsonRecorder(new RuntimeValue(jsonLogConfig), new RuntimeValue(applicationConfig));
        context.putValue("proxykey14", rec.initializeConsoleJsonLogging());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
