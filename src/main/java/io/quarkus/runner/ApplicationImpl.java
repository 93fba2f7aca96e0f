/*
 * Boots the application in two phases around one shared StartupContext. The static initializer
 * sets system properties, installs a configuration built from static-init and build-time fixed
 * sources, and runs the static-init tasks. doStart rebuilds the configuration with runtime sources
 * and the ValueRegistry, runs the runtime tasks, and marks the application as running. Tasks
 * exchange values through string keys in that context, so their listed order is part of the
 * contract, and any failure closes the context before a RuntimeException is thrown.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.logging.QuarkusDelayedHandler;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.runner.recorded.ArcProcessor$initializeContainer643029769;
import io.quarkus.runner.recorded.ArcProcessor$setupExecutor1831044820;
import io.quarkus.runner.recorded.BlockingOperationControlBuildStep$blockingOP558072755;
import io.quarkus.runner.recorded.CertificatesProcessor$initializeCertificate829381569;
import io.quarkus.runner.recorded.DataSourcesExcludedFromHealthChecksProcessor$produceBean1426500354;
import io.quarkus.runner.recorded.HttpSecurityProcessor$initBasicAuth285971087;
import io.quarkus.runner.recorded.JacksonProcessor$jacksonSupport1304410591;
import io.quarkus.runner.recorded.LifecycleEventsBuildStep$startupEvent1144526294;
import io.quarkus.runner.recorded.LoggingJsonProcessor$setUpConsoleFormatter1902619606;
import io.quarkus.runner.recorded.LoggingResourceProcessor$setupLoggingRuntimeInit1072790680;
import io.quarkus.runner.recorded.MutinyProcessor$buildTimeInit521613965;
import io.quarkus.runner.recorded.MutinyProcessor$runtimeInit1954432886;
import io.quarkus.runner.recorded.NarayanaJtaProcessor$build1103997526;
import io.quarkus.runner.recorded.NarayanaJtaProcessor$startRecoveryService2033814215;
import io.quarkus.runner.recorded.ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971;
import io.quarkus.runner.recorded.ResteasyStandaloneBuildStep$boot288244080;
import io.quarkus.runner.recorded.ResteasyStandaloneBuildStep$staticInit345281060;
import io.quarkus.runner.recorded.ShutdownListenerBuildStep$setupShutdown1533204416;
import io.quarkus.runner.recorded.SmallRyeContextPropagationProcessor$build1909893707;
import io.quarkus.runner.recorded.SmallRyeContextPropagationProcessor$buildStatic677493008;
import io.quarkus.runner.recorded.SmallRyeHealthProcessor$build1059522731;
import io.quarkus.runner.recorded.SmallRyeHealthProcessor$processSmallRyeHealthRuntimeConfig1643047154;
import io.quarkus.runner.recorded.SmallRyeReactiveMessagingProcessor$build1381359022;
import io.quarkus.runner.recorded.StaticResourcesProcessor$runtimeInit1742689569;
import io.quarkus.runner.recorded.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.runner.recorded.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.runner.recorded.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.runner.recorded.ValueRegistryProcessor$runtimeInfo1469417849;
import io.quarkus.runner.recorded.ValueRegistryProcessor$valueRegistry295811999;
import io.quarkus.runner.recorded.VertxCoreProcessor$build1641462851;
import io.quarkus.runner.recorded.VertxCoreProcessor$createVertxContextHandlers911410617;
import io.quarkus.runner.recorded.VertxCoreProcessor$createVertxThreadFactory1036986175;
import io.quarkus.runner.recorded.VertxCoreProcessor$dontPropagateCdiContext731300267;
import io.quarkus.runner.recorded.VertxCoreProcessor$eventLoopCount141325562;
import io.quarkus.runner.recorded.VertxCoreProcessor$ioThreadDetector1463825589;
import io.quarkus.runner.recorded.VertxHttpProcessor$bodyHandler1176441513;
import io.quarkus.runner.recorded.VertxHttpProcessor$cors1160642915;
import io.quarkus.runner.recorded.VertxHttpProcessor$finalizeRouter1664818879;
import io.quarkus.runner.recorded.VertxHttpProcessor$initializeRouter1170558285;
import io.quarkus.runner.recorded.VertxHttpProcessor$openSocket1873327713;
import io.quarkus.runner.recorded.VertxHttpProcessor$preinitializeRouter1141331088;
import io.quarkus.runner.recorded.VertxProcessor$build1135732207;
import io.quarkus.runner.recorded.VertxProcessor$currentContextFactory166049300;
import io.quarkus.runner.recorded.VirtualThreadsProcessor$setup1414761027;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.ExecutionModeManager;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ValueRegistryConfigSource;
import io.quarkus.runtime.ValueRegistryImpl.ConfigRuntimeSource;
import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.configuration.RuntimeConfigBuilder;
import io.quarkus.runtime.configuration.StaticInitConfigBuilder;
import io.quarkus.runtime.generated.BuildTimeRunTimeFixedConfigSourceBuilder;
import io.quarkus.runtime.generated.RunTimeConfigCustomizer;
import io.quarkus.runtime.generated.StaticInitConfigCustomizer;
import io.quarkus.smallrye.reactivemessaging.runtime.ReactiveMessagingConfigBuilderCustomizer;
import io.quarkus.value.registry.ValueRegistry;
import io.quarkus.vertx.http.HttpServerRuntimeInfoProvider;
import io.quarkus.vertx.http.runtime.VertxConfigBuilder;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigProviderResolver;

import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

/**
 * The application Quarkus.run loads by name. Static init builds the static-init config and runs the
 * static-init tasks; doStart builds the runtime config and runs the runtime tasks through the same
 * StartupContext, in the order their context keys need; doStop closes that context, which runs the
 * shutdown tasks the startup tasks registered.
 */
