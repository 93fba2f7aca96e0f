package com.melrinia.transporter.commonlib.credentialrefresher;

/**
 * Renews the credentials the reader holds in DiscoveryInfo.
 */
public interface CredentialRefresher {

    void refresh() throws Exception;
}
