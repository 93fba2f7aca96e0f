/*
 * Builds one SmallRye configuration once, when the class is initialized, and keeps typed views of
 * it in static fields. The static initializer first pairs each config mapping's class name with a
 * property prefix and calls ensureLoaded on that name and on the names listed after it. It then
 * creates a SmallRyeConfigBuilder, registers thirteen converters and fourteen of those mappings,
 * adds one further builder, builds the config, and reads each registered mapping back by class and
 * prefix into a static field. The order is fixed: everything is registered before build(), and the
 * fields are read only after it. The instance method configBuilder has an empty body and leaves
 * its builder untouched.
 */
package io.quarkus.runtime.generated;

import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.resteasy.common.runtime.ResteasyCommonConfig;
import io.quarkus.resteasy.common.runtime.config.ThresholdConverter;
import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.runtime.ApplicationConfig;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.CharsetConverter;
import io.quarkus.runtime.configuration.CidrAddressConverter;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.InetAddressConverter;
import io.quarkus.runtime.configuration.InetSocketAddressConverter;
import io.quarkus.runtime.configuration.LocaleConverter;
import io.quarkus.runtime.configuration.MemorySizeConverter;
import io.quarkus.runtime.configuration.PathConverter;
import io.quarkus.runtime.configuration.RegexConverter;
import io.quarkus.runtime.configuration.ZoneIdConverter;
import io.quarkus.runtime.logging.LevelConverter;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig;
import io.quarkus.smallrye.reactivemessaging.runtime.ReactiveMessagingConfiguration;
import io.quarkus.vertx.http.runtime.TrustedProxyCheckPartConverter;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.virtual.threads.VirtualThreadsConfig;
import io.smallrye.config.ConfigMappings.ConfigClass;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * The static block calls configClass, ensureLoaded, withSharedBuilder, withConverter, withMapping
 * and withBuilder unqualified, and none of them is declared here, so they are inherited through
 * AbstractConfigBuilder. All state is static, so the setup runs once when this class is
 * initialized in its class loader, not once per instance.
 */
public final class SharedConfig extends AbstractConfigBuilder {

