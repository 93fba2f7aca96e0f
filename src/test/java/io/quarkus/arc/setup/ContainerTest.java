/*
 * Collects every bean that addBeans0 through addBeans5 register into a map keyed by identifier,
 * then starts the reader in process. Each key is resolved in the running container while a request
 * context is active. The test then checks the effects of start-up observers: the BCFIPS provider
 * is installed, a register-task thread is alive, and the messaging health center is initialised.
 * Last, it checks that the listed task and database classes observe ShutdownEvent.
 */
package io.quarkus.arc.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrinia.transporter.cdcreader.db.DatabaseManager;
import com.melrinia.transporter.cdcreader.task.DbInfoTask;
import com.melrinia.transporter.cdcreader.task.MetricsTask;
import com.melrinia.transporter.cdcreader.task.StatusTask;
import com.melrinia.transporter.cdcreader.task.configtask.ConfigTask;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.ManagedContext;
import io.quarkus.runner.AppProcess;
import io.quarkus.runner.InProcessApp;
import io.quarkus.runtime.ShutdownEvent;
import io.smallrye.reactive.messaging.providers.extension.HealthCenter;

import jakarta.enterprise.context.Dependent;

import java.security.Security;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The start through the container: every bean the provider registers answers under its key, the
 * start-up observers ran, and the shutdown observers are registered (TasksTest sees them stop the timers).
 */
class ContainerTest {
    /** Producers of the current HTTP request: they answer only while a request is handled. */
    private static final Set<String> HTTP_REQUEST_ONLY = Set.of("MwQBdZVa7qXkttunPJUnI2rPEEI", "B-Zsa5izVVXCBrJGMWERDcg9PBm");

    @Test
    void everyBeanResolvesAndLifecycleEventsReachTheObservers() throws Exception {
        // Filled before the start; only its keys are used against the running container.
        Map<String, InjectableBean<?>> registered = new HashMap<>();
        Default_ComponentsProvider_addBeans0.addBeans0(registered);
        Default_ComponentsProvider_addBeans0.addBeans1(registered);
        Default_ComponentsProvider_addBeans0.addBeans2(registered);
        Default_ComponentsProvider_addBeans0.addBeans3(registered);
        Default_ComponentsProvider_addBeans0.addBeans4(registered);
        Default_ComponentsProvider_addBeans0.addBeans5(registered);
        InProcessApp.start(Map.of("quarkus.http.port", String.valueOf(AppProcess.freePort()),
                "rw.service.host", "http://127.0.0.1:" + AppProcess.freePort(),
                "kafka.bootstrap.servers", "127.0.0.1:9092"));
        try {
            ArcContainer container = Arc.container();
            ManagedContext request = container.requestContext();
            // Activated so that request-scoped beans can produce instances. It is terminated in
            // the finally block, so a failing assertion leaves no context active.
            request.activate();
            try {
                for (String key : registered.keySet()) {
                    InjectableBean<?> bean = container.bean(key);
                    assertNotNull(bean, key);
                    // The container must return the same identifier the bean was registered under.
                    assertEquals(key, bean.getIdentifier());
                    if (!HTTP_REQUEST_ONLY.contains(key)) {
                        Object instance = container.instance(bean).get();
                        // The config-property producers (dependent) answer null without an injection point.
                        if (bean.getScope() != Dependent.class) {
                            // A client proxy is unwrapped so that the check falls on the real
                            // contextual instance, not on the proxy object.
                            assertNotNull(instance instanceof ClientProxy proxy ? proxy.arc_contextualInstance() : instance, key);
                        }
                    }
                }
            } finally {
                request.terminate();
            }
            // Each message names the start-up observer whose effect is checked.
            assertNotNull(Security.getProvider("BCFIPS"), "FipsProvider.onStart");
            assertTrue(threads().contains("register-task"), "RegisterTask.onStart");
            assertTrue(container.select(HealthCenter.class).get().isInitialized(), "messaging lifecycle start");

            // Collects the bean classes of all ShutdownEvent observers; containsAll lets other
            // observers exist too.
            Set<Class<?>> onStop = container.beanManager().resolveObserverMethods(new ShutdownEvent()).stream()
                    .map(observer -> observer.getBeanClass()).collect(Collectors.toSet());
            assertTrue(onStop.containsAll(Set.of(DbInfoTask.class, StatusTask.class, MetricsTask.class, ConfigTask.class,
                    DatabaseManager.class)), onStop.toString());
        } finally {
            InProcessApp.stop();
        }
    }

    /**
     * Names of live threads, used to find the thread a start-up observer starts.
     */
    private static Set<String> threads() {
        return Thread.getAllStackTraces().keySet().stream().filter(Thread::isAlive).map(Thread::getName)
                .collect(Collectors.toSet());
    }
}
