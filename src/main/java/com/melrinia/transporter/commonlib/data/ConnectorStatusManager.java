/*
 * Keeps one status record per connector id in a concurrent map and bumps a shared counter whenever
 * a record is replaced or removed, so a poller can compare versions to spot changes. Each change
 * stores a freshly built ConnectorStatus rather than mutating the stored one.
 */
package com.melrinia.transporter.commonlib.data;

import jakarta.inject.Singleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.openapitools.client.model.ConnectorStatus;

/**
 * The current status of every connector, with a version that moves on each change so the status
 * task knows when there is something new to report.
 */
@Singleton
public class ConnectorStatusManager {
    /**
     * Keyed by connector id; compute and computeIfPresent replace entries atomically per key.
     */
    private final Map<String, ConnectorStatus> statuses = new ConcurrentHashMap<>();
    private final AtomicLong version = new AtomicLong();

    public void setStatus(String connectorId, ConnectorStatus.StateEnum state, String message) {
        // A state change keeps the existing sent-record count, or starts it at 0 for a connector
        // seen for the first time.
        statuses.compute(connectorId, (id, old) -> status(id, state, message, old == null ? 0L : old.getRecordsSent()));
        version.incrementAndGet();
    }

    public void addRecordsSent(String connectorId, long count) {
        // A zero count or an unknown connector changes nothing and leaves the version alone. For
        // example, adding 5 to a stored count of 10 stores 15 and bumps the version once.
        if (count != 0 && statuses.computeIfPresent(connectorId,
                (id, old) -> status(id, old.getState(), old.getMessage(), old.getRecordsSent() + count)) != null) {
            version.incrementAndGet();
        }
    }

    public void remove(String connectorId) {
        // Removing an absent id does not move the version.
        if (statuses.remove(connectorId) != null) {
            version.incrementAndGet();
        }
    }

    public List<ConnectorStatus> getStatuses() {
        // Returns a copy, so callers can iterate while updates continue.
        return new ArrayList<>(statuses.values());
    }

    public long getVersion() {
        return version.get();
    }

    private static ConnectorStatus status(String id, ConnectorStatus.StateEnum state, String message, Long recordsSent) {
        ConnectorStatus status = new ConnectorStatus();
        status.setConnectorId(id);
        status.setState(state);
        status.setMessage(message);
        status.setRecordsSent(recordsSent);
        return status;
    }
}
