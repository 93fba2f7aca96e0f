/*
 * Mutable bean filled from a config poll: a connector list, an optional command, and the strings
 * for the Kafka servers, the schema registry, the topic prefix, the metrics topic and the file
 * upload location. The nested command enum maps to and from its lowercase string for Jackson, in
 * both directions. Tests build one by hand and set only the fields they need, leaving the rest
 * null.
 */
package org.openapitools.client.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;

/**
 * What the RW service hands the reader on each config poll: its connectors, a pending command,
 * and where Kafka, the schema registry and the upload endpoint are.
 */
public class ServiceConfig {

    public enum CommandEnum {
        RESTART("restart"), PUBLISH_DB_INFO("publish_db_info");

        private final String value;

        CommandEnum(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        /**
         * Compares ignoring case and returns the first match, so "RESTART" and "restart" both give
         * RESTART.
         */
        @JsonCreator
        public static CommandEnum fromValue(String value) {
            for (CommandEnum c : values()) {
                if (c.value.equalsIgnoreCase(value)) {
                    return c;
                }
            }
            // An unknown string fails here instead of mapping to a default; so does null, because
            // equalsIgnoreCase(null) is false for every constant.
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
    }

    private List<ConnectorConfig> connectors;
    private CommandEnum command;
    private String kafkaBootstrapServers;
    private String schemaRegistryUrl;
    private String topicPrefix;
    private String metricsTopic;
    private String fileUploadUrl;

    public List<ConnectorConfig> getConnectors() {
        return connectors;
    }

    public void setConnectors(List<ConnectorConfig> connectors) {
        this.connectors = connectors;
    }

    public CommandEnum getCommand() {
        return command;
    }

    public void setCommand(CommandEnum command) {
        this.command = command;
    }

    public String getKafkaBootstrapServers() {
        return kafkaBootstrapServers;
    }

    public void setKafkaBootstrapServers(String kafkaBootstrapServers) {
        this.kafkaBootstrapServers = kafkaBootstrapServers;
    }

    public String getSchemaRegistryUrl() {
        return schemaRegistryUrl;
    }

    public void setSchemaRegistryUrl(String schemaRegistryUrl) {
        this.schemaRegistryUrl = schemaRegistryUrl;
    }

    public String getTopicPrefix() {
        return topicPrefix;
    }

    public void setTopicPrefix(String topicPrefix) {
        this.topicPrefix = topicPrefix;
    }

    public String getMetricsTopic() {
        return metricsTopic;
    }

    public void setMetricsTopic(String metricsTopic) {
        this.metricsTopic = metricsTopic;
    }

    public String getFileUploadUrl() {
        return fileUploadUrl;
    }

    public void setFileUploadUrl(String fileUploadUrl) {
        this.fileUploadUrl = fileUploadUrl;
    }
}
