package com.melrinia.transporter.commonlib.data;

import jakarta.inject.Singleton;

import java.util.List;

import org.openapitools.client.model.DatabaseInfo;

/**
 * The database info last published to the RW service, so that unchanged info is not sent again
 * unless a refresh is asked for.
 */
@Singleton
public class DbInfoManager {
    private volatile List<DatabaseInfo> lastPublished;
    private volatile boolean refreshRequested = true;

    public void requestRefresh() {
        refreshRequested = true;
    }

    public boolean hasChanged(List<DatabaseInfo> current) {
        return refreshRequested || !current.equals(lastPublished);
    }

    public void published(List<DatabaseInfo> info) {
        lastPublished = info;
        refreshRequested = false;
    }
}
