package com.melrinia.transporter.cdcreader.kafka.fileuploader;

import io.quarkus.arc.lookup.LookupIfProperty;

import jakarta.enterprise.context.ApplicationScoped;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;
import org.openapitools.client.model.ConnectorConfig;

/**
 * cloud.provider=aws: puts the files in the S3 bucket bucket.name, at aws.endpoint.url.s3 when
 * set, with the credentials and region the AWS refresher set as the SDK's system properties.
 */
@ApplicationScoped
@LookupIfProperty(name = "cloud.provider", stringValue = "aws")
public class AWSFileUploader implements FileUploader {
    private final String bucketName;
    private final String endpointUrl;
    private final String readerId;

    public AWSFileUploader() {
        Config config = ConfigProvider.getConfig();
        this.bucketName = config.getOptionalValue("bucket.name", String.class).orElse("");
        this.endpointUrl = config.getOptionalValue("aws.endpoint.url.s3", String.class).orElse(null);
        this.readerId = config.getOptionalValue("dbconfig.id", String.class).orElse("cdcreader");
    }

    @Override
    public String uploadFile(ConnectorConfig connectorConfig, byte[] buffer) {
        return put(FileUploader.dataFileName(connectorConfig), buffer);
    }

    @Override
    public String uploadMetricsFile(byte[] buffer) {
        return put(FileUploader.metricsFileName(), buffer);
    }

    @Override
    public boolean enableFileUpload() {
        return !bucketName.isBlank();
    }

    private String put(String name, byte[] buffer) {
        throw new UnsupportedOperationException("not yet: S3 PutObject of buffer to s3://" + bucketName + "/" + readerId
                + "/" + name + " (path-style, endpoint " + endpointUrl + " when set), answering that s3:// URI");
    }
}
