/*
 * Forwards calls to the application-scoped MutinyEmitterFactoryImpl instance that the Arc
 * container holds for the bean identifier given at construction. The constructor resolves the bean
 * and the first context registered for its scope. Each business call then asks ClientProxies for
 * the current contextual instance and invokes the same method on it, using the superclass only
 * when no bean was resolved.
 */
package io.smallrye.reactive.messaging.providers.extension;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.reactive.messaging.EmitterConfiguration;

public class MutinyEmitterFactoryImpl_ClientProxy extends MutinyEmitterFactoryImpl implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public MutinyEmitterFactoryImpl_ClientProxy(String beanIdentifier) {
        final ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(beanIdentifier);
        // Only the first context registered for the bean's scope is used, and get(0) throws if
        // that list is empty, so the scope needs a registered context before the proxy is built.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * This is looked up on every call rather than cached, so the proxy reaches whatever instance
     * the context currently holds.
     */
    private MutinyEmitterFactoryImpl arc$delegate() {
        return (MutinyEmitterFactoryImpl) ClientProxies.getApplicationScopedDelegate(context, bean);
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

    /**
     * The delegate builds the emitter; the proxy adds no handling of the configuration or buffer
     * size.
     */
    public MutinyEmitterImpl<Object> createEmitter(EmitterConfiguration configuration, long bufferSize) {
        if (bean == null) {
            return super.createEmitter(configuration, bufferSize);
        }
        return arc$delegate().createEmitter(configuration, bufferSize);
    }
}
