/*
 * Feeds a SmallRye config builder with two fixed maps of property values, thirteen type
 * converters, four config sources and a set of configuration mapping classes. Both maps are filled
 * once by static initializers when the class loads, so every call to configBuilder reads the same
 * shared maps. configBuilder passes these pieces to the builder through helpers inherited from
 * AbstractConfigBuilder, always in one order: defaults, runtime values, converters, sources,
 * mapping instances, then mappings. No per-instance state exists, so any number of instances
 * produce the same registrations.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

import org.jboss.resteasy.microprofile.config.FilterConfigSource;
import org.jboss.resteasy.microprofile.config.ServletConfigSource;
import org.jboss.resteasy.microprofile.config.ServletContextConfigSource;

/**
 * Implementing SmallRyeConfigBuilderCustomizer lets SmallRye hand its builder to configBuilder
 * while the configuration is assembled, and extending AbstractConfigBuilder supplies the with*
 * helpers that method calls. Because the class is final, no subclass can override configBuilder
 * and change the registration sequence.
 */
public final class RunTimeConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {

    /**
     * Holds property defaults keyed by full property name, most of them logger-category levels and
     * log-filter rules for third-party loggers. A quoted segment such as
     * "org.apache.kafka.common.utils" keeps a dotted logger name as one key segment instead of
     * splitting it at each dot. The map is static and filled only in the initializer below, so
     * every instance reads this same map.
     */
    static Map defaults;

