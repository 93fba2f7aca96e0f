/*
 * Describes VertxProducer to the container as an application-scoped bean. get(CreationalContext)
 * never returns the instance itself but a client proxy built on the first call and reused
 * afterwards. create, which builds a plain VertxProducer, is what the application context runs
 * when that proxy first needs a real instance. Equality and hashing rest on the fixed identifier.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class VertxProducer_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Volatile so a proxy written by one thread is seen whole by others; two threads racing may
     * each build one, the last write wins, and both point at the same bean.
     */
    private volatile VertxProducer_ClientProxy proxy;

    private VertxProducer_ClientProxy proxy() {
        VertxProducer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new VertxProducer_ClientProxy("0wi88W9XZ3x1f4JVI9ZRjPmtA1I");
            this.proxy = proxy;
        }

        return proxy;
    }

    public VertxProducer_Bean() {
        this.types = Set.of(VertxProducer.class, Object.class);
    }

    public VertxProducer create(CreationalContext ctx) {
        try {
            // Checked exceptions from the constructor are wrapped in CreationException; runtime
            // ones pass through unchanged.
            return new VertxProducer();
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

    public VertxProducer get(CreationalContext ctx) {
        // The ctx argument is unused; callers always get the shared proxy.
        return this.proxy();
    }

    public String getIdentifier() {
        return "0wi88W9XZ3x1f4JVI9ZRjPmtA1I";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return VertxProducer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof InjectableBean && "0wi88W9XZ3x1f4JVI9ZRjPmtA1I".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1296886140;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
