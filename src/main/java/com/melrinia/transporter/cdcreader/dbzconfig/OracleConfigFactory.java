/*
 * Adds the Oracle connector class and the LogMiner adapter to the connection properties shared by
 * all connectors. The result is merged into DebeziumConfigFactory's shared settings, so a dbz.*
 * setting can still replace any key set here.
 */
package com.melrinia.transporter.cdcreader.dbzconfig;

import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.Properties;

import org.openapitools.client.model.ConnectorConfig;

/**
 * Oracle connector properties, through LogMiner.
 */
@ApplicationScoped
public class OracleConfigFactory implements ConfigFactory {
    private DatabaseConfig databaseConfig;

    protected OracleConfigFactory() {
    }

    @Inject
    public OracleConfigFactory(DatabaseConfig databaseConfig) {
        this.databaseConfig = databaseConfig;
    }

    @Override
    public Properties configFor(ConnectorConfig config) {
        // Fails with IllegalArgumentException when the connector's cluster is not configured.
        Properties props = ConfigFactory.connection(ConfigFactory.cluster(databaseConfig, config),
                "io.debezium.connector.oracle.OracleConnector");
        props.setProperty("database.connection.adapter", "logminer");
        return props;
    }
}
