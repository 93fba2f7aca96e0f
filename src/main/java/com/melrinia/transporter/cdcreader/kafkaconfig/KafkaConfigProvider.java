/*
 * Base for the per-provider Kafka settings. getBasicConfig merges the subclass's securityConfig
 * with the bootstrap servers, and subclasses build that security map from sslConfig and
 * saslConfig, which read the TLS stores from CredentialConfigService and the credentials from
 * DiscoveryInfo. Both DiscoveryInfo values must already be filled in by the RW service config and
 * the credential refresher, or the calls throw IllegalStateException. The schema registry settings
 * are built separately for the Apicurio serializer.
 */
package com.melrinia.transporter.cdcreader.kafkaconfig;

import com.melrinia.transporter.commonlib.configparser.RWServiceConfig;
import com.melrinia.transporter.commonlib.configparser.tlsconfig.CredentialConfigService;
import com.melrinia.transporter.commonlib.data.DiscoveryInfo;

import io.apicurio.registry.resolver.config.SchemaResolverConfig;

import java.util.HashMap;
import java.util.Map;

import org.openapitools.client.model.Credentials;

/**
 * Kafka client and schema registry settings for one cloud.provider. Where Kafka and the registry
 * are comes from the RW service's config (DiscoveryInfo); the registry defaults to the RW service
 * host's /apis/registry/v3. Each provider says how the reader authenticates to Kafka.
 */
public abstract class KafkaConfigProvider {
    protected DiscoveryInfo discoveryInfo;
    protected CredentialConfigService credentialConfigService;
    protected RWServiceConfig rwServiceConfig;

    protected KafkaConfigProvider() {
    }

    protected KafkaConfigProvider(DiscoveryInfo discoveryInfo, CredentialConfigService credentialConfigService,
            RWServiceConfig rwServiceConfig) {
        this.discoveryInfo = discoveryInfo;
        this.credentialConfigService = credentialConfigService;
        this.rwServiceConfig = rwServiceConfig;
    }

    /** Bootstrap servers and security, shared by every client. */
    public Map<String, Object> getBasicConfig() {
        String bootstrap = discoveryInfo.getKafkaBootstrapServers();
        // Thrown rather than defaulted, so no producer is made before the service config arrives.
        if (bootstrap == null) {
            throw new IllegalStateException("Kafka is not known yet: no service config from the RW service");
        }
        // Copied into a new map because the subclass result may not be mutable and
        // bootstrap.servers is added to it.
        Map<String, Object> config = new HashMap<>(securityConfig());
        config.put("bootstrap.servers", bootstrap);
        return config;
    }

    /** Producer settings for the captured data. */
    public Map<String, Object> getDataConfig() {
        // Immutable; KafkaConfigFactory copies it before adding keys.
        return Map.of("compression.type", "lz4");
    }

    public Map<String, Object> getAvroKafkaSerializerConfig() {
        Map<String, Object> config = new HashMap<>();
        String registry = discoveryInfo.getSchemaRegistryUrl();
        config.put(SchemaResolverConfig.REGISTRY_URL, registry != null ? registry : rwServiceConfig.getHost() + "/apis/registry/v3");
        // Schemas the serializer has not seen are registered on first use.
        config.put(SchemaResolverConfig.AUTO_REGISTER_ARTIFACT, true);
        // Only with TLS on is the Apicurio trust store passed to the registry client.
        if (credentialConfigService.isTlsEnabled()) {
            CredentialConfigService.Store truststore = credentialConfigService.apicurioTruststore();
            config.put(SchemaResolverConfig.TLS_TRUSTSTORE_LOCATION, truststore.path().toString());
            config.put(SchemaResolverConfig.TLS_TRUSTSTORE_PASSWORD, truststore.password());
            config.put(SchemaResolverConfig.TLS_TRUSTSTORE_TYPE, truststore.type());
        }
        return config;
    }

    protected abstract Map<String, Object> securityConfig();

    /** SSL with the Kafka trust store and, when asked, the client key store; empty when TLS is off. */
    protected Map<String, Object> sslConfig(boolean withKeystore) {
        Map<String, Object> config = new HashMap<>();
        // With TLS off the map stays empty, so only the caller's own settings decide the protocol.
        if (credentialConfigService.isTlsEnabled()) {
            CredentialConfigService.Store truststore = credentialConfigService.kafkaTruststore();
            config.put("ssl.truststore.location", truststore.path().toString());
            config.put("ssl.truststore.password", truststore.password());
            config.put("ssl.truststore.type", truststore.type());
            if (withKeystore) {
                CredentialConfigService.Store keystore = credentialConfigService.kafkaKeystore();
                config.put("ssl.keystore.location", keystore.path().toString());
                config.put("ssl.keystore.password", keystore.password());
                config.put("ssl.keystore.type", keystore.type());
            }
        }
        return config;
    }

    /** SASL with the credentials the refresher put in DiscoveryInfo. */
    protected Map<String, Object> saslConfig(String mechanism, String loginModule) {
        Credentials credentials = discoveryInfo.getCredentials();
        if (credentials == null) {
            throw new IllegalStateException("No Kafka credentials yet");
        }
        // Only the trust store is taken; the client is identified by SASL, so no key store is
        // added.
        Map<String, Object> config = sslConfig(false);
        config.put("security.protocol", credentialConfigService.isTlsEnabled() ? "SASL_SSL" : "SASL_PLAINTEXT");
        config.put("sasl.mechanism", mechanism);
        // Values are quoted inside the JAAS string, so quotes and backslashes in them must be
        // escaped.
        config.put("sasl.jaas.config", loginModule + " required username=\"" + escape(credentials.getUsername())
                + "\" password=\"" + escape(credentials.getPassword()) + "\";");
        return config;
    }

    private static String escape(String value) {
        // Backslashes are doubled before quotes are escaped, so the added escapes are not doubled
        // again; pa"ss\ becomes pa\"ss\\, and null becomes an empty value.
        return value == null ? "" : value.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
