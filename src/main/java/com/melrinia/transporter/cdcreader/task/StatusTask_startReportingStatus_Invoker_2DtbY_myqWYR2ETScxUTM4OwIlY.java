/*
 * Calls StatusTask.startReportingStatus for one event-bus message. The constructor looks up a bean
 * reference provider in the Arc container once. Each invoke gets a StatusTask from that provider
 * under a fresh creational context, passes it the message's String body, and releases the context
 * afterwards. get() hands every caller one shared invoker.
 */
package com.melrinia.transporter.cdcreader.task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.core.eventbus.Message;

import jakarta.enterprise.invoke.Invoker;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/**
 * Calls StatusTask.startReportingStatus with the String body of an event-bus message.
 */
public class StatusTask_startReportingStatus_Invoker_2DtbY_myqWYR2ETScxUTM4OwIlY implements Invoker {

    /**
     * Its get() yields the InjectableReferenceProvider for StatusTask, so the container lookup is
     * not repeated on every call.
     */
    private final Supplier instance;

    public StatusTask_startReportingStatus_Invoker_2DtbY_myqWYR2ETScxUTM4OwIlY() {
        this.instance = (Supplier) Arc.requireContainer().bean("wB00xYtFNLEd-NM_OGlkmAKux-k");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object instance, Object[] args) {
        CreationalContextImpl<StatusTask> creationalContext = new CreationalContextImpl<>(null);
        InjectableReferenceProvider<StatusTask> provider = (InjectableReferenceProvider<StatusTask>) this.instance.get();
        // The target is always the bean's own instance; the passed instance is not used
        StatusTask target = provider.get(CreationalContextImpl.child(provider, creationalContext));
        // args[0] must be a Message with a String body, or the casts throw ClassCastException
        // before the task runs.
        String body = (String) ((Message<?>) args[0]).body();
        try {
            target.startReportingStatus(body);
            return null;
        } finally {
            // Released in finally, so dependent objects made for this call are destroyed even when
            // startReportingStatus throws.
            creationalContext.release();
        }
    }

    private static final AtomicReference<Invoker> INSTANCE = new AtomicReference<>();

    public static Invoker get() {
        Invoker instance = INSTANCE.get();
        if (instance == null) {
            // compareAndSet lets racing threads all return the one invoker that won; a losing
            // thread's extra object is dropped.
            INSTANCE.compareAndSet(null, new StatusTask_startReportingStatus_Invoker_2DtbY_myqWYR2ETScxUTM4OwIlY());
            instance = INSTANCE.get();
        }
        return instance;
    }

}
