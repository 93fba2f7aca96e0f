/*
 * Fills in a RESTEasy deployment description and passes it to
 * ResteasyStandaloneRecorder.staticInit with the root path. The recorder gets the
 * quarkus.resteasy.vertx and quarkus.http mappings plus an empty RuntimeValue. The deployment
 * names eleven provider classes and two scanned resource classes, and nearly every other list or
 * map it gets is empty. Nothing is read from or stored in the StartupContext.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Static-init task that builds the RESTEasy deployment with HealthResource and MetricsResource at the root path.
 */
public class ResteasyStandaloneBuildStep$staticInit345281060 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        // The third constructor argument is a RuntimeValue created with no value.
        ResteasyStandaloneRecorder rec = new ResteasyStandaloneRecorder(
                config.getConfigMapping(ResteasyVertxConfig.class, "quarkus.resteasy.vertx"),
                config.getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http"), new RuntimeValue<>());
        QuarkusResteasyDeployment deployment = new QuarkusResteasyDeployment();
        // The actual provider and resource class lists start empty. The classes to use are named
        // only through the provider list and the scanned resource list further down.
        deployment.setActualProviderClasses(new ArrayList<>());
        deployment.setActualResourceClasses(new ArrayList<>());
        // Charset adding is the only boolean here set to true, apart from registerBuiltin further
        // down.
        deployment.setAddCharset(true);
        // The async job values are set alongside a disabled flag. The max wait is the long
        // 300000L, and the result cap and thread pool size are both 100.
        deployment.setAsyncJobServiceBasePath("/asynch/jobs");
        deployment.setAsyncJobServiceEnabled(false);
        deployment.setAsyncJobServiceMaxJobResults(100);
        deployment.setAsyncJobServiceMaxWait(300000L);
        deployment.setAsyncJobServiceThreadPoolSize(100);
        // Both context-object maps start empty, so no default context objects are preset.
        deployment.setConstructedDefaultContextObjects(new HashMap<>());
        deployment.setDefaultContextObjects(new HashMap<>());
        deployment.setDeploymentSensitiveFactoryEnabled(false);
        deployment.setDisabledProviderClasses(new LinkedHashSet<>());
        // The injector factory is given as a fully qualified class name string rather than a Class
        // object.
        deployment.setInjectorFactoryClass("io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
        deployment.setJndiComponentResources(new ArrayList<>());
        deployment.setJndiResources(new ArrayList<>());
        deployment.setLanguageExtensions(new HashMap<>());
        deployment.setMediaTypeMappings(new HashMap<>());
        deployment.setProperties(new TreeMap<>());
        // Providers are given by name in a mutable ArrayList copied from the immutable List.of, so
        // the recorder can still add to it. The order is kept as written.
        deployment.setProviderClasses(new ArrayList<>(List.of(
                "io.quarkus.resteasy.runtime.ForbiddenExceptionMapper",
                "io.quarkus.resteasy.common.runtime.providers.ServerFormUrlEncodedProvider",
                "io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper",
                "io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper",
                "io.quarkus.resteasy.runtime.CompositeExceptionMapper",
                "io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper",
                "io.quarkus.resteasy.runtime.vertx.JsonObjectWriter",
                "io.quarkus.resteasy.runtime.vertx.JsonArrayReader",
                "io.quarkus.resteasy.runtime.vertx.JsonArrayWriter",
                "io.quarkus.resteasy.runtime.vertx.JsonObjectReader",
                "io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper")));
        deployment.setProviders(new ArrayList<>());
        // Built-in providers are registered in addition to the eleven named above.
        deployment.setRegisterBuiltin(true);
        deployment.setResourceClasses(new ArrayList<>());
        deployment.setResourceFactories(new ArrayList<>());
        deployment.setResources(new ArrayList<>());
        deployment.setScannedJndiComponentResources(new ArrayList<>());
        deployment.setScannedProviderClasses(new ArrayList<>());
        // These two scanned classes are the only resources named anywhere, because
        // setResourceClasses above gets an empty list. The list is copied into an ArrayList so it
        // can be changed.
        deployment.setScannedResourceClasses(new ArrayList<>(List.of(
                "com.melrinia.transporter.commonlib.health.HealthResource",
                "com.melrinia.transporter.commonlib.metrics.MetricsResource")));
        deployment.setScannedResourceClassesWithBuilder(new HashMap<>());
        // Security and container form parameters are both switched off, and wider request matching
        // is disabled.
        deployment.setSecurityEnabled(false);
        deployment.setUnwrappedExceptions(new ArrayList<>());
        deployment.setUseContainerFormParams(false);
        deployment.setWiderRequestMatching(false);
        // The deployment is handed over only after every setter has run, with "/" as its root
        // path.
        rec.staticInit(deployment, "/");
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
