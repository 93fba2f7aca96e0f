/*
 * Registers the application-scoped IncomingInterceptorDecorator with the container. The
 * constructor loads the bean's types and prepares a provider for its Instance<IncomingInterceptor>
 * field. create builds a fresh instance and injects that field, while get hands out one shared
 * client proxy in place of the instance. The proxy finds the real instance through the bean
 * identifier, and equals relies on that identifier too, so the same string must appear in proxy,
 * getIdentifier and equals. Checked failures in the constructor escape unwrapped through rethrow$.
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
 * Quarkus generated bean that instantiates/decorates {@link io.smallrye.reactive.messaging.providers.IncomingInterceptorDecorator}.
 */
public class IncomingInterceptorDecorator_Bean
    implements
        InjectableBean,
        Supplier {

    /**
     * Types the bean can be looked up by: its own class, PublisherDecorator, Prioritized and
     * Object. The constructor builds this once as an immutable set.
     */
    private final Set types;
    /**
     * Holds a fixed supplier of the reference provider for the interceptors field, so every create
     * call reuses the same provider.
     */
    private final Supplier injectProviderSupplier1;
    // io.quarkus.arc.ClientProxy
    private volatile IncomingInterceptorDecorator_ClientProxy proxy;

    /**
     * Returns the cached proxy, building it on first use. The proxy holds no instance itself; it
     * resolves one from the application context on each call.
     */
    private IncomingInterceptorDecorator_ClientProxy proxy() {
        IncomingInterceptorDecorator_ClientProxy v = proxy;
        if (v == null) {
            v = new IncomingInterceptorDecorator_ClientProxy("TZg9rHz22SOIOLq3bAuRQtKmI5E");
            proxy = v;
        }
        return v;
    }

    public IncomingInterceptorDecorator_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Passing false loads the class without running its static initializers. The class
            // loader is the context loader of the constructing thread.
            Class beanClass = Class.forName("io.smallrye.reactive.messaging.providers.IncomingInterceptorDecorator",
                false, classLoader);
            Class decoratorClass = Class.forName("io.smallrye.reactive.messaging.PublisherDecorator",
                false, classLoader);
            Class prioritizedClass = Class.forName("jakarta.enterprise.inject.spi.Prioritized", false,
                classLoader);
            types = Set.of(beanClass, decoratorClass, prioritizedClass, Object.class);
            HashSet qualifiers = new HashSet();
            // The @Any qualifier lets the injected Instance match IncomingInterceptor beans
            // whatever their qualifiers.
            qualifiers.add(jakarta.enterprise.inject.Any.Literal.INSTANCE);
            Class interceptorClass = Class.forName("io.smallrye.reactive.messaging.IncomingInterceptor",
                false, Thread.currentThread().getContextClassLoader());
            Type[] typeArguments = {interceptorClass};
            Class instanceClass = Class.forName("jakarta.enterprise.inject.Instance", false,
                Thread.currentThread().getContextClassLoader());

            // Builds the generic type Instance<IncomingInterceptor> at runtime, since a class
            // literal cannot carry the type argument.
            ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl(instanceClass, typeArguments, null);
            this.injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(
                instanceType, qualifiers, null, Set.of(), null, -1, false));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public IncomingInterceptorDecorator create(CreationalContext context) {
        try {
            IncomingInterceptorDecorator bean = new IncomingInterceptorDecorator();
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1
                    .get();
                // The child creational context records the injected Instance as a dependent of the
                // bean being created.
                bean.interceptors = (Instance) provider.get(CreationalContextImpl.child(provider, context));
            } catch (RuntimeException t) {
                // Wraps any runtime failure with the full injection point, so the error names the
                // field that could not be injected.
                throw new RuntimeException("Error injecting "
                    + "jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.IncomingInterceptor> io.smallrye.reactive.messaging.providers.IncomingInterceptorDecorator.interceptors",
                    t);
            }
            return bean;
        } catch (Exception e) {
            // Runtime exceptions, including the wrapped injection failure, pass through unchanged;
            // only checked ones become a CreationException.
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public IncomingInterceptorDecorator get(CreationalContext context) {
        // Callers always receive the shared proxy, never an instance built here. The instance from
        // create is reached only through the proxy's lookup in the application context.
        return proxy();
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public String getIdentifier() {
        return "TZg9rHz22SOIOLq3bAuRQtKmI5E";
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return IncomingInterceptorDecorator.class;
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

        // Any InjectableBean with the same identifier counts as equal, whatever its class.
        String identifier = "TZg9rHz22SOIOLq3bAuRQtKmI5E";
        return identifier.equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A constant keeps hashCode consistent with equals for this class, because every instance
        // of it has the same identifier.
        return 739406584;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    @Override
    public java.lang.Object get() {
        // As a Supplier, the bean returns itself, so it can be passed wherever a Supplier of it is
        // expected.
        return this;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at runtime and the original throwable is
        // thrown as is, checked or not. The RuntimeException return type only lets callers write
        // throw rethrow$(...).
        throw (T) thrown;
    }
}
