/*
 * Maps one connector entry from the RW service's JSON: an id, a cluster name, the tables to
 * capture, a desired state, a version and an upload threshold. The wrapper Integer fields are null
 * when the JSON omits them.
 */
package org.openapitools.client.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;

/**
 * One connector the RW service asks the reader to run: which tables of which configured database
 * cluster to capture, and in which state the connector should be.
 */
public class ConnectorConfig {

    public enum StateEnum {
        RUNNING("running"), STOPPED("stopped"), COMPLETED("completed");

        private final String value;

        StateEnum(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        /**
         * Matching ignores case, so "Running" and "RUNNING" both give RUNNING. Any other value,
         * null included, throws IllegalArgumentException, with "null" in the message for a null
         * value.
         */
        @JsonCreator
        public static StateEnum fromValue(String value) {
            for (StateEnum s : values()) {
                if (s.value.equalsIgnoreCase(value)) {
                    return s;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
    }

    private String id;
    private String clusterName;
    private List<String> tables;
    private StateEnum state;
    /**
     * Integer rather than int, so an absent version stays null instead of becoming 0.
     */
    private Integer version;
    private Integer fileUploadThreshold;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public List<String> getTables() {
        return tables;
    }

    /**
     * Keeps the given list itself, so later changes by the caller show through getTables.
     */
    public void setTables(List<String> tables) {
        this.tables = tables;
    }

    public StateEnum getState() {
        return state;
    }

    public void setState(StateEnum state) {
        this.state = state;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Integer getFileUploadThreshold() {
        return fileUploadThreshold;
    }

    public void setFileUploadThreshold(Integer fileUploadThreshold) {
        this.fileUploadThreshold = fileUploadThreshold;
    }
}
