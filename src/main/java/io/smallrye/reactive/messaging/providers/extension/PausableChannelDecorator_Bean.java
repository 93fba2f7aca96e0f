/*
 * Describes the application-scoped PausableChannelDecorator bean to the ArC container: the types
 * it is exposed under, how an instance is built and what injection points receive. create() builds
 * the decorator with its no-argument constructor and then fills its registry field from the
 * provider that registrySupplier returns. get(CreationalContext) never builds anything; it returns
 * one lazily created client proxy. The proxy finds this bean again through the identifier string
 * passed to it. That string is the same literal that getIdentifier() returns and equals()
 * compares.
 */
package io.smallrye.reactive.messaging.providers.extension;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Bean implementation class for {@link io.smallrye.reactive.messaging.providers.extension.PausableChannelDecorator}
 */
public class PausableChannelDecorator_Bean implements InjectableBean, Supplier {

    /**
     * Resolved once in the constructor; Set.of makes the set immutable and throws if the same type
     * appears twice.
     */
    private final Set<Type> types;

    /**
     * Cached client proxy; volatile so a proxy written by one thread is seen fully built by
     * others.
     */
    private volatile PausableChannelDecorator_ClientProxy proxy;

    /**
     * Builds the proxy on the first request and stores it, so later calls return the stored one.
     */
    private PausableChannelDecorator_ClientProxy proxy() {
        PausableChannelDecorator_ClientProxy v = proxy;
        if (v == null) {
            v = new PausableChannelDecorator_ClientProxy("4Kvwuoih7CyyaTZ6QkqYWAG6hAg");
            proxy = v;
        }
        return v;
    }

    /**
     * Supplies the InjectableReferenceProvider for the ChannelRegistry dependency; create() reads
     * it on every call.
     */
    private final Supplier registrySupplier;

    public PausableChannelDecorator_Bean(
            Supplier registrySupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();

            // forName with initialize set to false loads the type without running its static
            // initializers; a ClassNotFoundException reaches the catch below.
            Class type1 = Class.forName("io.smallrye.reactive.messaging.SubscriberDecorator", false, cl);
        Class type2 = Class.forName("io.smallrye.reactive.messaging.PublisherDecorator", false, cl);
        Class type3 = Class.forName("jakarta.enterprise.inject.spi.Prioritized", false, cl);
        Class type4 = Object.class;
        Class type5 = Class.forName("io.smallrye.reactive.messaging.providers.extension.PausableChannelDecorator", false, cl);
        types = Set.of(type1, type2, type3, type4, type5);
            this.registrySupplier = registrySupplier;
        }
        catch (Throwable t) {
            // rethrow lets the caught exception escape without wrapping, and the throw keyword
            // tells the compiler this path ends, so the final fields need no assignment here.
            throw rethrow(t);
        }
    }

    /**
     * The constructor runs first and the registry field is assigned afterwards, so the decorator's
     * constructor cannot use the registry.
     */
    public io.smallrye.reactive.messaging.providers.extension.PausableChannelDecorator create(
            CreationalContext creationalContext) {
        try {

            io.smallrye.reactive.messaging.providers.extension.PausableChannelDecorator bean = new io.smallrye.reactive.messaging.providers.extension.PausableChannelDecorator();

            // Injected field
            try {
                // A child of the given creational context is passed, so anything created for the
                // registry reference is recorded under this bean's creation.
                InjectableReferenceProvider provider = (InjectableReferenceProvider) registrySupplier.get();
                bean.registry = (io.smallrye.reactive.messaging.ChannelRegistry) provider.get(
                        CreationalContextImpl.child(provider, creationalContext));
            }
            catch (RuntimeException e) {
                // Names the target field in the message and keeps the original failure as the
                // cause.
                throw new RuntimeException(
                        "Error injecting io.smallrye.reactive.messaging.ChannelRegistry io.smallrye.reactive.messaging.providers.extension.PausableChannelDecorator.registry",
                        e);
            }

            return bean;
        }
        catch (Exception e) {
            // Runtime exceptions, including the injection error above, pass through unchanged; any
            // checked exception is wrapped in CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    /**
     * Supplier view that returns the bean itself, so it can be handed wherever a Supplier is
     * expected.
     */
    public Object get() {
        return this;
    }

    /**
     * Injection points get the shared client proxy rather than a new instance; the proxy reaches
     * the instance built by create() on each call.
     */
    public io.smallrye.reactive.messaging.providers.extension.PausableChannelDecorator get(
            CreationalContext creationalContext) {
        return proxy();
    }

    public String getIdentifier() {
        return "4Kvwuoih7CyyaTZ6QkqYWAG6hAg";
    }

    public Set<Type> getTypes() {
        return types;
    }

    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    public Class<?> getBeanClass() {
        return PausableChannelDecorator.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Equality depends only on the identifier, so any InjectableBean that reports the same
     * identifier counts as equal, whatever its class.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof InjectableBean)) {
            return false;
        }
        InjectableBean otherBean = (InjectableBean) obj;
        return "4Kvwuoih7CyyaTZ6QkqYWAG6hAg".equals(otherBean.getIdentifier());
    }

    public int hashCode() {
        return -109958105;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown as it is. The
     * RuntimeException return type only lets callers write "throw rethrow(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
