/*
 * Client proxy for the application-scoped LegacyEmitterFactoryImpl. createEmitter and toString
 * look up the current instance through the stored context and bean, then forward to it. Emitters
 * requested through the proxy are therefore made by the instance the context holds.
 */
package io.smallrye.reactive.messaging.providers.extension;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.reactive.messaging.EmitterConfiguration;

public class LegacyEmitterFactoryImpl_ClientProxy extends LegacyEmitterFactoryImpl implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public LegacyEmitterFactoryImpl_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // Keeps the first context listed for the bean's scope for all later lookups.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private LegacyEmitterFactoryImpl arc$delegate() {
        return (LegacyEmitterFactoryImpl) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    public LegacyEmitterImpl createEmitter(EmitterConfiguration emitterConfiguration, long value) {
        // The bean field is still null only while LegacyEmitterFactoryImpl's constructor runs,
        // before this class assigns its fields. Calls made then use the proxy's inherited
        // implementation.
        return this.bean == null ? super.createEmitter(emitterConfiguration, value) : this.arc$delegate().createEmitter(emitterConfiguration, value);
    }
}
