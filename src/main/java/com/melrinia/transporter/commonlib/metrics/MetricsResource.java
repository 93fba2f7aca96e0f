/*
 * Builds a JSON object from the platform MBean server. It starts with the reader id and the
 * current time, then adds one entry per MBean matching either pattern, keyed by canonical name and
 * holding that bean's readable attributes of simple types. TreeMaps keep keys sorted, so the
 * output order stays stable between calls.
 */
package com.melrinia.transporter.commonlib.metrics;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;

import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.lang.management.ManagementFactory;
import java.util.Map;
import java.util.TreeMap;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * The reader's metrics as JSON: the Debezium connectors' and the Kafka producers' JMX attributes.
 */
@Path("/metrics")
public class MetricsResource {
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * The first pattern matches every MBean in a domain beginning with debezium; the second
     * matches only Kafka producer-metrics beans.
     */
    private static final String[] PATTERNS = { "debezium.*:*", "kafka.producer:type=producer-metrics,*" };

    private final DatabaseConfig databaseConfig;

    /** For RESTEasy's resource scan; the container builds the instance through the other one. */
    public MetricsResource() {
        this(null);
    }

    @Inject
    public MetricsResource(DatabaseConfig databaseConfig) {
        this.databaseConfig = databaseConfig;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public String getMetrics() throws JsonProcessingException {
        Map<String, Object> metrics = new TreeMap<>();
        // An absent id is stored as null, which Jackson writes as JSON null.
        metrics.put("readerId", databaseConfig.id().orElse(null));
        metrics.put("timestamp", System.currentTimeMillis());
        MBeanServer server = ManagementFactory.getPlatformMBeanServer();
        for (String pattern : PATTERNS) {
            try {
                // The ObjectName is built inside the try, so a malformed pattern is reported under
                // "error" like any other failure.
                for (ObjectName name : server.queryNames(new ObjectName(pattern), null)) {
                    Map<String, Object> values = new TreeMap<>();
                    for (MBeanAttributeInfo attribute : server.getMBeanInfo(name).getAttributes()) {
                        // Unreadable attributes become null and are then dropped by the type check
                        // below.
                        Object value = attribute.isReadable() ? server.getAttribute(name, attribute.getName()) : null;
                        // Only numbers, booleans and strings are kept, so composite or array
                        // values never reach the serializer.
                        if (value instanceof Number || value instanceof Boolean || value instanceof String) {
                            values.put(attribute.getName(), value);
                        }
                    }
                    metrics.put(name.getCanonicalName(), values);
                }
            } catch (Exception e) {
                // A failure stops the rest of this pattern's beans but not the next pattern. Beans
                // already added stay in the output, and a second failure overwrites the first
                // message.
                metrics.put("error", e.toString());
            }
        }
        return MAPPER.writeValueAsString(metrics);
    }
}
