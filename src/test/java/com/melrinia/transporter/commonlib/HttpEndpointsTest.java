/*
 * Starts the reader once inside the test JVM and calls its HTTP endpoints with the JDK client. The
 * start uses a fresh HTTP port, cloud.provider local, and an rw.service.host on a port that
 * nothing listens on. All tests share that one start, made in start() and ended in stop(), so
 * container state such as producer metrics carries from one test to the next. json() asserts the
 * status before parsing, and recordsSent() sums the producer send counters from the metrics
 * document.
 */
package com.melrinia.transporter.commonlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melrinia.transporter.cdcreader.kafka.KafkaManager;
import com.melrinia.transporter.commonlib.data.DiscoveryInfo;

import io.quarkus.arc.Arc;
import io.quarkus.runner.AppProcess;
import io.quarkus.runner.InProcessApp;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.kafka.clients.producer.ProducerRecord;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.openapitools.client.model.ServiceConfig;

/**
 * The HTTP surface of a started reader: its two resources, the static resources, an unknown path,
 * and the health endpoints with their checks.
 */
class HttpEndpointsTest {
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final HttpClient HTTP = HttpClient.newHttpClient();
    /**
     * Set once by start(); get() builds every URL from it.
     */
    private static int port;

    @BeforeAll
    static void start() throws Exception {
        // freePort closes its probe socket before returning, so the port is only known to be free
        // at that moment; the app binds it right after.
        port = AppProcess.freePort();
        // rw.service.host gets a second free port, so nothing answers there.
        InProcessApp.start(Map.of("quarkus.http.port", String.valueOf(port), "cloud.provider", "local",
                "rw.service.host", "http://127.0.0.1:" + AppProcess.freePort()));
    }

    @AfterAll
    static void stop() {
        InProcessApp.stop();
    }

    private static HttpResponse<String> get(String path) throws Exception {
        return HTTP.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    /**
     * Asserts the status first, with the path and body in the message, so a failing endpoint shows
     * its response rather than a JSON parse error.
     */
    private static JsonNode json(String path, int status) throws Exception {
        HttpResponse<String> response = get(path);
        assertEquals(status, response.statusCode(), path + " " + response.body());
        return JSON.readTree(response.body());
    }

    /**
     * Adds up record-send-total over every top-level field whose key starts with
     * "kafka.producer:". A matching field without that counter adds 0, through path().asDouble().
     * For example, two producers with 1 and 0 sends give 1.0.
     */
    private static double recordsSent(JsonNode metrics) {
        double sent = 0;
        // The cast turns the method reference into an Iterable, so the field iterator of the
        // JsonNode can drive a for-each loop.
        for (var field : (Iterable<Map.Entry<String, JsonNode>>) metrics::fields) {
            if (field.getKey().startsWith("kafka.producer:")) {
                sent += field.getValue().path("record-send-total").asDouble();
            }
        }
        return sent;
    }

    @Test
    void resourcesAnswerWithWhatTheirClassesCompute() throws Exception {
        // /health answers a fixed body and labels it as JSON.
        assertEquals("{\"status\":\"UP\"}", get("/health").body());
        assertEquals("application/json", get("/health").headers().firstValue("Content-Type").orElse(""));
        JsonNode before = json("/metrics", 200);
        assertEquals("test-reader", before.get("readerId").asText());
        // No record has been sent yet in this start, so the sum is 0.
        assertEquals(0, recordsSent(before));

        ServiceConfig serviceConfig = new ServiceConfig();
        serviceConfig.setKafkaBootstrapServers("127.0.0.1:9092");
        // The shared DiscoveryInfo bean gets a bootstrap address before the KafkaManager's metrics
        // producer is fetched. The get() on the send blocks until the send completes, so the next
        // metrics read already counts it.
        Arc.container().select(DiscoveryInfo.class).get().update(serviceConfig);
        Arc.container().select(KafkaManager.class).get().getMetricsKafkaProducer()
                .send(new ProducerRecord<>("clib-http-metrics", "test-reader", "{}")).get();
        JsonNode after = json("/metrics", 200);
        assertEquals(1, recordsSent(after));
        // The timestamp must not go backwards between the two reads.
        assertTrue(after.get("timestamp").asLong() >= before.get("timestamp").asLong());

        assertEquals(404, get("/no/such/path").statusCode());
    }

    @Test
    void staticResourcesAreServed() throws Exception {
        // Both the root path and index.html serve the page that links to the postgres example.
        for (String path : List.of("/", "/index.html")) {
            HttpResponse<String> page = get(path);
            assertEquals(200, page.statusCode());
            assertTrue(page.body().contains("href=\"/postgres.json\""), page.body());
        }
        // Each example file must parse as a ServiceConfig whose first connector has the expected
        // cluster name.
        for (Map.Entry<String, String> example : Map.of("/postgres.json", "pg", "/oracle.json", "ora").entrySet()) {
            HttpResponse<String> response = get(example.getKey());
            assertEquals(200, response.statusCode());
            ServiceConfig config = JSON.readValue(response.body(), ServiceConfig.class);
            assertEquals(example.getValue(), config.getConnectors().get(0).getClusterName());
        }
    }

    @Test
    void healthEndpointsAnswerWithTheirChecks() throws Exception {
        String liveness = "SmallRye Reactive Messaging - liveness check";
        String readiness = "SmallRye Reactive Messaging - readiness check";
        String startup = "SmallRye Reactive Messaging - startup check";
        String datasources = "Database connections health check";
        // Expected checks per endpoint. /q/health has all four checks. live and started have one
        // each. ready has the datasource and readiness checks. The group endpoint has none.
        Map<String, List<String>> expected = Map.of("/q/health", List.of(liveness, datasources, readiness, startup),
                "/q/health/live", List.of(liveness), "/q/health/ready", List.of(datasources, readiness),
                "/q/health/started", List.of(startup), "/q/health/group", List.of());
        for (Map.Entry<String, List<String>> endpoint : expected.entrySet()) {
            JsonNode health = json(endpoint.getKey(), 200);
            assertEquals("UP", health.get("status").asText());
            List<String> checks = new ArrayList<>();
            // Joins each check's name and status so one comparison covers both; sorting both sides
            // makes the order of checks irrelevant.
            health.get("checks").forEach(check -> checks.add(check.get("name").asText() + " " + check.get("status").asText()));
            assertEquals(endpoint.getValue().stream().map(name -> name + " UP").sorted().toList(), checks.stream().sorted().toList(),
                    endpoint.getKey());
        }
    }
}
