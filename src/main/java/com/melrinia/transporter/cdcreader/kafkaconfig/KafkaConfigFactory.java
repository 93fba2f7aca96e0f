/*
 * Builds the producer settings maps used by KafkaManager and PreSerializer. Each getter asks the
 * active KafkaConfigProvider for its settings, returns a fresh mutable map, and layers client id,
 * serializers and delivery settings on top; later puts win, so these fixed values override
 * anything a provider sets.
 */
package com.melrinia.transporter.cdcreader.kafkaconfig;

import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;

import java.util.HashMap;
import java.util.Map;

import org.apache.kafka.common.serialization.ByteArraySerializer;
import org.apache.kafka.common.serialization.StringSerializer;

/**
 * Kafka client settings of the reader's producers, from the provider that cloud.provider selects.
 */
@ApplicationScoped
public class KafkaConfigFactory {
    /**
     * Resolved on each call; the LookupIfProperty on each provider leaves the one matching
     * cloud.provider.
     */
    private Instance<KafkaConfigProvider> providers;
    private DatabaseConfig databaseConfig;

    protected KafkaConfigFactory() {
    }

    @Inject
    public KafkaConfigFactory(Instance<KafkaConfigProvider> providers, DatabaseConfig databaseConfig) {
        this.providers = providers;
        this.databaseConfig = databaseConfig;
    }

    public Map<String, Object> getBasicConfig() {
        // Copied so callers can add keys; provider maps may be immutable, like the Map.of from
        // getDataConfig.
        return new HashMap<>(providers.get().getBasicConfig());
    }

    public Map<String, Object> getDataConfig() {
        Map<String, Object> config = getBasicConfig();
        config.putAll(providers.get().getDataConfig());
        config.put("client.id", "cdcreader-data-" + readerId());
        config.put("key.serializer", ByteArraySerializer.class.getName());
        config.put("value.serializer", ByteArraySerializer.class.getName());
        // All-replica acks with idempotence keep producer retries from duplicating or losing
        // records.
        config.put("acks", "all");
        config.put("enable.idempotence", true);
        return config;
    }

    public Map<String, Object> getTransactionalDataConfig() {
        Map<String, Object> config = getDataConfig();
        config.put("client.id", "cdcreader-tx-" + readerId());
        // Fixed per reader id, so a new transactional producer with the same id fences an older
        // one.
        config.put("transactional.id", "cdcreader-" + readerId());
        return config;
    }

    public Map<String, Object> getMetricsConfig() {
        // No provider data settings are merged here, so metrics are sent without lz4 compression.
        Map<String, Object> config = getBasicConfig();
        config.put("client.id", "cdcreader-metrics-" + readerId());
        config.put("key.serializer", StringSerializer.class.getName());
        config.put("value.serializer", StringSerializer.class.getName());
        return config;
    }

    public Map<String, Object> getAvroKafkaSerializerConfig() {
        return new HashMap<>(providers.get().getAvroKafkaSerializerConfig());
    }

    private String readerId() {
        return databaseConfig.id().orElse("cdcreader");
    }
}
