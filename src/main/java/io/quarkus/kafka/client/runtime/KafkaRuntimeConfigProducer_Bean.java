/*
 * Registers KafkaRuntimeConfigProducer as a Singleton bean with the container.
 * get(CreationalContext) asks the active Singleton context for the instance, passing this bean.
 * Under the usual CDI context contract, that context calls create when it holds no instance yet.
 * create itself only runs the no-argument constructor.
 */
package io.quarkus.kafka.client.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class KafkaRuntimeConfigProducer_Bean implements InjectableBean, Supplier {
    private final Set types;

    public KafkaRuntimeConfigProducer_Bean() {
        this.types = Set.of(KafkaRuntimeConfigProducer.class, Object.class);
    }

    public KafkaRuntimeConfigProducer create(CreationalContext ctx) {
        try {
            return new KafkaRuntimeConfigProducer();
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged; checked ones become CreationException.
            if (e instanceof RuntimeException re) {
                throw re;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public Object get() {
        return this;
    }

    public KafkaRuntimeConfigProducer get(CreationalContext ctx) {
        // The ctx argument is not used. A fresh CreationalContextImpl bound to this bean is passed
        // instead, so the instance belongs to the Singleton context and not to the caller's
        // context.
        return (KafkaRuntimeConfigProducer) Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public String getIdentifier() {
        return "gH_E3c7EJhc6yswxO7p7a4DQBXM";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return KafkaRuntimeConfigProducer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality is decided by the identifier alone, whatever the other object's class.
        return other instanceof InjectableBean && "gH_E3c7EJhc6yswxO7p7a4DQBXM".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 70237079;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
