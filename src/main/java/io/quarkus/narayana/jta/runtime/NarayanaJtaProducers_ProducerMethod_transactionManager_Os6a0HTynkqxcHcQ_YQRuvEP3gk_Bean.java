/*
 * Makes the TransactionManager returned by NarayanaJtaProducers.transactionManager() available as
 * a Singleton bean. create borrows a producer instance from the declaring provider and calls the
 * method. It then hands that instance back to the declaring bean's destroy with the same child
 * context, keeping only the manager. get(CreationalContext) goes through the active Singleton
 * context, which holds the manager once it is created.
 */
package io.quarkus.narayana.jta.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;
import jakarta.transaction.TransactionManager;

import java.util.Set;
import java.util.function.Supplier;

public class NarayanaJtaProducers_ProducerMethod_transactionManager_Os6a0HTynkqxcHcQ_YQRuvEP3gk_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Supplier declaringProviderSupplier;

    public NarayanaJtaProducers_ProducerMethod_transactionManager_Os6a0HTynkqxcHcQ_YQRuvEP3gk_Bean(Supplier declaringProviderSupplier) {
        this.types = Set.of(TransactionManager.class, Object.class);
        this.declaringProviderSupplier = declaringProviderSupplier;
    }

    public TransactionManager create(CreationalContext ctx) {
        try {
            Object provider = this.declaringProviderSupplier.get();
            // The producer instance gets a fresh context for this bean rather than a child of ctx.
            // The same context is then passed to destroy.
            CreationalContextImpl child = new CreationalContextImpl(this);
            NarayanaJtaProducers narayanaJtaProducers = (NarayanaJtaProducers) ((InjectableReferenceProvider) provider).get(child);
            // The declaring instance is destroyed right after this call, and only the returned
            // manager is kept. No null check is made, so the result is returned as it is.
            TransactionManager transactionManager = narayanaJtaProducers.transactionManager();
            ((InjectableBean) provider).destroy(narayanaJtaProducers, child);
            return transactionManager;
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

    public TransactionManager get(CreationalContext ctx) {
        // The passed ctx is ignored; a new CreationalContextImpl for this bean goes to the
        // Singleton context.
        return (TransactionManager) Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public String getIdentifier() {
        return "XZn1aFYD-9DumRnDI9f7_3MlpDg";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public InjectableBean getDeclaringBean() {
        // Casts whatever the declaring supplier returns to InjectableBean.
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return NarayanaJtaProducers.class;
    }

    public Class getImplementationClass() {
        // Reports the TransactionManager interface, because the concrete type comes from the
        // producer method.
        return TransactionManager.class;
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
        return other instanceof InjectableBean && "XZn1aFYD-9DumRnDI9f7_3MlpDg".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -14597166;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
