/*
 * Registers RollbackOnConnectionClosePoolInterceptor as an application-scoped bean whose types
 * include AgroalPoolInterceptor, so a lookup for that interface can match it. get(ctx) returns one
 * client proxy, built on first use from this bean's identifier, rather than the real instance.
 * create builds the underlying instance with the no-argument constructor.
 */
package io.quarkus.jdbc.oracle.runtime;

import io.agroal.api.AgroalPoolInterceptor;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class RollbackOnConnectionClosePoolInterceptor_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * volatile, so a proxy stored by one thread is visible to others.
     */
    private volatile RollbackOnConnectionClosePoolInterceptor_ClientProxy proxy;

    /**
     * No lock is taken. Concurrent first calls may each build a proxy, and the last write is the
     * one kept.
     */
    private RollbackOnConnectionClosePoolInterceptor_ClientProxy proxy() {
        RollbackOnConnectionClosePoolInterceptor_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // The proxy looks this bean up by the same identifier, which requires a running
            // container.
            proxy = new RollbackOnConnectionClosePoolInterceptor_ClientProxy("P6_JfdNzHSPNY2roCrXTmA9owUY");
            this.proxy = proxy;
        }

        return proxy;
    }

    public RollbackOnConnectionClosePoolInterceptor_Bean() {
        this.types = Set.of(AgroalPoolInterceptor.class, RollbackOnConnectionClosePoolInterceptor.class, Object.class);
    }

    public RollbackOnConnectionClosePoolInterceptor create(CreationalContext ctx) {
        try {
            return new RollbackOnConnectionClosePoolInterceptor();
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

    /**
     * ctx is ignored: all callers share the one proxy.
     */
    public RollbackOnConnectionClosePoolInterceptor get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "P6_JfdNzHSPNY2roCrXTmA9owUY";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return RollbackOnConnectionClosePoolInterceptor.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality rests on the identifier alone, consistent with the constant hash below.
        return other instanceof InjectableBean && "P6_JfdNzHSPNY2roCrXTmA9owUY".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1186921396;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
