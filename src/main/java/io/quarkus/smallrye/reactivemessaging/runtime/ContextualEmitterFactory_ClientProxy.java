/*
 * Stands in for the ContextualEmitterFactory bean and forwards each call to the current instance,
 * which it looks up from the bean's context. That lets the proxy be injected once and still reach
 * whichever instance the context holds. The constructor resolves the bean and its context once,
 * and delegate() repeats the instance lookup on every call.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.ClientProxy;

public class ContextualEmitterFactory_ClientProxy extends ContextualEmitterFactory implements ClientProxy {

    private final io.quarkus.arc.InjectableBean bean;
    private final io.quarkus.arc.InjectableContext context;

    public ContextualEmitterFactory_ClientProxy(java.lang.String beanId) {
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.requireContainer();
        this.bean = container.bean(beanId);
        // Only the first context registered for the bean's scope is used.
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private ContextualEmitterFactory delegate() {
        return (io.quarkus.smallrye.reactivemessaging.runtime.ContextualEmitterFactory) io.quarkus.arc.impl.ClientProxies
                .getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public ContextualEmitterImpl<Object> createEmitter(
            io.smallrye.reactive.messaging.EmitterConfiguration configuration, long defaultBufferSize) {
        // bean is still null while the superclass constructor runs, or when container.bean found
        // nothing for the id. In that case the inherited method runs on the proxy itself instead
        // of delegating.
        if (bean == null) {
            return super.createEmitter(configuration, defaultBufferSize);
        }
        return delegate().createEmitter(configuration, defaultBufferSize);
    }

    @Override
    public String toString() {
        if (bean == null) {
            return super.toString();
        }
        return delegate().toString();
    }

    @Override
    public <T> ContextualEmitter<T> produceEmitter(
            jakarta.enterprise.inject.spi.InjectionPoint injectionPoint) {
        if (bean == null) {
            return super.produceEmitter(injectionPoint);
        }
        return delegate().produceEmitter(injectionPoint);
    }
}
