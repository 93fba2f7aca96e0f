/*
 * Starts the reader in-process with a Postgres cluster pg and an Oracle cluster ora whose port
 * nothing listens on. It then checks the properties DebeziumConfigFactory builds for each cluster,
 * the refusals for bad input, the Postgres slot naming, and how the Oracle connector fails. Every
 * test takes beans from the one app's Arc container. discover replaces the Kafka address and topic
 * prefix in DiscoveryInfo, so each test that changes them ends by restoring the Kafka address with
 * no prefix.
 */
package com.melrinia.transporter.cdcreader.dbzconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrinia.transporter.cdcreader.db.DatabaseManager;
import com.melrinia.transporter.cdcreader.db.PgPubName;
import com.melrinia.transporter.cdcreader.debezium.DebeziumConsumerManager;
import com.melrinia.transporter.commonlib.data.ConnectorStatusManager;
import com.melrinia.transporter.commonlib.data.DiscoveryInfo;

import io.quarkus.arc.Arc;
import io.quarkus.runner.AppProcess;
import io.quarkus.runner.InProcessApp;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.openapitools.client.model.ConnectorConfig;
import org.openapitools.client.model.ConnectorStatus;
import org.openapitools.client.model.ServiceConfig;

/**
 * The engine properties a ConnectorConfig gets, per database type and settings, and the Oracle path
 * run up to its first connection attempt (no Oracle here: a closed local port).
 */
class ConnectorPropertiesTest {
    static int closedPort;

    @BeforeAll
    static void start() throws Exception {
        // Taken from AppProcess.freePort and never bound here, so both rw.service.host and the ora
        // cluster's port lead to a port with no listener.
        closedPort = AppProcess.freePort();
        // dbz.max.batch.size and dbz.snapshot.mode are set so the properties test can see them
        // copied into the engine properties. The pg cluster has no password; the ora cluster has
        // one.
        InProcessApp.start(Map.ofEntries(Map.entry("quarkus.http.port", String.valueOf(AppProcess.freePort())),
                Map.entry("cloud.provider", "local"), Map.entry("rw.service.host", "http://127.0.0.1:" + closedPort),
                Map.entry("dbz.max.batch.size", "77"), Map.entry("dbz.snapshot.mode", "initial"),
                Map.entry("dbconfig.clusters.pg.type", "postgres"), Map.entry("dbconfig.clusters.pg.host", "127.0.0.1"),
                Map.entry("dbconfig.clusters.pg.port", "5432"), Map.entry("dbconfig.clusters.pg.database", "postgres"),
                Map.entry("dbconfig.clusters.pg.username", "postgres"),
                Map.entry("dbconfig.clusters.ora.type", "oracle"), Map.entry("dbconfig.clusters.ora.host", "127.0.0.1"),
                Map.entry("dbconfig.clusters.ora.port", String.valueOf(closedPort)),
                Map.entry("dbconfig.clusters.ora.database", "ORCLPDB1"), Map.entry("dbconfig.clusters.ora.username", "c##dbz"),
                Map.entry("dbconfig.clusters.ora.password", "secret")));
        // Gives DiscoveryInfo a Kafka address with no prefix before any test runs; as the refusal
        // test shows, configFor throws IllegalStateException while that address is null.
        discover("127.0.0.1:9092", null);
    }

    @AfterAll
    static void stop() {
        InProcessApp.stop();
    }

    /**
     * Starts the Oracle connector and polls the first status every 250 ms for up to 120 s until it
     * leaves RUNNING; the result must be FAILED with a message containing "Unable to connect".
     * get(0) relies on this being the only connector this app starts, and stop runs before the
     * assertions so a failure does not leave the connector running.
     */
    @Test
    void oracleConnectorTriesItsDatabaseAndItsStatusSaysItFailed() throws Exception {
        ConnectorConfig config = connector("props-ora", "ora", "C##DBZ.ORDERS");
        DebeziumConsumerManager manager = Arc.container().instance(DebeziumConsumerManager.class).get();
        manager.start(config);
        ConnectorStatusManager statuses = Arc.container().instance(ConnectorStatusManager.class).get();
        // A nanoTime deadline does not move when the wall clock is adjusted.
        long end = System.nanoTime() + Duration.ofSeconds(120).toNanos();
        ConnectorStatus status = statuses.getStatuses().get(0);
        while (status.getState() == ConnectorStatus.StateEnum.RUNNING && System.nanoTime() < end) {
            Thread.sleep(250);
            status = statuses.getStatuses().get(0);
        }
        manager.stop(config);
        assertEquals(ConnectorStatus.StateEnum.FAILED, status.getState());
        assertTrue(status.getMessage().contains("Unable to connect"), status.getMessage());
    }

