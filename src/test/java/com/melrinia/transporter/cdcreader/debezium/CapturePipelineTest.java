/*
 * Runs the reader in-process against a local PostgreSQL and Kafka and follows one connector on
 * table pipe_rows from end to end. startConnector creates the table, prepares the publication,
 * starts the connector and waits for its replication slot to become active. It then opens a Kafka
 * consumer positioned at the latest offset. The three tests share that connector and consumer, so
 * @Order fixes their sequence: two read the changes the connector produces, and the third stops
 * it. Each test tells its row apart by its own id and decodes keys and values as Avro through the
 * registry URL. stop tears down the connector, slot, table and app.
 */
package com.melrinia.transporter.cdcreader.debezium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrinia.transporter.cdcreader.db.DatabaseManager;
import com.melrinia.transporter.cdcreader.db.PgPubName;
import com.melrinia.transporter.commonlib.data.ConnectorStatusManager;
import com.melrinia.transporter.commonlib.data.DiscoveryInfo;

import io.apicurio.registry.serde.avro.AvroKafkaDeserializer;
import io.quarkus.arc.Arc;
import io.quarkus.runner.AppProcess;
import io.quarkus.runner.InProcessApp;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.function.Predicate;

import org.apache.avro.generic.GenericRecord;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.serialization.ByteArrayDeserializer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.openapitools.client.model.ConnectorConfig;
import org.openapitools.client.model.ConnectorStatus;
import org.openapitools.client.model.ServiceConfig;

