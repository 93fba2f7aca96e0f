/*
 * Subclasses RollbackOnConnectionClosePoolInterceptor to forward the connection callbacks (create,
 * acquire, return, destroy), getPriority and toString to the current application-scoped instance.
 * The constructor resolves the bean by identifier and keeps the first context registered for its
 * scope. Each call fetches the delegate again, so the pool always talks to the live contextual
 * instance through this proxy.
 */
package io.quarkus.jdbc.oracle.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.sql.Connection;

public class RollbackOnConnectionClosePoolInterceptor_ClientProxy extends RollbackOnConnectionClosePoolInterceptor implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public RollbackOnConnectionClosePoolInterceptor_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // Takes the first context listed for the bean's scope.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private RollbackOnConnectionClosePoolInterceptor arc$delegate() {
        return (RollbackOnConnectionClosePoolInterceptor) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public void onConnectionReturn(Connection connection) {
        // bean is null only while the superclass constructor runs; callbacks made then use the
        // superclass method.
        if (this.bean == null) {
            super.onConnectionReturn(connection);
        } else {
            this.arc$delegate().onConnectionReturn(connection);
        }
    }

    public void onConnectionDestroy(Connection connection) {
        if (this.bean == null) {
            super.onConnectionDestroy(connection);
        } else {
            this.arc$delegate().onConnectionDestroy(connection);
        }
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    public int getPriority() {
        // The priority comes from the delegate, so whatever the real instance reports is what the
        // pool sees.
        return this.bean == null ? super.getPriority() : this.arc$delegate().getPriority();
    }

    public void onConnectionCreate(Connection connection) {
        // Same forwarding rule as the other callbacks: delegate once bean is set, superclass
        // before.
        if (this.bean == null) {
            super.onConnectionCreate(connection);
        } else {
            this.arc$delegate().onConnectionCreate(connection);
        }
    }

    public void onConnectionAcquire(Connection connection) {
        if (this.bean == null) {
            super.onConnectionAcquire(connection);
        } else {
            this.arc$delegate().onConnectionAcquire(connection);
        }
    }
}
