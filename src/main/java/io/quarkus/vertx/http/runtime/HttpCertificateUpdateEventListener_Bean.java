/*
 * Describes HttpCertificateUpdateEventListener as a singleton bean built with its no-argument
 * constructor. get(ctx) ignores the passed context and asks the active Singleton context for the
 * instance with a fresh CreationalContextImpl. The context returns the existing instance or calls
 * create once. The identifier reported here is the one that the CertificateUpdatedEvent observer
 * gives as its declaring bean, which links the two.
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

public class HttpCertificateUpdateEventListener_Bean implements InjectableBean, Supplier {
    private final Set types;

    public HttpCertificateUpdateEventListener_Bean() {
        this.types = Set.of(HttpCertificateUpdateEventListener.class, Object.class);
    }

    /**
     * Runtime exceptions from the constructor pass through unchanged; checked ones are wrapped in
     * a CreationException.
     */
    public HttpCertificateUpdateEventListener create(CreationalContext ctx) {
        try {
            return new HttpCertificateUpdateEventListener();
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

    public HttpCertificateUpdateEventListener get(CreationalContext ctx) {
        // Because Singleton is not a normal scope, the instance itself is returned rather than a
        // proxy.
        return (HttpCertificateUpdateEventListener) Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public String getIdentifier() {
        return "EkMzsm_gmCE92NIJ57LNE_YW7g0";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return HttpCertificateUpdateEventListener.class;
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
        return other instanceof InjectableBean && "EkMzsm_gmCE92NIJ57LNE_YW7g0".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 125102792;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