/**
 * A connector on a PostgreSQL table, run by the program's
 * own beans, sends inserts, updates and deletes to Kafka as Avro through the registry stand-in
 * (and, with cloud.provider=local, its large values through the local file uploader).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CapturePipelineTest {
    /**
     * Connects as postgres with a null password, the same user the pipe cluster is given in the
     * app config.
     */
    static final String JDBC = "jdbc:postgresql://127.0.0.1:5432/postgres";
    /**
     * The prefix pipe, then schema and table: the name the test expects for the prefix set in
     * startConnector.
     */
    static final String TOPIC = "pipe.public.pipe_rows";
    /**
     * One registry URL is shared by the app's ServiceConfig and both deserializers, so writer and
     * reader resolve the same schemas.
     */
    static final String REGISTRY = "http://127.0.0.1:8081/apis/registry/v3";
    static Path uploads;
    static ConnectorConfig connector;
    static KafkaConsumer<byte[], byte[]> consumer;
    /**
     * Value deserializer, configured once in startConnector; key() builds its own deserializer in
     * key mode.
     */
    static AvroKafkaDeserializer<GenericRecord> avro = new AvroKafkaDeserializer<>();

    @BeforeAll
    static void startConnector() throws Exception {
        // A temp directory, passed to the app as the file upload URL; the threshold test finds
        // uploaded files under it.
        uploads = Files.createTempDirectory("pipe-uploads");
        // rw.service.host gets a fresh free port that nothing here listens on, and the service
        // settings are then handed to DiscoveryInfo directly below.
        InProcessApp.start(Map.of("quarkus.http.port", String.valueOf(AppProcess.freePort()), "cloud.provider", "local",
                "dbconfig.id", "pipe-reader",
                "rw.service.host", "http://127.0.0.1:" + AppProcess.freePort(),
                "dbconfig.clusters.pipe.type", "postgres", "dbconfig.clusters.pipe.host", "127.0.0.1",
                "dbconfig.clusters.pipe.port", "5432", "dbconfig.clusters.pipe.database", "postgres",
                "dbconfig.clusters.pipe.username", "postgres"));
        DiscoveryInfo discoveryInfo = Arc.container().instance(DiscoveryInfo.class).get();
        ServiceConfig serviceConfig = new ServiceConfig();
        serviceConfig.setKafkaBootstrapServers("127.0.0.1:9092");
        serviceConfig.setSchemaRegistryUrl(REGISTRY);
        serviceConfig.setTopicPrefix("pipe");
        serviceConfig.setFileUploadUrl(uploads.toString());
        // Reader id pipe-reader sets the upload path: files land under
        // uploads/pipe-reader/connector id, as the threshold test checks.
        discoveryInfo.setReaderId("pipe-reader");
        discoveryInfo.update(serviceConfig);
        sql("DROP TABLE IF EXISTS pipe_rows");
        sql("CREATE TABLE pipe_rows (id int PRIMARY KEY, name text, \"2nd-name\" text, big text)");
        // REPLICA IDENTITY FULL makes Postgres log the whole old row on update and delete; the
        // first test needs this to read name from the delete's before.
        sql("ALTER TABLE pipe_rows REPLICA IDENTITY FULL");
        connector = new ConnectorConfig();
        // The timestamp gives each run its own connector id and so its own slot name.
        connector.setId("pipe-" + System.currentTimeMillis());
        connector.setClusterName("pipe");
        connector.setTables(List.of("public.pipe_rows"));
        connector.setVersion(1);
        // The second test's 5000-character value crosses this 4000 threshold and goes to the
        // uploader, while the first test's short rows stay in Kafka.
        connector.setFileUploadThreshold(4000);
        // Drops inactive slots left from earlier runs; an active slot cannot be dropped. In LIKE,
        // _ matches any single character, so the pattern is slightly wider than the literal
        // cdc_pipe_ prefix.
        sql("SELECT pg_drop_replication_slot(slot_name) FROM pg_replication_slots WHERE slot_name LIKE ? AND NOT active", "cdc_pipe_%");
        // The publication is prepared through the app's own DatabaseManager before the connector
        // starts.
        Arc.container().instance(DatabaseManager.class).get().getDb("pipe").preparePublication(connector);
        manager().start(connector);
        // Tests insert only after the slot is active, so their changes are streamed.
        awaitSlotActive(true);
        avro.configure(Map.of("apicurio.registry.url", REGISTRY), false);
        Properties props = new Properties();
        props.put("bootstrap.servers", "127.0.0.1:9092");
        props.put("group.id", "pipe-test-" + UUID.randomUUID());
        // latest skips whatever the topic already holds; only records produced after the position
        // is fixed are read.
        props.put("auto.offset.reset", "latest");
        // read_committed hides records from Kafka transactions that were aborted or are still
        // open.
        props.put("isolation.level", "read_committed");
        consumer = new KafkaConsumer<>(props, new ByteArrayDeserializer(), new ByteArrayDeserializer());
        consumer.subscribe(List.of(TOPIC));
        // subscribe assigns partitions only inside poll, so poll until this consumer holds some.
        while (consumer.assignment().isEmpty()) {
            consumer.poll(Duration.ofMillis(100));
        }
        // position forces the latest offset to be resolved now, before any test writes, so a later
        // lazy reset to latest cannot skip the tests' rows.
        consumer.assignment().forEach(consumer::position);
    }

    @AfterAll
    static void stop() throws Exception {
        // consumer is still null if startConnector failed before creating it.
        if (consumer != null) {
            consumer.close();
        }
        // The connector stops before dropReplication because Postgres refuses to drop a slot that
        // is still in use.
        manager().stop(connector);
        Arc.container().instance(DatabaseManager.class).get().getDb("pipe").dropReplication(connector);
        sql("DROP TABLE IF EXISTS pipe_rows");
        InProcessApp.stop();
    }

    /**
     * An insert, update and delete of one row must arrive as exactly three records with op c, u
     * and d, in that order. "2nd-name" must be renamed _2nd_name, and the updated name must show
     * in the update's after and in the delete's before.
     */
    @Test
    @Order(1)
    void capturesInsertUpdateDeleteAsAvroWithColumnNameTransformed() throws Exception {
        // Masking with 0x7fffffff keeps the id a non-negative int, so the row key fits the int id
        // column.
        int id = (int) (System.nanoTime() & 0x7fffffff);
        sql("INSERT INTO pipe_rows (id, name, \"2nd-name\") VALUES (?, 'a', 'x')", id);
        sql("UPDATE pipe_rows SET name = 'c' WHERE id = ?", id);
        sql("DELETE FROM pipe_rows WHERE id = ?", id);
        List<GenericRecord> changes = new ArrayList<>();
        // value() != null skips the tombstone, which carries the deleted row's key but no value.
        for (ConsumerRecord<byte[], byte[]> record : await(r -> r.value() != null && id == (int) key(r).get("id"), 3)) {
            changes.add(avro.deserialize(TOPIC, record.value()));
        }
        assertEquals(List.of("c", "u", "d"), changes.stream().map(c -> c.get("op").toString()).toList());
        GenericRecord inserted = (GenericRecord) changes.get(0).get("after");
        assertEquals("a", inserted.get("name").toString());
        assertEquals("x", inserted.get("_2nd_name").toString());
        assertEquals("c", ((GenericRecord) changes.get(1).get("after")).get("name").toString());
        assertEquals("c", ((GenericRecord) changes.get(2).get("before")).get("name").toString());
        // A delete has no after row.
        assertEquals(null, changes.get(2).get("after"));
        // get(0) is this connector's status, since it is the only connector the app starts.
        ConnectorStatus status = statusManager().getStatuses().get(0);
        assertEquals(ConnectorStatus.StateEnum.RUNNING, status.getState());
        assertTrue(status.getRecordsSent() >= 3, status.toString());
    }

    /**
     * A row whose big column holds 5000 characters goes to the uploader. The Kafka value is then
     * the text of the file's location, the FILE_LOCATION_HEADER header repeats it, and the file
     * holds the Avro-encoded change.
     */
    @Test
    @Order(2)
    void valueOverThresholdIsUploadedAndKafkaCarriesItsLocation() throws Exception {
        int id = (int) (System.nanoTime() & 0x7fffffff);
        sql("INSERT INTO pipe_rows (id, name, big) VALUES (?, 'big', repeat('z', 5000))", id);
        ConsumerRecord<byte[], byte[]> record = await(r -> id == (int) key(r).get("id"), 1).get(0);
        String location = new String(record.value(), StandardCharsets.UTF_8);
        assertEquals(location, new String(record.headers().lastHeader(DebeziumConsumerManager.FILE_LOCATION_HEADER).value(),
                StandardCharsets.UTF_8));
        // The location is parsed as a URI naming a local file under the upload directory.
        Path file = Path.of(java.net.URI.create(location));
        assertTrue(file.startsWith(uploads.resolve("pipe-reader").resolve(connector.getId())), location);
        GenericRecord change = avro.deserialize(TOPIC, Files.readAllBytes(file));
        // All 5000 characters survive in the uploaded change.
        assertEquals(5000, ((GenericRecord) change.get("after")).get("big").toString().length());
    }

    /**
     * Runs last because it stops the shared connector: the slot must turn inactive, the status
     * must read STOPPED, and no record with the new row's id may appear within 8 seconds.
     */
    @Test
    @Order(3)
    void stoppingTheConnectorStopsTheCapture() throws Exception {
        manager().stop(connector);
        awaitSlotActive(false);
        assertEquals(ConnectorStatus.StateEnum.STOPPED, statusManager().getStatuses().get(0).getState());
        int id = (int) (System.nanoTime() & 0x7fffffff);
        sql("INSERT INTO pipe_rows (id, name) VALUES (?, 'after stop')", id);
        // An absence can only be checked by waiting, so the test polls for a fixed 8-second
        // window.
        long end = System.nanoTime() + Duration.ofSeconds(8).toNanos();
        while (System.nanoTime() < end) {
            for (ConsumerRecord<byte[], byte[]> record : consumer.poll(Duration.ofMillis(500))) {
                assertTrue(id != (int) key(record).get("id"), "captured after stop");
            }
        }
    }

    static DebeziumConsumerManager manager() {
        return Arc.container().instance(DebeziumConsumerManager.class).get();
    }

    static ConnectorStatusManager statusManager() {
        return Arc.container().instance(ConnectorStatusManager.class).get();
    }

    /**
     * Builds a new deserializer on each call; true in configure selects key mode.
     */
    static GenericRecord key(ConsumerRecord<byte[], byte[]> record) {
        AvroKafkaDeserializer<GenericRecord> keys = new AvroKafkaDeserializer<>();
        keys.configure(Map.of("apicurio.registry.url", REGISTRY), true);
        return keys.deserialize(TOPIC, record.key());
    }

    /**
     * Polls for up to 60 s, keeping every matching record, until count is reached. Matches beyond
     * count in the last poll are kept too, so the size check fails on too many records as well as
     * too few.
     */
    static List<ConsumerRecord<byte[], byte[]>> await(Predicate<ConsumerRecord<byte[], byte[]>> wanted, int count) {
        List<ConsumerRecord<byte[], byte[]>> found = new ArrayList<>();
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (found.size() < count && System.nanoTime() < end) {
            consumer.poll(Duration.ofMillis(500)).forEach(r -> {
                if (wanted.test(r)) {
                    found.add(r);
                }
            });
        }
        // The message includes the statuses, so a failed connector shows its reason.
        assertEquals(count, found.size(), "records in " + TOPIC + "; status " + statusManager().getStatuses());
        return found;
    }

    /**
     * Checks pg_replication_slots every 250 ms for up to 60 s. A missing slot never matches, so
     * waiting for inactive also fails if the slot has been dropped.
     */
    static void awaitSlotActive(boolean active) throws Exception {
        String slot = Arc.container().instance(PgPubName.class).get().pgSlotName(connector.getId());
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (System.nanoTime() < end) {
            try (Connection c = DriverManager.getConnection(JDBC, "postgres", null);
                    PreparedStatement s = c.prepareStatement("SELECT active FROM pg_replication_slots WHERE slot_name = ?")) {
                s.setString(1, slot);
                try (ResultSet rs = s.executeQuery()) {
                    if (rs.next() && rs.getBoolean(1) == active) {
                        return;
                    }
                }
            }
            Thread.sleep(250);
        }
        throw new AssertionError("slot " + slot + " not active=" + active + "; status " + statusManager().getStatuses());
    }

    /**
     * Opens a fresh connection per statement and binds values as parameters 1 to n in order. JDBC
     * autocommit is on by default, so each change is committed and can be captured.
     */
    static void sql(String statement, Object... values) throws Exception {
        try (Connection c = DriverManager.getConnection(JDBC, "postgres", null); PreparedStatement s = c.prepareStatement(statement)) {
            for (int i = 0; i < values.length; i++) {
                s.setObject(i + 1, values[i]);
            }
            s.execute();
        }
    }
}