    static {
        // A capacity of 33 rounds up to a 64-bucket table whose threshold is 48 at the default
        // 0.75 load factor, so the 24 entries below never cause a rehash.
        defaults = new HashMap(33);
        // Each category entry sets the minimum level for one logger name; the five Kafka
        // categories here (common.telemetry, common.utils, common.metrics, common.config and
        // clients) all get WARNING.
        defaults.put("quarkus.log.category.\"org.apache.kafka.common.telemetry\".level", "WARNING");
        // A filter rule matches records from the quoted logger whose message begins with the given
        // text. The DnsServerAddressStreamProviders and PlatformDependent0 rules pair
        // if-starts-with with a target-level, which gives matching records that level instead of
        // discarding them.
        defaults.put("quarkus.log.filter.\"io.vertx.core.impl.ContextImpl\".if-starts-with", "You have disabled TCCL checks");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level", "WARN");
        defaults.put("io.smallrye.health.delayChecksInitializations", "true");
        // The value lists two prefixes separated by a comma, and a message that starts with either
        // one matches. Because the list is split at commas, a prefix that itself contains a comma
        // cannot be written here.
        defaults.put("quarkus.log.filter.\"com.arjuna.ats.jbossatx\".if-starts-with", "ARJUNA032010:,ARJUNA032013:");
        defaults.put("quarkus.log.category.\"org.apache.kafka.common.utils\".level", "WARNING");
        // OFF silences this request-handling category completely, unlike the WARNING and ERROR
        // entries, which still let the more severe records through.
        defaults.put("quarkus.log.category.\"io.vertx.core.http.impl.Http1xServerRequest\".level", "OFF");
        // The same key with the same value "0" also appears in runtimeValues, so this key resolves
        // to "0" whichever of the two sources ranks higher.
        defaults.put("quarkus.log.console.darken", "0");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with", "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        defaults.put("smallrye.messaging.observation.enabled", "false");
        defaults.put("quarkus.log.category.\"org.apache.kafka.common.metrics\".level", "WARNING");
        defaults.put("quarkus.log.filter.\"org.jboss.resteasy.resteasy_jaxrs.i18n\".if-starts-with", "RESTEASY002225");
        defaults.put("kafka.wildfly.sasl.relax-compliance", "true");
        // quarkus.profile is also set to prod in runtimeValues. Under prod, none of the %test.,
        // %dev. or %local. entries below take effect.
        defaults.put("quarkus.profile", "prod");
        defaults.put("quarkus.log.category.\"io.agroal.pool\".level", "WARNING");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.HostsFileParser\".if-starts-with", "Failed to load and parse hosts file");
        // Works together with the matching if-starts-with entry for PlatformDependent0. Records
        // that begin with any of its three comma-separated prefixes are given TRACE as their
        // level.
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE");
        defaults.put("quarkus.log.category.\"org.apache.kafka.common.config\".level", "WARNING");
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with", "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        // The value holds two complete message texts, and neither contains a comma, so splitting
        // at the comma gives exactly two prefixes. The consumer rule at the end of this block uses
        // the identical pair.
        defaults.put("quarkus.log.filter.\"org.apache.kafka.clients.producer.ProducerConfig\".if-starts-with", "These configurations '[wildfly.sasl.relax-compliance]' were supplied but are not used yet.,These configurations '[ssl.endpoint.identification.algorithm]' were supplied but are not used yet.");
        defaults.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        defaults.put("quarkus.log.category.\"org.apache.kafka.clients\".level", "WARNING");
        defaults.put("quarkus.log.category.\"io.vertx.core.impl.ContextImpl\".level", "ERROR");
        defaults.put("quarkus.log.filter.\"org.apache.kafka.clients.consumer.ConsumerConfig\".if-starts-with", "These configurations '[wildfly.sasl.relax-compliance]' were supplied but are not used yet.,These configurations '[ssl.endpoint.identification.algorithm]' were supplied but are not used yet.");
    }

    /**
     * Holds values passed to withRuntimeValues after the defaults are registered. In SmallRye
     * Config, a key that starts with %name. is scoped to a profile and only takes effect while
     * that profile is active.
     */
    static Map runtimeValues;

    static {
        // Ninety-two entries follow. A capacity of 123 rounds up to a 128-bucket table whose
        // threshold at the 0.75 load factor is 96, so all of them fit without a rehash.
        runtimeValues = new HashMap(123);
        runtimeValues.put("dbconfig.kafkaProducerThreads", "4");
        runtimeValues.put("%test.credential.directory.path", "/test/path/");
        runtimeValues.put("quarkus.log.socket.protocol", "tcp");
        runtimeValues.put("quarkus.log.console.darken", "0");
        runtimeValues.put("region.region", "");
        // The console and socket formats use this same pattern. The file format further down
        // differs: it adds %h %N[%i] and writes the category as %c{3.} instead of %c.
        runtimeValues.put("quarkus.log.syslog.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c] (%t) %s%e%n");
        runtimeValues.put("quarkus.log.syslog.block-on-reconnect", "false");
        runtimeValues.put("quarkus.log.file.rotation.max-backup-index", "5");
        runtimeValues.put("region.csp.type", "");
        runtimeValues.put("apicuriorequest.client.keystore.password", "changeit");
        // dbconfig.id exists only in profile-scoped variants (%local, %dev and %test) in this map.
        // Outside those three profiles, this map supplies no plain dbconfig.id.
        runtimeValues.put("%local.dbconfig.id", "local-reader-id");
        runtimeValues.put("quarkus.log.socket.async.queue-length", "512");
        runtimeValues.put("quarkus.log.syslog.facility", "user-level");
        runtimeValues.put("taskinterval.dbinfotask", "60");
        runtimeValues.put("taskinterval.statustask", "5");
        // This map gives the consumer and producer internals categories ERROR, which is stricter
        // than the WARNING that defaults sets for org.apache.kafka.clients. The more specific
        // category name governs those loggers.
        runtimeValues.put("quarkus.log.category.\"org.apache.kafka.clients.consumer.internals\".level", "ERROR");
        runtimeValues.put("quarkus.log.socket.async.enabled", "false");
        runtimeValues.put("platform.quarkus.native.builder-image", "mandrel");
        runtimeValues.put("quarkus.log.syslog.use-counting-framing", "protocol-dependent");
        runtimeValues.put("quarkus.log.socket.block-on-reconnect", "false");
        runtimeValues.put("quarkus.log.syslog.level", "ALL");
        runtimeValues.put("dbconfig.enabled", "true");
        runtimeValues.put("quarkus.log.console.async.enabled", "false");
        runtimeValues.put("quarkus.log.syslog.protocol", "tcp");
        runtimeValues.put("quarkus.log.syslog.async.overflow", "block");
        runtimeValues.put("quarkus.log.console.async.overflow", "block");
        runtimeValues.put("quarkus.log.syslog.syslog-type", "rfc5424");
        runtimeValues.put("kafkasecurity.client.keystore.password", "changeit");
        runtimeValues.put("quarkus.log.file.rotation.max-file-size", "10M");
        runtimeValues.put("dbconfig.kafkaEnabled", "true");
        runtimeValues.put("discovery.scan.data", "false");
        runtimeValues.put("taskinterval.metricstask", "15");
        runtimeValues.put("cloud.provider", "appliance");
        runtimeValues.put("quarkus.http.host-enabled", "false");
        runtimeValues.put("quarkus.log.syslog.enabled", "false");
        runtimeValues.put("quarkus.log.socket.async.overflow", "block");
        // The value is a comma-separated list of name=replacement pairs. With console JSON output
        // enabled, the timestamp and message fields appear as ts and msg.
        runtimeValues.put("quarkus.log.console.json.key-overrides", "timestamp=ts,message=msg");
        runtimeValues.put("8efdfcc", "");
        runtimeValues.put("bucket.name", "cdcreader");
        runtimeValues.put("quarkus.log.file.level", "ALL");
        runtimeValues.put("quarkus.log.console.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c] (%t) %s%e%n");
        runtimeValues.put("%test.metrics.task.enabled", "true");
        runtimeValues.put("taskinterval.configtask", "30");
        runtimeValues.put("quarkus.log.file.async.queue-length", "512");
        runtimeValues.put("apicuriorequest.truststore.password", "changeit");
        runtimeValues.put("quarkus.log.socket.endpoint", "localhost:4560");
        // The value is written as a duration string with a unit suffix. A java.time.Duration
        // converter is among those registered in configBuilder.
        runtimeValues.put("dbconfig.publicationInterval", "60s");
        runtimeValues.put("quarkus.log.console.json", "true");
        runtimeValues.put("%test.dbz.max.queue.size", "81920");
        runtimeValues.put("quarkus.log.console.async.queue-length", "512");
        runtimeValues.put("quarkus.log.syslog.truncate", "true");
        runtimeValues.put("region.host.type", "");
        runtimeValues.put("%test.taskinterval.maxstatustaskinterval", "2");
        runtimeValues.put("kafkasecurity.truststore.password", "changeit");
        runtimeValues.put("quarkus.log.console.level", "ALL");
        runtimeValues.put("quarkus.log.socket.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c] (%t) %s%e%n");
        // The test profile narrows these bounds: maxdbinfotaskinterval goes from 600 to 3, and
        // maxstatustaskinterval goes from 60 to 2.
        runtimeValues.put("taskinterval.maxdbinfotaskinterval", "600");
        runtimeValues.put("%test.taskinterval.dbinfotask", "1");
        runtimeValues.put("quarkus.log.socket.enabled", "false");
        runtimeValues.put("quarkus.log.file.enabled", "false");
        runtimeValues.put("quarkus.log.console.json.additional-field.\"service-version\".value", "v1.13.17");
        runtimeValues.put("aws.endpoint.url.s3", "http://localhost:9000");
        runtimeValues.put("quarkus.log.file.rotation.rotate-on-boot", "true");
        runtimeValues.put("taskinterval.registertask", "10");
        runtimeValues.put("quarkus.log.category.\"com.melrinia\".level", "INFO");
        // Disabled by default, and switched to true by the %test.metrics.task.enabled entry when
        // the test profile is active.
        runtimeValues.put("metrics.task.enabled", "false");
        runtimeValues.put("quarkus.log.file.async.overflow", "block");
        runtimeValues.put("quarkus.log.file.rotation.enabled", "true");
        runtimeValues.put("rw.service.host", "http://host.docker.internal:8080");
        runtimeValues.put("quarkus.log.console.enabled", "true");
        runtimeValues.put("%test.dbz.max.batch.size", "20480");
        runtimeValues.put("quarkus.log.console.stderr", "false");
        runtimeValues.put("quarkus.log.syslog.endpoint", "localhost:514");
        runtimeValues.put("quarkus.log.file.path", "quarkus.log");
        runtimeValues.put("quarkus.log.socket.level", "ALL");
        runtimeValues.put("quarkus.log.category.\"org.apache.kafka.clients.producer.internals\".level", "ERROR");
        // The file handler is disabled by quarkus.log.file.enabled=false, so this format and the
        // rotation settings only matter once that flag is turned on.
        runtimeValues.put("quarkus.log.file.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %h %N[%i] %-5p [%c{3.}] (%t) %s%e%n");
        runtimeValues.put("quarkus.log.syslog.async.queue-length", "512");
        runtimeValues.put("quarkus.profile", "prod");
        runtimeValues.put("%test.credential.validation.disabled", "true");
        runtimeValues.put("%dev.dbconfig.id", "dev-reader-id");
        runtimeValues.put("%test.dbconfig.id", "test-reader-id");
        // Profile lookup example: with the test profile active, a lookup of
        // taskinterval.statustask finds this entry and yields 1. Under prod, the plain entry
        // yields 5.
        runtimeValues.put("%test.taskinterval.statustask", "1");
        runtimeValues.put("%test.taskinterval.maxdbinfotaskinterval", "3");
        runtimeValues.put("quarkus.log.level", "INFO");
        // Under the test profile this flips to true through %test.credential.validation.disabled.
        runtimeValues.put("credential.validation.disabled", "false");
        runtimeValues.put("taskinterval.maxstatustaskinterval", "60");
        runtimeValues.put("quarkus.log.console.json.additional-field.\"service-name\".value", "cdcreader");
        runtimeValues.put("quarkus.log.console.json.additional-field.\"service-hash\".value", "1.13.17");
        runtimeValues.put("quarkus.log.file.async.enabled", "false");
        runtimeValues.put("%test.taskinterval.registertask", "1");
        runtimeValues.put("quarkus.log.syslog.async.enabled", "false");
    }

    /**
     * SmallRye calls this with the builder it is assembling, and every helper call receives that
     * same builder. Value maps and converters are registered before the sources and mappings, and
     * the sequence stays the same on every call.
     */
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        withDefaultValues(builder, defaults);
        withRuntimeValues(builder, runtimeValues);
        // All thirteen converters share priority 200, and each target type is named by a fully
        // qualified class-name string rather than a class literal. SmallRye picks the
        // highest-priority converter for a type, so another converter for one of these types
        // registered with a higher priority would be used in place of these.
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
        // A fresh instance of each source is created on every call, so separate builders never
        // share source objects from this method.
        withSource(builder, new ServletConfigSource());
        withSource(builder, new FilterConfigSource());
        withSource(builder, new ServletContextConfigSource());
        // Unlike the three sources before it, this argument is a factory. It is handed to the same
        // withSource helper.
        withSource(builder, new PropertiesLocationConfigSourceFactory());
        // Each class here is paired with a ready mapping object. jacksonConfigClass and
        // applicationConfigClass through smallRyeHealthBuildFixedConfigClass also get a withMapping
        // call below.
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
        // The single-argument form passes only the class, with no ready object. None of these
        // eight classes receives a withMapping call below.
        withMappingInstance(builder, SharedConfig.tlsDirConfigClass);
        withMappingInstance(builder, SharedConfig.transformationConfigClass);
        withMappingInstance(builder, SharedConfig.kafkaTlsConfigClass);
        withMappingInstance(builder, SharedConfig.taskIntervalConfigClass);
        withMappingInstance(builder, SharedConfig.tlsConfigClass);
        withMappingInstance(builder, SharedConfig.regionConfigClass);
        withMappingInstance(builder, SharedConfig.apicurioTlsConfigClass);
        withMappingInstance(builder, SharedConfig.databaseConfigClass);
        // healthCenterFilterConfigClass and transactionManagerConfigClass are registered only
        // here, with no matching withMappingInstance call above.
        withMapping(builder, SharedConfig.healthCenterFilterConfigClass);
        withMapping(builder, SharedConfig.jacksonConfigClass);
        withMapping(builder, SharedConfig.transactionManagerConfigClass);
        withMapping(builder, SharedConfig.applicationConfigClass);
        withMapping(builder, SharedConfig.liveReloadConfigClass);
        withMapping(builder, SharedConfig.localesBuildTimeConfigClass);
        withMapping(builder, SharedConfig.logBuildTimeConfigClass);
        withMapping(builder, SharedConfig.virtualThreadsConfigClass);
        withMapping(builder, SharedConfig.dataSourcesJdbcBuildTimeConfigClass);
        withMapping(builder, SharedConfig.dataSourcesBuildTimeConfigClass);
        withMapping(builder, SharedConfig.reactiveMessagingConfigClass);
        withMapping(builder, SharedConfig.resteasyVertxConfigClass);
        withMapping(builder, SharedConfig.vertxHttpBuildTimeConfigClass);
        withMapping(builder, SharedConfig.managementInterfaceBuildTimeConfigClass);
        withMapping(builder, SharedConfig.resteasyCommonConfigClass);
        withMapping(builder, SharedConfig.smallRyeHealthBuildFixedConfigClass);
        // All eighteen classes from here to the end are registered only through withMapping, with
        // no instance paired with them above.
        withMapping(builder, SharedConfig.bannerRuntimeConfigClass);
        withMapping(builder, SharedConfig.configConfigClass);
        withMapping(builder, SharedConfig.launchConfigClass);
        withMapping(builder, SharedConfig.threadPoolConfigClass);
        withMapping(builder, SharedConfig.consoleRuntimeConfigClass);
        withMapping(builder, SharedConfig.initRuntimeConfigClass);
        withMapping(builder, SharedConfig.logRuntimeConfigClass);
        withMapping(builder, SharedConfig.shutdownConfigClass);
        withMapping(builder, SharedConfig.vertxConfigurationClass);
        withMapping(builder, SharedConfig.dataSourcesJdbcRuntimeConfigClass);
        withMapping(builder, SharedConfig.dataSourcesRuntimeConfigClass);
        withMapping(builder, SharedConfig.jsonLogConfigClass);
        withMapping(builder, SharedConfig.quarkusTlsConfigClass);
        withMapping(builder, SharedConfig.reactiveMessagingRuntimeConfigClass);
        withMapping(builder, SharedConfig.defaultAuthConfigClass);
        withMapping(builder, SharedConfig.vertxHttpConfigClass);
        withMapping(builder, SharedConfig.managementConfigClass);
        withMapping(builder, SharedConfig.smallRyeHealthRuntimeConfigClass);
    }
}
