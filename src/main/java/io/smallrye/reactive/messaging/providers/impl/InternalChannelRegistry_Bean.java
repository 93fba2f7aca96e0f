/*
 * Declares InternalChannelRegistry as an application-scoped bean, exposed under ChannelRegistry,
 * InternalChannelRegistry and Object. create builds the registry with its no-argument constructor
 * and injects nothing. get(ctx) returns one lazily built client proxy that forwards to the
 * registry. Equality and hashing depend only on the fixed identifier.
 */
package io.smallrye.reactive.messaging.providers.impl;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.smallrye.reactive.messaging.ChannelRegistry;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class InternalChannelRegistry_Bean implements InjectableBean, Supplier {
    private final Set types;
    private volatile InternalChannelRegistry_ClientProxy proxy;

    /**
     * Later calls reuse the stored proxy. The identifier passed here matches getIdentifier, which
     * is how the proxy finds this same bean in the container.
     */
    private InternalChannelRegistry_ClientProxy proxy() {
        InternalChannelRegistry_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new InternalChannelRegistry_ClientProxy("uudHioDggOfY29i0TH_KGcfVMoM");
            this.proxy = proxy;
        }

        return proxy;
    }

    public InternalChannelRegistry_Bean() {
        // Listing ChannelRegistry lets injection points typed by that interface receive this bean.
        this.types = Set.of(ChannelRegistry.class, InternalChannelRegistry.class, Object.class);
    }

    public InternalChannelRegistry create(CreationalContext ctx) {
        try {
            return new InternalChannelRegistry();
        } catch (Exception e) {
            // Runtime exceptions propagate unchanged; checked exceptions become CreationException.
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

    public InternalChannelRegistry get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "uudHioDggOfY29i0TH_KGcfVMoM";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return InternalChannelRegistry.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof InjectableBean && "uudHioDggOfY29i0TH_KGcfVMoM".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 1302319593;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
