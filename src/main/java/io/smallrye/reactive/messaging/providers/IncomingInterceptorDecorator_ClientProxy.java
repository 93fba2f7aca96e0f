/*
 * Forwards calls on IncomingInterceptorDecorator to the application-scoped instance. The
 * constructor resolves the bean by identifier and takes the context of its scope. Each overridden
 * method then fetches the current instance through arc$delegate and calls the same method on it,
 * falling back to the inherited code only while bean is null.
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
 * Quarkus generated client proxy implementation of {@link io.smallrye.reactive.messaging.providers.IncomingInterceptorDecorator}.
 *
 * @see io.smallrye.reactive.messaging.providers.IncomingInterceptorDecorator
 */
public class IncomingInterceptorDecorator_ClientProxy extends IncomingInterceptorDecorator
        implements
            ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * Requires a running container. The first context registered for the bean's scope is the one
     * every later lookup uses.
     */
    public IncomingInterceptorDecorator_ClientProxy(java.lang.String beanId) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(beanId);
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * The instance is looked up on each call rather than stored, so the proxy always reaches
     * whatever instance the context currently holds.
     */
    private IncomingInterceptorDecorator arc$delegate() {
        return (IncomingInterceptorDecorator) ClientProxies.getApplicationScopedDelegate(context, bean);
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
        // bean is still null while the superclass constructor runs, because subclass fields are
        // not yet assigned; calls made from there use the inherited code.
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
        // The list overload forwards the multi, the channel names and the flag unchanged to the
        // contextual instance.
        if (bean == null) {
            return super.decorate(multi, channelNames, flag);
        }
        return arc$delegate().decorate(multi, channelNames, flag);
    }

    @Override

    public Multi<? extends Message<?>> decorate(Multi<? extends Message<?>> multi, String channelName,
            boolean flag) {
        // The single-channel overload forwards the same way, so both decorate paths reach the same
        // instance.
        if (bean == null) {
            return super.decorate(multi, channelName, flag);
        }
        return arc$delegate().decorate(multi, channelName, flag);
    }
}
