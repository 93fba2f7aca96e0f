/*
 * Stores four lazy invokers in the StartupContext and builds one EventConsumerInfo per invoker by
 * reading each back by key. It then configures and force-starts the Vert.x supplier read from
 * proxykey73. The order matters: each invoker must be put before consumer looks it up, and
 * configureVertx gets the consumer list before forceStart is called on the same supplier.
 */
package io.quarkus.runner.recorded;

import com.melrinia.transporter.cdcreader.task.DbInfoTask_onRegisterSuccess_LazyInvoker_HzfV22ymph8Fm4Ao_xrYEAXwlEg;
import com.melrinia.transporter.cdcreader.task.MetricsTask_scheduleMetricsEmit_LazyInvoker_vz__SyAWdifZuK15ONDW03EQRTs;
import com.melrinia.transporter.cdcreader.task.StatusTask_startReportingStatus_LazyInvoker_2DtbY_myqWYR2ETScxUTM4OwIlY;
import com.melrinia.transporter.cdcreader.task.configtask.ConfigTask_onRegisterSuccess_LazyInvoker_BWTRuUoQcWvbsWX5bSK6J_zAEqI;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.ConsumeEvent_Proxy_AnnotationLiteral;
import io.quarkus.vertx.runtime.EventConsumerInfo;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

import jakarta.enterprise.invoke.Invoker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

/**
 * Registers the {@code @ConsumeEvent} methods on the event bus of the Vert.x under proxykey73: the
 * three register.success consumers (DbInfoTask, ConfigTask, MetricsTask) and StatusTask on
 * dbinfo.published, each local and blocking; their invokers go under proxykey96 to proxykey99 and
 * the started Vert.x under proxykey100, which the certificates task reads.
 */
public class VertxProcessor$build1135732207 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxEventBusConsumerRecorder recorder = new VertxEventBusConsumerRecorder();
        // Each invoker is wrapped in a RuntimeValue because EventConsumerInfo takes it in that
        // form. Keys proxykey96 to proxykey99 line up with the four consumers added below, in the
        // same order.
        context.putValue("proxykey96", new RuntimeValue<Invoker>(new DbInfoTask_onRegisterSuccess_LazyInvoker_HzfV22ymph8Fm4Ao_xrYEAXwlEg()));
        context.putValue("proxykey97", new RuntimeValue<Invoker>(new ConfigTask_onRegisterSuccess_LazyInvoker_BWTRuUoQcWvbsWX5bSK6J_zAEqI()));
        context.putValue("proxykey98", new RuntimeValue<Invoker>(new MetricsTask_scheduleMetricsEmit_LazyInvoker_vz__SyAWdifZuK15ONDW03EQRTs()));
        context.putValue("proxykey99", new RuntimeValue<Invoker>(new StatusTask_startReportingStatus_LazyInvoker_2DtbY_myqWYR2ETScxUTM4OwIlY()));
        // The capacity of 4 matches the four consumers added next.
        List<EventConsumerInfo> consumers = new ArrayList<>(4);
        // Three consumers share the register.success address, each with its own invoker key, while
        // the fourth uses dbinfo.published.
        consumers.add(consumer(context, "register.success", "proxykey96"));
        consumers.add(consumer(context, "register.success", "proxykey97"));
        consumers.add(consumer(context, "register.success", "proxykey98"));
        consumers.add(consumer(context, "dbinfo.published", "proxykey99"));
        // The supplier is read from proxykey73 and cast to a raw Supplier. The shared
        // ShutdownContext, an empty HashMap and an empty ArrayList are the remaining
        // configureVertx inputs.
        recorder.configureVertx((Supplier) context.getValue("proxykey73"), consumers, LaunchMode.valueOf("NORMAL"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), new HashMap<>(), new ArrayList<>());
        // The value under proxykey100 is what the certificates task casts to RuntimeValue<Vertx>,
        // so forceStart's result must have that type.
        context.putValue("proxykey100", recorder.forceStart((Supplier) context.getValue("proxykey73")));
    }

    /**
     * Builds one consumer description for an address, with the invoker read from the context by
     * key. The codec is loaded by name, and the address is wrapped with it in a ConsumeEvent
     * annotation literal; the three false flags are passed as is.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static EventConsumerInfo consumer(StartupContext context, String address, String invokerKey) {
        try {
            // Passing false loads the class without running its static initializers. Using the
            // thread context class loader finds it through the loader of the running application.
            Class codec = Class.forName("io.quarkus.vertx.LocalEventBusCodec", false, Thread.currentThread().getContextClassLoader());
            return new EventConsumerInfo(new ConsumeEvent_Proxy_AnnotationLiteral(true, codec, true, false, address), false, false,
                    false, (RuntimeValue) context.getValue(invokerKey));
        } catch (ClassNotFoundException e) {
            // A missing codec class becomes an unchecked IllegalStateException, which aborts
            // deploy_0 before configureVertx runs.
            throw new IllegalStateException(e);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
