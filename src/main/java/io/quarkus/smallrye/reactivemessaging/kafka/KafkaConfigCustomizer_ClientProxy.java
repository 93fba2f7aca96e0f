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

    public KafkaConfigCustomizer_ClientProxy(String forwarding) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(forwarding);
        this.bean = bean;
        // Uses the first context registered for the bean's scope. This throws if the identifier
        // resolves to no bean or the scope has no context.
        InjectableContext context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
        this.context = context;
    }

    // The current contextual instance is looked up on every call, so the proxy stays valid if that
    // instance is destroyed and recreated.
    private KafkaConfigCustomizer arc$delegate() {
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
    public Map<String, Object> customize(String arg0, Config arg1, Map<String, Object> arg2) {
        // When bean is null, the call runs on this object itself as a plain KafkaConfigCustomizer.
        if (bean == null) {
            return super.customize(arg0, arg1, arg2);
        }
        return 
        arc$delegate().customize
        (arg0, arg1, arg2)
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
        if (bean == null) {
            return super.getPriority();
        }
        return 
        arc$delegate().getPriority
        ()
        ;
    }
}
