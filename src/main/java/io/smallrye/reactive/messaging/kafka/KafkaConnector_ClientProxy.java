/*
 * Subclass of KafkaConnector that forwards every connector call, including init and terminate, to
 * the application-scoped instance resolved through the container. The bean and context are fixed
 * at construction, and the instance is looked up again on each call. Once construction finishes,
 * any state these calls record is held by the delegate, not by the proxy.
 */
package io.smallrye.reactive.messaging.kafka;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.reactive.messaging.health.HealthReport;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Flow.Publisher;
import java.util.concurrent.Flow.Subscriber;

import org.eclipse.microprofile.config.Config;

public class KafkaConnector_ClientProxy extends KafkaConnector implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * If the lookup yields null, bean.getScope() throws, so a finished proxy has a non-null bean;
     * get(0) takes the first context for the scope.
     */
    public KafkaConnector_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private KafkaConnector arc$delegate() {
        return (KafkaConnector) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public List getConsumers(String name) {
        return this.bean == null ? super.getConsumers(name) : this.arc$delegate().getConsumers(name);
    }

    /**
     * Calling init or terminate on the proxy runs it on the delegate. Only while this.bean is
     * still null, during the KafkaConnector constructor, does the inherited version run on the
     * proxy itself.
     */
    public void init() {
        if (this.bean == null) {
            super.init();
        } else {
            this.arc$delegate().init();
        }
    }

    public KafkaConsumer getConsumer(String name) {
        return this.bean == null ? super.getConsumer(name) : this.arc$delegate().getConsumer(name);
    }

    public void terminate(Object event) {
        if (this.bean == null) {
            super.terminate(event);
        } else {
            this.arc$delegate().terminate(event);
        }
    }

    public HealthReport getLiveness() {
        return this.bean == null ? super.getLiveness() : this.arc$delegate().getLiveness();
    }

    public HealthReport getReadiness() {
        return this.bean == null ? super.getReadiness() : this.arc$delegate().getReadiness();
    }

    public KafkaProducer getProducer(String name) {
        return this.bean == null ? super.getProducer(name) : this.arc$delegate().getProducer(name);
    }

    public Subscriber getSubscriber(Config config) {
        return this.bean == null ? super.getSubscriber(config) : this.arc$delegate().getSubscriber(config);
    }

    public Set getConsumerChannels() {
        return this.bean == null ? super.getConsumerChannels() : this.arc$delegate().getConsumerChannels();
    }

    public HealthReport getStartup() {
        return this.bean == null ? super.getStartup() : this.arc$delegate().getStartup();
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    /**
     * Publisher and subscriber creation, like the consumer, producer and channel-set getters, all
     * go through the same delegate lookup.
     */
    public Publisher getPublisher(Config config) {
        return this.bean == null ? super.getPublisher(config) : this.arc$delegate().getPublisher(config);
    }

    public Set getProducerChannels() {
        return this.bean == null ? super.getProducerChannels() : this.arc$delegate().getProducerChannels();
    }
}
