/*
 * Supplies a SmallRye Config builder with fixed default property values, an empty runtime-value
 * map, type converters, a properties-location config source factory and a list of configuration
 * mapping classes. The static initializer fills both maps once, when the class is first
 * initialized, so every call to configBuilder registers the same two map objects. configBuilder is
 * the only entry point. It passes the builder, in a fixed order, to helper methods inherited from
 * AbstractConfigBuilder, and takes converters, mapping classes and ready-made mapping objects from
 * SharedConfig.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as a SmallRyeConfigBuilderCustomizer, so it holds no per-instance state: everything it
 * registers lives in the static maps below or in SharedConfig.
 */
public final class StaticInitConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {

    /**
     * Static and shared by all instances; each key is a full property name and each value is its
     * raw string form, with no type conversion applied here.
     */
    static Map defaults;
    /**
     * Created empty by the static initializer and never filled in this class, so withRuntimeValues
     * is handed an empty map.
     */
    static Map runtimeValues;

    static {
        // The initial capacity of 33 only sizes the table up front. Putting more keys than that
        // would still work, because HashMap grows as needed.
        defaults = new HashMap(33);
        // The escaped quotes keep a dotted logger name such as org.apache.kafka.common.telemetry
        // together as a single segment of the property name, instead of letting each dot start a
        // new level.
        defaults.put("quarkus.log.category.\"org.apache.kafka.common.telemetry\".level",
                "WARNING");
        defaults.put("quarkus.log.filter.\"io.vertx.core.impl.ContextImpl\".if-starts-with",
                "You have disabled TCCL checks");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level",
                "WARN");
        defaults.put("io.smallrye.health.delayChecksInitializations",
                "true");
        // A value may hold several comma-separated entries, as ARJUNA032010:,ARJUNA032013: does
        // here. It is stored as one string, and any splitting is left to whatever reads the key.
        defaults.put("quarkus.log.filter.\"com.arjuna.ats.jbossatx\".if-starts-with",
                "ARJUNA032010:,ARJUNA032013:");
        defaults.put("quarkus.log.category.\"org.apache.kafka.common.utils\".level",
                "WARNING");
        defaults.put("quarkus.log.category.\"io.vertx.core.http.impl.Http1xServerRequest\".level",
                "OFF");
        defaults.put("quarkus.log.console.darken",
                "0");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with",
                "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        defaults.put("smallrye.messaging.observation.enabled",
                "false");
        defaults.put("quarkus.log.category.\"org.apache.kafka.common.metrics\".level",
                "WARNING");
        defaults.put("quarkus.log.filter.\"org.jboss.resteasy.resteasy_jaxrs.i18n\".if-starts-with",
                "RESTEASY002225");
        defaults.put("kafka.wildfly.sasl.relax-compliance",
                "true");
        // Only the default profile is set here, so any other configured value for quarkus.profile
        // takes its place.
        defaults.put("quarkus.profile",
                "prod");
        defaults.put("quarkus.log.category.\"io.agroal.pool\".level",
                "WARNING");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.HostsFileParser\".if-starts-with",
                "Failed to load and parse hosts file");
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level",
                "TRACE");
        defaults.put("quarkus.log.category.\"org.apache.kafka.common.config\".level",
                "WARNING");
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with",
                "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        defaults.put("quarkus.log.filter.\"org.apache.kafka.clients.producer.ProducerConfig\".if-starts-with",
                "These configurations '[wildfly.sasl.relax-compliance]' were supplied but are not used yet.,These configurations '[ssl.endpoint.identification.algorithm]' were supplied but are not used yet.");
        defaults.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with",
                "JBoss Threads version");
        defaults.put("quarkus.log.category.\"org.apache.kafka.clients\".level",
                "WARNING");
        defaults.put("quarkus.log.category.\"io.vertx.core.impl.ContextImpl\".level",
                "ERROR");
        defaults.put("quarkus.log.filter.\"org.apache.kafka.clients.consumer.ConsumerConfig\".if-starts-with",
                "These configurations '[wildfly.sasl.relax-compliance]' were supplied but are not used yet.,These configurations '[ssl.endpoint.identification.algorithm]' were supplied but are not used yet.");
        // Capacity 1 is enough for a map that nothing in this class writes to.
        runtimeValues = new HashMap(1);
    }

    /**
     * The order of registration is defaults, runtime values, converters, the config source
     * factory, mapping instances and then mapping classes. Each call hands the same builder to an
     * inherited helper, so nothing is built until the caller builds the builder.
     */
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        // Passes the shared static map itself, not a copy, so changing defaults after class
        // initialization would affect later calls.
        withDefaultValues(builder, defaults);
        withRuntimeValues(builder, runtimeValues);
        // Thirteen converters follow, each keyed by the fully qualified type name and all
        // registered at the same priority of 200. Because they share that priority, none of them
        // outranks another among this group.
        withConverter(builder, "java.net.InetSocketAddress", 200, SharedConfig.inetSocketAddressConverter);
        withConverter(builder, "java.nio.charset.Charset", 200, SharedConfig.charsetConverter);
        withConverter(builder, "io.smallrye.common.net.CidrAddress", 200, SharedConfig.cidrAddressConverter);
        withConverter(builder, "java.net.InetAddress", 200, SharedConfig.inetAddressConverter);
        withConverter(builder, "java.util.regex.Pattern", 200, SharedConfig.regexConverter);
        withConverter(builder, "java.nio.file.Path", 200, SharedConfig.pathConverter);
        withConverter(builder, "java.time.Duration", 200, SharedConfig.durationConverter);
        withConverter(builder, "io.quarkus.runtime.configuration.MemorySize", 200, SharedConfig.memorySizeConverter);
        withConverter(builder, "java.util.Locale", 200, SharedConfig.localeConverter);
        withConverter(builder, "java.time.ZoneId", 200, SharedConfig.zoneIdConverter);
        withConverter(builder, "java.util.logging.Level", 200, SharedConfig.levelConverter);
        withConverter(builder, "io.quarkus.vertx.http.runtime.TrustedProxyCheck$TrustedProxyCheckPart", 200, SharedConfig.trustedProxyCheckPartConverter);
        withConverter(builder, "org.jboss.resteasy.spi.config.Threshold", 200, SharedConfig.thresholdConverter);
        // A new factory instance is created on every call, unlike the maps and converters, which
        // are shared.
        withSource(builder, new PropertiesLocationConfigSourceFactory());
        // Each of these fourteen calls pairs a mapping class with an object taken from
        // SharedConfig, whereas the eight calls from the tlsDirConfigClass line onward pass only a
        // class.
        withMappingInstance(builder, SharedConfig.applicationConfigClass, SharedConfig.applicationConfig);
        withMappingInstance(builder, SharedConfig.liveReloadConfigClass, SharedConfig.liveReloadConfig);
        withMappingInstance(builder, SharedConfig.localesBuildTimeConfigClass, SharedConfig.localesBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.logBuildTimeConfigClass, SharedConfig.logBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.virtualThreadsConfigClass, SharedConfig.virtualThreadsConfig);
        withMappingInstance(builder, SharedConfig.dataSourcesJdbcBuildTimeConfigClass, SharedConfig.dataSourcesJdbcBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.dataSourcesBuildTimeConfigClass, SharedConfig.dataSourcesBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.jacksonConfigClass, SharedConfig.jacksonBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.reactiveMessagingConfigClass, SharedConfig.reactiveMessagingConfiguration);
        withMappingInstance(builder, SharedConfig.resteasyVertxConfigClass, SharedConfig.resteasyVertxConfig);
        withMappingInstance(builder, SharedConfig.vertxHttpBuildTimeConfigClass, SharedConfig.vertxHttpBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.managementInterfaceBuildTimeConfigClass, SharedConfig.managementInterfaceBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.resteasyCommonConfigClass, SharedConfig.resteasyCommonConfig);
        withMappingInstance(builder, SharedConfig.smallRyeHealthBuildFixedConfigClass, SharedConfig.smallRyeHealthBuildFixedConfig);
        // These mappings receive no prepared object here, only their class from SharedConfig.
        withMapping(builder, SharedConfig.tlsDirConfigClass);
        withMapping(builder, SharedConfig.transformationConfigClass);
        withMapping(builder, SharedConfig.kafkaTlsConfigClass);
        withMapping(builder, SharedConfig.taskIntervalConfigClass);
        withMapping(builder, SharedConfig.tlsConfigClass);
        withMapping(builder, SharedConfig.regionConfigClass);
        withMapping(builder, SharedConfig.apicurioTlsConfigClass);
        withMapping(builder, SharedConfig.databaseConfigClass);
    }
}
