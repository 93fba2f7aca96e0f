/*
 * Forwards each call on a KafkaRequestReplyFactory reference to the instance held in the bean's
 * application-scoped context, so callers keep one fixed reference while the real instance is
 * looked up on demand. The constructor resolves the bean by identifier and takes a context for its
 * scope once. After that, delegate() asks that context for the current instance on every call, and
 * each overridden method forwards to it.
 */
package io.smallrye.reactive.messaging.kafka.reply;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.reactive.messaging.EmitterConfiguration;

import jakarta.enterprise.inject.spi.InjectionPoint;

public class KafkaRequestReplyFactory_ClientProxy extends KafkaRequestReplyFactory implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public KafkaRequestReplyFactory_ClientProxy(String beanId) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(beanId);
        // Uses the first context registered for the bean's scope; if the list is empty, get(0)
        // throws and the proxy cannot be built.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private KafkaRequestReplyFactory delegate() {
        return (KafkaRequestReplyFactory) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public <Req, Rep> KafkaRequestReply<Req, Rep> produceEmitter(InjectionPoint injectionPoint) {
        // bean is null only before the constructor assigns it, for instance when the superclass
        // constructor calls this override, so the inherited code answers then.
        if (bean == null) {
            return super.produceEmitter(injectionPoint);
        }
        return delegate().produceEmitter(injectionPoint);
    }

    @Override
    public String toString() {
        if (bean == null) {
            return super.toString();
        }
        return delegate().toString();
    }

    @Override
    public KafkaRequestReplyImpl<Object, Object> createEmitter(EmitterConfiguration config, long defaultBufferSize) {
        if (bean == null) {
            return super.createEmitter(config, defaultBufferSize);
        }
        return delegate().createEmitter(config, defaultBufferSize);
    }
}
