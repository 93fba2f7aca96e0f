/*
 * Forwards OutgoingInterceptorDecorator calls to the application-scoped instance. The constructor
 * resolves the bean by identifier and takes the first context of its scope, and toString,
 * getPriority and the list form of decorate each fetch the current instance through arc$delegate.
 * While bean is null, the inherited code runs instead.
 */
package io.smallrye.reactive.messaging.providers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.mutiny.Multi;

import java.util.List;

import org.eclipse.microprofile.reactive.messaging.Message;

/**
 * Quarkus generated client proxy implementation of {@link io.smallrye.reactive.messaging.providers.OutgoingInterceptorDecorator}.
 *
 * @see io.smallrye.reactive.messaging.providers.OutgoingInterceptorDecorator
 */
public class OutgoingInterceptorDecorator_ClientProxy extends OutgoingInterceptorDecorator
        implements
            ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * Needs a running container. The first context registered for the bean's scope backs every
     * later lookup.
     */
    public OutgoingInterceptorDecorator_ClientProxy(java.lang.String beanId) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(beanId);
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * Looked up on every call instead of stored, so the proxy always reaches the instance the
     * context holds now.
     */
    private OutgoingInterceptorDecorator arc$delegate() {
        return (OutgoingInterceptorDecorator) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public java.lang.Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override

    public java.lang.String toString() {
        // Superclass constructor calls arrive before bean is assigned, so they fall back to the
        // inherited implementation.
        if (bean == null) {
            return super.toString();
        }
        return arc$delegate().toString();
    }

    @Override

    public int getPriority() {
        if (bean == null) {
            return super.getPriority();
        }
        return arc$delegate().getPriority();
    }

    @Override

    public Multi<? extends Message<?>> decorate(Multi<? extends Message<?>> multi, List<String> channelNames,
            boolean flag) {
        // The multi, the channel names and the flag go unchanged to the contextual instance.
        if (bean == null) {
            return super.decorate(multi, channelNames, flag);
        }
        return arc$delegate().decorate(multi, channelNames, flag);
    }
}