    /**
     * Creates one instance of each converter. Field initializers and the static block run in
     * textual order, so these already exist when the block passes each one to withConverter with
     * the name of the type it converts.
     */
    static Converter inetSocketAddressConverter = new InetSocketAddressConverter();
    static Converter charsetConverter = new CharsetConverter();
    static Converter cidrAddressConverter = new CidrAddressConverter();
    static Converter inetAddressConverter = new InetAddressConverter();
    static Converter regexConverter = new RegexConverter();
    static Converter pathConverter = new PathConverter();
    static Converter durationConverter = new DurationConverter();
    static Converter memorySizeConverter = new MemorySizeConverter();
    static Converter localeConverter = new LocaleConverter();
    static Converter zoneIdConverter = new ZoneIdConverter();
    static Converter levelConverter = new LevelConverter();
    static Converter trustedProxyCheckPartConverter = new TrustedProxyCheckPartConverter();
    static Converter thresholdConverter = new ThresholdConverter();
    /**
     * Unlike the other ConfigClass fields, this one is set by its own initializer, with the prefix
     * "credential". It runs before the static block, and the matching ensureLoaded call is the
     * block's first statement.
     */
    static ConfigClass tlsDirConfigClass = configClass(
            "com.melrinia.transporter.commonlib.configparser.tlsconfig.TLSDirConfig", "credential");
    /**
     * This and each ConfigClass field after it has no initializer. It gets its value from a
     * configClass call in the static block, built from a class name and a property prefix.
     */
    static ConfigClass transformationConfigClass;
    static ConfigClass kafkaTlsConfigClass;
    static ConfigClass taskIntervalConfigClass;
    static ConfigClass tlsConfigClass;
    static ConfigClass regionConfigClass;
    static ConfigClass apicurioTlsConfigClass;
    static ConfigClass databaseConfigClass;
    static ConfigClass healthCenterFilterConfigClass;
    static ConfigClass jacksonConfigClass;
    static ConfigClass transactionManagerConfigClass;
    static ConfigClass applicationConfigClass;
    static ConfigClass liveReloadConfigClass;
    static ConfigClass localesBuildTimeConfigClass;
    static ConfigClass logBuildTimeConfigClass;
    static ConfigClass virtualThreadsConfigClass;
    static ConfigClass dataSourcesJdbcBuildTimeConfigClass;
    static ConfigClass dataSourcesBuildTimeConfigClass;
    static ConfigClass reactiveMessagingConfigClass;
    static ConfigClass resteasyVertxConfigClass;
    static ConfigClass vertxHttpBuildTimeConfigClass;
    static ConfigClass managementInterfaceBuildTimeConfigClass;
    static ConfigClass resteasyCommonConfigClass;
    static ConfigClass smallRyeHealthBuildFixedConfigClass;
    static ConfigClass bannerRuntimeConfigClass;
    static ConfigClass configConfigClass;
    static ConfigClass launchConfigClass;
    static ConfigClass threadPoolConfigClass;
    static ConfigClass consoleRuntimeConfigClass;
    static ConfigClass initRuntimeConfigClass;
    static ConfigClass logRuntimeConfigClass;
    static ConfigClass shutdownConfigClass;
    static ConfigClass vertxConfigurationClass;
    static ConfigClass dataSourcesJdbcRuntimeConfigClass;
    static ConfigClass dataSourcesRuntimeConfigClass;
    static ConfigClass jsonLogConfigClass;
    static ConfigClass quarkusTlsConfigClass;
    static ConfigClass reactiveMessagingRuntimeConfigClass;
    static ConfigClass defaultAuthConfigClass;
    static ConfigClass vertxHttpConfigClass;
    static ConfigClass managementConfigClass;
    static ConfigClass smallRyeHealthRuntimeConfigClass;
    static {
        // Elsewhere each configClass call is followed by ensureLoaded on the same name, then on
        // any further names listed under that entry, with nested types written in the $ form. Here
        // that pair is split, because the configClass call for this name is in the field
        // initializer above.
        ensureLoaded("com.melrinia.transporter.commonlib.configparser.tlsconfig.TLSDirConfig");
        // The second argument is the prefix. The application-level entries use bare prefixes such
        // as "transformation", "taskinterval" and "region", while the framework entries all start
        // with "quarkus".
        transformationConfigClass = configClass("com.melrinia.transporter.commonlib.configparser.TransformationConfig", "transformation");
        ensureLoaded("com.melrinia.transporter.commonlib.configparser.TransformationConfig");
        kafkaTlsConfigClass = configClass("com.melrinia.transporter.commonlib.configparser.tlsconfig.KafkaTLSConfig", "kafkasecurity");
        ensureLoaded("com.melrinia.transporter.commonlib.configparser.tlsconfig.KafkaTLSConfig");
        taskIntervalConfigClass = configClass("com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig", "taskinterval");
        ensureLoaded("com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig");
        tlsConfigClass = configClass("com.melrinia.transporter.commonlib.configparser.tlsconfig.TLSConfig", "tls");
        ensureLoaded("com.melrinia.transporter.commonlib.configparser.tlsconfig.TLSConfig");
        regionConfigClass = configClass("com.melrinia.transporter.commonlib.configparser.RegionConfig", "region");
        ensureLoaded("com.melrinia.transporter.commonlib.configparser.RegionConfig");
        apicurioTlsConfigClass = configClass("com.melrinia.transporter.commonlib.configparser.tlsconfig.ApicurioTLSConfig", "apicuriorequest");
        ensureLoaded("com.melrinia.transporter.commonlib.configparser.tlsconfig.ApicurioTLSConfig");
        // DatabaseConfig uses the "dbconfig" prefix. The name after it, DatabaseConnectionConfig,
        // is loaded under this entry without a ConfigClass of its own.
        databaseConfigClass = configClass("com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig", "dbconfig");
        ensureLoaded("com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig");
        ensureLoaded("com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConnectionConfig");
        // "quarkus.messaging" is the prefix of three entries: this one,
        // ReactiveMessagingConfiguration and ReactiveMessagingRuntimeConfig. A shared prefix does
        // not merge them, because each entry also names its class. The $ name that follows is a
        // nested type loaded with this entry.
        healthCenterFilterConfigClass = configClass("io.quarkus.smallrye.reactivemessaging.runtime.HealthCenterFilterConfig", "quarkus.messaging");
        ensureLoaded("io.quarkus.smallrye.reactivemessaging.runtime.HealthCenterFilterConfig");
        ensureLoaded("io.quarkus.smallrye.reactivemessaging.runtime.HealthCenterFilterConfig$HealthCenterConfig");
        jacksonConfigClass = configClass("io.quarkus.jackson.runtime.JacksonBuildTimeConfig", "quarkus.jackson");
        ensureLoaded("io.quarkus.jackson.runtime.JacksonBuildTimeConfig");
        // The transaction manager entry is loaded together with its nested ObjectStoreConfig type.
        transactionManagerConfigClass = configClass("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration", "quarkus.transaction-manager");
        ensureLoaded("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration");
        ensureLoaded("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration$ObjectStoreConfig");
        applicationConfigClass = configClass("io.quarkus.runtime.ApplicationConfig", "quarkus.application");
        ensureLoaded("io.quarkus.runtime.ApplicationConfig");
        liveReloadConfigClass = configClass("io.quarkus.runtime.LiveReloadConfig", "quarkus.live-reload");
        ensureLoaded("io.quarkus.runtime.LiveReloadConfig");
        // The bare "quarkus" prefix is also used by ConfigConfig and InitRuntimeConfig below. It
        // must match the prefix passed to getConfigMapping for LocalesBuildTimeConfig at the end
        // of the block.
        localesBuildTimeConfigClass = configClass("io.quarkus.runtime.LocalesBuildTimeConfig", "quarkus");
        ensureLoaded("io.quarkus.runtime.LocalesBuildTimeConfig");
        // "quarkus.log" is shared by three entries: LogBuildTimeConfig here, and LogRuntimeConfig
        // and JsonLogConfig further down. The $ name after it is a nested type loaded with it.
        logBuildTimeConfigClass = configClass("io.quarkus.runtime.logging.LogBuildTimeConfig", "quarkus.log");
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig$CategoryBuildTimeConfig");
        virtualThreadsConfigClass = configClass("io.quarkus.virtual.threads.VirtualThreadsConfig", "quarkus.virtual-threads");
        ensureLoaded("io.quarkus.virtual.threads.VirtualThreadsConfig");
        // "quarkus.datasource" carries four entries: the JDBC and common build-time ones here and
        // the JDBC and common runtime ones further down. The four names after this one are loaded
        // under the JDBC build-time entry.
        dataSourcesJdbcBuildTimeConfigClass = configClass("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig", "quarkus.datasource");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig$DataSourceJdbcOuterNamedBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourceJdbcBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourceJdbcBuildTimeConfig$DataSourceJdbcMetrics");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig$DevUIBuildTimeConfig");
        dataSourcesBuildTimeConfigClass = configClass("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig", "quarkus.datasource");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourceBuildTimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DevServicesBuildTimeConfig");
        // The second of the "quarkus.messaging" entries. It is registered with withMapping below
        // and read back with the same class and prefix.
        reactiveMessagingConfigClass = configClass("io.quarkus.smallrye.reactivemessaging.runtime.ReactiveMessagingConfiguration", "quarkus.messaging");
        ensureLoaded("io.quarkus.smallrye.reactivemessaging.runtime.ReactiveMessagingConfiguration");
        resteasyVertxConfigClass = configClass("io.quarkus.resteasy.runtime.ResteasyVertxConfig", "quarkus.resteasy.vertx");
        ensureLoaded("io.quarkus.resteasy.runtime.ResteasyVertxConfig");
        // "quarkus.http" has three entries: VertxHttpBuildTimeConfig here, and DefaultAuthConfig
        // and VertxHttpConfig further down. AuthConfig and HttpStaticDirConfig are loaded under
        // this one.
        vertxHttpBuildTimeConfigClass = configClass("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig", "quarkus.http");
        ensureLoaded("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.AuthConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.HttpStaticDirConfig");
        // "quarkus.management" is shared by this build-time entry and ManagementConfig below. Each
        // one lists its own extra names.
        managementInterfaceBuildTimeConfigClass = configClass("io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig", "quarkus.management");
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementAuthConfig");
        resteasyCommonConfigClass = configClass("io.quarkus.resteasy.common.runtime.ResteasyCommonConfig", "quarkus.resteasy");
        ensureLoaded("io.quarkus.resteasy.common.runtime.ResteasyCommonConfig");
        ensureLoaded("io.quarkus.resteasy.common.runtime.ResteasyCommonConfig$ResteasyCommonConfigGzip");
        // "quarkus.smallrye-health" is also the prefix of SmallRyeHealthRuntimeConfig, the last
        // entry in this list.
        smallRyeHealthBuildFixedConfigClass = configClass("io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig", "quarkus.smallrye-health");
        ensureLoaded("io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig");
        bannerRuntimeConfigClass = configClass("io.quarkus.runtime.BannerRuntimeConfig", "quarkus.banner");
        ensureLoaded("io.quarkus.runtime.BannerRuntimeConfig");
        // The second entry with the bare "quarkus" prefix.
        configConfigClass = configClass("io.quarkus.runtime.ConfigConfig", "quarkus");
        ensureLoaded("io.quarkus.runtime.ConfigConfig");
        launchConfigClass = configClass("io.quarkus.runtime.LaunchConfig", "quarkus.launch");
        ensureLoaded("io.quarkus.runtime.LaunchConfig");
        threadPoolConfigClass = configClass("io.quarkus.runtime.ThreadPoolConfig", "quarkus.thread-pool");
        ensureLoaded("io.quarkus.runtime.ThreadPoolConfig");
        consoleRuntimeConfigClass = configClass("io.quarkus.runtime.console.ConsoleRuntimeConfig", "quarkus.console");
        ensureLoaded("io.quarkus.runtime.console.ConsoleRuntimeConfig");
        initRuntimeConfigClass = configClass("io.quarkus.runtime.init.InitRuntimeConfig", "quarkus");
        ensureLoaded("io.quarkus.runtime.init.InitRuntimeConfig");
        // The second "quarkus.log" entry. The eight $ names after it are nested types of
        // LogRuntimeConfig, including FileConfig$RotationConfig, which is nested two levels deep.
        logRuntimeConfigClass = configClass("io.quarkus.runtime.logging.LogRuntimeConfig", "quarkus.log");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CategoryConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$ConsoleConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$AsyncConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig$RotationConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CleanupFilterConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SocketConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SyslogConfig");
        shutdownConfigClass = configClass("io.quarkus.runtime.shutdown.ShutdownConfig", "quarkus.shutdown");
        ensureLoaded("io.quarkus.runtime.shutdown.ShutdownConfig");
        // VertxConfiguration is followed by seven more names under the same package, none of them
        // in $ form.
        vertxConfigurationClass = configClass("io.quarkus.vertx.core.runtime.config.VertxConfiguration", "quarkus.vertx");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.VertxConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.ClusterConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.EventBusConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.JksConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PemKeyCertConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PfxConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PemTrustCertConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.AddressResolverConfiguration");
        // The datasource runtime entries repeat the build-time pattern: the JDBC one with a nested
        // type and a single-datasource type, then the common one with its single-datasource type.
        dataSourcesJdbcRuntimeConfigClass = configClass("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig", "quarkus.datasource");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig$DataSourceJdbcOuterNamedRuntimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourceJdbcRuntimeConfig");
        dataSourcesRuntimeConfigClass = configClass("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig", "quarkus.datasource");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourceRuntimeConfig");
        // The third "quarkus.log" entry, with two nested types of JsonLogConfig.
        jsonLogConfigClass = configClass("io.quarkus.logging.json.runtime.JsonLogConfig", "quarkus.log");
        ensureLoaded("io.quarkus.logging.json.runtime.JsonLogConfig");
        ensureLoaded("io.quarkus.logging.json.runtime.JsonLogConfig$JsonConfig");
        ensureLoaded("io.quarkus.logging.json.runtime.JsonLogConfig$AdditionalFieldConfig");
        // This "quarkus.tls" entry uses the field name quarkusTlsConfigClass. That keeps it apart
        // from tlsConfigClass, which holds the bare "tls" prefix. Thirteen further names follow
        // it.
        quarkusTlsConfigClass = configClass("io.quarkus.tls.runtime.config.TlsConfig", "quarkus.tls");
        ensureLoaded("io.quarkus.tls.runtime.config.TlsConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TlsBucketConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.KeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.KeyStoreCredentialProviderConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.JKSKeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.P12KeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemKeyCertConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemKeyCertConfig$KeyCertConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TrustStoreCredentialProviderConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.JKSTrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.P12TrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemCertsConfig");
        // The third "quarkus.messaging" entry. The three $ names after it are nested types of
        // ReactiveMessagingRuntimeConfig.
        reactiveMessagingRuntimeConfigClass = configClass("io.quarkus.smallrye.reactivemessaging.runtime.ReactiveMessagingRuntimeConfig", "quarkus.messaging");
        ensureLoaded("io.quarkus.smallrye.reactivemessaging.runtime.ReactiveMessagingRuntimeConfig");
        ensureLoaded("io.quarkus.smallrye.reactivemessaging.runtime.ReactiveMessagingRuntimeConfig$Incoming");
        ensureLoaded("io.quarkus.smallrye.reactivemessaging.runtime.ReactiveMessagingRuntimeConfig$ChannelDirection");
        ensureLoaded("io.quarkus.smallrye.reactivemessaging.runtime.ReactiveMessagingRuntimeConfig$Outgoing");
        // The second "quarkus.http" entry. AuthRuntimeConfig, FormAuthConfig, PolicyMappingConfig,
        // PolicyConfig and CORSConfig, listed after it, appear again under VertxHttpConfig below,
        // so one name can be passed to ensureLoaded more than once.
        defaultAuthConfigClass = configClass("io.quarkus.vertx.http.runtime.DefaultAuthConfig", "quarkus.http");
        ensureLoaded("io.quarkus.vertx.http.runtime.DefaultAuthConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.DefaultAuthConfig$Defaults");
        ensureLoaded("io.quarkus.vertx.http.runtime.AuthRuntimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FormAuthConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyMappingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.cors.CORSConfig");
        // The third "quarkus.http" entry, with the longest run of extra names, eighteen. Several
        // of them also appear under DefaultAuthConfig above and ManagementConfig below.
        vertxHttpConfigClass = configClass("io.quarkus.vertx.http.runtime.VertxHttpConfig", "quarkus.http");
        ensureLoaded("io.quarkus.vertx.http.runtime.VertxHttpConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.AccessLogConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.AuthRuntimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FormAuthConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyMappingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.BodyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.MultiPartConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.cors.CORSConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FilterConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.HeaderConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerLimitsConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ProxyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.SameSiteCookieConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerSslConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.CertificateConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.StaticResourcesConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.TrafficShapingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.WebsocketServerConfig");
        // The second "quarkus.management" entry. Its names from PolicyMappingConfig through
        // CertificateConfig repeat names already listed under VertxHttpConfig.
        managementConfigClass = configClass("io.quarkus.vertx.http.runtime.management.ManagementConfig", "quarkus.management");
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementRuntimeAuthConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyMappingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.BodyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.MultiPartConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FilterConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.HeaderConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerLimitsConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ProxyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerSslConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.CertificateConfig");
        // The last entry, the runtime counterpart under "quarkus.smallrye-health". Its nested
        // Enabled type is loaded with it.
        smallRyeHealthRuntimeConfigClass = configClass("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig", "quarkus.smallrye-health");
        ensureLoaded("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig");
        ensureLoaded("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig$Enabled");

