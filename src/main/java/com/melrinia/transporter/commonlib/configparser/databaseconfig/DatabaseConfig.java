package com.melrinia.transporter.commonlib.configparser.databaseconfig;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;

import java.time.Duration;
import java.util.Map;
import java.util.Optional;

/**
 * The reader's identity and its databases: {@code dbconfig.clusters.<name>.*} per cluster.
 */
@ConfigMapping(prefix = "dbconfig", namingStrategy = ConfigMapping.NamingStrategy.VERBATIM)
public interface DatabaseConfig {

    /** The reader's id, under which it registers; ResourceIdEnvVarChecker requires it at start. */
    Optional<String> id();

    /** Whether the reader runs connectors at all. */
    @WithDefault("true")
    boolean enabled();

    /** Whether captured changes are sent to Kafka. */
    @WithDefault("true")
    boolean kafkaEnabled();

    /** Threads that serialize and send captured changes. */
    @WithDefault("4")
    int kafkaProducerThreads();

    /** Debezium heartbeat interval, which keeps a replication slot moving. */
    @WithDefault("60s")
    Duration publicationInterval();

    Map<String, DatabaseConnectionConfig> clusters();
}
