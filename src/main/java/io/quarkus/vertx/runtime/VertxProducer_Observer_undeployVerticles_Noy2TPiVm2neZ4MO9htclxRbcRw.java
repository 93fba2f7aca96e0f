/*
 * Delivers events qualified with @BeforeDestroyed(ApplicationScoped.class) to
 * VertxProducer.undeployVerticles. On notify it takes the VertxProducer instance from the active
 * application context, creating it if absent, and gets a BeanManager reference through
 * BeanManagerProvider. It then calls undeployVerticles with the event payload and that
 * BeanManager. Dependents made for the BeanManager argument are tracked in a child creational
 * context that is released after the call.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.BeforeDestroyed;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.inject.spi.BeanManager;
import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class VertxProducer_Observer_undeployVerticles_Noy2TPiVm2neZ4MO9htclxRbcRw implements InjectableObserverMethod<Object> {
    private final Type observedType;
    private final Set qualifiers;
    /**
     * Supplies the VertxProducer bean, used as the Contextual key for the context lookup.
     */
    private final Supplier declaringProviderSupplier;
    private final Supplier observerProviderSupplier1;

    public VertxProducer_Observer_undeployVerticles_Noy2TPiVm2neZ4MO9htclxRbcRw(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        // The same BeanManagerProvider is returned on every get, so each notification resolves the
        // BeanManager through one provider.
        this.observerProviderSupplier1 = new FixedValueSupplier(new BeanManagerProvider());
        // Observed type Object means any payload matches, so only the qualifier selects events.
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
        return VertxProducer.class;
    }

    public String getDeclaringBeanIdentifier() {
        return "0wi88W9XZ3x1f4JVI9ZRjPmtA1I";
    }

    @Override
    public String toString() {
        return "Observer [method=io.quarkus.vertx.runtime.VertxProducer#undeployVerticles(java.lang.Object, jakarta.enterprise.inject.spi.BeanManager)]";
    }

    public void notify(EventContext eventContext) {
        CreationalContextImpl child = new CreationalContextImpl(null);
        Contextual contextual = (Contextual) this.declaringProviderSupplier.get();
        InjectableContext context = Arc.requireContainer().getActiveContext(ApplicationScoped.class);
        // With no active application context the event is ignored and undeployVerticles is not
        // called.
        if (context != null) {
            // The lookup without a creational context only returns an existing instance; the
            // second call creates one when none is stored.
            Object instance = context.get(contextual);
            if (instance == null) {
                instance = context.get(contextual, new CreationalContextImpl(contextual));
            }

            Object event = eventContext.getEvent();
            Object value2 = ((InjectableReferenceProvider) this.observerProviderSupplier1.get()).get(CreationalContextImpl.child(child));
            ((VertxProducer) instance).undeployVerticles(event, (BeanManager) value2);
            // Releases what was created for the BeanManager argument once undeployVerticles has
            // returned.
            child.release();
        }
    }
}
