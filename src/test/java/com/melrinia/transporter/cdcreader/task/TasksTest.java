/*
 * Runs the whole program inside this JVM against PostgreSQL on port 5432 and Kafka on port 9092,
 * with RwStandIn as the service, and checks each job in turn. The tests share one started
 * application and one RwStandIn, and @Order fixes the sequence: registration, database info,
 * status reports, connector start and command, metrics, then shutdown. Every task interval is 1,
 * so each job repeats well within the await timeouts. @AfterAll drops the inactive replication
 * slots and the publications left behind for the test connector.
 */
package com.melrinia.transporter.cdcreader.task;

import static com.melrinia.transporter.cdcreader.task.RwStandIn.await;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runner.AppProcess;
import io.quarkus.runner.InProcessApp;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The tasks as the program joins them (its own start, in this JVM) against the RW service stand-in,
 * PostgreSQL and Kafka: each test one job, in the order the jobs follow each other.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TasksTest {
    static final String PG = "jdbc:postgresql://127.0.0.1:5432/postgres?user=postgres";
    /**
     * The timestamp gives each run a new topic, and also a new consumer group, so records from
     * earlier runs are not read.
     */
    static final String METRICS_TOPIC = "tasks-it-metrics-" + System.currentTimeMillis();
    static RwStandIn rw;
    static Path uploads;

    @BeforeAll
    static void start() throws Exception {
        // Creates the captured table before the app starts, so the database info and the
        // publication can include it.
        try (Connection db = DriverManager.getConnection(PG); Statement sql = db.createStatement()) {
            sql.execute("CREATE SCHEMA IF NOT EXISTS tasks_it");
            sql.execute("CREATE TABLE IF NOT EXISTS tasks_it.items (id int PRIMARY KEY, name text)");
        }
        // A temporary directory used as fileUploadUrl; metrics files are expected under
        // test-reader/metrics inside it.
        uploads = Files.createTempDirectory("tasks-it-uploads");
        // Built but not started yet, so its URL can go into rw.service.host before the service is
        // running.
        rw = new RwStandIn();
        Map<String, String> settings = new HashMap<>(Map.of("rw.service.host", rw.url, "cloud.provider", "local",
                "metrics.task.enabled", "true", "quarkus.http.port", String.valueOf(AppProcess.freePort()),
                "dbconfig.clusters.pg.type", "postgres", "dbconfig.clusters.pg.host", "127.0.0.1",
                "dbconfig.clusters.pg.port", "5432", "dbconfig.clusters.pg.database", "postgres",
                "dbconfig.clusters.pg.username", "postgres"));
        for (String task : List.of("registertask", "dbinfotask", "statustask", "configtask", "metricstask")) {
            settings.put("taskinterval." + task, "1");
        }
        InProcessApp.start(settings);
        // The app starts while nothing answers on the service URL; the pause lets its tasks run
        // without a service before RwStandIn starts.
        Thread.sleep(1500);
        rw.start();
        // Config for test-reader: the Kafka and registry addresses, the topic prefix, the metrics
        // topic, the upload directory, and one connector tasks_it_c1 capturing tasks_it.items on
        // cluster pg.
        rw.set("/readers/test-reader/config", "{\"kafkaBootstrapServers\":\"127.0.0.1:9092\",\"schemaRegistryUrl\":"
                + "\"http://127.0.0.1:8081/apis/registry/v3\",\"topicPrefix\":\"tasks_it\",\"metricsTopic\":\"" + METRICS_TOPIC
                + "\",\"fileUploadUrl\":\"" + uploads + "\",\"connectors\":[{\"id\":\"tasks_it_c1\",\"clusterName\":\"pg\","
                + "\"tables\":[\"tasks_it.items\"]}]}");
    }

    @AfterAll
    static void stop() throws Exception {
        // The app is stopped first, so that its connector no longer holds the slot active when the
        // slots are dropped.
        InProcessApp.stop();
        rw.close();
        try (Connection db = DriverManager.getConnection(PG);
                PreparedStatement slots = db.prepareStatement(
                        "SELECT pg_drop_replication_slot(slot_name) FROM pg_replication_slots WHERE slot_name LIKE ? AND NOT active");
                PreparedStatement publications = db.prepareStatement("SELECT pubname FROM pg_publication WHERE pubname LIKE ?")) {
            // Only inactive slots matching cdc_tasks_it_c1_% are dropped; in LIKE, each underscore
            // also matches any single character.
            slots.setString(1, "cdc_tasks_it_c1_%");
            slots.execute();
            publications.setString(1, "cdc_pub_tasks_it_c1_%");
            try (ResultSet names = publications.executeQuery(); Statement sql = db.createStatement()) {
                while (names.next()) {
                    // The publication names come from the catalog and are double-quoted, which
                    // keeps their case.
                    sql.execute("DROP PUBLICATION \"" + names.getString(1) + "\"");
                }
            }
        }
    }

    @Test
    @Order(1)
    void registersOnceTheServiceAnswers() throws Exception {
        // String.valueOf turns a null reply into "null", so contains simply fails and polling goes
        // on.
        await(() -> String.valueOf(rw.admin("/readers")).contains("\"readerId\":\"test-reader\""), 20);
    }

    @Test
    @Order(2)
    void publishesTheDatabaseInfoWithItsTables() throws Exception {
        await(() -> String.valueOf(rw.admin("/readers/test-reader/dbinfo")).contains("{\"schema\":\"tasks_it\",\"name\":\"items\""), 20);
    }

    @Test
    @Order(3)
    void reportsTheConnectorStatusOnItsInterval() throws Exception {
        await(() -> String.valueOf(rw.admin("/readers/test-reader/status")).contains("\"connectorId\":\"tasks_it_c1\""), 20);
        // Counts the status PUTs so far, then waits for at least two more within 10 s to show that
        // the reports repeat.
        long reports = rw.calls("PUT /api/v1/readers/test-reader/status");
        await(() -> rw.calls("PUT /api/v1/readers/test-reader/status") >= reports + 2, 10);
    }

    @Test
    @Order(4)
    void startsTheConfiguredConnectorAndRunsTheCommand() throws Exception {
        // The first table in the connector's publication must be tasks_it.items.
        await(() -> publicationTables().equals(List.of("tasks_it.items")), 20);
        long published = rw.calls("PUT /api/v1/readers/test-reader/dbinfo");
        // Sets the command on the service; the config task picks it up on its next poll.
        rw.set("/readers/test-reader/command", "publish_db_info");
        await(() -> rw.calls("PUT /api/v1/readers/test-reader/dbinfo") > published, 10);
        // Once the command has run it is cleared, so the admin API no longer answers 200 for it.
        assertEquals(null, rw.admin("/readers/test-reader/command"));
    }

    @Test
    @Order(5)
    void emitsMetricsToKafkaAndTheUploadTarget() throws Exception {
        Properties config = new Properties();
        config.put("bootstrap.servers", "127.0.0.1:9092");
        // A fresh group with earliest offsets lets the consumer read records that were sent before
        // it subscribed.
        config.put("group.id", METRICS_TOPIC);
        config.put("auto.offset.reset", "earliest");
        try (KafkaConsumer<String, String> consumer = new KafkaConsumer<>(config, new StringDeserializer(), new StringDeserializer())) {
            consumer.subscribe(List.of(METRICS_TOPIC));
            ConsumerRecord<String, String> record = null;
            // Polls for up to 30 one-second rounds. It stops after the first round that returns
            // records and keeps the last record of that round.
            for (int i = 0; i < 30 && record == null; i++) {
                for (ConsumerRecord<String, String> polled : consumer.poll(Duration.ofSeconds(1))) {
                    record = polled;
                }
            }
            // If no record arrives within the 30 rounds, record is still null and the test fails
            // here.
            assertEquals("test-reader", record.key());
            assertTrue(record.value().contains("\"readerId\":\"test-reader\""), record.value());
        }
        Path files = uploads.resolve("test-reader/metrics");
        // list() returns null until the directory exists, so both checks are needed.
        await(() -> files.toFile().list() != null && files.toFile().list().length > 0, 10);
    }

    @Test
    @Order(6)
    void stopsEveryTaskOnShutdown() throws Exception {
        // Shutdown is the last job, because no later test can use the stopped app.
        InProcessApp.stop();
        // Task threads are found by name; none of the four may still be alive after 10 s.
        await(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.isAlive() && t.getName().matches("(dbinfo|status|config|metrics)-task")), 10);
        // Every log line containing a space counts; the count must not grow over 2.5 s, which is
        // more than two intervals of 1 s.
        long calls = rw.calls(" ");
        Thread.sleep(2500);
        assertEquals(calls, rw.calls(" "));
    }

    private static List<String> publicationTables() {
        try (Connection db = DriverManager.getConnection(PG);
                PreparedStatement tables = db.prepareStatement(
                        "SELECT schemaname || '.' || tablename FROM pg_publication_tables WHERE pubname LIKE ?")) {
            tables.setString(1, "cdc_pub_tasks_it_c1_%");
            try (ResultSet rows = tables.executeQuery()) {
                // Only the first row is read, so a publication with several tables would show just
                // one.
                return rows.next() ? List.of(rows.getString(1)) : List.of();
            }
        } catch (Exception e) {
            return List.of();
        }
    }
}
