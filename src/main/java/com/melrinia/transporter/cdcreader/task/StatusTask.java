/*
 * Posts the connectors' statuses from ConnectorStatusManager to the RW service on a timer that
 * reschedules itself. It starts when DbInfoTask publishes DB_INFO_PUBLISHED. Every run posts,
 * whether or not anything changed; the status version decides only the next delay. The delay
 * doubles toward taskinterval.maxstatustaskinterval while the version equals the last one
 * reported, and resets to taskinterval.statustask on a new version or a failed post. Shutdown ends
 * the chain of runs.
 */
package com.melrinia.transporter.cdcreader.task;

import com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;
import com.melrinia.transporter.commonlib.data.ConnectorStatusManager;

import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.vertx.ConsumeEvent;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.event.Observes;
import jakarta.inject.Inject;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.jboss.logging.Logger;
import org.melrinia.transporter_rw_service.DefaultApi;

/**
 * Reports the connectors' statuses every taskinterval.statustask seconds; while they stay the same
 * the interval doubles, up to taskinterval.maxstatustaskinterval, and any change brings it back.
 */
@ApplicationScoped
public class StatusTask {
    private static final Logger LOG = Logger.getLogger(StatusTask.class);

    private TaskIntervalConfig taskIntervalConfig;
    private DefaultApi defaultApi;
    private DatabaseConfig databaseConfig;
    private ConnectorStatusManager connectorStatusManager;
    private ScheduledExecutorService scheduler;
    private int interval;
    /**
     * Version of the last successful post. Starting at -1 makes the first run use the base
     * interval, unless getVersion itself returns -1.
     */
    private long reportedVersion = -1;

    protected StatusTask() {
    }

    @Inject
    public StatusTask(TaskIntervalConfig taskIntervalConfig, DefaultApi defaultApi, DatabaseConfig databaseConfig,
            ConnectorStatusManager connectorStatusManager) {
        this.taskIntervalConfig = taskIntervalConfig;
        this.defaultApi = defaultApi;
        this.databaseConfig = databaseConfig;
        this.connectorStatusManager = connectorStatusManager;
    }

    @ConsumeEvent(DbInfoTask.DB_INFO_PUBLISHED)
    public synchronized void startReportingStatus(String readerId) {
        // Repeated DB_INFO_PUBLISHED events find the scheduler set, so only one report loop runs.
        if (scheduler == null) {
            interval = taskIntervalConfig.statustask();
            scheduler = Executors.newSingleThreadScheduledExecutor(Tasks.daemon("status-task"));
            scheduler.execute(this::report);
        }
    }

    private void report() {
        long version = connectorStatusManager.getVersion();
        // For example, with statustask 10 and maximum 80, a steady version gives 20, 40, 80, 80,
        // and a new version sets 10 again. The version is read before the post, so a change during
        // the post shows up on the next run.
        interval = version == reportedVersion ? Math.min(interval * 2, taskIntervalConfig.maxstatustaskinterval())
                : taskIntervalConfig.statustask();
        try {
            defaultApi.postConnectorStatus(databaseConfig.id().orElse(null), connectorStatusManager.getStatuses());
            // The version is recorded only after success, so after a failed post the next run
            // treats the version as new.
            reportedVersion = version;
        } catch (Exception e) {
            LOG.warnf("Status not reported: %s", e.getMessage());
            interval = taskIntervalConfig.statustask();
        }
        // Once onStop has shut the executor down, the chain stops here.
        if (!scheduler.isShutdown()) {
            scheduler.schedule(this::report, interval, TimeUnit.SECONDS);
        }
    }

    public void onStop(@Observes ShutdownEvent event) {
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
    }
}
