package com.melrinia.transporter.cdcreader.kafka;

import com.melrinia.transporter.cdcreader.kafkaconfig.KafkaConfigFactory;

import io.apicurio.registry.serde.avro.AvroKafkaSerializer;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import org.apache.avro.generic.GenericRecord;

/**
 * Serializes captured keys and values to Avro before they are sent, registering their schemas in
 * the schema registry (Apicurio serde), so the bytes can be sized, uploaded or sent in a
 * transaction.
 */
@ApplicationScoped
public class PreSerializer {
    private KafkaConfigFactory kafkaConfigFactory;
    private AvroKafkaSerializer<GenericRecord> keySerializer;
    private AvroKafkaSerializer<GenericRecord> valueSerializer;

    protected PreSerializer() {
    }

    @Inject
    public PreSerializer(KafkaConfigFactory kafkaConfigFactory) {
        this.kafkaConfigFactory = kafkaConfigFactory;
    }

    public synchronized byte[] serializeKey(String topic, GenericRecord record) {
        if (keySerializer == null) {
            keySerializer = serializer(true);
        }
        return keySerializer.serialize(topic, record);
    }

    public synchronized byte[] serializeValue(String topic, GenericRecord record) {
        if (valueSerializer == null) {
            valueSerializer = serializer(false);
        }
        return valueSerializer.serialize(topic, record);
    }

    private AvroKafkaSerializer<GenericRecord> serializer(boolean isKey) {
        AvroKafkaSerializer<GenericRecord> serializer = new AvroKafkaSerializer<>();
        serializer.configure(kafkaConfigFactory.getAvroKafkaSerializerConfig(), isKey);
        return serializer;
    }
}
