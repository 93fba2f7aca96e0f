/*
 * Sends data and metrics files to the appliance's upload endpoint through the generated RW service
 * client. Each upload makes sure credentials exist, refreshing them if DiscoveryInfo has none,
 * then builds a new client with the upload URL and SSL context and passes the reader id, file
 * name, bytes and session token. Whether upload is enabled depends only on whether the upload URL
 * is known.
 */
package com.melrinia.transporter.cdcreader.kafka.fileuploader;

import com.melrinia.transporter.commonlib.configparser.tlsconfig.CertificateInfoService;
import com.melrinia.transporter.commonlib.credentialrefresher.ApplianceCredentialRefresher;
import com.melrinia.transporter.commonlib.data.DiscoveryInfo;

import io.quarkus.arc.lookup.LookupIfProperty;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import org.melrinia.transporter_rw_service.DefaultApi;
import org.openapitools.client.model.ConnectorConfig;
import org.openapitools.client.model.Credentials;

/**
 * cloud.provider=appliance: uploads to the appliance's upload endpoint (the service config's
 * fileUploadUrl) with the client certificate and the session token from the RW service.
 */
@ApplicationScoped
@LookupIfProperty(name = "cloud.provider", stringValue = "appliance")
public class ApplianceFileUploader implements FileUploader {
    private DiscoveryInfo discoveryInfo;
    private ApplianceCredentialRefresher credentialRefresher;
    private CertificateInfoService certificateInfoService;

    protected ApplianceFileUploader() {
    }

    @Inject
    public ApplianceFileUploader(DiscoveryInfo discoveryInfo, ApplianceCredentialRefresher credentialRefresher,
            CertificateInfoService certificateInfoService) {
        this.discoveryInfo = discoveryInfo;
        this.credentialRefresher = credentialRefresher;
        this.certificateInfoService = certificateInfoService;
    }

    @Override
    public String uploadFile(ConnectorConfig connectorConfig, byte[] buffer) {
        return upload(FileUploader.dataFileName(connectorConfig), buffer);
    }

    @Override
    public String uploadMetricsFile(byte[] buffer) {
        return upload(FileUploader.metricsFileName(), buffer);
    }

    @Override
    public boolean enableFileUpload() {
        return discoveryInfo.getFileUploadUrl() != null;
    }

    private String upload(String name, byte[] buffer) {
        try {
            // Credentials are refreshed only when absent; existing ones are used as they are.
            if (discoveryInfo.getCredentials() == null) {
                credentialRefresher.refresh();
            }
            // Read again after the refresh; if still absent, the upload goes out with a null
            // token.
            Credentials credentials = discoveryInfo.getCredentials();
            // The answer is whatever location the upload endpoint returns for the file.
            return new DefaultApi(discoveryInfo.getFileUploadUrl(), certificateInfoService.sslContext())
                    .uploadFile(discoveryInfo.getReaderId(), name, buffer, credentials == null ? null : credentials.getSessionToken());
        } catch (Exception e) {
            // Any failure, including one in the refresh, is rethrown unchecked with the file name
            // in the message.
            throw new IllegalStateException("Upload of " + name + " failed: " + e.getMessage(), e);
        }
    }
}
