/*
 * Stands in for the converter at injection points by subclassing it and forwarding each overridden
 * call to the instance held by the application context. The constructor resolves the bean by
 * identifier and takes the first context registered for the bean's scope. arc$delegate asks that
 * context for the current instance on every call, so the proxy keeps no instance of its own. Each
 * forwarding method falls back to the inherited code while bean is null.
 */
package io.smallrye.reactive.messaging.kafka.converters;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.mutiny.Uni;

import java.lang.reflect.Type;

import org.eclipse.microprofile.reactive.messaging.Message;

/**
 * Client proxy for {@link ConsumerRecordConverter}.
 */
@SuppressWarnings("all")
public class ConsumerRecordConverter_ClientProxy extends ConsumerRecordConverter implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;
    
    public ConsumerRecordConverter_ClientProxy(String beanId) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(beanId);
        // Takes the first context for the bean's scope. The bean must be found by this point,
        // since getScope is called on it.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private ConsumerRecordConverter arc$delegate() {
        // Resolved on every call rather than cached, so the proxy always reaches whatever instance
        // the context currently holds.
        return (ConsumerRecordConverter) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public Message<?> convert(Message<?> message, Type target) {
        // bean is still null while the superclass constructor runs, before this constructor
        // assigns its fields, so calls made during that window use the inherited implementation.
        if ( bean == null) {
          return super.convert(message, target);
        }
        return arc$delegate().convert(message, target);
    }

    @Override
    public Uni<Message<?>> convertUni(Message<?> message, Type target) {
        if ( bean == null) {
          return super.convertUni(message, target);
        }
        return arc$delegate().convertUni(message, target);
    }

    @Override
    public String toString() {
        if ( bean == null) {
          return super.toString();
        }
        // Forwards to the instance, so printing the proxy shows the instance's own text rather
        // than the proxy's.
        return arc$delegate().toString();
    }

    @Override
    public int getPriority() {
        if ( bean == null) {
          return super.getPriority();
        }
        return arc$delegate().getPriority();
    }

    @Override
    public boolean canConvert(Message<?> in, Type target) {
        if ( bean == null) {
          return super.canConvert(in, target);
        }
        return arc$delegate().canConvert(in, target);
    }
}
