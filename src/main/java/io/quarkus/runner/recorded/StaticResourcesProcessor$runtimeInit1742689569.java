/*
 * Starts static-resource serving. It builds a StaticResourcesRecorder from the build-time and
 * runtime mappings of quarkus.http and passes it the set of resource paths. The route consumer
 * that start returns is stored under proxykey137.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.HashSet;

import org.eclipse.microprofile.config.ConfigProvider;

public class StaticResourcesProcessor$runtimeInit1742689569 implements StartupTask {

    @Override
    @SuppressWarnings("unchecked")
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(final StartupContext context, Object[] args) {
        final Object httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        final Object httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        RuntimeValue httpConfigValue = new RuntimeValue(httpConfig);

        final StaticResourcesRecorder rec = new StaticResourcesRecorder(((VertxHttpBuildTimeConfig) httpBuildTimeConfig), // VertxHttpBuildTimeConfig
                httpConfigValue // RuntimeValue
        );
        // A HashSet keeps no insertion order, so nothing may rely on the order of the three paths.
        // Adding a path that is already present leaves the set at three entries.
        java.util.Set<java.lang.String> paths = new HashSet();

        {
            // tmpSet is the same object as paths, so the adds fill paths directly.
            java.util.Set tmpSet = paths;
            tmpSet.add("/postgres.json");
            tmpSet.add("/index.html");
            tmpSet.add("/oracle.json");
            paths = tmpSet;
        }
        // The set is complete before this call, with all three paths added above.
        final Object routeConsumer = rec.start(paths // Set
        );

        context.putValue("proxykey137", routeConsumer);

    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
