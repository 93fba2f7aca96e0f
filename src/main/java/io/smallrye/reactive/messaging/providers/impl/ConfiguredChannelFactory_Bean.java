/*
 * Tells the ArC container how to build the application-scoped ConfiguredChannelFactory, which is
 * exposed as the factory itself, as ChannelRegistar and as Object. The constructor prepares four
 * reference suppliers. The connector factories supplier is passed in by the caller. The Instance
 * lookups for PublisherDecorator, Config and ChannelRegistry are built here. create() resolves
 * connector factories, config and channel registry in that order and passes them to the factory's
 * constructor; only then does it inject the publisherDecoratorInstance field. Injection points
 * receive one lazily built client proxy that forwards to the instance create() produced.
 */
package io.smallrye.reactive.messaging.providers.impl;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Bean implementation class for {@link io.smallrye.reactive.messaging.providers.impl.ConfiguredChannelFactory}
 */
public class ConfiguredChannelFactory_Bean implements InjectableBean, Supplier {

    /**
     * Immutable once set; Set.of throws if a type appears twice.
     */
    private final Set<Type> types;

    /**
     * Cached client proxy; volatile so other threads see it once it has been written.
     */
    private volatile ConfiguredChannelFactory_ClientProxy proxy;

    /**
     * Instance<PublisherDecorator> lookup with default qualifiers, used for the field injected
     * after construction.
     */
    private final Supplier publisherDecoratorInstanceSupplier;

    /**
     * Passed in by the caller of the constructor, unlike the other three suppliers, which are
     * built here.
     */
    private final Supplier connectorFactoriesSupplier;

    /**
     * Instance<Config> lookup with default qualifiers, passed as the second constructor argument.
     */
    private final Supplier configSupplier;

    /**
     * Instance<ChannelRegistry> lookup qualified with Any, passed as the third constructor
     * argument.
     */
    private final Supplier channelRegistrySupplier;

    /**
     * Builds the proxy only when it is first asked for and reuses it afterwards.
     */
    private ConfiguredChannelFactory_ClientProxy proxy() {
        ConfiguredChannelFactory_ClientProxy v = proxy;
        if (v == null) {
            v = new ConfiguredChannelFactory_ClientProxy("dKROST--gs1NJn9PCmUvX7JihpE");
            proxy = v;
        }
        return v;
    }

