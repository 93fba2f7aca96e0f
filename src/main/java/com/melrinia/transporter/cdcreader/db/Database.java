/*
 * Describes one configured database cluster and does the JDBC work the reader needs against it.
 * getDbInfo reads user tables and their columns from driver metadata into a DatabaseInfo. For
 * PostgreSQL, preparePublication creates or updates a connector's publication before its engine
 * reads, and dropReplication removes the slot and publication afterwards. Each of these opens its
 * own connection through connect() and closes it before returning, so no connection state is kept
 * between calls.
 */
package com.melrinia.transporter.cdcreader.db;

import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConnectionConfig;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.openapitools.client.model.ColumnInfo;
import org.openapitools.client.model.ConnectorConfig;
import org.openapitools.client.model.DatabaseInfo;
import org.openapitools.client.model.TableInfo;

/**
 * One database cluster: its tables for the database info, and, for PostgreSQL, the publication and
 * replication slot of each connector. A connection is opened for each call.
 */
public class Database {
    /**
     * Tables in these schemas are left out of getDbInfo; the match is case-sensitive, so the
     * lower-case PostgreSQL names and the upper-case Oracle names are listed as each database
     * reports them.
     */
    private static final Set<String> SYSTEM_SCHEMAS = Set.of("pg_catalog", "information_schema", "pg_toast", "SYS",
            "SYSTEM", "XDB", "OUTLN", "DBSNMP", "APPQOSSYS", "AUDSYS", "GSMADMIN_INTERNAL", "LBACSYS", "OJVMSYS", "WMSYS",
            "CTXSYS", "DVSYS", "MDSYS", "ORDSYS", "OLAPSYS");

    private final String clusterName;
    private final DatabaseConnectionConfig config;
    private final PgPubName pgPubName;

    public Database(String clusterName, DatabaseConnectionConfig config, PgPubName pgPubName) {
        this.clusterName = clusterName;
        this.config = config;
        this.pgPubName = pgPubName;
    }

    public boolean isPostgres() {
        return "postgres".equalsIgnoreCase(config.type());
    }

    /**
     * Any type other than "postgres" (in any case) gets the Oracle thin URL, so an unknown type is
     * treated as Oracle here.
     */
    public String jdbcUrl() {
        return isPostgres() ? "jdbc:postgresql://" + config.host() + ":" + config.port() + "/" + config.database()
                : "jdbc:oracle:thin:@//" + config.host() + ":" + config.port() + "/" + config.database();
    }

    public Connection connect() throws SQLException {
        // An absent password is passed as null.
        return DriverManager.getConnection(jdbcUrl(), config.username(), config.password().orElse(null));
    }

    /** Every user table with its columns. */
    public DatabaseInfo getDbInfo() throws SQLException {
        // The connection and both result sets are closed before returning, including when a
        // metadata call throws.
        try (Connection connection = connect()) {
            DatabaseMetaData metaData = connection.getMetaData();
            // Keyed by "schema.table" so the column pass can find its table; LinkedHashMap keeps
            // the tables in the order the driver lists them.
            Map<String, TableInfo> tables = new LinkedHashMap<>();
            // Only objects of type TABLE are collected, so columns of views and other objects find
            // no entry in the second pass and are dropped.
            try (ResultSet rs = metaData.getTables(null, null, "%", new String[] { "TABLE" })) {
                while (rs.next()) {
                    String schema = rs.getString("TABLE_SCHEM");
                    if (!SYSTEM_SCHEMAS.contains(schema)) {
                        TableInfo table = new TableInfo();
                        table.setSchema(schema);
                        table.setName(rs.getString("TABLE_NAME"));
                        table.setColumns(new ArrayList<>());
                        tables.put(schema + "." + table.getName(), table);
                    }
                }
            }
            // One pass over every column in the database; a column is kept only when its
            // "schema.table" key was collected above, so the tables must be gathered first.
            try (ResultSet rs = metaData.getColumns(null, null, "%", "%")) {
                while (rs.next()) {
                    TableInfo table = tables.get(rs.getString("TABLE_SCHEM") + "." + rs.getString("TABLE_NAME"));
                    if (table != null) {
                        ColumnInfo column = new ColumnInfo();
                        column.setName(rs.getString("COLUMN_NAME"));
                        column.setType(rs.getString("TYPE_NAME"));
                        // Only columnNoNulls counts as not nullable; columnNullableUnknown is
                        // reported as nullable.
                        column.setNullable(rs.getInt("NULLABLE") != DatabaseMetaData.columnNoNulls);
                        table.getColumns().add(column);
                    }
                }
            }
            DatabaseInfo info = new DatabaseInfo();
            info.setClusterName(clusterName);
            info.setDatabaseType(config.type());
            info.setProductVersion(metaData.getDatabaseProductVersion());
            info.setTables(new ArrayList<>(tables.values()));
            return info;
        }
    }

    /** PostgreSQL: creates the connector's publication for its tables, or sets its tables when it exists. */
    public void preparePublication(ConnectorConfig connector) throws SQLException {
        // Oracle clusters need no publication, so the call does nothing for them.
        if (!isPostgres()) {
            return;
        }
        // Built the same way as PgConfigFactory's publication.name, so the engine reads the
        // publication made here; the name comes out of pgPublicationName with only lower-case
        // letters, digits and '_', so wrapping it in double quotes needs no escaping.
        String publication = pgPubName.pgPublicationName(connector.getId() + "_" + pgPubName.pgPublicationNameSuffix());
        // Each entry must be "schema.table"; the split is at the first dot only, so
        // "sales.order.lines" becomes schema "sales" and table "order.lines", each quoted
        // separately.
        String tables = connector.getTables().stream().map(t -> t.split("\\.", 2))
                .map(p -> pgPubName.quoteTableName(p[0], p[1])).collect(Collectors.joining(", "));
        try (Connection connection = connect();
                PreparedStatement exists = connection.prepareStatement("SELECT 1 FROM pg_publication WHERE pubname = ?");
                Statement ddl = connection.createStatement()) {
            exists.setString(1, publication);
            boolean found;
            try (ResultSet rs = exists.executeQuery()) {
                // Any row means a publication of that name already exists.
                found = rs.next();
            }
            // SET TABLE replaces the publication's whole table list, so tables taken out of the
            // connector stop being published as well.
            ddl.execute((found ? "ALTER PUBLICATION \"" + publication + "\" SET TABLE "
                    : "CREATE PUBLICATION \"" + publication + "\" FOR TABLE ") + tables);
        }
    }

    /** PostgreSQL: drops the connector's replication slot and publication, once it is done. */
    public void dropReplication(ConnectorConfig connector) throws SQLException {
        // Nothing is kept for Oracle clusters, so there is nothing to drop.
        if (!isPostgres()) {
            return;
        }
        String publication = pgPubName.pgPublicationName(connector.getId() + "_" + pgPubName.pgPublicationNameSuffix());
        // The slot is dropped before the publication in the same connection.
        try (Connection connection = connect();
                PreparedStatement slot = connection.prepareStatement(
                        "SELECT pg_drop_replication_slot(slot_name) FROM pg_replication_slots WHERE slot_name = ?");
                Statement ddl = connection.createStatement()) {
            // Selecting from pg_replication_slots with the name means a missing slot gives zero
            // rows and pg_drop_replication_slot is never called, so dropping twice does not fail
            // on the slot.
            slot.setString(1, pgPubName.pgSlotName(connector.getId()));
            slot.execute();
            ddl.execute("DROP PUBLICATION IF EXISTS \"" + publication + "\"");
        }
    }
}
