/*
 * Extends the key/value extractor so it can replace it at injection points, passing each
 * overridden call to the instance the application context holds. The constructor finds the bean by
 * identifier and keeps the first context registered for its scope. arc$delegate looks the instance
 * up again on every call rather than storing it. If bean is null, each method runs the inherited
 * implementation instead.
 */
package io.smallrye.reactive.messaging.kafka.converters;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.lang.reflect.Type;

import org.eclipse.microprofile.reactive.messaging.Message;

/**
 * Client proxy for {@link KeyValueFromKafkaRecordExtractor}.
 */
@SuppressWarnings("all")
public class KeyValueFromKafkaRecordExtractor_ClientProxy extends KeyValueFromKafkaRecordExtractor implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;
    
    public KeyValueFromKafkaRecordExtractor_ClientProxy(String beanId) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(beanId);
        // The bean must exist, since its scope is read here, and only the first context returned
        // for that scope is kept.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private KeyValueFromKafkaRecordExtractor arc$delegate() {
        // The instance is fetched from the context on each call, so the proxy never holds a stale
        // reference.
        return (KeyValueFromKafkaRecordExtractor) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public boolean canExtract(Message<?> message, Type key, Type value) {
        // Until this constructor assigns bean, for example during the superclass constructor, the
        // field is null and the inherited method handles the call.
        if ( bean == null) {
          return super.canExtract(message, key, value);
        }
        return arc$delegate().canExtract(message, key, value);
    }

    @Override
    public String toString() {
        if ( bean == null) {
          return super.toString();
        }
        // Printing the proxy shows the delegate's text, not a proxy description.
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
    public Object extractKey(Message<?> message, Type target) {
        if ( bean == null) {
          return super.extractKey(message, target);
        }
        // Extraction of keys and values goes to the context's instance like every other call here.
        return arc$delegate().extractKey(message, target);
    }

    @Override
    public Object extractValue(Message<?> message, Type target) {
        if ( bean == null) {
          return super.extractValue(message, target);
        }
        return arc$delegate().extractValue(message, target);
    }
}
