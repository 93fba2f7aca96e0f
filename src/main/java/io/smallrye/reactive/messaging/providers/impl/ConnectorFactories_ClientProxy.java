/*
 * Client proxy for the application-scoped ConnectorFactories. It subclasses ConnectorFactories and
 * forwards getInboundConnectors, getOutboundConnectors and toString to the instance the captured
 * context currently holds. Calls made while the inherited constructor runs, before bean is set,
 * use the inherited code instead.
 */
package io.smallrye.reactive.messaging.providers.impl;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;

public class ConnectorFactories_ClientProxy extends ConnectorFactories implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public ConnectorFactories_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * Looked up on every call, so the returned maps come from the live instance, not from the
     * proxy's own inherited state.
     */
    private ConnectorFactories arc$delegate() {
        return (ConnectorFactories) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public Map getOutboundConnectors() {
        return this.bean == null ? super.getOutboundConnectors() : this.arc$delegate().getOutboundConnectors();
    }

    public Map getInboundConnectors() {
        return this.bean == null ? super.getInboundConnectors() : this.arc$delegate().getInboundConnectors();
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }
}
