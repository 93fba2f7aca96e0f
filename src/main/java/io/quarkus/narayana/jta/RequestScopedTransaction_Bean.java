/*
 * Describes the request-scoped RequestScopedTransaction bean to the container. create resolves
 * three constructor arguments, a UserTransaction, a TransactionManager and a
 * TransactionManagerConfiguration, each through its provider with a child of ctx, and then calls
 * the constructor. destroy unwraps the instance and calls its destroy method. Callers of
 * get(CreationalContext) receive one lazily built client proxy instead of an instance, so which
 * instance serves a call is settled by the request context at call time.
 */
package io.quarkus.narayana.jta;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.UncaughtExceptions;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.transaction.TransactionManager;
import jakarta.transaction.UserTransaction;

import java.lang.reflect.Constructor;
import java.util.Set;
import java.util.function.Supplier;

import org.jboss.logging.Logger;

public class RequestScopedTransaction_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Volatile so that a proxy published by one thread is visible to other threads without a lock.
     */
    private volatile RequestScopedTransaction_ClientProxy proxy;
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;

    /**
     * Built on first use without locking. Racing threads may each create a proxy, but every proxy
     * made here carries the same identifier and forwards to the same bean.
     */
    private RequestScopedTransaction_ClientProxy proxy() {
        RequestScopedTransaction_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new RequestScopedTransaction_ClientProxy("Eal2KzLEQkBmS8kZbPK6P5s6A0k");
            this.proxy = proxy;
        }

        return proxy;
    }

    /**
     * The first two suppliers are stored as given. The configuration supplier is wrapped below so
     * that its provider knows the injection point.
     */
    public RequestScopedTransaction_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier configurationSupplier) {
        this.types = Set.of(RequestScopedTransaction.class, Object.class);
        this.injectProviderSupplier1 = injectProviderSupplier1;
        this.injectProviderSupplier2 = injectProviderSupplier2;
        // Reflects the three-argument constructor so the configuration provider can report the
        // exact member it is injected into.
        Constructor constructor = Reflections.findConstructor(
            RequestScopedTransaction.class, new Class[]{UserTransaction.class, TransactionManager.class, TransactionManagerConfiguration.class}
        );
        // Position 2 is the third constructor parameter, TransactionManagerConfiguration. It is
        // registered with default qualifiers and an empty set.
        this.injectProviderSupplier3 = new FixedValueSupplier(
            new CurrentInjectionPointProvider(this, configurationSupplier, TransactionManagerConfiguration.class, Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(), constructor, 2, false)
        );
    }

    public RequestScopedTransaction create(CreationalContext ctx) {
        try {
            // Arguments are resolved in constructor order. Each provider gets a child of ctx, so
            // dependent objects are attached to this instance's creational context.
            Object provider = this.injectProviderSupplier1.get();
            CreationalContextImpl child = CreationalContextImpl.child((InjectableReferenceProvider) provider, ctx);
            Object reference = ((InjectableReferenceProvider) provider).get(child);
            Object provider2 = this.injectProviderSupplier2.get();
            CreationalContextImpl child2 = CreationalContextImpl.child((InjectableReferenceProvider) provider2, ctx);
            Object reference2 = ((InjectableReferenceProvider) provider2).get(child2);
            Object provider3 = this.injectProviderSupplier3.get();
            CreationalContextImpl child3 = CreationalContextImpl.child((InjectableReferenceProvider) provider3, ctx);
            Object reference3 = ((InjectableReferenceProvider) provider3).get(child3);
            // The casts assume each provider returns the expected type. A mismatch surfaces as
            // ClassCastException, which passes out unchanged as a RuntimeException.
            return new RequestScopedTransaction((UserTransaction) reference, (TransactionManager) reference2, (TransactionManagerConfiguration) reference3);
        } catch (Exception e) {
            // Runtime exceptions are rethrown unchanged; checked ones become CreationException.
            if (e instanceof RuntimeException re) {
                throw re;
            } else {
                throw new CreationException(e);
            }
        }
    }

    public void destroy(RequestScopedTransaction requestScopedTransaction, CreationalContext ctx) {
        try {
            // unwrap makes sure destroy runs on the real instance even if a proxy was handed in.
            Object unwrapped = ClientProxy.unwrap(requestScopedTransaction);
            ((RequestScopedTransaction) unwrapped).destroy();
            // release runs after destroy. If destroy throws, control jumps to the catch and
            // release is not reached.
            ctx.release();
        } catch (Throwable t) {
            Logger logger = UncaughtExceptions.LOGGER;
            if (!logger.isDebugEnabled()) {
                logger.error("Error occurred while destroying instance of CLASS bean [types=[io.quarkus.narayana.jta.RequestScopedTransaction, java.lang.Object], qualifiers=[@Any, @Default], target=io.quarkus.narayana.jta.RequestScopedTransaction]: " + t);
            } else {
                logger.error(
                    "Error occurred while destroying instance of CLASS bean [types=[io.quarkus.narayana.jta.RequestScopedTransaction, java.lang.Object], qualifiers=[@Any, @Default], target=io.quarkus.narayana.jta.RequestScopedTransaction]",
                    t
                );
            }
        }
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * Returns the shared proxy; this method does not call create.
     */
    public RequestScopedTransaction get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "Eal2KzLEQkBmS8kZbPK6P5s6A0k";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public Class getBeanClass() {
        return RequestScopedTransaction.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on the identifier, so any InjectableBean with the same identifier
        // is equal.
        return other instanceof InjectableBean && "Eal2KzLEQkBmS8kZbPK6P5s6A0k".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1028609224;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
