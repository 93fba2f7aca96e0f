/*
 * Describes ConfigProducer to the container as an application-scoped bean with one interceptor.
 * get(CreationalContext) returns a client proxy built on the first call and reused afterwards.
 * create runs when the application context needs a real instance behind that proxy. It builds a
 * ConfigProducer_Subclass from the creational context and the interceptor, marks it constructed
 * and returns it, while equality and hashing rest on the fixed identifier.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.impl.Beans;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class ConfigProducer_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Volatile so a published proxy is seen whole by other threads; a race may build two proxies,
     * and the last one written stays.
     */
    private volatile ConfigProducer_ClientProxy proxy;
    /**
     * Supplies the interceptor handed to each new subclass instance; read at create time, not at
     * construction.
     */
    private final Supplier interceptorProviderSupplier1;

    private ConfigProducer_ClientProxy proxy() {
        ConfigProducer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new ConfigProducer_ClientProxy("iZGYwDBf1UldOm0SA3hiOVDTbQo");
            this.proxy = proxy;
        }

        return proxy;
    }

    public ConfigProducer_Bean(Supplier interceptorProviderSupplier1) {
        this.types = Set.of(ConfigProducer.class, Object.class);
        this.interceptorProviderSupplier1 = interceptorProviderSupplier1;
    }

    public ConfigProducer create(CreationalContext ctx) {
        try {
            Object provider = this.interceptorProviderSupplier1.get();
            ConfigProducer_Subclass configProducer_Subclass = new ConfigProducer_Subclass(ctx, (InjectableInterceptor) provider);
            // Called after the subclass constructor finishes and before the instance is returned.
            configProducer_Subclass.arc$markConstructed();
            return configProducer_Subclass;
        } catch (Exception e) {
            if (e instanceof RuntimeException re) {
                throw re;
            } else {
                // Checked exceptions are wrapped in CreationException; runtime ones pass through.
                throw new CreationException(e);
            }
        }
    }

    @Override
    public Object get() {
        return this;
    }

    public ConfigProducer get(CreationalContext ctx) {
        // Returns the proxy, never the instance itself; ctx is unused.
        return this.proxy();
    }

    public String getIdentifier() {
        return "iZGYwDBf1UldOm0SA3hiOVDTbQo";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ConfigProducer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof InjectableBean && "iZGYwDBf1UldOm0SA3hiOVDTbQo".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 1319345157;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
