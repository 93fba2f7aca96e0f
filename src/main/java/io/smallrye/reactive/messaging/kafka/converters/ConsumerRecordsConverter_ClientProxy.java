/*
 * Subclasses the batch converter so it can be injected in its place, and sends every overridden
 * method to the instance kept by the application context. At construction the proxy looks up its
 * bean by identifier and keeps the first context for that bean's scope. Each call fetches the
 * instance through arc$delegate, so no instance is stored here. While bean is null, the methods
 * run the inherited code instead.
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
 * Client proxy for {@link ConsumerRecordsConverter}.
 */
@SuppressWarnings("all")
public class ConsumerRecordsConverter_ClientProxy extends ConsumerRecordsConverter implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;
    
    public ConsumerRecordsConverter_ClientProxy(String beanId) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(beanId);
        // getScope is called on the looked-up bean, so the identifier must name a registered bean,
        // and the first context found for that scope is used.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private ConsumerRecordsConverter arc$delegate() {
        // No caching: each call asks the context again, so changes to the context's instance are
        // picked up.
        return (ConsumerRecordsConverter) ClientProxies.getApplicationScopedDelegate(context, bean);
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
        // During the superclass constructor this subclass's fields are not yet set, so bean reads
        // null and the call runs the inherited version.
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
        // Delegates to the instance, so the printed text is that of the real converter.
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
