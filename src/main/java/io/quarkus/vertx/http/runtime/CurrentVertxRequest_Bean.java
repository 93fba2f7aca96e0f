/*
 * Describes the request-scoped CurrentVertxRequest bean, built with its no-argument constructor.
 * get(ctx) never creates an instance; it returns one lazily built CurrentVertxRequest_ClientProxy
 * that is shared by every injection point. Each call on that proxy reaches the CurrentVertxRequest
 * of whichever request is active at the time of the call, and the request context calls create
 * when that request has none yet.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class CurrentVertxRequest_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Built lazily by proxy(). A race can build two proxies, but both resolve the same bean
     * because they use this bean's identifier.
     */
    private volatile CurrentVertxRequest_ClientProxy proxy;

    /**
     * Reads the volatile field once so the null check and the return use the same reference.
     */
    private CurrentVertxRequest_ClientProxy proxy() {
        CurrentVertxRequest_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new CurrentVertxRequest_ClientProxy("ZMes0Yo6HsWixdWYNWZOvMsRHzQ");
            this.proxy = proxy;
        }

        return proxy;
    }

    public CurrentVertxRequest_Bean() {
        this.types = Set.of(CurrentVertxRequest.class, Object.class);
    }

    /**
     * Runtime exceptions from the constructor pass through unchanged; checked ones are wrapped in
     * a CreationException.
     */
    public CurrentVertxRequest create(CreationalContext ctx) {
        try {
            return new CurrentVertxRequest();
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
     * Returns the shared proxy and ignores ctx; per-request instances are created only when the
     * proxy resolves its delegate.
     */
    public CurrentVertxRequest get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "ZMes0Yo6HsWixdWYNWZOvMsRHzQ";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public Class getBeanClass() {
        return CurrentVertxRequest.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Beans are compared by identifier only.
        return other instanceof InjectableBean && "ZMes0Yo6HsWixdWYNWZOvMsRHzQ".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1227376721;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
