/*
 * Registers the DefaultApi returned by RWServiceClientFactory.defaultRWServiceClient as an
 * application-scoped producer-method bean. The declaring factory bean comes from a supplier passed
 * to the constructor and is resolved only when it is needed. create obtains a factory instance in
 * a fresh creational context, calls the producer method and rejects a null result. It then
 * destroys that factory instance. get returns one shared client proxy, so callers receive the
 * proxy while calls to create are left to the container.
 */
package com.melrinia.transporter.commonlib.rwserviceclient;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.melrinia.transporter_rw_service.DefaultApi;
import org.melrinia.transporter_rw_service.RWServiceClientFactory_ProducerMethod_defaultRWServiceClient_JN_Co2JWOSJzGc7uNZX066_Cm6I_ClientProxy;

/**
 * Producer bean for the producer method {@link RWServiceClientFactory#defaultRWServiceClient()}.
 */
public class RWServiceClientFactory_ProducerMethod_defaultRWServiceClient_JN_Co2JWOSJzGc7uNZX066_Cm6I_Bean implements InjectableBean<DefaultApi>, Supplier {

    private final Set<Type> types;

    /**
     * The supplier is stored without being called, so the factory bean is looked up on each create
     * or getDeclaringBean call.
     */
    public RWServiceClientFactory_ProducerMethod_defaultRWServiceClient_JN_Co2JWOSJzGc7uNZX066_Cm6I_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Loads DefaultApi by name without initializing it; any failure escapes unwrapped
            // through sneakyThrow.
            this.types = Set.of(Object.class, Class.forName("org.melrinia.transporter_rw_service.DefaultApi", false, cl));
            this.declaringProviderSupplier = declaringProviderSupplier;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DefaultApi create(CreationalContext<DefaultApi> creationalContext) {
        try {
            InjectableBean<RWServiceClientFactory> bean = (InjectableBean<RWServiceClientFactory>) declaringProviderSupplier.get();
            // A new context owned by this bean, used only for the factory instance so that it can
            // be destroyed together with that instance once the producer method has returned.
            CreationalContextImpl<RWServiceClientFactory> ctx = new CreationalContextImpl<>(
                    (Contextual) this);
            RWServiceClientFactory producerInstance = bean.get(ctx);
            DefaultApi instance = producerInstance.defaultRWServiceClient();
            // An application-scoped producer may not yield null, so a null result raises
            // IllegalProductException.
            if (instance == null) {
                throw new IllegalProductException(
                        "Normal scoped producer method may not return null: com.melrinia.transporter.commonlib.rwserviceclient.RWServiceClientFactory.defaultRWServiceClient()");
            }
            // Releases the factory instance right after producing; only the returned DefaultApi is
            // handed to the container.
            bean.destroy(producerInstance, ctx);
            return instance;
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    public Object get() {
        return this;
    }

    /**
     * Ignores ctx, so every caller gets the same proxy.
     */
    public DefaultApi get(CreationalContext<DefaultApi> ctx) {
        return proxy();
    }

    /**
     * Passed to the client proxy in proxy() so it can find this bean in the container.
     */
    public String getIdentifier() {
        return "sS9PGkyJhsvgDMe8UrN2Bu-6n_A";
    }

    public Set<Type> getTypes() {
        return types;
    }

    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    /**
     * Calls the supplier on each invocation instead of caching the factory bean.
     */
    public InjectableBean<RWServiceClientFactory> getDeclaringBean() {
        return (InjectableBean<RWServiceClientFactory>) declaringProviderSupplier.get();
    }

    public Class<?> getBeanClass() {
        return RWServiceClientFactory.class;
    }

    /**
     * Reports the produced type DefaultApi, while getBeanClass reports the declaring factory
     * class.
     */
    public Class<?> getImplementationClass() {
        return DefaultApi.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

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
        InjectableBean<?> that = (InjectableBean<?>) obj;
        return this.getIdentifier().equals(that.getIdentifier());
    }

    public int hashCode() {
        return -1120914321;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Declared volatile so a proxy set by one thread is visible, fully built, to other threads.
     */
    private volatile RWServiceClientFactory_ProducerMethod_defaultRWServiceClient_JN_Co2JWOSJzGc7uNZX066_Cm6I_ClientProxy proxy;

    // Creates the client proxy lazily on first use
    private RWServiceClientFactory_ProducerMethod_defaultRWServiceClient_JN_Co2JWOSJzGc7uNZX066_Cm6I_ClientProxy proxy() {
        RWServiceClientFactory_ProducerMethod_defaultRWServiceClient_JN_Co2JWOSJzGc7uNZX066_Cm6I_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new RWServiceClientFactory_ProducerMethod_defaultRWServiceClient_JN_Co2JWOSJzGc7uNZX066_Cm6I_ClientProxy(
                    "sS9PGkyJhsvgDMe8UrN2Bu-6n_A");
            this.proxy = proxy;
        }
        return proxy;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A raw Supplier; both create and getDeclaringBean cast its result to the factory bean type.
     */
    private final Supplier declaringProviderSupplier;
}
