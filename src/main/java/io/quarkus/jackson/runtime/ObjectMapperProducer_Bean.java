/*
 * Registers ObjectMapperProducer as an application-scoped bean. get(ctx) never returns the real
 * instance. Instead it returns one client proxy, built on first use from this bean's identifier,
 * and that proxy looks up the contextual instance on each call. create builds the underlying
 * instance with the no-argument constructor.
 */
package io.quarkus.jackson.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class ObjectMapperProducer_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * volatile, so a proxy stored by one thread is visible to others.
     */
    private volatile ObjectMapperProducer_ClientProxy proxy;

    /**
     * No lock is taken. Concurrent first calls may each build a proxy, and the last write is the
     * one kept.
     */
    private ObjectMapperProducer_ClientProxy proxy() {
        ObjectMapperProducer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // The proxy constructor looks this bean up by the same identifier, so a running
            // container is required here.
            proxy = new ObjectMapperProducer_ClientProxy("hHkvlriVgWNqyoqIfm-YMVHlxSU");
            this.proxy = proxy;
        }

        return proxy;
    }

    public ObjectMapperProducer_Bean() {
        this.types = Set.of(ObjectMapperProducer.class, Object.class);
    }

    public ObjectMapperProducer create(CreationalContext ctx) {
        try {
            return new ObjectMapperProducer();
        } catch (Exception e) {
            // Runtime exceptions pass through as they are; checked ones become CreationException.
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
     * ctx is ignored: every caller gets the shared proxy, not a new instance.
     */
    public ObjectMapperProducer get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "hHkvlriVgWNqyoqIfm-YMVHlxSU";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ObjectMapperProducer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality and the fixed hash below rest on the identifier alone.
        return other instanceof InjectableBean && "hHkvlriVgWNqyoqIfm-YMVHlxSU".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -32721157;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
