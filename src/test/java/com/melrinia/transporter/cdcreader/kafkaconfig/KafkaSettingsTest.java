/*
 * Starts the application in-process with cloud.provider set to local and rw.service.host pointing
 * at a free port, then checks the Kafka maps that the config factory and the providers build from
 * the shared DiscoveryInfo bean. The one test first expects getBasicConfig to fail before any
 * bootstrap servers are known. It then feeds in a ServiceConfig and checks the local PLAINTEXT
 * producer settings and the registry URL. Finally it switches cloud.provider through system
 * properties to check the SASL variants. The system property is JVM-wide state, so the finally
 * block sets it back to local.
 */
package com.melrinia.transporter.cdcreader.kafkaconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrinia.transporter.commonlib.data.DiscoveryInfo;

import io.quarkus.arc.Arc;
import io.quarkus.runner.AppProcess;
import io.quarkus.runner.InProcessApp;

import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.openapitools.client.model.Credentials;
import org.openapitools.client.model.ServiceConfig;

/**
 * The producers' Kafka and registry settings, from the provider that cloud.provider selects
 * (a new lookup sees a changed cloud.provider; the factory keeps the provider it resolved first).
 */
class KafkaSettingsTest {
    /**
     * Static so that the test can compare the registry URL against the same base the app was
     * started with.
     */
    static String rwServiceHost;

    @BeforeAll
    static void start() throws Exception {
        // The port only has to be free; the test compares this URL as text with the registry URL
        // the factory builds.
        rwServiceHost = "http://127.0.0.1:" + AppProcess.freePort();
        InProcessApp.start(Map.of("quarkus.http.port", String.valueOf(AppProcess.freePort()), "cloud.provider", "local",
                "rw.service.host", rwServiceHost));
    }

    @AfterAll
    static void stop() {
        InProcessApp.stop();
    }

    @Test
    void settingsFollowCloudProviderAndTheServiceConfig() {
        KafkaConfigFactory factory = Arc.container().instance(KafkaConfigFactory.class).get();
        DiscoveryInfo discoveryInfo = Arc.container().instance(DiscoveryInfo.class).get();
        // With no bootstrap servers in the discovery info yet, the factory refuses to build a
        // config.
        assertThrows(IllegalStateException.class, factory::getBasicConfig);
        ServiceConfig serviceConfig = new ServiceConfig();
        serviceConfig.setKafkaBootstrapServers("127.0.0.1:9092");
        // DiscoveryInfo is the application's own bean, so this update is what the factory reads on
        // its next call.
        discoveryInfo.update(serviceConfig);
        try {
            Map<String, Object> data = factory.getTransactionalDataConfig();
            assertEquals("PLAINTEXT", data.get("security.protocol"));
            assertFalse(data.containsKey("sasl.mechanism"));
            assertEquals("127.0.0.1:9092", data.get("bootstrap.servers"));
            assertEquals("cdcreader-test-reader", data.get("transactional.id"));
            assertEquals("lz4", data.get("compression.type"));
            assertEquals(rwServiceHost + "/apis/registry/v3", factory.getAvroKafkaSerializerConfig().get("apicurio.registry.url"));

            // A new CDI lookup after this change resolves the appliance provider, while the
            // factory above keeps the provider it resolved first.
            System.setProperty("cloud.provider", "appliance");
            KafkaConfigProvider applianceProvider = Arc.container().select(KafkaConfigProvider.class).get();
            // The appliance provider builds a SASL login from credentials, so it fails until
            // setCredentials has been called.
            assertThrows(IllegalStateException.class, applianceProvider::getBasicConfig, "no credentials yet");
            Credentials credentials = new Credentials();
            credentials.setUsername("reader");
            // The embedded quote checks escaping: it must appear as backslash-quote inside the
            // JAAS string asserted below.
            credentials.setPassword("pa\"ss");
            discoveryInfo.setCredentials(credentials);
            Map<String, Object> appliance = applianceProvider.getBasicConfig();
            assertEquals("SASL_PLAINTEXT", appliance.get("security.protocol"));
            assertEquals("PLAIN", appliance.get("sasl.mechanism"));
            assertEquals("org.apache.kafka.common.security.plain.PlainLoginModule required username=\"reader\" password=\"pa\\\"ss\";",
                    appliance.get("sasl.jaas.config"));

            // The same credentials, seen through the aws provider, give a SCRAM login instead of a
            // PLAIN one.
            System.setProperty("cloud.provider", "aws");
            Map<String, Object> aws = Arc.container().select(KafkaConfigProvider.class).get().getBasicConfig();
            assertEquals("SCRAM-SHA-512", aws.get("sasl.mechanism"));
            assertTrue(aws.get("sasl.jaas.config").toString().startsWith("org.apache.kafka.common.security.scram.ScramLoginModule"));
        } finally {
            // Restored even when an assertion fails, because later lookups in this JVM would
            // otherwise resolve the aws provider.
            System.setProperty("cloud.provider", "local");
        }
    }
}
