package com.melrinia.transporter.cdcreader.db;

import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/**
 * Names of the PostgreSQL replication slots and publications the reader owns. They end in a hash of
 * the reader id, so that readers sharing a database do not take each other's, and they fit
 * PostgreSQL's 63-character limit.
 */
@ApplicationScoped
public class PgPubName {
    private static final int MAX_IDENTIFIER = 63;

    private DatabaseConfig databaseConfig;

    protected PgPubName() {
    }

    @Inject
    public PgPubName(DatabaseConfig databaseConfig) {
        this.databaseConfig = databaseConfig;
    }

    /** First 8 hex digits of the SHA-256 of the text. */
    public String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(digest, 0, 4);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String pgSlotNameSuffix() {
        return hash(databaseConfig.id().orElse(""));
    }

    /** The slot of one connector. */
    public String pgSlotName(String connectorId) {
        return identifier("cdc_" + connectorId + "_" + pgSlotNameSuffix());
    }

    public String pgPublicationPrefix(String purpose) {
        return "cdc_" + purpose + "_";
    }

    public String pgPublicationNameSuffix() {
        return hash(databaseConfig.id().orElse(""));
    }

    /** The publication of one connector: pgPublicationName(connectorId + "_" + pgPublicationNameSuffix()). */
    public String pgPublicationName(String pubNameSuffix) {
        return identifier(pgPublicationPrefix("pub") + pubNameSuffix);
    }

    /** "schema"."table", quoted for SQL. */
    public String quoteTableName(String schema, String table) {
        return quote(schema) + "." + quote(table);
    }

    private static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    /** Lower case letters, digits and '_' only, at most 63 characters: longer names keep a hash of the whole. */
    private String identifier(String name) {
        String clean = name.toLowerCase().replaceAll("[^a-z0-9_]", "_");
        return clean.length() <= MAX_IDENTIFIER ? clean : clean.substring(0, MAX_IDENTIFIER - 9) + "_" + hash(clean);
    }
}
