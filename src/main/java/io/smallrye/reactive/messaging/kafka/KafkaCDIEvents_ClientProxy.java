/*
 * Stands in for KafkaCDIEvents wherever it is injected, forwarding each call to the current
 * application-scoped instance. The constructor resolves the bean by its identifier and keeps the
 * first context registered for its scope, and every forwarded call fetches the instance from that
 * context.
 */
package io.smallrye.reactive.messaging.kafka;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.enterprise.event.Event;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.producer.Producer;

public class KafkaCDIEvents_ClientProxy extends KafkaCDIEvents implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public KafkaCDIEvents_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(beanIdentifier);
        // Takes the first context registered for the bean's scope.
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * The instance is looked up on every call rather than cached, so the proxy follows whatever
     * instance the context currently holds.
     */
    private KafkaCDIEvents arc$delegate() {
        return (KafkaCDIEvents) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public Event<Consumer<?, ?>> consumer() {
        // bean is still null while the superclass constructor runs, because this class's fields
        // are assigned only after super() returns; calls made then go to the superclass.
        return this.bean == null ? super.consumer() : this.arc$delegate().consumer();
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    public Event<Producer<?, ?>> producer() {
        return this.bean == null ? super.producer() : this.arc$delegate().producer();
    }
}
