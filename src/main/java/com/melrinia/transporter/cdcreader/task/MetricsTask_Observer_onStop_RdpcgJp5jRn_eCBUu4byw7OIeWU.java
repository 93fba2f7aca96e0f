/*
 * Hands the runtime's ShutdownEvent to MetricsTask.onStop. The constructor resolves the observed
 * event type once and keeps a supplier for the declaring bean. notify calls that supplier on every
 * event, so the bean is resolved when the event arrives rather than when the observer is built. It
 * then looks up the active application-scoped context: with none active the event is dropped,
 * otherwise the held MetricsTask is used, or created on first use, and receives the event.
 */
package com.melrinia.transporter.cdcreader.task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.ShutdownEvent;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;
import java.util.function.Supplier;

public class MetricsTask_Observer_onStop_RdpcgJp5jRn_eCBUu4byw7OIeWU implements InjectableObserverMethod<Object> {

    private final Type observedType;
    private final Supplier<InjectableBean<MetricsTask>> declaringProviderSupplier;

    public MetricsTask_Observer_onStop_RdpcgJp5jRn_eCBUu4byw7OIeWU(Supplier<InjectableBean<MetricsTask>> declaringProviderSupplier) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;
            // Passing false loads the class without running its static initializers; a failure
            // such as ClassNotFoundException leaves through rethrow$ as is, without being wrapped.
            this.observedType = Class.forName("io.quarkus.runtime.ShutdownEvent", false,
                    Thread.currentThread().getContextClassLoader());
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public Type getObservedType() {
        return observedType;
    }

    public java.lang.Class<?> getBeanClass() {
        return com.melrinia.transporter.cdcreader.task.MetricsTask.class;
    }

    public String getDeclaringBeanIdentifier() {
        // The invoker for scheduleMetricsEmit looks up the MetricsTask bean by this same
        // identifier, so the two must stay equal.
        return "ww1_Yxo9EtHSDgSDIXTz1oA7CCw";
    }

    @Override
    public String toString() {
        return "Observer [method=com.melrinia.transporter.cdcreader.task.MetricsTask#onStop(io.quarkus.runtime.ShutdownEvent)]";
    }

    public void notify(EventContext<Object> eventContext) {
        Contextual<MetricsTask> contextual = declaringProviderSupplier.get();
        Context context = Arc.requireContainer().getActiveContext(ApplicationScoped.class);
        // A null result means the application scope is not active; the method returns without
        // calling onStop and without creating a bean.
        if (context == null) {
            return;
        }
        // The one-argument get only returns an instance that already exists and gives null
        // otherwise.
        MetricsTask instance = context.get(contextual);
        if (instance == null) {
            // The two-argument form creates the instance, with a fresh creational context for this
            // bean, when none is held yet.
            instance = context.get(contextual, new CreationalContextImpl<>(contextual));
        }
        // The cast throws ClassCastException if the payload is not a ShutdownEvent, so onStop is
        // then not reached.
        instance.onStop(ShutdownEvent.class.cast(eventContext.getEvent()));
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets checked throwables pass without being wrapped; the declared
        // return type only lets callers write throw rethrow$(...), and nothing is ever returned.
        throw (T) thrown;
    }

}
