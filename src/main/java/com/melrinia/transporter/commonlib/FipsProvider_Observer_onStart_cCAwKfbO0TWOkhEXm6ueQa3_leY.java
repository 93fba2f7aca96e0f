/*
 * Binds FipsProvider's onStart method to the Quarkus StartupEvent for the ArC container, with
 * PLATFORM_BEFORE priority so it is notified ahead of observers that keep the default priority. On
 * each notification it takes the bean from the supplier given at construction, reuses or creates
 * its singleton instance, and calls onStart with the event.
 */
package com.melrinia.transporter.commonlib;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.StartupEvent;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.inject.spi.EventContext;
import jakarta.inject.Singleton;
import jakarta.interceptor.Interceptor;

import java.lang.reflect.Type;
import java.util.function.Supplier;

/**
 * Observer: FipsProvider#onStart(StartupEvent)
 */
public class FipsProvider_Observer_onStart_cCAwKfbO0TWOkhEXm6ueQa3_leY implements InjectableObserverMethod<Object> {
    private final Type observedType;
    private final Supplier declaringProviderSupplier;

    public FipsProvider_Observer_onStart_cCAwKfbO0TWOkhEXm6ueQa3_leY(Supplier declaringProviderSupplier) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;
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
    public int getPriority() {
        // The low value orders this observer before those with the default priority; raising it
        // could let other start-up observers run before the provider is installed.
        return Interceptor.Priority.PLATFORM_BEFORE;
    }

    @Override
    public Class<?> getBeanClass() {
        return FipsProvider.class;
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        return "MDHmTztlPqFm6aGAS0zF4i4D9_c";
    }

    @Override
    public String toString() {
        return "Observer [method=com.melrinia.transporter.commonlib.FipsProvider#onStart(io.quarkus.runtime.StartupEvent)]";
    }

    @Override
    public void notify(EventContext<Object> eventContext) {
        Contextual contextual = (Contextual) declaringProviderSupplier.get();
        Context context = Arc.requireContainer().getActiveContext(Singleton.class);
        // With no active singleton context the event is silently skipped, so onStart does not run.
        if (context == null) {
            return;
        }
        Object instance = context.get(contextual);
        // The first lookup, without a creational context, only returns an existing instance;
        // creation happens only if none exists yet.
        if (instance == null) {
            instance = context.get(contextual, new CreationalContextImpl(contextual));
        }
        ((FipsProvider) instance).onStart((StartupEvent) eventContext.getEvent());
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
