/*
 * Hands out one Database per configured cluster name, creating it on first request from
 * dbconfig.clusters and reusing it afterwards. Creating a new one also asks DbInfoManager to
 * refresh the database info. The cache is emptied when the application shuts down.
 */
package com.melrinia.transporter.cdcreader.db;

import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConnectionConfig;
import com.melrinia.transporter.commonlib.data.DbInfoManager;

import io.quarkus.runtime.ShutdownEvent;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.event.Observes;
import jakarta.inject.Inject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The configured database clusters (dbconfig.clusters), one Database each.
 */
@ApplicationScoped
public class DatabaseManager {
    /**
     * Filled lazily by getDb; ConcurrentHashMap lets callers on different threads share it.
     */
    private final Map<String, Database> databases = new ConcurrentHashMap<>();
    private DatabaseConfig databaseConfig;
    private PgPubName pgPubName;
    private DbInfoManager dbInfoManager;

    /**
     * No-argument constructor for the CDI container's proxy; it leaves the fields null.
     */
    protected DatabaseManager() {
    }

    @Inject
    public DatabaseManager(DatabaseConfig databaseConfig, PgPubName pgPubName, DbInfoManager dbInfoManager) {
        this.databaseConfig = databaseConfig;
        this.pgPubName = pgPubName;
        this.dbInfoManager = dbInfoManager;
    }

    public Database getDb(String clusterName) {
        // computeIfAbsent builds at most one Database per name; when the lambda throws, nothing is
        // stored, so a later call with the same name fails again.
        return databases.computeIfAbsent(clusterName, name -> {
            DatabaseConnectionConfig config = databaseConfig.clusters().get(name);
            if (config == null) {
                throw new IllegalArgumentException("No database cluster '" + name + "' in dbconfig.clusters");
            }
            // Runs only when a cluster is seen for the first time, so a refresh is requested once
            // per cluster, not on every lookup.
            dbInfoManager.requestRefresh();
            return new Database(name, config, pgPubName);
        });
    }

    public void onStop(@Observes ShutdownEvent ign) {
        databases.clear();
    }
}
