package com.melrinia.transporter.cdcreader.debezium;

import com.melrinia.transporter.cdcreader.dbzconfig.DebeziumConfigFactory;
import com.melrinia.transporter.cdcreader.debezium.transformations.Transformation;
import com.melrinia.transporter.cdcreader.kafka.KafkaManager;
import com.melrinia.transporter.cdcreader.kafka.PreSerializer;
import com.melrinia.transporter.cdcreader.kafka.fileuploader.FileUploader;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;
import com.melrinia.transporter.commonlib.data.ConnectorStatusManager;

import io.debezium.engine.DebeziumEngine;
import io.quarkus.arc.All;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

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

    @Inject
    @All
    List<Transformation> transformation;

    private final Map<String, DebeziumEngine<?>> engines = new ConcurrentHashMap<>();
    private Instance<FileUploader> fileUploader;
    private DebeziumConfigFactory configFactory;
    private DatabaseConfig databaseConfig;
    private KafkaManager kafkaManager;
    private ConnectorStatusManager connectorStatusManager;
    private DefaultApi defaultApi;
    private PreSerializer preSerializer;
    private ExecutorService executor;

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

    public void start(ConnectorConfig config) {
        throw new UnsupportedOperationException("not yet: build a DebeziumEngine (Connect format) from "
                + "configFactory.configFor(config), run it on the executor, and per batch apply the transformations, "
                + "serialize key/value with preSerializer, upload values over fileUploadThreshold, send in one Kafka "
                + "transaction, then mark the batch processed; status RUNNING/FAILED in connectorStatusManager");
    }

    /** A changed config: the connector restarts with it, from its stored offsets. */
    public void update(ConnectorConfig config) {
        stop(config);
        start(config);
    }

    public void stop(ConnectorConfig config) {
        DebeziumEngine<?> engine = engines.remove(config.getId());
        if (engine != null) {
            try {
                engine.close();
            } catch (IOException e) {
                LOG.warnf(e, "Connector %s did not close cleanly", config.getId());
            }
        }
        connectorStatusManager.setStatus(config.getId(), ConnectorStatus.StateEnum.STOPPED, null);
    }

    /** The connector's work is done: it stops, and the RW service hears so at once. */
    public void complete(ConnectorConfig config) {
        stop(config);
        connectorStatusManager.setStatus(config.getId(), ConnectorStatus.StateEnum.COMPLETED, null);
        try {
            defaultApi.postConnectorStatus(databaseConfig.id().orElse(null), connectorStatusManager.getStatuses());
        } catch (ApiException e) {
            LOG.warnf("Completion of %s not reported now (%s); the status task reports it", config.getId(), e.getMessage());
        }
    }
}
