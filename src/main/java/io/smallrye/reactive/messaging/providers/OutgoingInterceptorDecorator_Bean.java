/*
 * Registers the application-scoped OutgoingInterceptorDecorator with the container. The
 * constructor loads its types and prepares a provider for the Instance<OutgoingInterceptor> field.
 * create builds an instance and injects that field, and get returns one shared client proxy
 * instead of the instance. The proxy finds the real instance by bean identifier, which equals also
 * compares, so proxy, getIdentifier and equals must use the same string. Checked failures in the
 * constructor leave through rethrow$ without being wrapped.
 */
package io.smallrye.reactive.messaging.providers;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Quarkus generated bean that instantiates/decorates {@link io.smallrye.reactive.messaging.providers.OutgoingInterceptorDecorator}.
 */
public class OutgoingInterceptorDecorator_Bean
    implements
        InjectableBean,
        Supplier {

    /**
     * Lookup types: SubscriberDecorator, the bean class, Prioritized and Object, held as an
     * immutable set built once. Set.of ignores the order they are listed in.
     */
    private final Set types;
    /**
     * Holds a fixed supplier of the provider for the interceptors field, shared by every create
     * call.
     */
    private final Supplier injectProviderSupplier1;
    // io.quarkus.arc.ClientProxy
    private volatile OutgoingInterceptorDecorator_ClientProxy proxy;

    /**
     * Creates the proxy on first call and returns the cached one afterwards. The proxy looks up
     * the instance from the application context on each use.
     */
    private OutgoingInterceptorDecorator_ClientProxy proxy() {
        OutgoingInterceptorDecorator_ClientProxy v = proxy;
        if (v == null) {
            v = new OutgoingInterceptorDecorator_ClientProxy("0UA-M5ZSf6xq-9qMDnDkH9NAEH8");
            proxy = v;
        }
        return v;
    }

    public OutgoingInterceptorDecorator_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Class decoratorClass = Class.forName("io.smallrye.reactive.messaging.SubscriberDecorator",
                false, classLoader);
            // Passing false skips static initialization; the thread's context class loader
            // resolves the name.
            Class beanClass = Class.forName("io.smallrye.reactive.messaging.providers.OutgoingInterceptorDecorator",
                false, classLoader);
            Class prioritizedClass = Class.forName("jakarta.enterprise.inject.spi.Prioritized", false,
                classLoader);
            types = Set.of(decoratorClass, beanClass, prioritizedClass, Object.class);
            HashSet qualifiers = new HashSet();
            // With @Any, the injected Instance matches OutgoingInterceptor beans whatever their
            // qualifiers.
            qualifiers.add(jakarta.enterprise.inject.Any.Literal.INSTANCE);
            Class interceptorClass = Class.forName("io.smallrye.reactive.messaging.OutgoingInterceptor",
                false, Thread.currentThread().getContextClassLoader());
            Type[] typeArguments = {interceptorClass};
            Class instanceClass = Class.forName("jakarta.enterprise.inject.Instance", false,
                Thread.currentThread().getContextClassLoader());

            // Assembles the generic type Instance<OutgoingInterceptor> at runtime, since a class
            // literal cannot express the type argument.
            ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl(instanceClass, typeArguments, null);
            this.injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(
                instanceType, qualifiers, null, Set.of(), null, -1, false));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public OutgoingInterceptorDecorator create(CreationalContext context) {
        try {
            OutgoingInterceptorDecorator bean = new OutgoingInterceptorDecorator();
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1
                    .get();
                // The child creational context records the injected Instance as a dependent of the
                // bean under creation.
                bean.interceptors = (Instance) provider.get(CreationalContextImpl.child(provider, context));
            } catch (RuntimeException t) {
                // Adds the full injection point to any runtime failure, so the error identifies
                // the field that failed.
                throw new RuntimeException("Error injecting "
                    + "jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.OutgoingInterceptor> io.smallrye.reactive.messaging.providers.OutgoingInterceptorDecorator.interceptors",
                    t);
            }
            return bean;
        } catch (Exception e) {
            // Runtime exceptions, the wrapped injection error among them, propagate unchanged;
            // only checked ones are turned into a CreationException.
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public OutgoingInterceptorDecorator get(CreationalContext context) {
        // Returns the shared proxy; the instance from create is reached only through the proxy's
        // lookup in the application context.
        return proxy();
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public String getIdentifier() {
        return "0UA-M5ZSf6xq-9qMDnDkH9NAEH8";
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return OutgoingInterceptorDecorator.class;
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

        // Any InjectableBean carrying this identifier is equal, whatever its class.
        String identifier = "0UA-M5ZSf6xq-9qMDnDkH9NAEH8";
        return identifier.equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A constant remains consistent with equals, since all instances of this class share one
        // identifier.
        return -89472419;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    @Override
    public java.lang.Object get() {
        // Returns itself, so the bean serves as its own Supplier.
        return this;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because T is erased, the cast is a no-op and the throwable escapes as is. The
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