        // The builder is a local of this block. Nothing keeps it after build(); only the mapping
        // views read from the built config are stored.
        SmallRyeConfigBuilder builder = new SmallRyeConfigBuilder();

        // withSharedBuilder receives the builder before any converter or mapping is added to it.
        withSharedBuilder(builder);
        // Every converter gets priority 200. Under MicroProfile Config a converter's default
        // priority is 100, and the higher priority wins for a type, so these take precedence over
        // a default-priority converter for the same type. Each target type is given by its fully
        // qualified name, for example "java.time.Duration" paired with durationConverter.
        withConverter(builder, "java.net.InetSocketAddress", 200, inetSocketAddressConverter);
        withConverter(builder, "java.nio.charset.Charset", 200, charsetConverter);
        withConverter(builder, "io.smallrye.common.net.CidrAddress", 200, cidrAddressConverter);
        withConverter(builder, "java.net.InetAddress", 200, inetAddressConverter);
        withConverter(builder, "java.util.regex.Pattern", 200, regexConverter);
        withConverter(builder, "java.nio.file.Path", 200, pathConverter);
        withConverter(builder, "java.time.Duration", 200, durationConverter);
        withConverter(builder, "io.quarkus.runtime.configuration.MemorySize", 200, memorySizeConverter);
        withConverter(builder, "java.util.Locale", 200, localeConverter);
        withConverter(builder, "java.time.ZoneId", 200, zoneIdConverter);
        withConverter(builder, "java.util.logging.Level", 200, levelConverter);
        // The nested target type is written in binary form with a $,
        // TrustedProxyCheck$TrustedProxyCheckPart, the same form used for nested names in the
        // ensureLoaded calls above.
        withConverter(builder, "io.quarkus.vertx.http.runtime.TrustedProxyCheck$TrustedProxyCheckPart", 200, trustedProxyCheckPartConverter);
        withConverter(builder, "org.jboss.resteasy.spi.config.Threshold", 200, thresholdConverter);

