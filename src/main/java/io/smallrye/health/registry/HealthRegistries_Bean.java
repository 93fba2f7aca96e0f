/*
 * Describes the application-scoped HealthRegistries bean to the container: its identifier, types,
 * scope and class, and how create builds a new instance. It also owns the shared client proxy that
 * get(ctx) hands out, which is made on first request and reused afterwards.
 */
package io.smallrye.health.registry;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class HealthRegistries_Bean implements InjectableBean, Supplier {
    private final Set types;
    private volatile HealthRegistries_ClientProxy proxy;

    /**
     * Creation is not locked, so concurrent first calls may each build a proxy. The volatile field
     * publishes whichever one is written last, and every such proxy looks up the same identifier.
     */
    private HealthRegistries_ClientProxy proxy() {
        HealthRegistries_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new HealthRegistries_ClientProxy("EBmFWlelz8TU5T5aHQ2gFY5LDCE");
            this.proxy = proxy;
        }

        return proxy;
    }

    public HealthRegistries_Bean() {
        this.types = Set.of(HealthRegistries.class, Object.class);
    }

    /**
     * Unchecked exceptions from the constructor pass through unchanged; any checked exception is
     * wrapped in CreationException.
     */
    public HealthRegistries create(CreationalContext ctx) {
        try {
            return new HealthRegistries();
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

    /**
     * Returns the proxy instead of calling create, so all callers share one proxy; ctx is not
     * used.
     */
    public HealthRegistries get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "EBmFWlelz8TU5T5aHQ2gFY5LDCE";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return HealthRegistries.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any InjectableBean with the same identifier counts as equal, and hashCode returns a
        // constant, so equal beans always share a hash.
        return other instanceof InjectableBean && "EBmFWlelz8TU5T5aHQ2gFY5LDCE".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 655778722;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
