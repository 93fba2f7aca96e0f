package com.melrinia.transporter.cdcreader.kafka;

import com.melrinia.transporter.cdcreader.kafkaconfig.KafkaConfigFactory;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.Producer;

/**
 * The reader's Kafka producers, made on first use: data, transactional data, and metrics.
 */
@ApplicationScoped
public class KafkaManager {
    private KafkaConfigFactory kafkaConfigFactory;
    private Producer<byte[], byte[]> kafkaProducer;
    private Producer<byte[], byte[]> kafkaTransactionalProducer;
    private Producer<String, String> metricsKafkaProducer;

    protected KafkaManager() {
    }

    @Inject
    public KafkaManager(KafkaConfigFactory kafkaConfigFactory) {
        this.kafkaConfigFactory = kafkaConfigFactory;
    }

    public synchronized Producer<byte[], byte[]> getKafkaProducer() {
        if (kafkaProducer == null) {
            kafkaProducer = new KafkaProducer<>(kafkaConfigFactory.getDataConfig());
        }
        return kafkaProducer;
    }

    /** A producer whose transactions are initialised; a fenced or failed one is dropped by resetKafkaProducer. */
    public synchronized Producer<byte[], byte[]> getKafkaTransactionalProducer() {
        if (kafkaTransactionalProducer == null) {
            Producer<byte[], byte[]> producer = new KafkaProducer<>(kafkaConfigFactory.getTransactionalDataConfig());
            try {
                producer.initTransactions();
            } catch (RuntimeException e) {
                producer.close();
                throw e;
            }
            kafkaTransactionalProducer = producer;
        }
        return kafkaTransactionalProducer;
    }

    public synchronized Producer<String, String> getMetricsKafkaProducer() {
        if (metricsKafkaProducer == null) {
            metricsKafkaProducer = new KafkaProducer<>(kafkaConfigFactory.getMetricsConfig());
        }
        return metricsKafkaProducer;
    }

    /** Closes the data producers, so the next get makes new ones (after a fatal error or new Kafka settings). */
    public synchronized void resetKafkaProducer() {
        if (kafkaProducer != null) {
            kafkaProducer.close();
            kafkaProducer = null;
        }
        if (kafkaTransactionalProducer != null) {
            kafkaTransactionalProducer.close();
            kafkaTransactionalProducer = null;
        }
    }
}
