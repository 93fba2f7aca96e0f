/*
 * Starts the reader as a separate process with settings that its start-up checks must reject. It
 * expects awaitHttp to report that the process ended, and looks for the reason in the process
 * output carried by the exception message. It then fills the credential directory with empty
 * PKCS12 stores and expects a normal start.
 */
package com.melrinia.transporter.commonlib.configparser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runner.AppProcess;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.Duration;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The start's own checks: a reader without an id, or with credential validation on and no readable
 * credential directory, does not start; with the directory's stores it does.
 */
class StartupChecksTest {

    /**
     * awaitHttp throws IllegalStateException with the process output in its message. This happens
     * both when the process exits and when it times out, so a hang fails only at the caller's
     * contains check.
     */
    private static String refusal(Map<String, String> settings) throws Exception {
        try (AppProcess app = new AppProcess(settings)) {
            return assertThrows(IllegalStateException.class, () -> app.awaitHttp(Duration.ofSeconds(90))).getMessage();
        }
    }

    @Test
    void startRefusesWhatItsChecksRefuse() throws Exception {
        // The empty dbconfig.id comes after AppProcess's own -Ddbconfig.id=test-reader on the
        // command line.
        assertTrue(refusal(Map.of("dbconfig.id", "")).contains("The reader id is not set: set DBCONFIG_ID"));

        Path dir = Files.createTempDirectory("credentials");
        Map<String, String> validated = Map.of("credential.validation.disabled", "false", "credential.directory.path", dir.toString());
        // With validation on and an empty directory, the refusal names kafka.keystore.
        assertTrue(refusal(validated).contains("Cannot open " + dir.resolve("kafka.keystore")));

        // The four stores are written empty, with the password changeit.
        for (String name : new String[] { "kafka.keystore", "kafka.truststore", "apicurio.keystore", "apicurio.truststore" }) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            try (OutputStream out = Files.newOutputStream(dir.resolve(name))) {
                store.store(out, "changeit".toCharArray());
            }
        }
        // The same settings, now with the stores in place, start the reader and it answers
        // /health.
        try (AppProcess app = new AppProcess(validated)) {
            app.awaitHttp(Duration.ofSeconds(90));
            assertEquals(200, app.get("/health").statusCode());
        }
    }
}
