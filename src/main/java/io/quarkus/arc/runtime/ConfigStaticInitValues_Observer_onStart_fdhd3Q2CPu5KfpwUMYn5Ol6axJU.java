/*
 * Delivers StartupEvent to ConfigStaticInitValues.onStart. notify gets the declaring bean from the
 * supplier and finds the active Singleton context. It reuses the stored instance or creates one
 * with a new CreationalContextImpl, then passes the event on. If no Singleton context is active,
 * the event is skipped.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.StartupEvent;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.inject.spi.EventContext;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.function.Supplier;

public class ConfigStaticInitValues_Observer_onStart_fdhd3Q2CPu5KfpwUMYn5Ol6axJU implements InjectableObserverMethod<Object> {
    private final Type observedType;
    private final Supplier declaringProviderSupplier;

    public ConfigStaticInitValues_Observer_onStart_fdhd3Q2CPu5KfpwUMYn5Ol6axJU(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        this.observedType = StartupEvent.class;
    }

    public Type getObservedType() {
        return this.observedType;
    }

    public Class getBeanClass() {
        return ConfigStaticInitValues.class;
    }

    public int getPriority() {
        // Integer.MIN_VALUE is the smallest possible priority, and CDI calls observers with
        // smaller values first.
        return Integer.MIN_VALUE;
    }

    public String getDeclaringBeanIdentifier() {
        return "WxzLIHPHdOBXTdptDUEqyye3xzs";
    }

    @Override
    public String toString() {
        return "Observer [method=io.quarkus.arc.runtime.ConfigStaticInitValues#onStart(io.quarkus.runtime.StartupEvent)]";
    }

    public void notify(EventContext eventContext) {
        Contextual contextual = (Contextual) this.declaringProviderSupplier.get();
        InjectableContext context = Arc.requireContainer().getActiveContext(Singleton.class);
        if (context != null) {
            // Looks up the instance without a creational context first, which only returns an
            // existing one; the second call supplies a context so the instance can be created when
            // absent.
            Object instance = context.get(contextual);
            if (instance == null) {
                instance = context.get(contextual, new CreationalContextImpl(contextual));
            }

            ((ConfigStaticInitValues) instance).onStart((StartupEvent) eventContext.getEvent());
        }
    }
}
