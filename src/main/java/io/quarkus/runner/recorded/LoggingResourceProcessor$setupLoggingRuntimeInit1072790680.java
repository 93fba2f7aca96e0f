/*
 * Builds a LoggingSetupRecorder from the quarkus.log build-time and runtime mappings and the
 * quarkus.console mapping. It calls initializeLogging with the formatter from proxykey14 as its
 * only console formatter and keeps the returned shutdown listener under proxykey88. proxykey14 is
 * put by the JSON logging task, so that task has to run first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.DiscoveredLogComponents;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogRuntimeConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Startup task that sets up runtime logging with the JSON console formatter under proxykey14, and
 * stores the logging shutdown listener under proxykey88.
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit1072790680 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext context, Object[] args) {
        final Object logBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(LogBuildTimeConfig.class,
                "quarkus.log");
        final Object logRuntimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(LogRuntimeConfig.class,
                "quarkus.log");
        final Object consoleRuntimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ConsoleRuntimeConfig.class, "quarkus.console");
        // The build-time mapping is passed directly, while the runtime log and console mappings
        // are wrapped in raw RuntimeValue instances.
        final LoggingSetupRecorder rec = new LoggingSetupRecorder((LogBuildTimeConfig) logBuildTimeConfig,
                new RuntimeValue(logRuntimeConfig), new RuntimeValue(consoleRuntimeConfig));
        // No named filter classes are supplied, so the name-to-filter map is empty.
        DiscoveredLogComponents discoveredLogComponents = new DiscoveredLogComponents();
        discoveredLogComponents.setNameToFilterClass(Collections.emptyMap());
        // The list is sized for the single formatter read from proxykey14. If that key holds null,
        // null is added, because ArrayList accepts it.
        List consoleFormatters = new ArrayList(1);
        consoleFormatters.add(context.getValue("proxykey14"));
        // Apart from the console formatter list, every list argument is a new empty ArrayList, the
        // map is an empty LinkedHashMap, one argument is null, and the RuntimeValue wraps
        // Optional.empty(). The launch mode is NORMAL, and the flags are false and then true.
        final Object shutdownListener = rec.initializeLogging(discoveredLogComponents, new LinkedHashMap(), false, null,
                new ArrayList(), new ArrayList(), consoleFormatters, new ArrayList(), new ArrayList(), new ArrayList(),
                new RuntimeValue(Optional.empty()), LaunchMode.valueOf("NORMAL"), true);
        // The listener is stored exactly as initializeLogging returned it, so later tasks reading
        // proxykey88 get that object.
        context.putValue("proxykey88", shutdownListener);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
