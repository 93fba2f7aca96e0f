/*
 * Assembles the full Debezium engine configuration for a connector in three layers. Shared keys
 * come first: name, topic prefix, table list, snapshot mode, heartbeat, Kafka-backed offsets and
 * schema history, and the Kafka client settings. Then the Oracle or PostgreSQL factory's
 * properties are added, chosen by the cluster's type, and last the dbz.* settings.
 * Properties.putAll overwrites existing keys, so a later layer wins on any clash.
 */
package com.melrinia.transporter.cdcreader.dbzconfig;

import com.melrinia.transporter.cdcreader.kafkaconfig.KafkaConfigFactory;
import com.melrinia.transporter.commonlib.configparser.DbzConfig;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;
import com.melrinia.transporter.commonlib.data.DiscoveryInfo;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.Properties;

import org.openapitools.client.model.ConnectorConfig;

/**
 * The whole engine configuration of a connector: what every connector shares (name, tables,
 * snapshot mode, heartbeat, offsets and schema history in Kafka), the database type's own
 * properties, then the dbz.* settings over all.
 */
@ApplicationScoped
public class DebeziumConfigFactory implements ConfigFactory {
    private DatabaseConfig databaseConfig;
    private OracleConfigFactory oracleConfigFactory;
    private PgConfigFactory pgConfigFactory;
    private DiscoveryInfo discoveryInfo;
    private KafkaConfigFactory kafkaConfigFactory;
    private DbzConfig dbzConfig;

    protected DebeziumConfigFactory() {
    }

    @Inject
    public DebeziumConfigFactory(DatabaseConfig databaseConfig, OracleConfigFactory oracleConfigFactory,
            PgConfigFactory pgConfigFactory, DiscoveryInfo discoveryInfo, KafkaConfigFactory kafkaConfigFactory,
            DbzConfig dbzConfig) {
        this.databaseConfig = databaseConfig;
        this.oracleConfigFactory = oracleConfigFactory;
        this.pgConfigFactory = pgConfigFactory;
        this.discoveryInfo = discoveryInfo;
        this.kafkaConfigFactory = kafkaConfigFactory;
        this.dbzConfig = dbzConfig;
    }

    @Override
    public Properties configFor(ConnectorConfig config) {
        // The reader id names the Kafka topics below; without a configured id, "cdcreader" is
        // used.
        String readerId = databaseConfig.id().orElse("cdcreader");
        Properties props = new Properties();
        props.setProperty("name", config.getId());
        // A topic prefix from discovery takes precedence; otherwise change topics are prefixed
        // with the reader id.
        props.setProperty("topic.prefix", discoveryInfo.getTopicPrefix() != null ? discoveryInfo.getTopicPrefix() : readerId);
        props.setProperty("table.include.list", String.join(",", config.getTables()));
        // With data scanning on, existing rows are snapshotted first; otherwise only changes from
        // now on are captured.
        props.setProperty("snapshot.mode", discoveryInfo.isScanData() ? "initial" : "no_data");
        props.setProperty("heartbeat.interval.ms", String.valueOf(databaseConfig.publicationInterval().toMillis()));
        props.setProperty("offset.storage", "org.apache.kafka.connect.storage.KafkaOffsetBackingStore");
        // One offsets topic per reader, shared by all its connectors; each connector's offsets are
        // kept apart by the engine name set above. For reader id "r1" this is
        // "cdcreader-offsets-r1".
        props.setProperty("offset.storage.topic", "cdcreader-offsets-" + readerId);
        props.setProperty("offset.storage.partitions", "1");
        props.setProperty("offset.storage.replication.factor", "-1");
        props.setProperty("offset.flush.interval.ms", "10000");
        props.setProperty("schema.history.internal", "io.debezium.storage.kafka.history.KafkaSchemaHistory");
        // Schema history is one topic per connector: reader "r1" and connector "c7" give
        // "cdcreader-schemahistory-r1-c7".
        props.setProperty("schema.history.internal.kafka.topic", "cdcreader-schemahistory-" + readerId + "-" + config.getId());
        // Each basic Kafka client setting is copied three times: for the engine's own offset
        // store, and for the schema-history producer and consumer, which take their settings under
        // those prefixes.
        kafkaConfigFactory.getBasicConfig().forEach((key, value) -> {
            props.setProperty(key, String.valueOf(value));
            props.setProperty("schema.history.internal.producer." + key, String.valueOf(value));
            props.setProperty("schema.history.internal.consumer." + key, String.valueOf(value));
        });
        // Reuses the bootstrap.servers just copied; if the basic config has none, the history
        // topic gets an empty server list.
        props.setProperty("schema.history.internal.kafka.bootstrap.servers", props.getProperty("bootstrap.servers", ""));
        // Only a cluster of type "oracle" (any case) uses the Oracle factory; every other type
        // gets the PostgreSQL properties.
        boolean oracle = "oracle".equalsIgnoreCase(ConfigFactory.cluster(databaseConfig, config).type());
        props.putAll((oracle ? oracleConfigFactory : pgConfigFactory).configFor(config));
        // Applied last so a dbz.* setting can replace any property computed above.
        props.putAll(dbzConfig.getDbzConfig());
        return props;
    }
}
