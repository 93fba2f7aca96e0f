/*
 * Proxies KafkaTransactionsFactory so callers hold one fixed reference while produceEmitter,
 * createEmitter and toString run on the instance supplied by the application-scoped context. The
 * constructor looks up the bean by identifier and takes the first context for its scope.
 * delegate() queries that context on every call, so the proxy itself keeps no factory instance.
 */
package io.smallrye.reactive.messaging.kafka.transactions;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.reactive.messaging.EmitterConfiguration;

import jakarta.enterprise.inject.spi.InjectionPoint;

public class KafkaTransactionsFactory_ClientProxy extends KafkaTransactionsFactory implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public KafkaTransactionsFactory_ClientProxy(String beanId) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(beanId);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private KafkaTransactionsFactory delegate() {
        return (KafkaTransactionsFactory) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public <T> KafkaTransactions<T> produceEmitter(InjectionPoint injectionPoint) {
        // A null bean means the constructor has not yet assigned the fields, as during the
        // superclass constructor, so the inherited method handles the call.
        if (bean == null) {
            return super.produceEmitter(injectionPoint);
        }
        return delegate().produceEmitter(injectionPoint);
    }

    @Override
    public KafkaTransactionsImpl<Object> createEmitter(EmitterConfiguration config, long defaultBufferSize) {
        if (bean == null) {
            return super.createEmitter(config, defaultBufferSize);
        }
        // config and defaultBufferSize pass through unchanged, and the emitter returned comes from
        // the contextual instance rather than from the proxy.
        return delegate().createEmitter(config, defaultBufferSize);
    }

    @Override
    public String toString() {
        if (bean == null) {
            return super.toString();
        }
        return delegate().toString();
    }
}
