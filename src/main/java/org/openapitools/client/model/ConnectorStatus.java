/*
 * Holds one connector's reported state as a mutable bean. The nested enum fixes the four allowed
 * states, and its JsonValue getter makes Jackson write each state as its lowercase string.
 */
package org.openapitools.client.model;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The state of one connector, as the reader reports it.
 */
public class ConnectorStatus {

    public enum StateEnum {
        RUNNING("running"), STOPPED("stopped"), FAILED("failed"), COMPLETED("completed");

        private final String value;

        StateEnum(String value) {
            this.value = value;
        }

        /**
         * Jackson writes the constant as this string instead of its Java name, so FAILED appears
         * as "failed".
         */
        @JsonValue
        public String getValue() {
            return value;
        }
    }

    private String connectorId;
    private StateEnum state;
    private String message;
    /**
     * Boxed Long, so a count that was never set stays null instead of reading as zero.
     */
    private Long recordsSent;

    public String getConnectorId() { return connectorId; }

    public void setConnectorId(String connectorId) { this.connectorId = connectorId; }

    public StateEnum getState() { return state; }

    public void setState(StateEnum state) { this.state = state; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    public Long getRecordsSent() { return recordsSent; }

    public void setRecordsSent(Long recordsSent) { this.recordsSent = recordsSent; }
}
