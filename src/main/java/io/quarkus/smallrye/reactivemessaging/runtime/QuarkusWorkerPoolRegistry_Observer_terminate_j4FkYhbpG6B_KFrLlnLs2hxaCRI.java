/*
 * Calls QuarkusWorkerPoolRegistry.terminate when the application context is about to be destroyed,
 * as the BeforeDestroyed qualifier for ApplicationScoped selects. Any event type matches, because
 * the observed type is Object.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.BeforeDestroyed;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.event.Reception;
import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class QuarkusWorkerPoolRegistry_Observer_terminate_j4FkYhbpG6B_KFrLlnLs2hxaCRI implements InjectableObserverMethod<Object> {
    private final Type observedType;
    private final Set qualifiers;
    private final Supplier declaringProviderSupplier;

    public QuarkusWorkerPoolRegistry_Observer_terminate_j4FkYhbpG6B_KFrLlnLs2hxaCRI(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        this.observedType = Object.class;
        this.qualifiers = Set.of(BeforeDestroyed.Literal.of(ApplicationScoped.class));
    }

    public Type getObservedType() {
        return this.observedType;
    }

    public Set getObservedQualifiers() {
        return this.qualifiers;
    }

    public Class getBeanClass() {
        return QuarkusWorkerPoolRegistry.class;
    }

    public Reception getReception() {
        // IF_EXISTS means no registry is created just to deliver this event. notify keeps to that
        // by only looking up an instance that already exists.
        return Reception.IF_EXISTS;
    }

    public int getPriority() {
        return 0;
    }

    public String getDeclaringBeanIdentifier() {
        return "SRiXm6-v97qVkRmojycU6frQycU";
    }

    @Override
    public String toString() {
        return "Observer [method=io.quarkus.smallrye.reactivemessaging.runtime.QuarkusWorkerPoolRegistry#terminate(java.lang.Object)]";
    }

    public void notify(EventContext eventContext) {
        // The supplier yields the declaring bean, which serves as the Contextual key into the
        // application context.
        Contextual contextual = (Contextual) this.declaringProviderSupplier.get();
        InjectableContext context = Arc.requireContainer().getActiveContext(ApplicationScoped.class);
        if (context != null) {
            // The one-argument get returns an existing instance or null and never creates one.
            // With no active context or no instance, the event is dropped.
            Object instance = context.get(contextual);
            if (instance != null) {
                Object event = eventContext.getEvent();
                ((QuarkusWorkerPoolRegistry) instance).terminate(event);
            }
        }
    }
}
