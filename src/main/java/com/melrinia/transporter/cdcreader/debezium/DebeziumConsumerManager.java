/*
 * Runs one Debezium embedded engine per connector and forwards each batch it captures to Kafka.
 * start builds an engine from DebeziumConfigFactory and runs it on a shared pool; the engine calls
 * handleBatch for every batch. handleBatch applies the transformations in order, converts each
 * record to Avro on the producer pool, and sends the batch in one Kafka transaction before
 * committing the engine's offsets. stop, update and complete close engines and record each
 * connector's status in ConnectorStatusManager.
 */
package com.melrinia.transporter.cdcreader.debezium;

import com.melrinia.transporter.cdcreader.dbzconfig.DebeziumConfigFactory;
import com.melrinia.transporter.cdcreader.debezium.transformations.Transformation;
import com.melrinia.transporter.cdcreader.kafka.KafkaManager;
import com.melrinia.transporter.cdcreader.kafka.PreSerializer;
import com.melrinia.transporter.cdcreader.kafka.fileuploader.FileUploader;
import com.melrinia.transporter.cdcreader.task.Tasks;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;
import com.melrinia.transporter.commonlib.data.ConnectorStatusManager;

import io.debezium.embedded.Connect;
import io.debezium.engine.DebeziumEngine;
import io.debezium.engine.RecordChangeEvent;
import io.debezium.engine.format.ChangeEventFormat;
import io.quarkus.arc.All;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.KafkaException;
import org.apache.kafka.common.header.internals.RecordHeaders;
import org.apache.kafka.connect.data.Struct;
import org.apache.kafka.connect.source.SourceRecord;

import org.jboss.logging.Logger;
import org.melrinia.transporter_rw_service.ApiException;
import org.melrinia.transporter_rw_service.DefaultApi;
import org.openapitools.client.model.ConnectorConfig;
import org.openapitools.client.model.ConnectorStatus;

/**
 * Runs one Debezium embedded engine per connector and sends what it captures to Kafka.
 */
@ApplicationScoped
public class DebeziumConsumerManager {
    private static final Logger LOG = Logger.getLogger(DebeziumConsumerManager.class);
    /** The header that marks a record whose value is the location of the uploaded change. */
    static final String FILE_LOCATION_HEADER = "cdcreader-file-location";
    /**
     * Heartbeat records on topics starting with this prefix only keep the engine's offsets moving
     * and are never sent.
     */
    private static final String HEARTBEAT_TOPIC_PREFIX = "__debezium-heartbeat";
    /**
     * Static and shared by every engine, so only one batch at a time uses the transactional
     * producer; two overlapping transactions on one producer would fail.
     */
    private static final Object SEND_LOCK = new Object();

    /**
     * Every Transformation bean, applied to each record in list order.
     */
    @Inject
    @All
    List<Transformation> transformation;

    /**
     * The running engine of each connector, keyed by connector id.
     */
    private final Map<String, DebeziumEngine<?>> engines = new ConcurrentHashMap<>();
    private Instance<FileUploader> fileUploader;
    private DebeziumConfigFactory configFactory;
    private DatabaseConfig databaseConfig;
    private KafkaManager kafkaManager;
    private ConnectorStatusManager connectorStatusManager;
    private DefaultApi defaultApi;
    private PreSerializer preSerializer;
    private ExecutorService executor;
    private ExecutorService producerExecutor;
    private final AvroConverter avroConverter = new AvroConverter();

    /**
     * No-argument constructor for the CDI container's proxy; it leaves the fields null.
     */
    protected DebeziumConsumerManager() {
    }

    @Inject
    public DebeziumConsumerManager(Instance<FileUploader> fileUploader, DebeziumConfigFactory configFactory,
            DatabaseConfig databaseConfig, KafkaManager kafkaManager, ConnectorStatusManager connectorStatusManager,
            DefaultApi defaultApi, PreSerializer preSerializer) {
        this.fileUploader = fileUploader;
        this.configFactory = configFactory;
        this.databaseConfig = databaseConfig;
        this.kafkaManager = kafkaManager;
        this.connectorStatusManager = connectorStatusManager;
        this.defaultApi = defaultApi;
        this.preSerializer = preSerializer;
    }

