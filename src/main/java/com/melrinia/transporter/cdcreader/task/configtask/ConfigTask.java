/*
 * Polls the RW service for this reader's service config on a fixed-delay timer started by
 * REGISTER_SUCCESS, and applies what it gets. Each run refreshes cloud credentials when the
 * provider has a refresher, updates DiscoveryInfo from the config, reconciles the connectors when
 * the database is enabled, and runs the config's command if there is one. The running map records
 * the connector config, by id and version, that this task has started. reconcile compares each
 * listed config with that map, and onStop stops every entry at shutdown. Any connector change asks
 * DbInfoManager to refresh.
 */
package com.melrinia.transporter.cdcreader.task.configtask;

import com.melrinia.transporter.cdcreader.db.DatabaseManager;
import com.melrinia.transporter.cdcreader.debezium.DebeziumConsumerManager;
import com.melrinia.transporter.cdcreader.task.RegisterTask;
import com.melrinia.transporter.cdcreader.task.Tasks;
import com.melrinia.transporter.cdcreader.task.configtask.command.CommandFactory;
import com.melrinia.transporter.commonlib.configparser.RegionConfig;
import com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;
import com.melrinia.transporter.commonlib.credentialrefresher.CredentialRefresher;
import com.melrinia.transporter.commonlib.credentialrefresher.CredentialRefresherFactory;
import com.melrinia.transporter.commonlib.data.ConnectorStatusManager;
import com.melrinia.transporter.commonlib.data.DbInfoManager;
import com.melrinia.transporter.commonlib.data.DiscoveryInfo;

import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.vertx.ConsumeEvent;
import io.vertx.core.eventbus.EventBus;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.event.Observes;
import jakarta.inject.Inject;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;
import org.melrinia.transporter_rw_service.DefaultApi;
import org.openapitools.client.model.ConnectorConfig;
import org.openapitools.client.model.ConnectorStatus;
import org.openapitools.client.model.ServiceConfig;

/**
 * Once registered, takes the service config every taskinterval.configtask seconds: refreshes the
 * credentials, learns where Kafka and the registry are, brings the connectors to the states the
 * config asks (start, update on a new version, stop, complete; stop those no longer listed) and
 * runs its command.
 */
@ApplicationScoped
public class ConfigTask {
    private static final Logger LOG = Logger.getLogger(ConfigTask.class);

    @ConfigProperty(name = "cloud.provider")
    String cloudProvider;

    /**
     * Connector configs that have been started, by connector id. The timer thread writes the map
     * and onStop reads it on the shutdown thread, so ConcurrentHashMap keeps access across those
     * threads consistent.
     */
    private final Map<String, ConnectorConfig> running = new ConcurrentHashMap<>();
    private TaskIntervalConfig taskIntervalConfig;
    private DatabaseConfig databaseConfig;
    private DefaultApi defaultApi;
    private DiscoveryInfo discoveryInfo;
    private DebeziumConsumerManager debeziumConsumerManager;
    private CredentialRefresherFactory credentialRefresherFactory;
    private CommandFactory commandFactory;
    private DatabaseManager databaseManager;
    private DbInfoManager dbInfoManager;
    private ConnectorStatusManager connectorStatusManager;
    private RegionConfig regionConfig;
    private ScheduledExecutorService scheduler;

    protected ConfigTask() {
    }

    @Inject
    public ConfigTask(TaskIntervalConfig taskIntervalConfig, DatabaseConfig databaseConfig, DefaultApi defaultApi,
            DiscoveryInfo discoveryInfo, DebeziumConsumerManager debeziumConsumerManager,
            CredentialRefresherFactory credentialRefresherFactory, CommandFactory commandFactory,
            DatabaseManager databaseManager, DbInfoManager dbInfoManager, ConnectorStatusManager connectorStatusManager,
            RegionConfig regionConfig, EventBus eventBus) {
        this.taskIntervalConfig = taskIntervalConfig;
        this.databaseConfig = databaseConfig;
        this.defaultApi = defaultApi;
        this.discoveryInfo = discoveryInfo;
        this.debeziumConsumerManager = debeziumConsumerManager;
        this.credentialRefresherFactory = credentialRefresherFactory;
        this.commandFactory = commandFactory;
        this.databaseManager = databaseManager;
        this.dbInfoManager = dbInfoManager;
        this.connectorStatusManager = connectorStatusManager;
        this.regionConfig = regionConfig;
    }

