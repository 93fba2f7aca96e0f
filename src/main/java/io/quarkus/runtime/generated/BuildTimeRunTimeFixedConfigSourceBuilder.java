/*
 * Holds one config source, built once when the class is initialized, from a fixed table of
 * property names and string values. configBuilder adds that same source to every
 * SmallRyeConfigBuilder passed to it. The table lives in a HashMap, so entry order carries no
 * meaning and a repeated key would keep only its last value. The source is named BuildTime RunTime
 * Fixed and is wrapped in a DisableableConfigSource before use.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.DisableableConfigSource;
import io.smallrye.config.DefaultValuesConfigSource;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.microprofile.config.spi.ConfigSource;

/**
 * Adds the values that the build fixed for run time as one config source of the highest ordinal,
 * so no later source can change them.
 */
public final class BuildTimeRunTimeFixedConfigSourceBuilder implements ConfigBuilder {

    /**
     * This field is assigned exactly once, in the static block below, and the same object is
     * shared by every builder that receives it.
     */
    static final ConfigSource source;

    static {
        // Values are raw strings, and turning them into numbers, durations, sizes or enums is left
        // to whoever reads the property. For example, quarkus.analytics.timeout is held as the
        // text 3000.
        Map<String, String> values = new HashMap<>();
        values.put("quarkus.analytics.timeout", "3000");
        values.put("quarkus.application.name", "cdcreader");
        values.put("quarkus.application.ui-header", "{applicationName} (powered by Quarkus)");
        values.put("quarkus.application.version", "1.13.17");
        // Keys containing a * segment are stored literally as written. Each datasource setting
        // appears twice, once under quarkus.datasource.* and once directly under
        // quarkus.datasource, with the same value in each pair; for example, jdbc.transactions is
        // enabled in both.
        values.put("quarkus.datasource.*.devservices.reuse", "true");
        values.put("quarkus.datasource.*.devservices.show-logs", "false");
        values.put("quarkus.datasource.*.health-exclude", "false");
        values.put("quarkus.datasource.*.jdbc", "true");
        values.put("quarkus.datasource.*.jdbc.telemetry", "false");
        values.put("quarkus.datasource.*.jdbc.transactions", "enabled");
        values.put("quarkus.datasource.dev-ui.allow-sql", "false");
        values.put("quarkus.datasource.dev-ui.enabled", "true");
        values.put("quarkus.datasource.devservices.reuse", "true");
        values.put("quarkus.datasource.devservices.show-logs", "false");
        values.put("quarkus.datasource.health-exclude", "false");
        values.put("quarkus.datasource.health.enabled", "true");
        values.put("quarkus.datasource.jdbc", "true");
        values.put("quarkus.datasource.jdbc.telemetry", "false");
        values.put("quarkus.datasource.jdbc.transactions", "enabled");
        values.put("quarkus.datasource.metrics.enabled", "false");
        values.put("quarkus.http.auth.form.enabled", "false");
        values.put("quarkus.http.auth.proactive", "true");
        values.put("quarkus.http.auth.propagate-security-identity", "false");
        // This is one comma-separated string; the source does no splitting, so list handling
        // belongs to whoever reads the property.
        values.put("quarkus.http.compress-media-types", "text/html,text/plain,text/xml,text/css,text/javascript,application/javascript,application/json,application/graphql+json,application/xhtml+xml");
        values.put("quarkus.http.compressors", "gzip,deflate");
        values.put("quarkus.http.enable-compression", "false");
        values.put("quarkus.http.enable-decompression", "false");
        values.put("quarkus.http.non-application-root-path", "q");
        values.put("quarkus.http.root-path", "/");
        values.put("quarkus.http.ssl.client-auth", "NONE");
        values.put("quarkus.http.static-dir.enabled", "true");
        values.put("quarkus.http.static-dir.endpoint", "static");
        values.put("quarkus.http.virtual", "false");
        values.put("quarkus.jackson.accept-case-insensitive-enums", "false");
        values.put("quarkus.jackson.fail-on-empty-beans", "true");
        values.put("quarkus.jackson.fail-on-unknown-properties", "false");
        values.put("quarkus.jackson.timezone", "UTC");
        values.put("quarkus.jackson.write-dates-as-timestamps", "false");
        values.put("quarkus.jackson.write-durations-as-timestamps", "true");
        values.put("quarkus.live-reload.connect-timeout", "30s");
        values.put("quarkus.live-reload.enabled", "true");
        values.put("quarkus.live-reload.instrumentation", "false");
        values.put("quarkus.live-reload.retry-interval", "2s");
        values.put("quarkus.live-reload.retry-max-attempts", "10");
        values.put("quarkus.locales", "en-");
        values.put("quarkus.log.category.*.min-level", "inherit");
        values.put("quarkus.log.decorate-stacktraces", "true");
        values.put("quarkus.log.metrics.enabled", "false");
        values.put("quarkus.log.min-level", "DEBUG");
        values.put("quarkus.management.auth.enabled", "false");
        values.put("quarkus.management.auth.proactive", "true");
        values.put("quarkus.management.enable-compression", "false");
        values.put("quarkus.management.enable-decompression", "false");
        values.put("quarkus.management.enabled", "false");
        values.put("quarkus.management.root-path", "/q");
        values.put("quarkus.management.ssl.client-auth", "NONE");
        values.put("quarkus.messaging.blocking.signatures.execution.mode", "worker");
        values.put("quarkus.messaging.metrics.enabled", "false");
        values.put("quarkus.messaging.strict", "false");
        values.put("quarkus.resteasy.gzip.enabled", "false");
        values.put("quarkus.resteasy.gzip.max-input", "10M");
        values.put("quarkus.resteasy.vertx.response-buffer-size", "8191");
        values.put("quarkus.smallrye-health.include-problem-details", "false");
        values.put("quarkus.virtual-threads.enabled", "true");
        values.put("quarkus.virtual-threads.name-prefix", "quarkus-virtual-thread-");
        values.put("quarkus.virtual-threads.shutdown-check-interval", "5s");
        values.put("quarkus.virtual-threads.shutdown-timeout", "1M");
        // The name passed here is the one this source reports for itself, which lets a value found
        // during lookup be traced back to this table.
        source = new DisableableConfigSource(new DefaultValuesConfigSource(values, "BuildTime RunTime Fixed", Integer.MAX_VALUE));
    }

    @Override
    public SmallRyeConfigBuilder configBuilder(SmallRyeConfigBuilder builder) {
        // Each call adds the same static source instance rather than a new one, so all builders
        // share one source object. The builder is returned so calls can keep chaining.
        return builder.withSources(source);
    }
}
