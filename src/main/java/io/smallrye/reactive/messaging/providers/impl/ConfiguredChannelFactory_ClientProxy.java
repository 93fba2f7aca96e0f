/*
 * Subclasses the application-scoped ConfiguredChannelFactory, and its overridden methods,
 * including the initialize and register entry points, forward to the contextual instance held by
 * the application context. The bean and its context are fixed in the constructor, and
 * arc$delegate() resolves the instance again on each call.
 */
package io.smallrye.reactive.messaging.providers.impl;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;

/**
 * Client proxy implementation class for {@link io.smallrye.reactive.messaging.providers.impl.ConfiguredChannelFactory}
 */
public class ConfiguredChannelFactory_ClientProxy extends io.smallrye.reactive.messaging.providers.impl.ConfiguredChannelFactory
        implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * Requires a running container and at least one context for the bean's scope, because get(0)
     * is taken.
     */
    public ConfiguredChannelFactory_ClientProxy(String beanId) {
        ArcContainer container = Arc.requireContainer();
        bean = container.bean(beanId);
        context = (io.quarkus.arc.InjectableContext) container.getContexts(bean.getScope())
                .get(0);
    }

    private io.smallrye.reactive.messaging.providers.impl.ConfiguredChannelFactory arc$delegate() {
        return (io.smallrye.reactive.messaging.providers.impl.ConfiguredChannelFactory) ClientProxies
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

    public String toString() {
        if (bean == null) {
            return super.toString();
        }
        return arc$delegate().toString();
    }

    @Override
    public void initialize() {
        // While the superclass constructor runs, the bean field is still null, so initialize falls
        // back to the inherited body instead of the delegate.
        if (bean == null) {
            super.initialize();
        } else {
            arc$delegate().initialize();
        }
    }

    @Override
    public void register(Map<String, ConnectorConfig> incomings, Map<String, ConnectorConfig> outgoings) {
        if (bean == null) {
            super.register(incomings, outgoings);
        } else {
            arc$delegate().register(incomings, outgoings);
        }
    }

}
