/*
 * Stands in for the application-scoped OutgoingObservationDecorator. getPriority, toString and
 * decorate each fetch the current instance from the container's context and call the same method
 * on it. The bean and context are chosen once in the constructor from the identifier that the bean
 * class passes, and the superclass is used only when no bean was found.
 */
package io.smallrye.reactive.messaging.providers.extension;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.mutiny.Multi;

import java.util.List;

import org.eclipse.microprofile.reactive.messaging.Message;

public class OutgoingObservationDecorator_ClientProxy extends OutgoingObservationDecorator implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public OutgoingObservationDecorator_ClientProxy(String beanIdentifier) {
        final ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(beanIdentifier);
        // Keeps the first context registered for the bean's scope; every later delegate lookup
        // reads from it.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * This lookup is repeated on each call, and the proxy holds no reference of its own to the
     * decorator.
     */
    private OutgoingObservationDecorator arc$delegate() {
        return (OutgoingObservationDecorator) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public String toString() {
        if (bean == null) {
            return super.toString();
        }
        return arc$delegate().toString();
    }

    public int getPriority() {
        if (bean == null) {
            return super.getPriority();
        }
        return arc$delegate().getPriority();
    }

    /**
     * Arguments reach the instance unchanged, so it decorates the list of channel names exactly as
     * given.
     */
    public Multi<? extends Message<?>> decorate(Multi<? extends Message<?>> multi, List<String> channelNames, boolean isConnector) {
        if (bean == null) {
            return super.decorate(multi, channelNames, isConnector);
        }
        return arc$delegate().decorate(multi, channelNames, isConnector);
    }
}
