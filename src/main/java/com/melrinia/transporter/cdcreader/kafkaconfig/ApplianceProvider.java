/*
 * Kafka settings for cloud.provider appliance; the shared logic is in KafkaConfigProvider, and
 * only the authentication differs.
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
 * cloud.provider=appliance: SASL PLAIN with the credentials from the RW service.
 */
@ApplicationScoped
@LookupIfProperty(name = "cloud.provider", stringValue = "appliance")
public class ApplianceProvider extends KafkaConfigProvider {

    protected ApplianceProvider() {
    }

    @Inject
    public ApplianceProvider(DiscoveryInfo discoveryInfo, CredentialConfigService credentialConfigService,
            RWServiceConfig rwServiceConfig) {
        super(discoveryInfo, credentialConfigService, rwServiceConfig);
    }

    @Override
    protected Map<String, Object> securityConfig() {
        // SASL PLAIN with the username and password from DiscoveryInfo; the protocol becomes
        // SASL_SSL when TLS is on, else SASL_PLAINTEXT, and the call throws if no credentials were
        // fetched yet.
        return saslConfig("PLAIN", "org.apache.kafka.common.security.plain.PlainLoginModule");
    }
}