    /** Runs an engine for the connector; its status says RUNNING, and FAILED with the reason when it ends in error. */
    public void start(ConnectorConfig config) {
        // The engine delivers Connect SourceRecords, which handleBatch and AvroConverter expect.
        DebeziumEngine<RecordChangeEvent<SourceRecord>> engine = DebeziumEngine.create(ChangeEventFormat.of(Connect.class))
                .using(configFactory.configFor(config))
                .notifying((records, committer) -> handleBatch(config, records, committer))
                .using((success, message, error) -> {
                    // The completion callback runs when the engine ends; only a failure changes
                    // the status, so a normal end leaves whatever stop or complete set.
                    if (!success) {
                        LOG.errorf(error, "Connector %s failed: %s", config.getId(), message);
                        connectorStatusManager.setStatus(config.getId(), ConnectorStatus.StateEnum.FAILED, message);
                    }
                })
                .build();
        engines.put(config.getId(), engine);
        // RUNNING is recorded before the engine is handed to a thread, so a failure reported by
        // the callback later overwrites it.
        connectorStatusManager.setStatus(config.getId(), ConnectorStatus.StateEnum.RUNNING, null);
        // The engine's run() blocks until it stops, so each one occupies a thread of the cached
        // pool for its whole life.
        executor(false).execute(engine);
    }

    /** A thread per engine, or the dbconfig.kafkaProducerThreads that serialize and upload the changes. */
    private synchronized ExecutorService executor(boolean producer) {
        // Both pools are created together on first use; the method is synchronized so concurrent
        // first calls don't create two sets.
        if (executor == null) {
            executor = Executors.newCachedThreadPool(Tasks.daemon("debezium-engine"));
            producerExecutor = Executors.newFixedThreadPool(databaseConfig.kafkaProducerThreads(), Tasks.daemon("kafka-producer"));
        }
        return producer ? producerExecutor : executor;
    }

    /**
     * Transforms, serializes and sends one batch in one Kafka transaction (none when dbconfig.kafkaEnabled is
     * off), then lets the engine commit its offsets. A failed send fails the engine, and the status says why.
     */
    private void handleBatch(ConnectorConfig config, List<RecordChangeEvent<SourceRecord>> events,
            DebeziumEngine.RecordCommitter<RecordChangeEvent<SourceRecord>> committer) throws InterruptedException {
        // Futures are kept in event order, so the records reach Kafka in capture order although
        // they are serialized in parallel.
        List<Future<ProducerRecord<byte[], byte[]>>> serialized = new ArrayList<>();
        for (RecordChangeEvent<SourceRecord> event : events) {
            SourceRecord record = event.record();
            // With Kafka disabled, nothing is transformed or sent, but the events are still marked
            // processed below, so offsets advance and those changes are not delivered later.
            if (databaseConfig.kafkaEnabled() && !record.topic().startsWith(HEARTBEAT_TOPIC_PREFIX)) {
                for (Transformation t : transformation) {
                    record = t.apply(record, config);
                }
                // Copied to an effectively final local so the lambda can capture the record as
                // transformed.
                SourceRecord transformed = record;
                serialized.add(executor(true).submit(() -> toKafka(config, transformed)));
            }
        }
        List<ProducerRecord<byte[], byte[]>> records = new ArrayList<>();
        for (Future<ProducerRecord<byte[], byte[]>> future : serialized) {
            try {
                // Waits for each serialization in turn; an interrupt here propagates as
                // InterruptedException to the engine.
                records.add(future.get());
            } catch (ExecutionException e) {
                // A RuntimeException from serialization or upload is rethrown as it is, anything
                // else is wrapped; either way the batch ends here before any send or offset
                // commit, so the engine fails.
                throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
            }
        }
        // A batch of heartbeats only, or with Kafka disabled, opens no transaction.
        if (!records.isEmpty()) {
            send(records);
        }
        // Offsets are marked only after the send has committed; when send throws, nothing is
        // marked and the batch is read again when the connector restarts.
        for (RecordChangeEvent<SourceRecord> event : events) {
            committer.markProcessed(event);
        }
        committer.markBatchFinished();
        // Counts the Kafka records of the batch, not the events, so skipped heartbeats are not
        // included.
        connectorStatusManager.addRecordsSent(config.getId(), records.size());
    }

