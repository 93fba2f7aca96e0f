/*
 * Registers this reader with the RW service, retrying until a call succeeds. It then publishes the
 * reader id on REGISTER_SUCCESS, which starts DbInfoTask, MetricsTask and ConfigTask. At
 * application startup a fixed-delay timer calls register at once and then every
 * taskinterval.registertask seconds. The first success shuts that timer down, so no further
 * attempts run.
 */
package com.melrinia.transporter.cdcreader.task;

import com.melrinia.transporter.commonlib.configparser.RegionConfig;
import com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;

import io.quarkus.runtime.StartupEvent;
import io.vertx.core.eventbus.EventBus;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.event.Observes;
import jakarta.inject.Inject;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.jboss.logging.Logger;
import org.melrinia.transporter_rw_service.ApiException;
import org.melrinia.transporter_rw_service.DefaultApi;
import org.openapitools.client.model.RegisterRequest;

/**
 * Registers the reader with the RW service at start, retrying every taskinterval.registertask
 * seconds until it succeeds, then publishes REGISTER_SUCCESS with the reader id.
 */
@ApplicationScoped
public class RegisterTask {
    /** Event-bus address published once registration succeeds; the body is the reader id. */
    public static final String REGISTER_SUCCESS = "register.success";
    private static final Logger LOG = Logger.getLogger(RegisterTask.class);

    private DatabaseConfig databaseConfig;
    private RegionConfig regionConfig;
    private TaskIntervalConfig taskIntervalConfig;
    private DefaultApi defaultApi;
    private EventBus eventBus;
    private ScheduledExecutorService scheduler;

    protected RegisterTask() {
    }

    @Inject
    public RegisterTask(DatabaseConfig databaseConfig, RegionConfig regionConfig, TaskIntervalConfig taskIntervalConfig,
            DefaultApi defaultApi, EventBus eventBus) {
        this.databaseConfig = databaseConfig;
        this.regionConfig = regionConfig;
        this.taskIntervalConfig = taskIntervalConfig;
        this.defaultApi = defaultApi;
        this.eventBus = eventBus;
    }

    public void onStart(@Observes StartupEvent event) {
        // With an initial delay of 0, the first attempt runs right after startup. With a fixed
        // delay, a slow call pushes the next attempt back rather than overlapping it.
        scheduler = Executors.newSingleThreadScheduledExecutor(Tasks.daemon("register-task"));
        scheduler.scheduleWithFixedDelay(this::register, 0, taskIntervalConfig.registertask(), TimeUnit.SECONDS);
    }

    public void register() {
        // The reader id, region, CSP type and host type are all optional in the config, and each
        // is sent as null when absent.
        String readerId = databaseConfig.id().orElse(null);
        RegisterRequest request = new RegisterRequest();
        request.setReaderId(readerId);
        request.setRegion(regionConfig.region().orElse(null));
        request.setCspType(regionConfig.cspType().orElse(null));
        request.setHostType(regionConfig.hostType().orElse(null));
        try {
            defaultApi.registerReader(request);
        } catch (ApiException e) {
            LOG.warnf("Registration failed (%s); retrying in %d s", e.getMessage(), taskIntervalConfig.registertask());
            return;
        }
        LOG.infof("Registered as %s", readerId);
        // publish reaches every consumer of the address, so each task's handler receives the
        // reader id.
        eventBus.publish(REGISTER_SUCCESS, readerId);
        // The scheduler is null when register is called before onStart. shutdown lets this run
        // finish and, by the executor's default policy, cancels the periodic repeats.
        if (scheduler != null) {
            scheduler.shutdown();
        }
    }
}
