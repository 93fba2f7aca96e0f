/*
 * Supplies the Kafka security settings when cloud.provider is local. The constructor passes its
 * collaborators to KafkaConfigProvider, and securityConfig takes the map built by the inherited
 * sslConfig(true) and adds the protocol.
 */
package com.melrinia.transporter.cdcreader.kafkaconfig;

import com.melrinia.transporter.commonlib.configparser.RWServiceConfig;
import com.melrinia.transporter.commonlib.configparser.tlsconfig.CredentialConfigService;
import com.melrinia.transporter.commonlib.data.DiscoveryInfo;

import io.quarkus.arc.lookup.LookupIfProperty;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.Map;

/**
 * cloud.provider=local: plain text, or mutual TLS with the Kafka stores when there is a
 * credential directory.
 */
@ApplicationScoped
@LookupIfProperty(name = "cloud.provider", stringValue = "local")
public class LocalProvider extends KafkaConfigProvider {

    protected LocalProvider() {
    }

    /**
     * The container builds the bean through this constructor; the protected no-argument one above
     * only lets it make a proxy.
     */
    @Inject
    public LocalProvider(CredentialConfigService credentialConfigService, DiscoveryInfo discoveryInfo,
            RWServiceConfig rwServiceConfig) {
        super(discoveryInfo, credentialConfigService, rwServiceConfig);
    }

    @Override
    protected Map<String, Object> securityConfig() {
        Map<String, Object> config = sslConfig(true);
        // The protocol follows the TLS switch: SSL when credentialConfigService reports TLS
        // enabled, PLAINTEXT otherwise. It replaces any security.protocol entry that sslConfig may
        // already have put in the map.
        config.put("security.protocol", credentialConfigService.isTlsEnabled() ? "SSL" : "PLAINTEXT");
        return config;
    }
}
