/*
 * Delivers ShutdownEvent notifications to DatabaseManager.onStop. The declaring bean is fetched
 * from the supplier at each notification, and its instance is taken from the active
 * application-scoped context. onStop is then called on that instance directly rather than through
 * the client proxy.
 */
package com.melrinia.transporter.cdcreader.db;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.ShutdownEvent;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;
import java.util.function.Supplier;

/**
 * Observer: DatabaseManager#onStop(ShutdownEvent)
 */
public class DatabaseManager_Observer_onStop_qIipCnR0uFY_Cve4D0jp8vQl8Nc implements InjectableObserverMethod<ShutdownEvent> {
    private final Type observedType;
    private final Supplier<Contextual> declaringProviderSupplier;

    public DatabaseManager_Observer_onStop_qIipCnR0uFY_Cve4D0jp8vQl8Nc(
            final Supplier<Contextual> declaringProviderSupplier
    ) {
        try {
            Class eventType = null;
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // The observed type is resolved by name through the context class loader without
            // initialising the class.
            eventType = Class.forName("io.quarkus.runtime.ShutdownEvent", false, cl);
            this.observedType = eventType;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public Type getObservedType() {
        return observedType;
    }

    @Override
    public Class<?> getBeanClass() {
        return DatabaseManager.class;
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        // Matches the identifier that DatabaseManager_Bean reports, which ties this observer to
        // that bean.
        return "ViBFa6-2RqxNSZKOnn8r_ERA_Zw";
    }

    @Override
    public String toString() {
        return "Observer [method=com.melrinia.transporter.cdcreader.db.DatabaseManager#onStop(io.quarkus.runtime.ShutdownEvent)]";
    }

    @Override
    public void notify(final EventContext<ShutdownEvent> evt) {
        Contextual ctxual = declaringProviderSupplier.get();
        final ArcContainer container = Arc.requireContainer();
        final InjectableContext ctx = container.getActiveContext(ApplicationScoped.class);
        // With no active application context, the event is dropped and onStop is never called.
        if(ctx == null) {
            return;
        }
        DatabaseManager param = (DatabaseManager)ctx.get(ctxual);
        // If DatabaseManager was never used, no instance exists yet. One is then created with a
        // fresh creational context just to receive the shutdown event.
        if(param == null) {
            param = (DatabaseManager)ctx.get(ctxual, new CreationalContextImpl(ctxual));
        }
        ShutdownEvent event = evt.getEvent();
        param.onStop(event);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
