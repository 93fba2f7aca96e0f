/*
 * Drives DbInfoTask and StatusTask without a running app or a live scheduler, checking how their
 * interval field grows and resets. The collaborators are built here. Config interfaces answer
 * through a dynamic proxy, and the DefaultApi subclass records each post or throws while
 * serviceDown is set. The EventBus proxy records the name of each method called on it. ticks()
 * swaps in a shut-down executor, calls the task's private tick method reflectively, and reads the
 * interval after each call. The fields are per test instance, so posts and events start empty in
 * each test.
 */
package com.melrinia.transporter.cdcreader.task;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.melrinia.transporter.cdcreader.task.common.DbInfoHandler;
import com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;
import com.melrinia.transporter.commonlib.data.ConnectorStatusManager;
import com.melrinia.transporter.commonlib.data.DbInfoManager;

import io.vertx.core.eventbus.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.jupiter.api.Test;
import org.melrinia.transporter_rw_service.ApiException;
import org.melrinia.transporter_rw_service.DefaultApi;
import org.openapitools.client.model.ConnectorStatus;
import org.openapitools.client.model.DatabaseInfo;

/**
 * The intervals of the database info and status tasks: 1 s, doubling while nothing changed up to
 * their maximum of 4 s, back to 1 s on a change or a failed post. Each tick is run by hand.
 */
class IntervalBackoffTest {
    /**
     * Names of successful posts, in order; a failed post adds nothing.
     */
    final List<String> posts = new ArrayList<>();
    final List<String> events = new ArrayList<>();
    /**
     * While true, every post throws ApiException, so the tasks see the service as unreachable.
     */
    boolean serviceDown;
    /**
     * What the overridden getDbInfo returns; the test replaces it to make the info change between
     * ticks.
     */
    List<DatabaseInfo> info = List.of(info("a"));

    /**
     * Methods whose names start with max answer 4 and all others answer 1, so the base interval is
     * 1 and the cap is 4.
     */
    final TaskIntervalConfig intervals = proxy(TaskIntervalConfig.class, name -> name.startsWith("max") ? 4 : 1);
    /**
     * Every DatabaseConfig method answers Optional.of("r1").
     */
    final DatabaseConfig databaseConfig = proxy(DatabaseConfig.class, name -> Optional.of("r1"));
    /**
     * Records the method name and returns null, so a publish on the bus is counted without being
     * delivered anywhere.
     */
    final EventBus eventBus = proxy(EventBus.class, name -> {
        events.add(name);
        return null;
    });
    final DefaultApi api = new DefaultApi() {
        @Override
        public void postDatabaseInfo(String readerId, List<DatabaseInfo> databaseInfo) throws ApiException {
            post("dbinfo");
        }

        @Override
        public void postConnectorStatus(String readerId, List<ConnectorStatus> connectorStatus) throws ApiException {
            post("status");
        }
    };

    @Test
    void dbInfoIntervalBacksOffWhileUnchangedAndComesBackOnAChangeOrFailure() throws Exception {
        // getDbInfo is overridden to return the info field, so each tick sees whatever the test
        // set last.
        DbInfoTask task = new DbInfoTask(intervals, databaseConfig, api, new DbInfoHandler(null, null, new DbInfoManager()) {
            @Override
            public List<DatabaseInfo> getDbInfo() {
                return info;
            }
        }, eventBus);
        // Trace: 1 after the first publish, then doubled to 2 and 4, then held at 4 by the
        // maximum.
        assertEquals(List.of(1, 2, 4, 4), ticks(task, "publish", 4));
        assertEquals(List.of("dbinfo"), posts, "unchanged info is published once");
        assertEquals(List.of("publish"), events, "dbinfo.published is sent once, after the first publication");
        // A different cluster name counts as a change, so the interval falls back to 1 and starts
        // doubling again.
        info = List.of(info("b"));
        assertEquals(List.of(1, 2), ticks(task, "publish", 2));
        info = List.of(info("c"));
        serviceDown = true;
        // This tick's post throws, so info c is not recorded in posts.
        ticks(task, "publish", 1);
        // The service is still down, so each retry stays at the base interval of 1.
        assertEquals(List.of(1, 1), ticks(task, "publish", 2), "a failed post is retried at the base interval");
        serviceDown = false;
        // The pending info c is posted on the first tick after recovery, and then the doubling
        // resumes.
        assertEquals(List.of(1, 2), ticks(task, "publish", 2));
        // One successful post each for infos a, b and c.
        assertEquals(List.of("dbinfo", "dbinfo", "dbinfo"), posts);
        assertEquals(List.of("publish"), events);
    }

    @Test
    void statusIntervalBacksOffWhileUnchangedAndComesBackOnAChangeOrFailure() throws Exception {
        ConnectorStatusManager statuses = new ConnectorStatusManager();
        StatusTask task = new StatusTask(intervals, api, databaseConfig, statuses);
        // With no statuses yet, the empty list posted on each tick counts as unchanged, so the
        // interval doubles up to the cap.
        assertEquals(List.of(1, 2, 4, 4), ticks(task, "report", 4));
        statuses.setStatus("c1", ConnectorStatus.StateEnum.RUNNING, null);
        assertEquals(List.of(1, 2), ticks(task, "report", 2));
        serviceDown = true;
        // The status changes while posts fail, so the change is still unreported when the service
        // comes back.
        statuses.setStatus("c1", ConnectorStatus.StateEnum.FAILED, "lost");
        assertEquals(List.of(1, 1), ticks(task, "report", 2));
        serviceDown = false;
        assertEquals(List.of(1, 2), ticks(task, "report", 2), "a change not yet reported keeps the base interval");
        // 8 = 4 + 2 + 2 successful ticks; the two ticks with the service down add nothing.
        assertEquals(8, posts.size(), "statuses are posted on every tick");
    }

    private void post(String what) throws ApiException {
        if (serviceDown) {
            // Thrown before recording, so failed posts never appear in posts.
            throw new ApiException(0, "down", null);
        }
        posts.add(what);
    }

    /** Runs the task's tick the given number of times and answers the interval after each. */
    private static List<Integer> ticks(Object task, String tick, int times) throws Exception {
        // An executor that is already shut down, so a tick cannot leave a real timer running; the
        // test calls each tick itself.
        ScheduledExecutorService stopped = Executors.newSingleThreadScheduledExecutor();
        stopped.shutdown();
        field(task, "scheduler").set(task, stopped);
        // A task that was never started has interval 0. It is set to the base of 1 only then, so
        // later calls keep whatever the previous ticks left.
        if ((int) field(task, "interval").get(task) == 0) {
            field(task, "interval").set(task, 1);
        }
        // With no parameter types, this finds only a no-argument method declared on the task's own
        // class.
        Method method = task.getClass().getDeclaredMethod(tick);
        method.setAccessible(true);
        List<Integer> intervals = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            method.invoke(task);
            intervals.add((int) field(task, "interval").get(task));
        }
        return intervals;
    }

    private static Field field(Object task, String name) throws NoSuchFieldException {
        Field field = task.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.util.function.Function<String, Object> answer) {
        // Every call on the proxy, including toString, equals and hashCode, is answered by the
        // function from the method name alone.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, method, args) -> answer.apply(method.getName()));
    }

    private static DatabaseInfo info(String cluster) {
        DatabaseInfo info = new DatabaseInfo();
        info.setClusterName(cluster);
        return info;
    }
}
