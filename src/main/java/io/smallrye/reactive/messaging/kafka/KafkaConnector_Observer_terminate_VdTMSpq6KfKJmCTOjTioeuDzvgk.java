/*
 * Registers KafkaConnector.terminate as an observer of the event fired before the application
 * scope is destroyed. The container reads the observed type, qualifiers, reception and priority
 * through the getters, then calls notify for each matching event. notify looks up the connector in
 * the active application context and forwards the event payload to terminate only when an instance
 * already exists, so shutdown never creates a connector.
 */
package io.smallrye.reactive.messaging.kafka;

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

public class KafkaConnector_Observer_terminate_VdTMSpq6KfKJmCTOjTioeuDzvgk implements InjectableObserverMethod<Object> {
    private final Type observedType;
    /**
     * A single qualifier, BeforeDestroyed(ApplicationScoped), limits matching to that one
     * lifecycle event, while an observed type of Object accepts any payload.
     */
    private final Set qualifiers;
    private final Supplier declaringProviderSupplier;

    public KafkaConnector_Observer_terminate_VdTMSpq6KfKJmCTOjTioeuDzvgk(Supplier declaringProviderSupplier) {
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
        return KafkaConnector.class;
    }

    public Reception getReception() {
        // IF_EXISTS tells the container not to instantiate the connector just to deliver this
        // event; notify repeats that rule by using get without a creational context.
        return Reception.IF_EXISTS;
    }

    public int getPriority() {
        // Under CDI observer ordering, lower priority values are notified before higher ones.
        return 50;
    }

    public String getDeclaringBeanIdentifier() {
        return "ZE9sr9IXcNriB_d3s7LwCJTWJyg";
    }

    @Override
    public String toString() {
        return "Observer [method=io.smallrye.reactive.messaging.kafka.KafkaConnector#terminate(java.lang.Object)]";
    }

    public void notify(EventContext eventContext) {
        // The supplier yields the connector's bean, which serves as the lookup key into the
        // context.
        Contextual contextual = (Contextual) this.declaringProviderSupplier.get();
        InjectableContext context = Arc.requireContainer().getActiveContext(ApplicationScoped.class);
        // No active application context means there is nothing to terminate, so the event is
        // dropped.
        if (context != null) {
            Object instance = context.get(contextual);
            // Null here means the connector was never created in this context, so it is skipped.
            if (instance != null) {
                Object event = eventContext.getEvent();
                ((KafkaConnector) instance).terminate(event);
            }
        }
    }
}
