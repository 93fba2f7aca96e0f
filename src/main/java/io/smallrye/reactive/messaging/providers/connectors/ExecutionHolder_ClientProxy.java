/*
 * Lets callers hold one ExecutionHolder reference while each call runs on the application-scoped
 * instance held by the ArC container. The constructor finds the bean by identifier and keeps its
 * scope's context. vertx(), isInternalVertxInstance(), terminate() and toString() each look up the
 * live instance on every call.
 */
package io.smallrye.reactive.messaging.providers.connectors;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.mutiny.core.Vertx;

public class ExecutionHolder_ClientProxy extends ExecutionHolder implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public ExecutionHolder_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // A null bean would fail here when getScope() is called, so the identifier must be
        // registered.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private ExecutionHolder arc$delegate() {
        // The lookup is repeated per call; the proxy keeps no reference to the instance.
        return (ExecutionHolder) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public boolean isInternalVertxInstance() {
        return this.bean == null ? super.isInternalVertxInstance() : this.arc$delegate().isInternalVertxInstance();
    }

    /**
     * The event object passes through unchanged; with a null bean, the inherited terminate runs on
     * the proxy itself.
     */
    public void terminate(Object event) {
        if (this.bean == null) {
            super.terminate(event);
        } else {
            this.arc$delegate().terminate(event);
        }
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    public Vertx vertx() {
        // Each call returns whatever Vertx the live holder currently reports.
        return this.bean == null ? super.vertx() : this.arc$delegate().vertx();
    }
}
