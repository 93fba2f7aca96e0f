/*
 * Stands in for the application-scoped PausableChannelDecorator wherever it is injected. It
 * subclasses the decorator and sends each overridden call to the current contextual instance that
 * the container's context holds for the bean. The bean and its context are resolved once in the
 * constructor from the identifier. Every forwarding method fetches the delegate again through
 * arc$delegate(). A null bean field means the superclass constructor is still running, so calls
 * made then use the inherited code.
 */
package io.smallrye.reactive.messaging.providers.extension;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.mutiny.Multi;
import io.smallrye.reactive.messaging.PausableChannelConfiguration;

import java.util.List;

import org.eclipse.microprofile.reactive.messaging.Message;

/**
 * Client proxy implementation class for {@link io.smallrye.reactive.messaging.providers.extension.PausableChannelDecorator}
 */
public class PausableChannelDecorator_ClientProxy extends io.smallrye.reactive.messaging.providers.extension.PausableChannelDecorator
        implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * Needs a running container. It takes the first context registered for the bean's scope, so
     * get(0) fails if that scope has no context.
     */
    public PausableChannelDecorator_ClientProxy(String beanId) {
        ArcContainer container = Arc.requireContainer();
        bean = container.bean(beanId);
        context = (io.quarkus.arc.InjectableContext) container.getContexts(bean.getScope())
                .get(0);
    }

    /**
     * The instance is looked up on every call and never stored in the proxy, so calls reach
     * whatever instance the application context currently holds.
     */
    private io.smallrye.reactive.messaging.providers.extension.PausableChannelDecorator arc$delegate() {
        return (io.smallrye.reactive.messaging.providers.extension.PausableChannelDecorator) ClientProxies
                .getApplicationScopedDelegate(
                        context,
                        bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public void addConfiguration(PausableChannelConfiguration configuration) {
        // bean is null only while the superclass constructor runs, before this class's fields are
        // assigned; calls made during that time use the inherited behaviour.
        if (bean == null) {
            super.addConfiguration(configuration);
        } else {
            arc$delegate().addConfiguration(configuration);
        }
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

    @Override
    public Multi<? extends Message<?>> decorate(Multi<? extends Message<?>> upstream, List<String> channels,
            boolean isConnector) {
        if (bean == null) {
            return super.decorate(upstream, channels, isConnector);
        }
        return arc$delegate().decorate(upstream, channels, isConnector);
    }

    @Override
    public Multi<? extends Message<?>> decorate(Multi<? extends Message<?>> upstream, String channelName,
            boolean isConnector) {
        if (bean == null) {
            return super.decorate(upstream, channelName, isConnector);
        }
        return arc$delegate().decorate(upstream, channelName, isConnector);
    }

}
