/*
 * Stands in for the application-scoped VertxProducer. It extends the class so it can be injected
 * in its place, and each overridden method looks up the current contextual instance through
 * ClientProxies.getApplicationScopedDelegate and forwards the call to it. The constructor finds
 * the bean by identifier and keeps the first context registered for that bean's scope.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.mutiny.core.Vertx;
import io.vertx.mutiny.core.eventbus.EventBus;

import jakarta.enterprise.inject.spi.BeanManager;

public class VertxProducer_ClientProxy extends VertxProducer implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public VertxProducer_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // get(0) throws IndexOutOfBoundsException if no context is registered for the scope.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private VertxProducer arc$delegate() {
        // Looked up on every call and never cached, so each forwarded call reaches the instance
        // the context holds at that moment.
        return (VertxProducer) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public EventBus mutinyEventBus(Vertx vertx) {
        // bean is null only while the superclass constructor runs, before this constructor assigns
        // it, so calls made from there run VertxProducer's own code instead of delegating.
        return this.bean == null ? super.mutinyEventBus(vertx) : this.arc$delegate().mutinyEventBus(vertx);
    }

    public io.vertx.core.eventbus.EventBus eventbus(io.vertx.core.Vertx vertx) {
        return this.bean == null ? super.eventbus(vertx) : this.arc$delegate().eventbus(vertx);
    }

    public Vertx mutiny(io.vertx.core.Vertx vertx) {
        return this.bean == null ? super.mutiny(vertx) : this.arc$delegate().mutiny(vertx);
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    public void undeployVerticles(Object event, BeanManager beanManager) {
        if (this.bean == null) {
            super.undeployVerticles(event, beanManager);
        } else {
            this.arc$delegate().undeployVerticles(event, beanManager);
        }
    }
}
