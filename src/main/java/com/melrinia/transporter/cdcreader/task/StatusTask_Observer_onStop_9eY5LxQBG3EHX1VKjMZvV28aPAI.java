/*
 * Delivers ShutdownEvent to StatusTask.onStop through the ArC container. notify looks up the
 * StatusTask instance in the active application context, creating it if there is none yet, and
 * calls onStop with the event. The observed type is loaded by name through the context class
 * loader when this object is built. If no application context is active, the event is dropped.
 */
package com.melrinia.transporter.cdcreader.task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.ShutdownEvent;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;
import java.util.function.Supplier;

/**
 * Observer: StatusTask#onStop(ShutdownEvent)
 */
public class StatusTask_Observer_onStop_9eY5LxQBG3EHX1VKjMZvV28aPAI implements InjectableObserverMethod<Object> {
    private final Type observedType;
    private final Supplier declaringProviderSupplier;

    public StatusTask_Observer_onStop_9eY5LxQBG3EHX1VKjMZvV28aPAI(Supplier declaringProviderSupplier) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;
            // The class is loaded without initializing it. Any loading failure is rethrown
            // unchecked through sneakyThrow.
            this.observedType = Class.forName("io.quarkus.runtime.ShutdownEvent", false, Thread.currentThread().getContextClassLoader());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Type getObservedType() {
        return observedType;
    }

    @Override
    public Class<?> getBeanClass() {
        return StatusTask.class;
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        // Must match the identifier of the StatusTask bean, which the invoker also uses to look
        // the bean up.
        return "wB00xYtFNLEd-NM_OGlkmAKux-k";
    }

    @Override
    public String toString() {
        return "Observer [method=com.melrinia.transporter.cdcreader.task.StatusTask#onStop(io.quarkus.runtime.ShutdownEvent)]";
    }

    @Override
    public void notify(EventContext<Object> eventContext) {
        Contextual contextual = (Contextual) declaringProviderSupplier.get();
        Context context = Arc.requireContainer().getActiveContext(ApplicationScoped.class);
        // With no active application context there is no instance to notify, so the event is
        // ignored.
        if (context == null) {
            return;
        }
        Object instance = context.get(contextual);
        // The one-argument get returns null when no instance exists yet. The two-argument form
        // creates one, so onStop runs even for a StatusTask that was never used.
        if (instance == null) {
            instance = context.get(contextual, new CreationalContextImpl(contextual));
        }
        ((StatusTask) instance).onStop((ShutdownEvent) eventContext.getEvent());
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