public class ApplicationImpl extends Application {

    /**
     * Set once by the static initializer and read by doStart and doStop, so values stored by
     * static-init tasks are still present for runtime tasks and shutdown.
     */
    public static StartupContext STARTUP_CONTEXT;

    public ApplicationImpl() {
        super(false);
    }

    static {
        // Runs before any task below, because the logging manager, ForkJoinPool and Netty settings
        // are read when those classes first initialize.
        setSystemProperties();
        LaunchMode.set(LaunchMode.NORMAL);
        // Marks static init before any task runs; doStart later moves the mode to runtimeInit and
        // then to running.
        ExecutionModeManager.staticInit();
        Timing.staticInitStarted(false);
        SmallRyeConfigBuilder builder = new SmallRyeConfigBuilder();
        AbstractConfigBuilder.withCustomizer(builder, new StaticInitConfigBuilder());
        AbstractConfigBuilder.withCustomizer(builder, new StaticInitConfigCustomizer());
        new BuildTimeRunTimeFixedConfigSourceBuilder().configBuilder(builder);
        // Static config holds the static-init customizers and the build-time fixed source but no
        // runtime sources yet; doStart replaces it.
        SmallRyeConfig config = builder.build();
        // Installs SmallRye as the MicroProfile Config resolver, then makes the static config
        // current so the static-init tasks read it.
        ConfigProviderResolver.setInstance(new SmallRyeConfigProviderResolver());
        QuarkusConfigFactory.setConfig(config);
        StartupContext context = new StartupContext();
        STARTUP_CONTEXT = context;
        try {
            // Tasks run in list order. ArcProcessor.initializeContainer reads the proxykey33 value
            // from the context, so whichever task stores that value must stay ahead of it, and
            // ResteasyStandaloneBuildStep.staticInit comes after it.
            deploy(context,
                    new MutinyProcessor$buildTimeInit521613965(),
                    new SmallRyeContextPropagationProcessor$buildStatic677493008(),
                    new SmallRyeHealthProcessor$build1059522731(),
                    new ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971(),
                    new VertxProcessor$currentContextFactory166049300(),
                    new VertxCoreProcessor$ioThreadDetector1463825589(),
                    new VirtualThreadsProcessor$setup1414761027(),
                    new BlockingOperationControlBuildStep$blockingOP558072755(),
                    new JacksonProcessor$jacksonSupport1304410591(),
                    new SmallRyeReactiveMessagingProcessor$build1381359022(),
                    new SyntheticBeansProcessor$initStatic1190120725(),
                    new ArcProcessor$initializeContainer643029769(),
                    new ResteasyStandaloneBuildStep$staticInit345281060());
        } catch (Throwable t) {
            // Closing runs whatever shutdown work the completed tasks registered; the
            // RuntimeException then leaves the static initializer, which the JVM reports as
            // ExceptionInInitializerError.
            context.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    private static void setSystemProperties() {
        // Must be set before java.util.logging's LogManager is first loaded, because the manager
        // class is chosen from this property only at that moment.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        System.setProperty("org.jboss.logging.provider", "jboss");
        // Read when the common ForkJoinPool is created, so it takes effect only if nothing has
        // used that pool yet.
        System.setProperty("java.util.concurrent.ForkJoinPool.common.threadFactory",
                "io.quarkus.bootstrap.forkjoin.QuarkusForkJoinWorkerThreadFactory");
        System.setProperty("io.netty.allocator.maxOrder", "3");
        System.setProperty("io.netty.allocator.disableCacheFinalizersForFastThreadLocalThreads", "true");
    }

    /**
     * Deploys tasks one at a time on the shared context; an exception stops the loop, so later
     * tasks never run and the caller's catch handles cleanup.
     */
    private static void deploy(StartupContext context, StartupTask... tasks) {
        for (StartupTask task : tasks) {
            task.deploy(context);
        }
    }

    @Override
    protected final void doStart(String[] args) {
        StartupContext context = STARTUP_CONTEXT;
        // Fetched before the config is built because the runtime config source and the HTTP
        // runtime info provider both take this registry.
        ValueRegistry valueRegistry = getValueRegistry();
        // Stored under the ValueRegistry class name so runtime tasks can read the same registry
        // from the context.
        context.putValue("io.quarkus.registry.ValueRegistry", valueRegistry);
        // Repeats the static-init properties; each call sets the same values, so running it again
        // in the same process changes nothing.
        setSystemProperties();
        ExecutionModeManager.runtimeInit();
        Timing.mainStarted();
        // Makes args available to the runtime tasks through the context.
        context.setCommandLineArguments(args);
        try {
            SmallRyeConfigBuilder builder = new SmallRyeConfigBuilder();
            // Runtime config adds the ValueRegistry-backed source, reactive messaging, runtime
            // customizers, build-time fixed values and Vert.x config, and it replaces the static
            // config as the current one before any runtime task runs.
            AbstractConfigBuilder.withCustomizer(builder, ValueRegistryConfigSource.customizer(valueRegistry));
            AbstractConfigBuilder.withCustomizer(builder, new ReactiveMessagingConfigBuilderCustomizer());
            AbstractConfigBuilder.withCustomizer(builder, new RuntimeConfigBuilder());
            AbstractConfigBuilder.withCustomizer(builder, new RunTimeConfigCustomizer());
            new BuildTimeRunTimeFixedConfigSourceBuilder().configBuilder(builder);
            new VertxConfigBuilder().configBuilder(builder);
            QuarkusConfigFactory.setConfig(builder.build());
            // Registers the HTTP server runtime info into the registry ahead of every runtime
            // task.
            new HttpServerRuntimeInfoProvider().register(valueRegistry, ConfigRuntimeSource.runtimeSource());

            // Tasks run in this order. The ValueRegistry synthetic bean fails with
            // CreationException until its Function is in ArcRecorder.syntheticBeanProviders, and
            // an observer creates that bean on StartupEvent, so the task that registers the
            // Function must run before the one that fires the event. The router steps also come
            // before openSocket, and setupShutdown comes last.
            deploy(context,
                    new LoggingJsonProcessor$setUpConsoleFormatter1902619606(),
                    new NarayanaJtaProcessor$build1103997526(),
                    new LoggingResourceProcessor$setupLoggingRuntimeInit1072790680(),
                    new ValueRegistryProcessor$valueRegistry295811999(),
                    new ValueRegistryProcessor$runtimeInfo1469417849(),
                    new DataSourcesExcludedFromHealthChecksProcessor$produceBean1426500354(),
                    new VertxHttpProcessor$bodyHandler1176441513(),
                    new HttpSecurityProcessor$initBasicAuth285971087(),
                    new VertxCoreProcessor$eventLoopCount141325562(),
                    new VertxCoreProcessor$dontPropagateCdiContext731300267(),
                    new VertxCoreProcessor$createVertxThreadFactory1036986175(),
                    new VertxCoreProcessor$createVertxContextHandlers911410617(),
                    new ThreadPoolSetup$createExecutor2117483448(),
                    new SmallRyeContextPropagationProcessor$build1909893707(),
                    new MutinyProcessor$runtimeInit1954432886(),
                    new VertxCoreProcessor$build1641462851(),
                    new VertxHttpProcessor$preinitializeRouter1141331088(),
                    new ArcProcessor$setupExecutor1831044820(),
                    new VertxProcessor$build1135732207(),
                    new CertificatesProcessor$initializeCertificate829381569(),
                    new SyntheticBeansProcessor$initRuntime975230615(),
                    new NarayanaJtaProcessor$startRecoveryService2033814215(),
                    new SmallRyeHealthProcessor$processSmallRyeHealthRuntimeConfig1643047154(),
                    new StaticResourcesProcessor$runtimeInit1742689569(),
                    new VertxHttpProcessor$cors1160642915(),
                    new ResteasyStandaloneBuildStep$boot288244080(),
                    new VertxHttpProcessor$initializeRouter1170558285(),
                    new VertxHttpProcessor$finalizeRouter1664818879(),
                    new LifecycleEventsBuildStep$startupEvent1144526294(),
                    new VertxHttpProcessor$openSocket1873327713(),
                    new ShutdownListenerBuildStep$setupShutdown1533204416());
            // Reached only after every runtime task has deployed without throwing.
            ExecutionModeManager.running();
            // Logs the startup time together with the application name, versions, features and
            // active profiles.
            Timing.printStartupTime("cdcreader", "1.13.17", "3.33.2",
                    "agroal, apicurio-registry-avro, cdi, jdbc-oracle, jdbc-postgresql, kafka-client, messaging, messaging-kafka, narayana-jta, resteasy, smallrye-context-propagation, smallrye-health, vertx",
                    ConfigUtils.getProfiles(), false, false);
        } catch (Throwable t) {
            // If logging never received its real handlers, the delayed handler is given a console
            // handler so buffered log records have somewhere to go.
            QuarkusDelayedHandler delayedHandler = InitialConfigurator.DELAYED_HANDLER;
            if (!delayedHandler.isActivated()) {
                delayedHandler.setHandlers(new Handler[] { new ConsoleHandler() });
            }
            // Closes the shared context so that shutdown work registered by the tasks that did
            // deploy still runs, then rethrows the failure wrapped.
            context.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected final void doStop() {
        // Clears the execution mode first, then closes the context shared with startup.
        ExecutionModeManager.unset();
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // Fixed name, also passed to the startup-time log line.
        return "cdcreader";
    }
}