    /** Key and value as Avro; a value over the connector's fileUploadThreshold is uploaded and Kafka carries its location. */
    private ProducerRecord<byte[], byte[]> toKafka(ConnectorConfig config, SourceRecord record) {
        // A key or value that is not a Struct, such as the null value of a tombstone, is sent as
        // null.
        byte[] key = record.key() instanceof Struct struct
                ? preSerializer.serializeKey(record.topic(), avroConverter.toRecord(record.keySchema(), struct)) : null;
        byte[] value = record.value() instanceof Struct struct
                ? preSerializer.serializeValue(record.topic(), avroConverter.toRecord(record.valueSchema(), struct)) : null;
        Integer threshold = config.getFileUploadThreshold();
        // Upload needs a non-null value, a threshold on the connector, an uploader bean and upload
        // enabled; with threshold 1000, a 1500-byte value is uploaded and a 1000-byte one is not.
        if (value != null && threshold != null && value.length > threshold && fileUploader.isResolvable()
                && fileUploader.get().enableFileUpload()) {
            String location = fileUploader.get().uploadFile(config, value);
            RecordHeaders headers = new RecordHeaders();
            headers.add(FILE_LOCATION_HEADER, location.getBytes(StandardCharsets.UTF_8));
            // The partition is left null so the producer chooses it from the key, as for records
            // that are not uploaded.
            return new ProducerRecord<>(record.topic(), null, key, location.getBytes(StandardCharsets.UTF_8), headers);
        }
        return new ProducerRecord<>(record.topic(), key, value);
    }

    private void send(List<ProducerRecord<byte[], byte[]>> records) {
        synchronized (SEND_LOCK) {
            // Fetched on every call so a producer replaced by resetKafkaProducer after a failure
            // is picked up by the next batch.
            Producer<byte[], byte[]> producer = kafkaManager.getKafkaTransactionalProducer();
            try {
                producer.beginTransaction();
                records.forEach(producer::send);
                producer.commitTransaction();
            } catch (KafkaException e) {
                try {
                    // The abort can itself fail once the producer is broken; that error is only
                    // logged so the original exception is the one rethrown.
                    producer.abortTransaction();
                } catch (KafkaException abortFailed) {
                    LOG.debugf("Abort failed: %s", abortFailed.getMessage());
                }
                // The producer is replaced before rethrowing, so the next transaction starts on a
                // new producer.
                kafkaManager.resetKafkaProducer();
                // Rethrowing fails handleBatch, so the batch's offsets are not committed.
                throw e;
            }
        }
    }

    /** A changed config: the connector restarts with it, from its stored offsets. */
    public void update(ConnectorConfig config) {
        // Stops the old engine first; the new one resumes from the offsets stored in the offsets
        // topic under the same connector id.
        stop(config);
        start(config);
    }

    public void stop(ConnectorConfig config) {
        // Removing the entry first means a second stop finds nothing to close but still sets the
        // status.
        DebeziumEngine<?> engine = engines.remove(config.getId());
        if (engine != null) {
            try {
                engine.close();
            } catch (IOException | IllegalStateException e) {
                // Close errors are logged and not thrown, so the connector is marked STOPPED in
                // every case.
                LOG.warnf("Connector %s did not close cleanly: %s", config.getId(), e.getMessage());
            }
        }
        connectorStatusManager.setStatus(config.getId(), ConnectorStatus.StateEnum.STOPPED, null);
    }

    /** The connector's work is done: it stops, and the RW service hears so at once. */
    public void complete(ConnectorConfig config) {
        stop(config);
        // Overwrites the STOPPED status that stop just set.
        connectorStatusManager.setStatus(config.getId(), ConnectorStatus.StateEnum.COMPLETED, null);
        try {
            // Posts the statuses of all connectors, not just this one; the reader id is sent as
            // null when none is configured.
            defaultApi.postConnectorStatus(databaseConfig.id().orElse(null), connectorStatusManager.getStatuses());
        } catch (ApiException e) {
            // A failed report is only logged, so complete still returns normally.
            LOG.warnf("Completion of %s not reported now (%s); the status task reports it", config.getId(), e.getMessage());
        }
    }
}
