/*
 * Runs ConfigTask.onStop when a ShutdownEvent is fired. notify gets the bean from the supplier
 * given at construction, takes the active application context and forwards the event to the
 * instance held there, creating one first if none exists yet. It reports the same identifier that
 * ConfigTask_Bean returns.
 */
package com.melrinia.transporter.cdcreader.task.configtask;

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

public class ConfigTask_Observer_onStop_18GJJuXCtP188FSO0TyKHa3jaRA
implements InjectableObserverMethod<Object> {
    /**
     * Yields the ConfigTask bean, used as the Contextual key into the application context.
     */
    private final Supplier declaringProviderSupplier;
    private final Type observedType;

    public Type getObservedType() {
        return this.observedType;
    }

    public Class getBeanClass() {
        return ConfigTask.class;
    }

    public String getDeclaringBeanIdentifier() {
        return "ucW0vQaNPX2cqUAdKm8MzL3EScA";
    }

    @Override
    public void notify(EventContext eventContext) {
        Contextual contextual = (Contextual)this.declaringProviderSupplier.get();
        Context context = Arc.requireContainer().getActiveContext(ApplicationScoped.class);
        // Without an active application context there is no instance to notify.
        if (context == null) {
            return;
        }
        Object instance = context.get(contextual);
        // If ConfigTask was never used before shutdown, it is created here just so that onStop can
        // run.
        if (instance == null) {
            instance = context.get(contextual, new CreationalContextImpl(contextual));
        }
        ((ConfigTask)instance).onStop((ShutdownEvent)eventContext.getEvent());
    }

    public String toString() {
        return "Observer [method=com.melrinia.transporter.cdcreader.task.configtask.ConfigTask#onStop(io.quarkus.runtime.ShutdownEvent)]";
    }

    public ConfigTask_Observer_onStop_18GJJuXCtP188FSO0TyKHa3jaRA(Supplier supplier) {
        try {
            this.declaringProviderSupplier = supplier;
            // Only ShutdownEvent is observed; its class is loaded without static initialization,
            // and any load failure is rethrown unchanged.
            this.observedType = Class.forName("io.quarkus.runtime.ShutdownEvent", false, Thread.currentThread().getContextClassLoader());
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
