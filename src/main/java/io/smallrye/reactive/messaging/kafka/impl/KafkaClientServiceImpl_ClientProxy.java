/*
 * Forwards every KafkaClientService query, such as consumers, producers and channel names, from a
 * stable proxy object to the application-scoped KafkaClientServiceImpl held by the ArC container.
 * The constructor binds the proxy to the bean and to its scope's context once. Each method then
 * resolves the live instance through arc$delegate(), or runs the inherited code when no bean is
 * set.
 */
package io.smallrye.reactive.messaging.kafka.impl;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.reactive.messaging.kafka.KafkaConsumer;
import io.smallrye.reactive.messaging.kafka.KafkaProducer;

import java.util.List;
import java.util.Set;

public class KafkaClientServiceImpl_ClientProxy extends KafkaClientServiceImpl implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public KafkaClientServiceImpl_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // The identifier must resolve to a bean, because its scope is read at once; the first
        // context for that scope is kept.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private KafkaClientServiceImpl arc$delegate() {
        // The lookup happens on each call, so the proxy always reaches whatever instance the
        // context currently holds.
        return (KafkaClientServiceImpl) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public List getConsumers(String name) {
        // The channel name is passed unchanged, so any lookup or null result comes from the real
        // service.
        return this.bean == null ? super.getConsumers(name) : this.arc$delegate().getConsumers(name);
    }

    public KafkaConsumer getConsumer(String name) {
        // This is the single-consumer variant of getConsumers, forwarded the same way.
        return this.bean == null ? super.getConsumer(name) : this.arc$delegate().getConsumer(name);
    }

    public Set getConsumerChannels() {
        // Returns the real service's set of consumer channels; the proxy neither copies nor
        // filters it.
        return this.bean == null ? super.getConsumerChannels() : this.arc$delegate().getConsumerChannels();
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    public KafkaProducer getProducer(String name) {
        // Producer lookups are forwarded by name like the consumer lookups above.
        return this.bean == null ? super.getProducer(name) : this.arc$delegate().getProducer(name);
    }

    public Set getProducerChannels() {
        return this.bean == null ? super.getProducerChannels() : this.arc$delegate().getProducerChannels();
    }
}