    @ConsumeEvent(RegisterTask.REGISTER_SUCCESS)
    public synchronized void onRegisterSuccess(String readerId) {
        // The reader id and region are stored before the guard, so DiscoveryInfo holds them before
        // the first poll reads getReaderId.
        discoveryInfo.setReaderId(readerId);
        discoveryInfo.setRegion(regionConfig.region().orElse(null));
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor(Tasks.daemon("config-task"));
            // With an initial delay of 0, the first poll runs at once. The single thread with a
            // fixed delay means polls never overlap.
            scheduler.scheduleWithFixedDelay(this::handleServiceConfig, 0, taskIntervalConfig.configtask(), TimeUnit.SECONDS);
        }
    }

    public void handleServiceConfig() {
        try {
            // If there is no refresher for this provider, the poll goes on with the current
            // credentials.
            CredentialRefresher refresher = credentialRefresherFactory.getCredentialRefresher(cloudProvider).orElse(null);
            if (refresher != null) {
                refresher.refresh();
            }
            ServiceConfig serviceConfig = defaultApi.getServiceConfig(discoveryInfo.getReaderId());
            // A null config leaves DiscoveryInfo, the connectors and commands as they were.
            if (serviceConfig == null) {
                return;
            }
            discoveryInfo.update(serviceConfig);
            if (databaseConfig.enabled()) {
                // A config with no connector list counts as an empty list, which stops every
                // running connector.
                reconcile(serviceConfig.getConnectors() == null ? List.of() : serviceConfig.getConnectors());
            }
            // The command runs after reconcile, and it runs again on every poll for as long as the
            // config carries it.
            if (serviceConfig.getCommand() != null) {
                LOG.infof("Running command %s", serviceConfig.getCommand().getValue());
                commandFactory.getCommand(serviceConfig.getCommand()).run();
            }
        } catch (Exception e) {
            LOG.warnf("Service config not handled: %s", e.getMessage());
        }
    }

    private void reconcile(List<ConnectorConfig> connectors) {
        boolean changed = false;
        Set<String> listed = new HashSet<>();
        for (ConnectorConfig config : connectors) {
            listed.add(config.getId());
            ConnectorConfig current = running.get(config.getId());
            // A connector with no state is taken as RUNNING.
            ConnectorConfig.StateEnum state = config.getState() == null ? ConnectorConfig.StateEnum.RUNNING : config.getState();
            try {
                // A connector is started or updated only when it is new or its version differs.
                // For example, running v1 with config v1 does nothing, and config v2 prepares the
                // publication and then updates. Objects.equals treats two null versions as equal.
                if (state == ConnectorConfig.StateEnum.RUNNING && (current == null || !Objects.equals(current.getVersion(), config.getVersion()))) {
                    databaseManager.getDb(config.getClusterName()).preparePublication(config);
                    if (current == null) {
                        debeziumConsumerManager.start(config);
                    } else {
                        debeziumConsumerManager.update(config);
                    }
                    // The entry is stored only after start or update succeeds, so a failed start
                    // leaves no entry and the next poll tries again.
                    running.put(config.getId(), config);
                    changed = true;
                } else if (state == ConnectorConfig.StateEnum.STOPPED && current != null) {
                    debeziumConsumerManager.stop(running.remove(config.getId()));
                    changed = true;
                } else if (state == ConnectorConfig.StateEnum.COMPLETED && current != null) {
                    // running.remove runs before complete is called, so the entry is already gone
                    // if complete or dropReplication throws.
                    debeziumConsumerManager.complete(running.remove(config.getId()));
                    databaseManager.getDb(config.getClusterName()).dropReplication(config);
                    changed = true;
                }
            } catch (Exception e) {
                // The failing connector is taken out of running and, if it was there, stopped; its
                // status is set to FAILED with the exception message. The loop then moves on, and
                // a later poll that still lists the connector as RUNNING starts it afresh.
                LOG.errorf(e, "Connector %s: %s failed", config.getId(), state.getValue());
                ConnectorConfig forgotten = running.remove(config.getId());
                if (forgotten != null) {
                    debeziumConsumerManager.stop(forgotten);
                }
                connectorStatusManager.setStatus(config.getId(), ConnectorStatus.StateEnum.FAILED, e.getMessage());
            }
        }
        // Iterates a copy of the ids while removing from the map. Any id that the config no longer
        // lists is stopped and its status removed.
        for (String id : new HashSet<>(running.keySet())) {
            if (!listed.contains(id)) {
                debeziumConsumerManager.stop(running.remove(id));
                connectorStatusManager.remove(id);
                changed = true;
            }
        }
        if (changed) {
            // At most one refresh request per poll, however many connectors changed.
            dbInfoManager.requestRefresh();
        }
    }

    /**
     * The timer is shut down first, so no new poll starts; then every started connector is stopped
     * and the map is emptied.
     */
    public void onStop(@Observes ShutdownEvent shutdownEvent) {
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
        running.values().forEach(debeziumConsumerManager::stop);
        running.clear();
    }
}
