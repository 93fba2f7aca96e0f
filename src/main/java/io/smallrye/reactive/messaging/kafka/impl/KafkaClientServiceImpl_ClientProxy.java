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
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private KafkaClientServiceImpl arc$delegate() {
        return (KafkaClientServiceImpl) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public List getConsumers(String str) {
        return this.bean == null ? super.getConsumers(str) : this.arc$delegate().getConsumers(str);
    }

    public KafkaConsumer getConsumer(String str) {
        return this.bean == null ? super.getConsumer(str) : this.arc$delegate().getConsumer(str);
    }

    public Set getConsumerChannels() {
        return this.bean == null ? super.getConsumerChannels() : this.arc$delegate().getConsumerChannels();
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    public KafkaProducer getProducer(String str) {
        return this.bean == null ? super.getProducer(str) : this.arc$delegate().getProducer(str);
    }

    public Set getProducerChannels() {
        return this.bean == null ? super.getProducerChannels() : this.arc$delegate().getProducerChannels();
    }
}
