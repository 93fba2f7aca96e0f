/*
 * Describes the NarayanaJtaProducers bean to the container. No scope method is declared here.
 * get(CreationalContext) builds a new instance with create on every call instead of going through
 * a context, and links the instance to the caller's parent context when dependents are present.
 */
package io.quarkus.narayana.jta.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class NarayanaJtaProducers_Bean implements InjectableBean, Supplier {
    private final Set types;

    public NarayanaJtaProducers_Bean() {
        this.types = Set.of(NarayanaJtaProducers.class, Object.class);
    }

    public NarayanaJtaProducers create(CreationalContext ctx) {
        try {
            return new NarayanaJtaProducers();
        } catch (Exception e) {
            // Runtime exceptions are rethrown unchanged; checked ones become CreationException.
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

    public NarayanaJtaProducers get(CreationalContext ctx) {
        // A new instance is made on each call; nothing is cached.
        NarayanaJtaProducers narayanaJtaProducers = this.create(ctx);
        // ctx must be a CreationalContextImpl, or the cast throws ClassCastException. When ctx
        // holds dependent instances, this object is registered as a dependency of the parent.
        // Otherwise it is returned unregistered.
        if (!((CreationalContextImpl) ctx).hasDependentInstances()) {
            return narayanaJtaProducers;
        } else {
            CreationalContextImpl.addDependencyToParent(this, narayanaJtaProducers, ctx);
            return narayanaJtaProducers;
        }
    }

    public String getIdentifier() {
        return "SOYpzBcoriFO7iRRNVTq1bygrMA";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return NarayanaJtaProducers.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on the identifier.
        return other instanceof InjectableBean && "SOYpzBcoriFO7iRRNVTq1bygrMA".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 566363849;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
