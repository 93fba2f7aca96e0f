/*
 * Stands in for the application-scoped KafkaConfigCustomizer. The constructor resolves the bean
 * and its context once, by identifier. Each overridden method then fetches the current contextual
 * instance and forwards the call to it, so one proxy can be handed out everywhere.
 */
package io.quarkus.smallrye.reactivemessaging.kafka;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;

import org.eclipse.microprofile.config.Config;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class KafkaConfigCustomizer_ClientProxy extends KafkaConfigCustomizer implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public KafkaConfigCustomizer_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // The first context registered for the bean's scope is the one used for every lookup.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private KafkaConfigCustomizer arc$delegate() {
        // The delegate is resolved on each call and never cached, so calls always reach the
        // instance the application context currently holds.
        return (KafkaConfigCustomizer) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public Map<String, Object> customize(String channel, Config channelConfig, Map<String, Object> config) {
        // bean is still null only while the superclass constructor runs, before this constructor
        // assigns the field. A call made then runs the superclass body instead of forwarding.
        if (bean == null) {
            return super.customize(channel, channelConfig, config);
        }
        return 
        arc$delegate().customize
        (channel, channelConfig, config)
        ;
    }

    @Override
    public String toString() {
        if (bean == null) {
            return super.toString();
        }
        return 
        arc$delegate().toString
        ()
        ;
    }

    @Override
    public int getPriority() {
        // The same null guard as customize(): before the field is set, the superclass priority is
        // returned.
        if (bean == null) {
            return super.getPriority();
        }
        return 
        arc$delegate().getPriority
        ()
        ;
    }
}
