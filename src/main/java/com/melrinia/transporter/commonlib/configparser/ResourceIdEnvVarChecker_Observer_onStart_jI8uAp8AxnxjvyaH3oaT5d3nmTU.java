/*
 * Binds ResourceIdEnvVarChecker's onStart method to the Quarkus StartupEvent for the ArC
 * container. No priority is overridden here, so it keeps the default ordering and runs after
 * observers with a lower priority value, such as the FIPS provider installer. On each event it
 * looks up the bean through the supplier given at construction, reuses or creates its singleton
 * instance, and calls onStart. An exception there, such as a missing reader id, propagates out of
 * notify.
 */
package com.melrinia.transporter.commonlib.configparser;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.StartupEvent;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.inject.spi.EventContext;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.function.Supplier;

/**
 * Observer: ResourceIdEnvVarChecker#onStart(StartupEvent)
 */
public class ResourceIdEnvVarChecker_Observer_onStart_jI8uAp8AxnxjvyaH3oaT5d3nmTU implements InjectableObserverMethod<Object> {
    private final Type observedType;
    private final Supplier declaringProviderSupplier;

    public ResourceIdEnvVarChecker_Observer_onStart_jI8uAp8AxnxjvyaH3oaT5d3nmTU(Supplier declaringProviderSupplier) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;
            // Loaded without initialization through the context class loader; a failure is
            // rethrown unchanged.
            this.observedType = Class.forName("io.quarkus.runtime.StartupEvent", false, Thread.currentThread().getContextClassLoader());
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
        return ResourceIdEnvVarChecker.class;
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        return "k60Zh-iFUil8S8RSXJeQCHHp7bE";
    }

    @Override
    public String toString() {
        return "Observer [method=com.melrinia.transporter.commonlib.configparser.ResourceIdEnvVarChecker#onStart(io.quarkus.runtime.StartupEvent)]";
    }

    @Override
    public void notify(EventContext<Object> eventContext) {
        Contextual contextual = (Contextual) declaringProviderSupplier.get();
        Context context = Arc.requireContainer().getActiveContext(Singleton.class);
        // Without an active singleton context the event is skipped, and the id check does not run.
        if (context == null) {
            return;
        }
        Object instance = context.get(contextual);
        // The first lookup only finds an existing instance; the second creates one when none
        // exists.
        if (instance == null) {
            instance = context.get(contextual, new CreationalContextImpl(contextual));
        }
        ((ResourceIdEnvVarChecker) instance).onStart((StartupEvent) eventContext.getEvent());
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
