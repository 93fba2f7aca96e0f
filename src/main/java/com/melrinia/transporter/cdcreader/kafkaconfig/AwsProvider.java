/*
 * Kafka settings for cloud.provider aws; the shared logic is in KafkaConfigProvider, and only the
 * authentication mechanism differs.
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
 * cloud.provider=aws: SASL SCRAM-SHA-512 (as Amazon MSK offers it) with the credentials the AWS
 * refresher read.
 */
@ApplicationScoped
@LookupIfProperty(name = "cloud.provider", stringValue = "aws")
public class AwsProvider extends KafkaConfigProvider {

    protected AwsProvider() {
    }

    @Inject
    public AwsProvider(DiscoveryInfo discoveryInfo, CredentialConfigService credentialConfigService,
            RWServiceConfig rwServiceConfig) {
        super(discoveryInfo, credentialConfigService, rwServiceConfig);
    }

    @Override
    protected Map<String, Object> securityConfig() {
        // SCRAM-SHA-512 with the username and password from DiscoveryInfo; SASL_SSL when TLS is
        // on, else SASL_PLAINTEXT, and the call throws if no credentials were fetched yet.
        return saslConfig("SCRAM-SHA-512", "org.apache.kafka.common.security.scram.ScramLoginModule");
    }
}
