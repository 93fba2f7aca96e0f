/*
 * Reads the quarkus.datasource build-time and runtime config mappings and builds a
 * DataSourceRecorder from them. It stores the result of createDataSourceSupport under proxykey64
 * in the StartupContext, where later tasks can read it.
 */
package io.quarkus.runner.recorded;

import io.quarkus.datasource.runtime.DataSourceRecorder;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Startup task that stores the datasource support value under proxykey64.
 */
public class DataSourcesExcludedFromHealthChecksProcessor$produceBean1426500354 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext context, Object[] args) {
        // The build-time and runtime mappings share the quarkus.datasource prefix but are separate
        // interfaces. Both are held as Object and are only cast or wrapped when the recorder is
        // built.
        final Object buildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(DataSourcesBuildTimeConfig.class, "quarkus.datasource");
        final Object runtimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(DataSourcesRuntimeConfig.class, "quarkus.datasource");
        // Only the runtime mapping is wrapped in a raw RuntimeValue, which is what the method's
        // unchecked suppression covers; the build-time mapping is passed directly after a cast.
        final DataSourceRecorder rec = new DataSourceRecorder((DataSourcesBuildTimeConfig) buildTimeConfig,
                new RuntimeValue(runtimeConfig));
        context.putValue("proxykey64", rec.createDataSourceSupport());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
