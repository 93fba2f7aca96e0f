/*
 * Produces the PostgreSQL connector properties: the pgoutput plugin, plus the slot and publication
 * names from PgPubName. These names must equal the ones Database.preparePublication and
 * dropReplication compute for the same connector id, since the engine is told not to create a
 * publication itself.
 */
package com.melrinia.transporter.cdcreader.dbzconfig;

import com.melrinia.transporter.cdcreader.db.PgPubName;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.Properties;

import org.openapitools.client.model.ConnectorConfig;

/**
 * PostgreSQL connector properties: pgoutput, with the reader's own slot and publication, which
 * Database.preparePublication makes.
 */
@ApplicationScoped
public class PgConfigFactory implements ConfigFactory {
    private DatabaseConfig databaseConfig;
    private PgPubName pgPubName;

    protected PgConfigFactory() {
    }

    @Inject
    public PgConfigFactory(DatabaseConfig databaseConfig, PgPubName pgPubName) {
        this.databaseConfig = databaseConfig;
        this.pgPubName = pgPubName;
    }

    @Override
    public Properties configFor(ConnectorConfig config) {
        Properties props = ConfigFactory.connection(ConfigFactory.cluster(databaseConfig, config),
                "io.debezium.connector.postgresql.PostgresConnector");
        props.setProperty("plugin.name", "pgoutput");
        // Slot names carry the hash of the reader id, so two readers using the same connector id
        // on one database get different slots.
        props.setProperty("slot.name", pgPubName.pgSlotName(config.getId()));
        // Same expression as in Database.preparePublication; changing one without the other would
        // point the engine at a publication that is never created.
        props.setProperty("publication.name", pgPubName.pgPublicationName(config.getId() + "_" + pgPubName.pgPublicationNameSuffix()));
        // With autocreation off, the engine relies on the publication preparePublication made, so
        // that call must come before the engine starts.
        props.setProperty("publication.autocreate.mode", "disabled");
        return props;
    }
}
