/*
 * Locates four TLS store files in a credential directory and pairs each with its password and the
 * configured store type. The constructor reads the directory from configuration and treats an
 * absent or blank path as no directory. Unless validation is disabled, it opens all four stores,
 * so a missing directory or an unreadable store makes construction throw. The store accessors
 * build a new Store on each call through credentialFile, which throws when there is no directory.
 * sslContext builds a TLS context from the apicurio pair and caches it.
 */
package com.melrinia.transporter.commonlib.configparser.tlsconfig;

import io.quarkus.runtime.Startup;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * The stores in the credential directory ({@code credential.directory.path}), with their passwords.
 * Without a directory the reader talks plain text. At start it checks that every store is there
 * and opens with its password, unless {@code credential.validation.disabled}.
 */
@ApplicationScoped
@Startup
public class CredentialConfigService {
    static final String KAFKA_KEYSTORE = "kafka.keystore";
    static final String KAFKA_TRUSTSTORE = "kafka.truststore";
    static final String APICURIO_KEYSTORE = "apicurio.keystore";
    static final String APICURIO_TRUSTSTORE = "apicurio.truststore";

    /** One store file, its password and type. */
    public record Store(Path path, String password, String type) {
        /**
         * Opens the file with the store's password; a wrong password or type surfaces as an
         * IOException or a GeneralSecurityException.
         */
        public KeyStore load() throws java.io.IOException, GeneralSecurityException {
            KeyStore keyStore = KeyStore.getInstance(type);
            try (InputStream in = Files.newInputStream(path)) {
                keyStore.load(in, password.toCharArray());
            }
            return keyStore;
        }
    }

    private Path directory;
    private TLSConfig tlsConfig;
    private ApicurioTLSConfig apicurioTLSConfig;
    private KafkaTLSConfig kafkaTLSConfig;
    private volatile SSLContext sslContext;

    /**
     * Leaves every field null, so sslContext returns null and isTlsEnabled returns false.
     */
    protected CredentialConfigService() {
    }

    @Inject
    public CredentialConfigService(TLSDirConfig tlsDirConfig, TLSConfig tlsConfig, ApicurioTLSConfig apicurioTLSConfig,
            KafkaTLSConfig kafkaTLSConfig) {
        // Example: an absent key or a blank value such as "  " gives null, while "/etc/creds"
        // gives that path.
        this.directory = tlsDirConfig.directoryPath().filter(p -> !p.isBlank()).map(Path::of).orElse(null);
        this.tlsConfig = tlsConfig;
        this.apicurioTLSConfig = apicurioTLSConfig;
        this.kafkaTLSConfig = kafkaTLSConfig;
        // Runs last because the store accessors read the three config fields assigned above.
        if (!tlsDirConfig.validationDisabled()) {
            validate();
        }
    }

    private void validate() {
        if (directory == null || !Files.isDirectory(directory)) {
            throw new IllegalStateException("Credential directory not found: " + directory
                    + " (set credential.directory.path, or credential.validation.disabled=true)");
        }
        // The stores are opened in the order Kafka keystore, Kafka truststore, Apicurio keystore,
        // Apicurio truststore; the first that fails ends the check with its path in the message.
        for (Store store : new Store[] { kafkaKeystore(), kafkaTruststore(), apicurioKeystore(), apicurioTruststore() }) {
            try {
                store.load();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot open " + store.path() + ": " + e.getMessage(), e);
            }
        }
    }

    public boolean isTlsEnabled() {
        return directory != null;
    }

    public Path credentialFile(String name) {
        if (directory == null) {
            throw new IllegalStateException("No credential directory (credential.directory.path)");
        }
        // Example: with directory /etc/creds, the name kafka.keystore resolves to
        // /etc/creds/kafka.keystore; the file does not have to exist at this point.
        return directory.resolve(name);
    }

    public Store kafkaKeystore() {
        return new Store(credentialFile(KAFKA_KEYSTORE), kafkaTLSConfig.clientKeystorePassword(), tlsConfig.storeType());
    }

    public Store kafkaTruststore() {
        return new Store(credentialFile(KAFKA_TRUSTSTORE), kafkaTLSConfig.truststorePassword(), tlsConfig.storeType());
    }

    public Store apicurioKeystore() {
        return new Store(credentialFile(APICURIO_KEYSTORE), apicurioTLSConfig.clientKeystorePassword(), tlsConfig.storeType());
    }

    public Store apicurioTruststore() {
        return new Store(credentialFile(APICURIO_TRUSTSTORE), apicurioTLSConfig.truststorePassword(), tlsConfig.storeType());
    }

    /**
     * The HTTP clients' TLS context, from the apicurio stores; null when TLS is off.
     */
    public SSLContext sslContext() {
        if (directory == null) {
            return null;
        }
        if (sslContext == null) {
            try {
                Store keystore = apicurioKeystore();
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                // The keystore's own password also unlocks its keys.
                kmf.init(keystore.load(), keystore.password().toCharArray());
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(apicurioTruststore().load());
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
                // The field is set only after init succeeds; on failure it stays null, so the next
                // call builds the context again.
                sslContext = context;
            } catch (Exception e) {
                throw new IllegalStateException("Cannot build the TLS context: " + e.getMessage(), e);
            }
        }
        return sslContext;
    }
}
