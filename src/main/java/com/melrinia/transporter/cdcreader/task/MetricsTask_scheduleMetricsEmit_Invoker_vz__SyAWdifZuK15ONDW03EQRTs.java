/*
 * Calls MetricsTask.scheduleMetricsEmit with the String body of an event-bus Message given as the
 * first argument. get() lazily builds one shared invoker. Its constructor fetches the MetricsTask
 * bean from the container by identifier. Each invoke then obtains a bean reference through that
 * provider under a new root creational context, and releases that context whether the call returns
 * or throws.
 */
package com.melrinia.transporter.cdcreader.task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.core.eventbus.Message;

import jakarta.enterprise.invoke.Invoker;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public class MetricsTask_scheduleMetricsEmit_Invoker_vz__SyAWdifZuK15ONDW03EQRTs implements Invoker {

    private final Supplier instance;

    public MetricsTask_scheduleMetricsEmit_Invoker_vz__SyAWdifZuK15ONDW03EQRTs() {
        // Arc.requireContainer throws if no container is running, so get() must not be first
        // called before it is up.
        this.instance = (Supplier) Arc.requireContainer().bean("ww1_Yxo9EtHSDgSDIXTz1oA7CCw");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object instance, Object[] args) {
        // A root context with no contextual; releasing it in the finally block destroys any
        // dependent objects created as its children during this call.
        CreationalContextImpl<MetricsTask> creationalContext = new CreationalContextImpl<>(null);
        InjectableReferenceProvider<MetricsTask> provider = (InjectableReferenceProvider<MetricsTask>) this.instance.get();
        // The target is always the bean's own instance; the passed instance is not used
        MetricsTask target = provider.get(CreationalContextImpl.child(provider, creationalContext));
        // args[0] must be a Message with a String body; otherwise a cast throws ClassCastException
        // before scheduleMetricsEmit runs.
        String body = (String) ((Message<?>) args[0]).body();
        try {
            target.scheduleMetricsEmit(body);
            // The invoker reports null as the result in every case.
            return null;
        } finally {
            creationalContext.release();
        }
    }

    private static final AtomicReference<Invoker> INSTANCE = new AtomicReference<>();

    public static Invoker get() {
        Invoker instance = INSTANCE.get();
        if (instance == null) {
            // compareAndSet keeps only the first instance stored when threads race; a losing
            // thread's object is dropped and every caller returns the stored one.
            INSTANCE.compareAndSet(null, new MetricsTask_scheduleMetricsEmit_Invoker_vz__SyAWdifZuK15ONDW03EQRTs());
            instance = INSTANCE.get();
        }
        return instance;
    }

}