        // Registers fourteen mappings, ApplicationConfig through SmallRyeHealthBuildFixedConfig,
        // all before build(). Each one is read back after build, in the same order and with the
        // prefix it was created with. An exception anywhere in this block surfaces as
        // ExceptionInInitializerError on first use of the class, and as NoClassDefFoundError on
        // later uses.
        withMapping(builder, applicationConfigClass);
        withMapping(builder, liveReloadConfigClass);
        withMapping(builder, localesBuildTimeConfigClass);
        withMapping(builder, logBuildTimeConfigClass);
        withMapping(builder, virtualThreadsConfigClass);
        withMapping(builder, dataSourcesJdbcBuildTimeConfigClass);
        // The second mapping under "quarkus.datasource", after the JDBC one on the line above.
        // Both are registered, and the lookups below choose between them by class.
        withMapping(builder, dataSourcesBuildTimeConfigClass);
        withMapping(builder, jacksonConfigClass);
        withMapping(builder, reactiveMessagingConfigClass);
        withMapping(builder, resteasyVertxConfigClass);
        withMapping(builder, vertxHttpBuildTimeConfigClass);
        withMapping(builder, managementInterfaceBuildTimeConfigClass);
        withMapping(builder, resteasyCommonConfigClass);
        withMapping(builder, smallRyeHealthBuildFixedConfigClass);