    public ConfiguredChannelFactory_Bean(
            Supplier connectorFactoriesSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();

            // Types are loaded by name through the context class loader with initialize set to
            // false, so their static initializers do not run here.
            Class type1 = Class.forName("io.smallrye.reactive.messaging.providers.impl.ConfiguredChannelFactory", false, cl);
        Class type2 = Class.forName("io.smallrye.reactive.messaging.ChannelRegistar", false, cl);
        Class type3 = Object.class;
        types = Set.of(type1, type2, type3);
        // Wraps an InstanceProvider for Instance<PublisherDecorator> in a supplier, so create()
        // fetches it the same way as the connector factories supplier.
        publisherDecoratorInstanceSupplier = new FixedValueSupplier(new InstanceProvider(
                new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false,
                        Thread.currentThread().getContextClassLoader()),
                        new Type[] { Class.forName("io.smallrye.reactive.messaging.PublisherDecorator", false,
                                Thread.currentThread().getContextClassLoader()) },
                        null),
                Qualifiers.IP_DEFAULT_QUALIFIERS,
                null,
                Collections.<java.lang.annotation.Annotation> emptySet(),
                null, -1, false));
            this.connectorFactoriesSupplier = connectorFactoriesSupplier;
            configSupplier = new FixedValueSupplier(new InstanceProvider(
                new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false,
                        Thread.currentThread().getContextClassLoader()),
                        new Type[] { Class.forName("org.eclipse.microprofile.config.Config", false,
                                Thread.currentThread().getContextClassLoader()) },
                        null),
                Qualifiers.IP_DEFAULT_QUALIFIERS,
                null,
                Collections.<java.lang.annotation.Annotation> emptySet(),
                null, 1, false));
			// Supplier of jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.ChannelRegistry>
        Set<Annotation> channelRegistrySupplierBeanQualifiers = new HashSet<Annotation>();
        // With the Any qualifier the Instance matches ChannelRegistry beans whatever their other
        // qualifiers, unlike the default qualifiers used for the other two lookups.
        channelRegistrySupplierBeanQualifiers.add(Any.Literal.INSTANCE);
        channelRegistrySupplier = new FixedValueSupplier(new InstanceProvider(
                new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false,
                        Thread.currentThread().getContextClassLoader()),
                        new Type[] { Class.forName("io.smallrye.reactive.messaging.ChannelRegistry", false,
                                Thread.currentThread().getContextClassLoader()) },
                        null),
                channelRegistrySupplierBeanQualifiers,
                null,
                Collections.<java.lang.annotation.Annotation> emptySet(),
                null, 2, false));
        }
        catch (Throwable t) {
            // A ClassNotFoundException from any forName call leaves unchanged; throwing the result
            // also ends this path, so the final fields need no assignment here.
            throw rethrow(t);
        }
    }

    /**
     * For each constructor dependency, in turn, the provider is fetched, given a child of the
     * passed creational context and asked for its reference. Construction follows, and field
     * injection comes last.
     */
    public io.smallrye.reactive.messaging.providers.impl.ConfiguredChannelFactory create(
            CreationalContext creationalContext) {
        try {
            // connectorFactories
            InjectableReferenceProvider connectorFactoriesProvider = (InjectableReferenceProvider) connectorFactoriesSupplier
                    .get();
            // The child context records whatever this dependency creates under this bean's
            // creational context.
            CreationalContextImpl child0 = CreationalContextImpl.child(connectorFactoriesProvider, creationalContext);
            Object connectorFactories = connectorFactoriesProvider.get(child0);
            // config
            InjectableReferenceProvider configProvider = (InjectableReferenceProvider) configSupplier.get();
            CreationalContextImpl child1 = CreationalContextImpl.child(configProvider, creationalContext);
            Object config = configProvider.get(child1);
            // channelRegistry
            InjectableReferenceProvider channelRegistryProvider = (InjectableReferenceProvider) channelRegistrySupplier.get();
            CreationalContextImpl child2 = CreationalContextImpl.child(channelRegistryProvider, creationalContext);
            Object channelRegistry = channelRegistryProvider.get(child2);
            // Config and ChannelRegistry are passed as Instance handles rather than resolved
            // objects, so the factory chooses when to look them up.
            io.smallrye.reactive.messaging.providers.impl.ConfiguredChannelFactory bean = new io.smallrye.reactive.messaging.providers.impl.ConfiguredChannelFactory((io.smallrye.reactive.messaging.providers.impl.ConnectorFactories) connectorFactories,(jakarta.enterprise.inject.Instance) config,(jakarta.enterprise.inject.Instance) channelRegistry);

            // Injected field
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) publisherDecoratorInstanceSupplier.get();
                // This assignment happens after the constructor has returned, so the factory's
                // constructor cannot rely on this field.
                bean.publisherDecoratorInstance = (jakarta.enterprise.inject.Instance) provider.get(
                        CreationalContextImpl.child(provider, creationalContext));
            }
            catch (RuntimeException e) {
                // The message names the target field and keeps the cause; the outer catch then
                // rethrows this RuntimeException unchanged.
                throw new RuntimeException(
                        "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.PublisherDecorator> io.smallrye.reactive.messaging.providers.impl.ConfiguredChannelFactory.publisherDecoratorInstance",
                        e);
            }

            return bean;
        }
        catch (Exception e) {
            // Unchecked exceptions, including the injection error above, are rethrown as they are;
            // checked ones are wrapped in CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    public Object get() {
        return this;
    }

    /**
     * Callers receive the shared client proxy, and the instance built by create() is reached
     * through it.
     */
    public io.smallrye.reactive.messaging.providers.impl.ConfiguredChannelFactory get(
            CreationalContext creationalContext) {
        return proxy();
    }

    public String getIdentifier() {
        return "dKROST--gs1NJn9PCmUvX7JihpE";
    }

    public Set<Type> getTypes() {
        return types;
    }

    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    public Class<?> getBeanClass() {
        return ConfiguredChannelFactory.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Two beans are equal when their identifiers match, whatever their classes.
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
        return "dKROST--gs1NJn9PCmUvX7JihpE".equals(otherBean.getIdentifier());
    }

    public int hashCode() {
        return -1796185269;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Relies on the erased cast to throw any Throwable without wrapping; the return type only lets
     * callers write "throw rethrow(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
