/*
 * Starts the reader in process with one extra incoming Kafka channel whose bootstrap server is a
 * free port with nothing listening. Health topic verification is on for that channel. The startup
 * endpoint must then answer 503 with the channel marked KO, and so must the overall /q/health.
 */
package io.quarkus.smallrye.health;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runner.AppProcess;
import io.quarkus.runner.InProcessApp;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The reader has no messaging channel of its own, so the messaging checks watch only what a setting
 * adds: a Kafka channel whose broker does not answer turns the startup check, and /q/health, DOWN.
 */
class HealthDownTest {

    @Test
    void messagingStartupCheckTurnsDownWhenTheBrokerDoesNotAnswer() throws Exception {
        int port = AppProcess.freePort();
        // Prefix shared by every key of the added channel.
        String channel = "mp.messaging.incoming.clib-health-probe.";
        InProcessApp.start(Map.of("quarkus.http.port", String.valueOf(port),
                "rw.service.host", "http://127.0.0.1:" + AppProcess.freePort(),
                channel + "connector", "smallrye-kafka",
                channel + "bootstrap.servers", "127.0.0.1:" + AppProcess.freePort(),
                channel + "value.deserializer", "org.apache.kafka.common.serialization.StringDeserializer",
                channel + "health-topic-verification-enabled", "true",
                channel + "request.timeout.ms", "2000", channel + "default.api.timeout.ms", "3000"));
        try {
            HttpClient http = HttpClient.newHttpClient();
            HttpResponse<String> started = http.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/q/health/started")).build(),
                    HttpResponse.BodyHandlers.ofString());
            assertEquals(503, started.statusCode(), started.body());
            // The body must mark the overall status DOWN and show the channel as KO.
            assertTrue(started.body().contains("\"status\": \"DOWN\"") && started.body().contains("\"clib-health-probe\": \"[KO]"),
                    started.body());
            HttpResponse<String> all = http.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/q/health")).build(),
                    HttpResponse.BodyHandlers.ofString());
            // The overall endpoint includes the startup check, so it answers 503 as well.
            assertEquals(503, all.statusCode(), all.body());
        } finally {
            InProcessApp.stop();
        }
    }
}
