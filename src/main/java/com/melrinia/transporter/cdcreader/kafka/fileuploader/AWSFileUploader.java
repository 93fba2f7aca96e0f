package com.melrinia.transporter.cdcreader.kafka.fileuploader;

import io.quarkus.arc.lookup.LookupIfProperty;

import jakarta.enterprise.context.ApplicationScoped;

import java.net.URI;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;
import org.openapitools.client.model.ConnectorConfig;

import software.amazon.awssdk.core.sync.RequestBody;
import software.amazon.awssdk.http.urlconnection.UrlConnectionHttpClient;
import software.amazon.awssdk.services.s3.S3Client;
import software.amazon.awssdk.services.s3.S3ClientBuilder;
import software.amazon.awssdk.services.s3.S3Configuration;
import software.amazon.awssdk.services.s3.model.PutObjectRequest;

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
    private S3Client s3Client;

    public AWSFileUploader() {
        Config config = ConfigProvider.getConfig();
        // An unset bucket gives "", which makes enableFileUpload report false.
        this.bucketName = config.getOptionalValue("bucket.name", String.class).orElse("");
        this.endpointUrl = config.getOptionalValue("aws.endpoint.url.s3", String.class).orElse(null);
        // Used as the top folder of every key; falls back to "cdcreader", like the Kafka client
        // ids.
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
        String key = readerId + "/" + name;
        s3Client().putObject(PutObjectRequest.builder().bucket(bucketName).key(key).build(), RequestBody.fromBytes(buffer));
        return "s3://" + bucketName + "/" + key;
    }

    /** Made on first use: region and credentials come from the SDK's default chains. */
    private synchronized S3Client s3Client() {
        if (s3Client == null) {
            // Path-style addressing puts the bucket in the URL path instead of the host name,
            // which custom endpoints commonly need; chunked encoding of the request body is turned
            // off.
            S3ClientBuilder builder = S3Client.builder().httpClientBuilder(UrlConnectionHttpClient.builder())
                    .forcePathStyle(true)
                    .serviceConfiguration(S3Configuration.builder().chunkedEncodingEnabled(false).build());
            // A blank setting counts as unset, leaving the SDK to resolve its default endpoint.
            if (endpointUrl != null && !endpointUrl.isBlank()) {
                builder.endpointOverride(URI.create(endpointUrl));
            }
            s3Client = builder.build();
        }
        return s3Client;
    }
}
