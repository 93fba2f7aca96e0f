/*
 * Forwards each TransactionSynchronizationRegistry method to the instance held by its bean's
 * context, through a lookup made on every call. The constructor resolves the bean by identifier
 * and fixes the first context of its scope.
 */
package jakarta.transaction;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_bBrh9sABV2TvKl0YN2UrqpBUvbU_ClientProxy
    implements TransactionSynchronizationRegistry,
    ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_bBrh9sABV2TvKl0YN2UrqpBUvbU_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // get(0) on an empty context list, or a null bean from an unknown identifier, throws here
        // and no proxy is built.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * Uses the application-scoped lookup helper. It is still called on each method, and no
     * instance reference is kept in a field of this class.
     */
    private TransactionSynchronizationRegistry arc$delegate() {
        return (TransactionSynchronizationRegistry) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    /**
     * Keys and values pass through untouched; what they belong to is decided by the delegate.
     */
    public void putResource(Object key, Object value) {
        this.arc$delegate().putResource(key, value);
    }

    public Object getTransactionKey() {
        return this.arc$delegate().getTransactionKey();
    }

    public boolean getRollbackOnly() {
        return this.arc$delegate().getRollbackOnly();
    }

    public int getTransactionStatus() {
        return this.arc$delegate().getTransactionStatus();
    }

    public void registerInterposedSynchronization(Synchronization synchronization) {
        this.arc$delegate().registerInterposedSynchronization(synchronization);
    }

    public void setRollbackOnly() {
        this.arc$delegate().setRollbackOnly();
    }

    /**
     * Printing the proxy triggers a lookup and shows the delegate's text.
     */
    @Override
    public String toString() {
        return this.arc$delegate().toString();
    }

    public Object getResource(Object key) {
        return this.arc$delegate().getResource(key);
    }
}
