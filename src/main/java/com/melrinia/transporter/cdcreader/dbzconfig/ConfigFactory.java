/*
 * Contract for building Debezium engine properties for one connector, plus two shared helpers.
 * cluster() resolves the connector's cluster name against dbconfig.clusters and fails fast on an
 * unknown name. connection() fills the host, port, credential and database keys that each
 * database-specific factory starts from.
 */
package com.melrinia.transporter.cdcreader.dbzconfig;

import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConnectionConfig;

import java.util.Properties;

import org.openapitools.client.model.ConnectorConfig;

/**
 * Debezium engine properties for a connector.
 */
public interface ConfigFactory {

    Properties configFor(ConnectorConfig config);

    /** The database cluster the connector reads. */
    static DatabaseConnectionConfig cluster(DatabaseConfig databaseConfig, ConnectorConfig config) {
        // The connector's cluster name must be a key of dbconfig.clusters; the lookup is by exact
        // key.
        DatabaseConnectionConfig cluster = databaseConfig.clusters().get(config.getClusterName());
        if (cluster == null) {
            throw new IllegalArgumentException("Connector " + config.getId() + ": no database cluster '"
                    + config.getClusterName() + "' in dbconfig.clusters");
        }
        return cluster;
    }

    /** The properties Debezium's relational connectors share. */
    static Properties connection(DatabaseConnectionConfig cluster, String connectorClass) {
        Properties props = new Properties();
        props.setProperty("connector.class", connectorClass);
        props.setProperty("database.hostname", cluster.host());
        props.setProperty("database.port", String.valueOf(cluster.port()));
        props.setProperty("database.user", cluster.username());
        // With no configured password, database.password is left unset rather than set to an empty
        // value.
        cluster.password().ifPresent(p -> props.setProperty("database.password", p));
        props.setProperty("database.dbname", cluster.database());
        return props;
    }
}
