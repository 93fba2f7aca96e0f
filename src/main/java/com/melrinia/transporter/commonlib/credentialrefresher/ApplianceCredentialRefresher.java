/*
 * Refreshes the reader's credentials by asking the RW service's DefaultApi for them and storing
 * the answer in the shared DiscoveryInfo.
 */
package com.melrinia.transporter.commonlib.credentialrefresher;

import com.melrinia.transporter.commonlib.data.DiscoveryInfo;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import org.melrinia.transporter_rw_service.ApiException;
import org.melrinia.transporter_rw_service.DefaultApi;

/**
 * Takes the reader's credentials from the RW service.
 */
@Singleton
public class ApplianceCredentialRefresher implements CredentialRefresher {
    private final DefaultApi defaultApi;
    private final DiscoveryInfo discoveryInfo;

    @Inject
    public ApplianceCredentialRefresher(DefaultApi defaultApi, DiscoveryInfo discoveryInfo) {
        this.defaultApi = defaultApi;
        this.discoveryInfo = discoveryInfo;
    }

    @Override
    public void refresh() throws ApiException {
        // The reader id comes from discoveryInfo itself. If getCredentials throws ApiException,
        // setCredentials is never reached and the stored credentials stay as they were.
        discoveryInfo.setCredentials(defaultApi.getCredentials(discoveryInfo.getReaderId()));
    }
}
