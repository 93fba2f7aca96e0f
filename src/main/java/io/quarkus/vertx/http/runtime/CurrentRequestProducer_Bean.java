/*
 * Describes CurrentRequestProducer as a singleton bean built with its no-argument constructor.
 * get(ctx) does not use the passed context. It asks the active Singleton context for the instance
 * and hands it a fresh CreationalContextImpl, so the context can call create when no instance
 * exists yet. Singleton is not a normal scope, so callers receive the instance itself and no
 * client proxy is involved.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class CurrentRequestProducer_Bean implements InjectableBean, Supplier {
    private final Set types;

    public CurrentRequestProducer_Bean() {
        this.types = Set.of(CurrentRequestProducer.class, Object.class);
    }

    /**
     * Runtime exceptions from the constructor pass through unchanged; checked ones are wrapped in
     * a CreationException.
     */
    public CurrentRequestProducer create(CreationalContext ctx) {
        try {
            return new CurrentRequestProducer();
        } catch (Exception e) {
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

    public CurrentRequestProducer get(CreationalContext ctx) {
        // The Singleton context returns the existing instance or builds one through create, so
        // repeated calls yield the same object.
        return (CurrentRequestProducer) Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public String getIdentifier() {
        return "TwJ1AFaaKtVBzc5SZrPBvXM671o";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return CurrentRequestProducer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality rests only on the identifier, so any InjectableBean reporting the same
        // identifier counts as equal.
        return other instanceof InjectableBean && "TwJ1AFaaKtVBzc5SZrPBvXM671o".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 540873909;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
