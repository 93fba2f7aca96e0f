/*
 * Writes data and metrics files to a local directory instead of remote storage when cloud.provider
 * is local. The directory comes from the service config's upload URL, read anew on every write,
 * and each reader gets its own subfolder. The answer is a file: URI of the written file.
 */
package com.melrinia.transporter.cdcreader.kafka.fileuploader;

import com.melrinia.transporter.commonlib.configparser.tlsconfig.CertificateInfoService;
import com.melrinia.transporter.commonlib.credentialrefresher.ApplianceCredentialRefresher;
import com.melrinia.transporter.commonlib.data.DiscoveryInfo;

import io.quarkus.arc.lookup.LookupIfProperty;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.openapitools.client.model.ConnectorConfig;

/**
 * cloud.provider=local: writes the files under the directory that the service config's
 * fileUploadUrl names, in a folder per reader.
 */
@ApplicationScoped
@LookupIfProperty(name = "cloud.provider", stringValue = "local")
public class LocalFileUploader implements FileUploader {
    private DiscoveryInfo discoveryInfo;

    protected LocalFileUploader() {
    }

    @Inject
    public LocalFileUploader(DiscoveryInfo discoveryInfo, ApplianceCredentialRefresher credentialRefresher,
            CertificateInfoService certificateInfoService) {
        this.discoveryInfo = discoveryInfo;
    }

    @Override
    public String uploadFile(ConnectorConfig connectorConfig, byte[] buffer) {
        return write(FileUploader.dataFileName(connectorConfig), buffer);
    }

    @Override
    public String uploadMetricsFile(byte[] buffer) {
        return write(FileUploader.metricsFileName(), buffer);
    }

    @Override
    public boolean enableFileUpload() {
        // Writing needs this URL, so upload counts as enabled only once it is known.
        return discoveryInfo.getFileUploadUrl() != null;
    }

    private String write(String name, byte[] buffer) {
        String location = discoveryInfo.getFileUploadUrl();
        // A "file:" URI is turned into a path through java.net.URI; anything else is taken as a
        // plain path.
        Path directory = location.startsWith("file:") ? Path.of(java.net.URI.create(location)) : Path.of(location);
        // Example: location "/data", reader id 7 and name "c1/5-uuid.avro" give
        // "/data/7/c1/5-uuid.avro".
        Path file = directory.resolve(String.valueOf(discoveryInfo.getReaderId())).resolve(name);
        try {
            // Data file names hold a connector folder, so all missing parent directories are made
            // first; an existing file is overwritten.
            Files.createDirectories(file.getParent());
            Files.write(file, buffer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file.toUri().toString();
    }
}
