/*
 * Builds CredentialConfigService outside any container. Its config is a SmallRyeConfig that holds
 * the four TLS mappings and the given map as its only source, so each test controls every setting.
 * stores() writes the four store files as empty keystores of a chosen type into a new temporary
 * directory. settings() adds key and value pairs to the directory path. Validation happens in the
 * service's constructor, so refusals surface as exceptions from service(). The last test hands a
 * service with validation off to AwsCredentialRefresher and checks what it reads from the
 * directory.
 */
package com.melrinia.transporter.commonlib.configparser.tlsconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrinia.transporter.commonlib.credentialrefresher.AwsCredentialRefresher;
import com.melrinia.transporter.commonlib.data.DiscoveryInfo;

import io.smallrye.config.PropertiesConfigSource;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.Security;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bouncycastle.jcajce.provider.BouncyCastleFipsProvider;
import org.junit.jupiter.api.Test;

/**
 * What CredentialConfigService makes of the credential directory (validation at start, the HTTP
 * clients' TLS context), and the AWS credential files read from it.
 */
class CredentialDirectoryTest {
    /**
     * File names that the tests create or delete in the credential directory.
     */
    private static final List<String> STORES = List.of("kafka.keystore", "kafka.truststore", "apicurio.keystore", "apicurio.truststore");

    static {
        // Registers the BouncyCastle FIPS provider so that KeyStore.getInstance("BCFKS") resolves
        // in this JVM.
        Security.addProvider(new BouncyCastleFipsProvider());
    }

    /**
     * Each call makes a new temporary directory, so tests never share files; every store is empty
     * and saved with changeit.
     */
    private static Path stores(String type) throws Exception {
        Path dir = Files.createTempDirectory("credentials");
        for (String name : STORES) {
            KeyStore store = KeyStore.getInstance(type);
            store.load(null, null);
            try (OutputStream out = Files.newOutputStream(dir.resolve(name))) {
                store.store(out, "changeit".toCharArray());
            }
        }
        return dir;
    }

    private static CredentialConfigService service(Map<String, String> settings) {
        SmallRyeConfig config = new SmallRyeConfigBuilder().withMapping(TLSDirConfig.class).withMapping(TLSConfig.class)
                .withMapping(ApicurioTLSConfig.class).withMapping(KafkaTLSConfig.class)
                .withSources(new PropertiesConfigSource(settings, "test", 100)).build();
        return new CredentialConfigService(config.getConfigMapping(TLSDirConfig.class), config.getConfigMapping(TLSConfig.class),
                config.getConfigMapping(ApicurioTLSConfig.class), config.getConfigMapping(KafkaTLSConfig.class));
    }

    /**
     * more must hold keys and values in turn. An odd count makes more[i + 1] throw
     * ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String> settings(Path dir, String... more) {
        Map<String, String> settings = new HashMap<>(Map.of("credential.directory.path", dir.toString()));
        for (int i = 0; i < more.length; i += 2) {
            settings.put(more[i], more[i + 1]);
        }
        return settings;
    }

    @Test
    void storesOpenInTheConfiguredFormat() throws Exception {
        CredentialConfigService pkcs12 = service(settings(stores("PKCS12")));
        // With a complete directory, TLS is on and an SSL context is built.
        assertTrue(pkcs12.isTlsEnabled());
        assertNotNull(pkcs12.sslContext());

        // BCFKS files open once tls.store.type says BCFKS.
        assertNotNull(service(settings(stores("BCFKS"), "tls.store.type", "BCFKS")).sslContext());

        // With validation off and no directory path, TLS is off and no SSL context is built.
        CredentialConfigService off = service(Map.of("credential.validation.disabled", "true"));
        assertFalse(off.isTlsEnabled());
        assertNull(off.sslContext());
    }

    @Test
    void validationRefusesAMissingDirectoryOrAStoreThatDoesNotOpen() throws Exception {
        // An empty map leaves both the directory path and validation unset, and the service
        // refuses with "Credential directory not found".
        assertTrue(assertThrows(IllegalStateException.class, () -> service(Map.of())).getMessage()
                .startsWith("Credential directory not found"));
        Path missing = stores("PKCS12");
        Files.delete(missing.resolve("apicurio.truststore"));
        Path pkcs12 = stores("PKCS12");
        // Each case names the store the message must mention. The first lacks the
        // apicurio.truststore file. The next two give a wrong password for the Kafka keystore and
        // for the Apicurio truststore. The last reads PKCS12 files as BCFKS, which is refused at
        // kafka.keystore.
        Map<Map<String, String>, String> cases = Map.of(
                settings(missing), "apicurio.truststore",
                settings(pkcs12, "kafkasecurity.client.keystore.password", "wrong"), "kafka.keystore",
                settings(pkcs12, "apicuriorequest.truststore.password", "wrong"), "apicurio.truststore",
                settings(pkcs12, "tls.store.type", "BCFKS"), "kafka.keystore");
        cases.forEach((settings, store) -> {
            String message = assertThrows(IllegalStateException.class, () -> service(settings)).getMessage();
            // Both directories were made by createTempDirectory under the same parent, so
            // pkcs12.getParent() is a prefix for either one.
            assertTrue(message.startsWith("Cannot open " + pkcs12.getParent()) && message.contains(store), message);
        });
    }

    @Test
    void awsRefresherReadsTheKeyFilesAndTheOptionalToken() throws Exception {
        Path dir = Files.createTempDirectory("credentials");
        // The trailing newlines are absent from the values read back below, so the refresher
        // strips them.
        Files.writeString(dir.resolve("aws_access_key_id"), "AKIDCLIB\n");
        Files.writeString(dir.resolve("aws_secret_access_key"), "secret\n");
        DiscoveryInfo discoveryInfo = new DiscoveryInfo();
        discoveryInfo.setRegion("eu-west-1");
        // With validation disabled, the directory needs no keystores.
        AwsCredentialRefresher refresher = new AwsCredentialRefresher(discoveryInfo,
                service(settings(dir, "credential.validation.disabled", "true")));

        refresher.refresh();
        assertEquals("AKIDCLIB", discoveryInfo.getCredentials().getUsername());
        // The key id goes into the discovery credentials' username; the secret and the region go
        // into system properties.
        assertEquals("secret", System.getProperty("aws.secretAccessKey"));
        assertEquals("eu-west-1", System.getProperty("aws.region"));
        // Without an aws_session_token file, the session token stays null.
        assertNull(discoveryInfo.getCredentials().getSessionToken());

        // A file added after the first refresh is picked up by the next one, so each refresh reads
        // the directory again.
        Files.writeString(dir.resolve("aws_session_token"), "token\n");
        refresher.refresh();
        assertEquals("token", System.getProperty("aws.sessionToken"));
    }
}
