package com.melrinia.transporter.cdcreader.kafka.fileuploader;

import java.util.UUID;

import org.openapitools.client.model.ConnectorConfig;

/**
 * Stores what is too large for a Kafka record (a change over the connector's fileUploadThreshold)
 * and the metrics files, in the place cloud.provider selects. Each upload answers where the file
 * is, which Kafka then carries instead.
 */
public interface FileUploader {

    String uploadFile(ConnectorConfig connectorConfig, byte[] buffer);

    String uploadMetricsFile(byte[] buffer);

    boolean enableFileUpload();

    static String dataFileName(ConnectorConfig connectorConfig) {
        return connectorConfig.getId() + "/" + System.currentTimeMillis() + "-" + UUID.randomUUID() + ".avro";
    }

    static String metricsFileName() {
        return "metrics/" + System.currentTimeMillis() + ".json";
    }
}
