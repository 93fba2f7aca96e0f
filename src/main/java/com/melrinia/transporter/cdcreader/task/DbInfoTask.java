/*
 * Publishes the database info to the RW service on a timer that starts on REGISTER_SUCCESS and
 * reschedules itself after every run. Each run gathers the info through DbInfoHandler and posts it
 * only when hasChanged says so, then records it with published. A run that finds no change doubles
 * the delay, up to the maximum; a post or an error resets the delay to taskinterval.dbinfotask.
 * The first successful post publishes DB_INFO_PUBLISHED, which StatusTask consumes. Shutdown ends
 * the chain of runs.
 */
package com.melrinia.transporter.cdcreader.task;

import com.melrinia.transporter.cdcreader.task.common.DbInfoHandler;
import com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;

import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.vertx.ConsumeEvent;
import io.vertx.core.eventbus.EventBus;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.event.Observes;
import jakarta.inject.Inject;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.jboss.logging.Logger;
import org.melrinia.transporter_rw_service.DefaultApi;
import org.openapitools.client.model.DatabaseInfo;

/**
 * Once registered, publishes the database info every taskinterval.dbinfotask seconds when it
 * changed; while it stays the same the interval doubles, up to taskinterval.maxdbinfotaskinterval.
 * After the first publication it publishes DB_INFO_PUBLISHED, on which status reporting starts.
 */
@ApplicationScoped
public class DbInfoTask {
    /** Event-bus address published after the first database info went out; the body is the reader id. */
    public static final String DB_INFO_PUBLISHED = "dbinfo.published";
    private static final Logger LOG = Logger.getLogger(DbInfoTask.class);

    private TaskIntervalConfig taskIntervalConfig;
    private DatabaseConfig databaseConfig;
    private DefaultApi defaultApi;
    private DbInfoHandler dbInfoHandler;
    private EventBus eventBus;
    private ScheduledExecutorService scheduler;
    /**
     * Delay in seconds before the next run. For example, with dbinfotask 30 and maximum 300,
     * unchanged runs wait 60, 120, 240, then 300 and stay at 300.
     */
    private int interval;
    /**
     * Set on the first successful post, so that DB_INFO_PUBLISHED goes out only once for this
     * bean.
     */
    private boolean announced;

    protected DbInfoTask() {
    }

    @Inject
    public DbInfoTask(TaskIntervalConfig taskIntervalConfig, DatabaseConfig databaseConfig, DefaultApi defaultApi,
            DbInfoHandler dbInfoHandler, EventBus eventBus) {
        this.taskIntervalConfig = taskIntervalConfig;
        this.databaseConfig = databaseConfig;
        this.defaultApi = defaultApi;
        this.dbInfoHandler = dbInfoHandler;
        this.eventBus = eventBus;
    }

    @ConsumeEvent(RegisterTask.REGISTER_SUCCESS)
    public synchronized void onRegisterSuccess(String message) {
        // A repeated REGISTER_SUCCESS finds the scheduler already built and does nothing, so only
        // one publish loop ever runs. Because the method is synchronized, two events arriving
        // together cannot both create one.
        if (scheduler == null) {
            interval = taskIntervalConfig.dbinfotask();
            scheduler = Executors.newSingleThreadScheduledExecutor(Tasks.daemon("dbinfo-task"));
            // The first run starts at once; publish schedules every later run itself.
            scheduler.execute(this::publish);
        }
    }

    private void publish() {
        // The id is null when none is configured, and it is passed on as it is.
        String readerId = databaseConfig.id().orElse(null);
        try {
            List<DatabaseInfo> info = dbInfoHandler.getDbInfo();
            if (dbInfoHandler.hasChanged(info)) {
                defaultApi.postDatabaseInfo(readerId, info);
                // The info is recorded only after postDatabaseInfo returns, so a failed post does
                // not mark it as published.
                dbInfoHandler.published(info);
                interval = taskIntervalConfig.dbinfotask();
                if (!announced) {
                    announced = true;
                    eventBus.publish(DB_INFO_PUBLISHED, readerId);
                }
            } else {
                // For example, interval 240 with maximum 300 gives min(480, 300) = 300.
                interval = Math.min(interval * 2, taskIntervalConfig.maxdbinfotaskinterval());
            }
        } catch (Exception e) {
            LOG.warnf("Database info not published: %s", e.getMessage());
            // After an error the next attempt comes at the base interval, not at a backed-off one.
            interval = taskIntervalConfig.dbinfotask();
        }
        // Once onStop has shut the executor down, the chain ends here instead of scheduling on a
        // stopped executor.
        if (!scheduler.isShutdown()) {
            scheduler.schedule(this::publish, interval, TimeUnit.SECONDS);
        }
    }

    /**
     * If registration never succeeded, there is no scheduler and nothing needs stopping.
     */
    public void onStop(@Observes ShutdownEvent event) {
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
    }
}
