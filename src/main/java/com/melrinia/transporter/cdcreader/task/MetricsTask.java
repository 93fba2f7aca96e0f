/*
 * Sends the reader's metrics text to a Kafka topic at intervals. When a single FileUploader bean
 * resolves and has upload enabled, it also uploads the text as UTF-8 bytes. The timer starts on
 * REGISTER_SUCCESS, and only when metrics.task.enabled is true. It runs at a fixed delay of
 * taskinterval.metricstask seconds, with the first send one interval after registration. A run is
 * skipped while DiscoveryInfo has no Kafka bootstrap servers, failures are logged, and shutdown
 * stops the timer.
 */
package com.melrinia.transporter.cdcreader.task;

import com.melrinia.transporter.cdcreader.kafka.KafkaManager;
import com.melrinia.transporter.cdcreader.kafka.fileuploader.FileUploader;
import com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig;
import com.melrinia.transporter.commonlib.data.DiscoveryInfo;
import com.melrinia.transporter.commonlib.metrics.MetricsResource;

import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.vertx.ConsumeEvent;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.event.Observes;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.kafka.clients.producer.ProducerRecord;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

/**
 * With metrics.task.enabled, once registered, sends the metrics every taskinterval.metricstask
 * seconds to the metrics topic, keyed by reader id, and uploads them as a file.
 */
@ApplicationScoped
public class MetricsTask {
    private static final Logger LOG = Logger.getLogger(MetricsTask.class);

    /**
     * The default is false, so without the property no timer is ever created.
     */
    @ConfigProperty(name = "metrics.task.enabled", defaultValue = "false")
    boolean metricsEnabled;

    private TaskIntervalConfig taskIntervalConfig;
    private MetricsResource metricsResource;
    private KafkaManager kafkaManager;
    private DiscoveryInfo discoveryInfo;
    private Instance<FileUploader> fileUploaders;
    private ScheduledExecutorService scheduler;

    protected MetricsTask() {
    }

    @Inject
    public MetricsTask(TaskIntervalConfig taskIntervalConfig, MetricsResource metricsResource, KafkaManager kafkaManager,
            DiscoveryInfo discoveryInfo, Instance<FileUploader> fileUploaders) {
        this.taskIntervalConfig = taskIntervalConfig;
        this.metricsResource = metricsResource;
        this.kafkaManager = kafkaManager;
        this.discoveryInfo = discoveryInfo;
        this.fileUploaders = fileUploaders;
    }

    @ConsumeEvent(RegisterTask.REGISTER_SUCCESS)
    public synchronized void scheduleMetricsEmit(String readerId) {
        // Both checks run under the lock. A disabled task ignores the event, and a repeated event
        // cannot add a second timer.
        if (metricsEnabled && scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor(Tasks.daemon("metrics-task"));
            // The lambda captures the readerId of the first event, and every later send uses it as
            // the key. The initial delay equals the interval, so nothing is sent at registration
            // time.
            scheduler.scheduleWithFixedDelay(() -> emit(readerId), taskIntervalConfig.metricstask(),
                    taskIntervalConfig.metricstask(), TimeUnit.SECONDS);
        }
    }

    private void emit(String readerId) {
        // Until the bootstrap servers are known there is nowhere to send, so the run ends quietly
        // without a log line.
        if (discoveryInfo.getKafkaBootstrapServers() == null) {
            return;
        }
        try {
            String metrics = metricsResource.getMetrics();
            // When no metrics topic has been learned, the fixed name cdcreader-metrics is used.
            String topic = discoveryInfo.getMetricsTopic() != null ? discoveryInfo.getMetricsTopic() : "cdcreader-metrics";
            // Keying by reader id gives all of one reader's records the same key, which Kafka's
            // default partitioner maps to one partition.
            kafkaManager.getMetricsKafkaProducer().send(new ProducerRecord<>(topic, readerId, metrics));
            // isResolvable is false when no FileUploader bean, or more than one, qualifies, so
            // get() is called only when exactly one can be returned.
            if (fileUploaders.isResolvable() && fileUploaders.get().enableFileUpload()) {
                fileUploaders.get().uploadMetricsFile(metrics.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            // Catching every exception keeps the fixed-delay timer alive. An exception escaping
            // the runnable would cancel all later runs.
            LOG.warnf("Metrics not emitted: %s", e.getMessage());
        }
    }

    public void onStop(@Observes ShutdownEvent event) {
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
    }
}
