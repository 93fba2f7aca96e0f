/*
 * Posts the current database info to the RW service under this reader's configured id, then
 * records that list as published in the shared handler. A failed post surfaces as an unchecked
 * exception and the handler is not told, so nothing is marked published.
 */
package com.melrinia.transporter.cdcreader.task.configtask.command;

import com.melrinia.transporter.cdcreader.task.common.DbInfoHandler;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.List;

import org.melrinia.transporter_rw_service.ApiException;
import org.melrinia.transporter_rw_service.DefaultApi;
import org.openapitools.client.model.DatabaseInfo;

/**
 * The publish-database-info command: publishes it now, changed or not.
 */
@ApplicationScoped
public class CommandPublishDbInfo implements Runnable {
    private DefaultApi defaultApi;
    private DbInfoHandler dbInfoHandler;
    private DatabaseConfig databaseConfig;

    protected CommandPublishDbInfo() {
    }

    @Inject
    public CommandPublishDbInfo(DefaultApi defaultApi, DbInfoHandler dbInfoHandler, DatabaseConfig databaseConfig) {
        this.defaultApi = defaultApi;
        this.dbInfoHandler = dbInfoHandler;
        this.databaseConfig = databaseConfig;
    }

    @Override
    public void run() {
        List<DatabaseInfo> info = dbInfoHandler.getDbInfo();
        try {
            // An absent configured id is sent as null instead of failing here.
            defaultApi.postDatabaseInfo(databaseConfig.id().orElse(null), info);
        } catch (ApiException e) {
            throw new IllegalStateException("Database info not published: " + e.getMessage(), e);
        }
        // Reached only after a successful post, and passes the same list that was sent.
        dbInfoHandler.published(info);
    }
}
