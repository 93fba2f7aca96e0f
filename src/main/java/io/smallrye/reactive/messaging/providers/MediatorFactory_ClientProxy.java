/*
 * Forwards MediatorFactory calls to the application-scoped instance. The constructor resolves the
 * bean by identifier and the context of its scope, and create and toString fetch the current
 * instance through arc$delegate before delegating.
 */
package io.smallrye.reactive.messaging.providers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.reactive.messaging.MediatorConfiguration;

/**
 * Quarkus generated client proxy implementation of {@link io.smallrye.reactive.messaging.providers.MediatorFactory}.
 *
 * @see io.smallrye.reactive.messaging.providers.MediatorFactory
 */
public class MediatorFactory_ClientProxy extends MediatorFactory implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * Fails unless a container is running. The first context of the bean's scope serves all later
     * lookups.
     */
    public MediatorFactory_ClientProxy(java.lang.String beanId) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(beanId);
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * Resolved on every call, never cached, so each create goes to the instance the context holds
     * at that moment.
     */
    private MediatorFactory arc$delegate() {
        return (MediatorFactory) ClientProxies.getApplicationScopedDelegate(context, bean);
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

    public AbstractMediator create(MediatorConfiguration configuration) {
        // While the superclass constructor runs, bean is not yet set, so calls from there run the
        // inherited create.
        if (bean == null) {
            return super.create(configuration);
        }
        return arc$delegate().create(configuration);
    }

    @Override

    public java.lang.String toString() {
        if (bean == null) {
            return super.toString();
        }
        return arc$delegate().toString();
    }
}