    /**
     * The connector class follows the cluster's type. topic.prefix comes from DiscoveryInfo when
     * it is set ("shop") and is otherwise test-reader. The dbz settings are copied through, and
     * database.password is present only for the cluster that has one.
     */
    @Test
    void propertiesFollowTheClusterTypeTheServiceConfigAndDbzSettings() {
        DebeziumConfigFactory factory = Arc.container().instance(DebeziumConfigFactory.class).get();
        discover("127.0.0.1:9092", "shop");
        // The two tables are joined with a comma into table.include.list in the order given.
        Properties pg = factory.configFor(connector("props-pg", "pg", "public.a", "public.b"));
        assertEquals("io.debezium.connector.postgresql.PostgresConnector", pg.getProperty("connector.class"));
        assertEquals("shop", pg.getProperty("topic.prefix"));
        assertEquals("public.a,public.b", pg.getProperty("table.include.list"));
        assertEquals("pgoutput", pg.getProperty("plugin.name"));
        // The slot name is cdc_ plus the id with its dash turned into an underscore, plus the
        // PgPubName suffix: props-pg gives cdc_props_pg_ followed by that suffix.
        assertEquals("cdc_props_pg_" + Arc.container().instance(PgPubName.class).get().pgSlotNameSuffix(), pg.getProperty("slot.name"));
        assertTrue(pg.getProperty("publication.name").startsWith("cdc_pub_props_pg_"), pg.getProperty("publication.name"));
        assertEquals("127.0.0.1:9092", pg.getProperty("schema.history.internal.producer.bootstrap.servers"));
        assertEquals("initial", pg.getProperty("snapshot.mode"));
        assertEquals("77", pg.getProperty("max.batch.size"));
        // The pg cluster has no password, so the key is absent instead of being set to an empty
        // string.
        assertEquals(null, pg.getProperty("database.password"));
        // Clears the prefix so the Oracle properties show the value used when no prefix is given.
        discover("127.0.0.1:9092", null);
        Properties ora = factory.configFor(connector("props-ora", "ora", "C##DBZ.ORDERS"));
        assertEquals("io.debezium.connector.oracle.OracleConnector", ora.getProperty("connector.class"));
        assertEquals("test-reader", ora.getProperty("topic.prefix"));
        assertEquals("logminer", ora.getProperty("database.connection.adapter"));
        assertEquals("ORCLPDB1", ora.getProperty("database.dbname"));
        assertEquals(String.valueOf(closedPort), ora.getProperty("database.port"));
        assertEquals("secret", ora.getProperty("database.password"));
        // slot.name is absent from the Oracle properties.
        assertEquals(null, ora.getProperty("slot.name"));
    }

    /**
     * An unknown cluster name gives IllegalArgumentException from both configFor and
     * DatabaseManager.getDb. A known cluster while the Kafka address is null gives
     * IllegalStateException instead.
     */
    @Test
    void unknownClusterAndKafkaNotYetKnownAreRefused() {
        DebeziumConfigFactory factory = Arc.container().instance(DebeziumConfigFactory.class).get();
        assertThrows(IllegalArgumentException.class, () -> factory.configFor(connector("props-x", "nosuch", "public.a")));
        assertThrows(IllegalArgumentException.class, () -> Arc.container().instance(DatabaseManager.class).get().getDb("nosuch"));
        discover(null, null);
        try {
            assertThrows(IllegalStateException.class, () -> factory.configFor(connector("props-pg", "pg", "public.a")));
        } finally {
            discover("127.0.0.1:9092", null);
        }
    }

    /**
     * The 78-character id (7 + 70 + 1) would exceed Postgres's 63-character identifier limit, so
     * the name is lowercased and cut, then ends in an underscore and 8 hex digits. The length
     * works out as cdc_ (4) + orders_ (7) + 43 x + _ (1) + 8 hex = 63. A and B are both cut away,
     * so the names can differ only through the hex part.
     */
    @Test
    void longConnectorIdsGetDistinctPostgresNamesWithinTheLimit() {
        PgPubName names = Arc.container().instance(PgPubName.class).get();
        String slotA = names.pgSlotName("Orders-" + "x".repeat(70) + "A");
        String slotB = names.pgSlotName("Orders-" + "x".repeat(70) + "B");
        assertEquals(63, slotA.length());
        assertTrue(slotA.matches("cdc_orders_x+_[0-9a-f]{8}"), slotA);
        assertTrue(!slotA.equals(slotB), slotA);
        // Each part is double-quoted and any embedded quote is doubled, so we"ird becomes
        // "we""ird".
        assertEquals("\"public\".\"we\"\"ird\"", names.quoteTableName("public", "we\"ird"));
    }

    /**
     * Builds a version-1 ConnectorConfig with only an id, a cluster and tables; List.of makes the
     * table list immutable and rejects a null table name.
     */
    static ConnectorConfig connector(String id, String cluster, String... tables) {
        ConnectorConfig config = new ConnectorConfig();
        config.setId(id);
        config.setClusterName(cluster);
        config.setTables(List.of(tables));
        config.setVersion(1);
        return config;
    }

    /**
     * Passes DiscoveryInfo a ServiceConfig that carries only these two values; every other field
     * in it, such as the registry URL, is null.
     */
    static void discover(String kafka, String topicPrefix) {
        ServiceConfig serviceConfig = new ServiceConfig();
        serviceConfig.setKafkaBootstrapServers(kafka);
        serviceConfig.setTopicPrefix(topicPrefix);
        Arc.container().instance(DiscoveryInfo.class).get().update(serviceConfig);
    }
}
