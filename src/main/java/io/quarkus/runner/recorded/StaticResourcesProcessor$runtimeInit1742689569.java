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

/**
 * Starts static resource serving for a fixed set of paths and stores the result under proxykey137.
 */
public class StaticResourcesProcessor$runtimeInit1742689569 implements StartupTask {

    @Override
    @SuppressWarnings("unchecked")
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(final StartupContext context, Object[] args) {
        final Object proxy109 = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        final Object proxy110 = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        RuntimeValue proxy111 = new RuntimeValue(proxy110);

        final StaticResourcesRecorder rec = new StaticResourcesRecorder(((VertxHttpBuildTimeConfig) proxy109), // VertxHttpBuildTimeConfig
                ((RuntimeValue) proxy111) // RuntimeValue
        );
        // HashSet, so duplicate paths collapse to one and iteration order is not the add order
        // below.
        java.util.Set<java.lang.String> proxy112 = new HashSet();

        {
            java.util.Set tmpSet = ((java.util.Set) proxy112);
            // Paths start with "/" and are stored exactly as written; the set is case-sensitive.
            final Object proxy122 = "/postgres.json";

            tmpSet.add(proxy122);
            final Object proxy125 = "/index.html";

            tmpSet.add(proxy125);
            final Object proxy128 = "/oracle.json";

            tmpSet.add(proxy128);
            proxy112 = tmpSet;
        }
        // Both config mappings went to the recorder's constructor above; this call receives only
        // the path set.
        final Object proxy131 = rec.start(((java.util.Set) proxy112) // Set
        );

        context.putValue("proxykey137", proxy131);

    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
