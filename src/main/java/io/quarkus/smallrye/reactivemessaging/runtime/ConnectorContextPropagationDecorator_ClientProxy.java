/*
 * Stands in for the application-scoped ConnectorContextPropagationDecorator. The constructor
 * resolves the bean and its context by identifier. Every overridden method, including both
 * decorate() overloads, fetches the current contextual instance and forwards to it. The superclass
 * state set up here is used only by calls that arrive before the bean field is assigned.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.mutiny.Multi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class ConnectorContextPropagationDecorator_ClientProxy extends ConnectorContextPropagationDecorator implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public ConnectorContextPropagationDecorator_ClientProxy(String identifier) {
        // The superclass needs an Optional argument. An empty one is enough, since the proxy's own
        // superclass state only serves calls made while bean is null.
        super(java.util.Optional.empty());
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // The first context registered for the application scope is used for every delegate
        // lookup.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private ConnectorContextPropagationDecorator arc$delegate() {
        // The delegate is looked up on each call, never cached in the proxy.
        return (ConnectorContextPropagationDecorator) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public String toString() {
        // A null bean means the call came from the superclass constructor before the fields were
        // set, so the inherited body runs.
        if (bean == null) {
            return super.toString();
        }
        return 
        arc$delegate().toString
        ()
        ;
    }

    @Override
    public int getPriority() {
        if (bean == null) {
            return super.getPriority();
        }
        return 
        arc$delegate().getPriority
        ()
        ;
    }

    @Override
    public Multi<? extends org.eclipse.microprofile.reactive.messaging.Message<?>> decorate(Multi<? extends org.eclipse.microprofile.reactive.messaging.Message<?>> publisher, java.util.List<java.lang.String> channelNames, boolean isConnector) {
        // The overload taking a list of channel names forwards the list unchanged. During
        // superclass construction, it falls back to the inherited body.
        if (bean == null) {
            return super.decorate(publisher, channelNames, isConnector);
        }
        return 
        arc$delegate().decorate
        (publisher, channelNames, isConnector)
        ;
    }

    @Override
    public Multi<? extends org.eclipse.microprofile.reactive.messaging.Message<?>> decorate(Multi<? extends org.eclipse.microprofile.reactive.messaging.Message<?>> publisher, java.lang.String channelName, boolean isConnector) {
        // The single-channel overload is forwarded separately with the same null guard.
        if (bean == null) {
            return super.decorate(publisher, channelName, isConnector);
        }
        return 
        arc$delegate().decorate
        (publisher, channelName, isConnector)
        ;
    }
}
