/*
 * Makes the TransactionSynchronizationRegistry returned by
 * NarayanaJtaProducers.transactionSynchronizationRegistry() available as an application-scoped
 * bean. create borrows a producer instance, calls the method, rejects a null result, destroys the
 * producer instance and returns the registry. get(CreationalContext) does not call create. It
 * hands out one lazily built client proxy, constructed with this bean's identifier.
 */
package io.quarkus.narayana.jta.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;
import jakarta.transaction.NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_bBrh9sABV2TvKl0YN2UrqpBUvbU_ClientProxy;
import jakarta.transaction.TransactionSynchronizationRegistry;

import java.util.Set;
import java.util.function.Supplier;

public class NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_bBrh9sABV2TvKl0YN2UrqpBUvbU_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Supplier declaringProviderSupplier;
    /**
     * Volatile so that a proxy written by one thread is visible to other threads.
     */
    private volatile NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_bBrh9sABV2TvKl0YN2UrqpBUvbU_ClientProxy proxy;

    /**
     * Built without locking. Racing threads may each make a proxy, and both are bound to the same
     * identifier.
     */
    private NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_bBrh9sABV2TvKl0YN2UrqpBUvbU_ClientProxy proxy() {
        NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_bBrh9sABV2TvKl0YN2UrqpBUvbU_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_bBrh9sABV2TvKl0YN2UrqpBUvbU_ClientProxy(
                "lmEKIG6swx5tqVnzBfhCqyhD0w0"
            );
            this.proxy = proxy;
        }

        return proxy;
    }

    public NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_bBrh9sABV2TvKl0YN2UrqpBUvbU_Bean(Supplier declaringProviderSupplier) {
        this.types = Set.of(TransactionSynchronizationRegistry.class, Object.class);
        this.declaringProviderSupplier = declaringProviderSupplier;
    }

    public TransactionSynchronizationRegistry create(CreationalContext ctx) {
        try {
            Object provider = this.declaringProviderSupplier.get();
            // The producer instance gets a fresh context for this bean, not a child of ctx. The
            // same context is later passed to destroy.
            CreationalContextImpl child = new CreationalContextImpl(this);
            NarayanaJtaProducers narayanaJtaProducers = (NarayanaJtaProducers) ((InjectableReferenceProvider) provider).get(child);
            TransactionSynchronizationRegistry transactionSynchronizationRegistry = narayanaJtaProducers.transactionSynchronizationRegistry();
            // A null registry is refused for this application-scoped producer with
            // IllegalProductException. On that path the declaring instance is not destroyed, and
            // the exception passes out unchanged as a RuntimeException.
            if (transactionSynchronizationRegistry == null) {
                throw new IllegalProductException(
                    "Normal scoped producer method may not return null: io.quarkus.narayana.jta.runtime.NarayanaJtaProducers.transactionSynchronizationRegistry()"
                );
            } else {
                ((InjectableBean) provider).destroy(narayanaJtaProducers, child);
                // Reached only after the declaring instance has been destroyed, so only the
                // registry outlives this call.
                return transactionSynchronizationRegistry;
            }
        } catch (Exception e) {
            // Runtime exceptions are rethrown unchanged; checked ones become CreationException.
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

    /**
     * Returns the shared proxy instead of creating a registry here.
     */
    public TransactionSynchronizationRegistry get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "lmEKIG6swx5tqVnzBfhCqyhD0w0";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public InjectableBean getDeclaringBean() {
        // Casts whatever the declaring supplier returns to InjectableBean.
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return NarayanaJtaProducers.class;
    }

    public Class getImplementationClass() {
        return TransactionSynchronizationRegistry.class;
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on the identifier, so any InjectableBean with this identifier is
        // equal.
        return other instanceof InjectableBean && "lmEKIG6swx5tqVnzBfhCqyhD0w0".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 1165658931;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
