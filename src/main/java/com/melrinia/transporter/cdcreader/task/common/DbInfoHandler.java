/*
 * Builds a list with one DatabaseInfo for each configured cluster that answers, asking
 * DatabaseManager for each cluster's database. Change tracking is passed through to DbInfoManager.
 * DbInfoTask takes the list from getDbInfo, asks hasChanged, and calls published only after the
 * post succeeded.
 */
package com.melrinia.transporter.cdcreader.task.common;

import com.melrinia.transporter.cdcreader.db.DatabaseManager;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;
import com.melrinia.transporter.commonlib.data.DbInfoManager;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.jboss.logging.Logger;
import org.openapitools.client.model.DatabaseInfo;

/**
 * Gathers the database info of every configured cluster, for the database info task and the
 * publish command.
 */
@Singleton
public class DbInfoHandler {
    private static final Logger LOG = Logger.getLogger(DbInfoHandler.class);

    private final DatabaseConfig databaseConfig;
    private final DatabaseManager databaseManager;
    private final DbInfoManager dbInfoManager;

    @Inject
    public DbInfoHandler(DatabaseConfig databaseConfig, DatabaseManager databaseManager, DbInfoManager dbInfoManager) {
        this.databaseConfig = databaseConfig;
        this.databaseManager = databaseManager;
        this.dbInfoManager = dbInfoManager;
    }

    /** One entry per cluster that answered; a cluster that did not is left out and logged. */
    public List<DatabaseInfo> getDbInfo() {
        List<DatabaseInfo> result = new ArrayList<>();
        // Copying the names into a TreeSet gives the list the same name order on every run,
        // whatever order the config map keeps. With no clusters the result is an empty list.
        for (String clusterName : new TreeSet<>(databaseConfig.clusters().keySet())) {
            try {
                result.add(databaseManager.getDb(clusterName).getDbInfo());
            } catch (Exception e) {
                LOG.warnf("No database info from %s: %s", clusterName, e.getMessage());
            }
        }
        return result;
    }

    public boolean hasChanged(List<DatabaseInfo> info) {
        return dbInfoManager.hasChanged(info);
    }

    public void published(List<DatabaseInfo> info) {
        dbInfoManager.published(info);
    }
}