        // The extra builder is added last, after the converters and mappings and before build(),
        // so what it supplies is part of the config that build() produces.
        withBuilder(builder, new BuildTimeRunTimeFixedConfigSourceBuilder());

        // All setup is finished by this line. The resulting SmallRyeConfig is the only source of
        // the mapping views assigned below.
        SmallRyeConfig config = builder.build();

        // Each lookup passes a class together with the prefix it was registered under. For
        // example, ApplicationConfig is paired with "quarkus.application" both in its ConfigClass
        // and here.
        applicationConfig = config.getConfigMapping(ApplicationConfig.class, "quarkus.application");
        liveReloadConfig = config.getConfigMapping(LiveReloadConfig.class, "quarkus.live-reload");
        // Read with the bare "quarkus" prefix that LocalesBuildTimeConfig was registered under.
        localesBuildTimeConfig = config.getConfigMapping(LocalesBuildTimeConfig.class, "quarkus");
        logBuildTimeConfig = config.getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
        virtualThreadsConfig = config.getConfigMapping(VirtualThreadsConfig.class, "quarkus.virtual-threads");
        // Two mappings share "quarkus.datasource". The class argument selects
        // DataSourcesJdbcBuildTimeConfig here and DataSourcesBuildTimeConfig on the next line.
        dataSourcesJdbcBuildTimeConfig = config.getConfigMapping(DataSourcesJdbcBuildTimeConfig.class, "quarkus.datasource");
        dataSourcesBuildTimeConfig = config.getConfigMapping(DataSourcesBuildTimeConfig.class, "quarkus.datasource");
        jacksonBuildTimeConfig = config.getConfigMapping(JacksonBuildTimeConfig.class, "quarkus.jackson");
        // Of the three mappings with the "quarkus.messaging" prefix, only
        // ReactiveMessagingConfiguration was passed to withMapping, and this lookup names that
        // class.
        reactiveMessagingConfiguration = config.getConfigMapping(ReactiveMessagingConfiguration.class, "quarkus.messaging");
        resteasyVertxConfig = config.getConfigMapping(ResteasyVertxConfig.class, "quarkus.resteasy.vertx");
        vertxHttpBuildTimeConfig = config.getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        managementInterfaceBuildTimeConfig = config.getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        resteasyCommonConfig = config.getConfigMapping(ResteasyCommonConfig.class, "quarkus.resteasy");
        // The last assignment of the block. From here on the static fields below hold these views
        // unless something reassigns them.
        smallRyeHealthBuildFixedConfig = config.getConfigMapping(SmallRyeHealthBuildFixedConfig.class, "quarkus.smallrye-health");
    }

    /**
     * These fields are declared after the static block and have no initializers, so the values
     * assigned in the block stand. An initializer added to any of them would run after the block,
     * in textual order, and overwrite the value read from config. They are package-private, so
     * other classes in this package can read them.
     */
    static ApplicationConfig applicationConfig;
    static LiveReloadConfig liveReloadConfig;
    static LocalesBuildTimeConfig localesBuildTimeConfig;
    static LogBuildTimeConfig logBuildTimeConfig;
    static VirtualThreadsConfig virtualThreadsConfig;
    static DataSourcesJdbcBuildTimeConfig dataSourcesJdbcBuildTimeConfig;
    static DataSourcesBuildTimeConfig dataSourcesBuildTimeConfig;
    static JacksonBuildTimeConfig jacksonBuildTimeConfig;
    static ReactiveMessagingConfiguration reactiveMessagingConfiguration;
    static ResteasyVertxConfig resteasyVertxConfig;
    static VertxHttpBuildTimeConfig vertxHttpBuildTimeConfig;
    static ManagementInterfaceBuildTimeConfig managementInterfaceBuildTimeConfig;
    static ResteasyCommonConfig resteasyCommonConfig;
    static SmallRyeHealthBuildFixedConfig smallRyeHealthBuildFixedConfig;

    /**
     * The body is empty, so the builder passed in is left as it was. All configuration work in
     * this class happens once, in the static initializer, not on each call.
     */
    public void configBuilder(final SmallRyeConfigBuilder builder) {
    }
}
