/*
 * Holds discovered runtime settings in volatile fields, so a value written by one thread, such as
 * a config update or new credentials, is seen by others. update copies five endpoint and topic
 * values from a ServiceConfig. Reader id, region and credentials are set separately through their
 * own setters. The scan flag is read once from configuration.
 */
package com.melrinia.transporter.commonlib.data;

import jakarta.inject.Singleton;

import org.eclipse.microprofile.config.ConfigProvider;
import org.openapitools.client.model.Credentials;
import org.openapitools.client.model.ServiceConfig;

/**
 * What the reader learns at run time: its registered id, where Kafka, the schema registry and the
 * upload endpoint are (from the RW service's config), and its current credentials.
 */
@Singleton
public class DiscoveryInfo {
    /**
     * Read once when the instance is built. It defaults to false when discovery.scan.data is
     * absent, and later config changes are not picked up.
     */
    private final boolean scanData = ConfigProvider.getConfig()
            .getOptionalValue("discovery.scan.data", Boolean.class).orElse(false);
    /**
     * These fields stay null until their setter or update writes them.
     */
    private volatile String readerId;
    private volatile String region;
    private volatile String kafkaBootstrapServers;
    private volatile String schemaRegistryUrl;
    private volatile String topicPrefix;
    private volatile String metricsTopic;
    private volatile String fileUploadUrl;
    private volatile Credentials credentials;

    /**
     * The fields are written one at a time, so a concurrent reader can see a mix of old and new
     * values. Reader id, region and credentials are left as they are.
     */
    public void update(ServiceConfig serviceConfig) {
        kafkaBootstrapServers = serviceConfig.getKafkaBootstrapServers();
        schemaRegistryUrl = serviceConfig.getSchemaRegistryUrl();
        topicPrefix = serviceConfig.getTopicPrefix();
        metricsTopic = serviceConfig.getMetricsTopic();
        fileUploadUrl = serviceConfig.getFileUploadUrl();
    }

    /** Whether a new connector first snapshots the rows already in its tables (discovery.scan.data). */
    public boolean isScanData() {
        return scanData;
    }

    public String getReaderId() {
        return readerId;
    }

    public void setReaderId(String readerId) {
        this.readerId = readerId;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getKafkaBootstrapServers() {
        return kafkaBootstrapServers;
    }

    public String getSchemaRegistryUrl() {
        return schemaRegistryUrl;
    }

    public String getTopicPrefix() {
        return topicPrefix;
    }

    public String getMetricsTopic() {
        return metricsTopic;
    }

    public String getFileUploadUrl() {
        return fileUploadUrl;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }
}
