/*
 * Registers MediatorFactory as an application-scoped bean that has no injected fields. create only
 * calls the no-argument constructor, and get returns one lazily built client proxy that reaches
 * the real instance through the bean identifier. That identifier appears in proxy, getIdentifier
 * and equals, and it must stay identical in all three for lookups and equality to agree.
 */
package io.smallrye.reactive.messaging.providers;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Quarkus generated bean that instantiates/decorates {@link io.smallrye.reactive.messaging.providers.MediatorFactory}.
 */
public class MediatorFactory_Bean
    implements
        InjectableBean,
        Supplier {

    /**
     * Only MediatorFactory and Object, so lookups by any other type do not find this bean.
     */
    private final Set types;
    // io.quarkus.arc.ClientProxy
    private volatile MediatorFactory_ClientProxy proxy;

    /**
     * Builds the proxy on first use and returns the cached one afterwards. The proxy resolves the
     * instance from the application context on each call.
     */
    private MediatorFactory_ClientProxy proxy() {
        MediatorFactory_ClientProxy v = proxy;
        if (v == null) {
            v = new MediatorFactory_ClientProxy("3KPRd_jLUneGpvjRuZ1O_-uip3E");
            proxy = v;
        }
        return v;
    }

    public MediatorFactory_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Loaded without static initialization, through the context class loader of the
            // constructing thread.
            Class beanClass = Class.forName("io.smallrye.reactive.messaging.providers.MediatorFactory",
                false, classLoader);
            types = Set.of(beanClass, Object.class);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public MediatorFactory create(CreationalContext context) {
        try {
            // Runtime exceptions from the constructor propagate as they are; checked ones are
            // wrapped in a CreationException.
            return new MediatorFactory();
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public MediatorFactory get(CreationalContext context) {
        // Hands out the proxy rather than a new MediatorFactory, so all callers share the one
        // application-scoped instance behind it.
        return proxy();
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public String getIdentifier() {
        return "3KPRd_jLUneGpvjRuZ1O_-uip3E";
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return MediatorFactory.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null) {
            return false;
        }

        if (!(other instanceof InjectableBean)) {
            return false;
        }

        // Equal to any InjectableBean with this identifier, regardless of its class.
        String identifier = "3KPRd_jLUneGpvjRuZ1O_-uip3E";
        return identifier.equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A constant stays consistent with equals here, since instances of this class always carry
        // the same identifier.
        return -89094787;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    @Override
    public java.lang.Object get() {
        return this;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast throws the throwable unchanged; the return type exists only so callers
        // can write it after throw.
        throw (T) thrown;
    }
}
