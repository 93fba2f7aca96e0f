/*
 * Forwards each UserTransaction method to the instance held by its bean's context, which it looks
 * up again on every call. Checked exceptions declared by the interface reach the caller unchanged.
 */
package jakarta.transaction;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class NarayanaJtaProducers_ProducerMethod_userTransaction_7zPXeUWVelZ_AzCmqVtVVw94OtA_ClientProxy implements UserTransaction, ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public NarayanaJtaProducers_ProducerMethod_userTransaction_7zPXeUWVelZ_AzCmqVtVVw94OtA_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // Takes the first context registered for the bean's scope. A null bean or an empty list
        // fails here, during construction.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * No instance is stored in a field; every method goes through this lookup first.
     */
    private UserTransaction arc$delegate() {
        return (UserTransaction) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    /**
     * The throws clauses repeat the interface's and nothing here catches, so SystemException and
     * the others propagate as the delegate throws them.
     */
    public int getStatus() throws SystemException {
        return this.arc$delegate().getStatus();
    }

    public void setRollbackOnly() throws IllegalStateException, SystemException {
        this.arc$delegate().setRollbackOnly();
    }

    @Override
    public String toString() {
        // Even toString resolves the delegate, so printing the proxy needs a working context
        // lookup.
        return this.arc$delegate().toString();
    }

    /**
     * The commit outcome, including any rollback or heuristic exception, comes entirely from the
     * delegate.
     */
    public void commit() throws RollbackException, HeuristicMixedException, HeuristicRollbackException, SecurityException, IllegalStateException, SystemException {
        this.arc$delegate().commit();
    }

    public void begin() throws NotSupportedException, SystemException {
        this.arc$delegate().begin();
    }

    public void setTransactionTimeout(int seconds) throws SystemException {
        this.arc$delegate().setTransactionTimeout(seconds);
    }

    public void rollback() throws IllegalStateException, SecurityException, SystemException {
        this.arc$delegate().rollback();
    }
}
