/*
 * Stands in for the application-scoped KafkaIgnoreFailure.Factory bean and forwards each call to
 * the instance currently held by the ArC container. The constructor resolves the bean by
 * identifier and keeps the context for its scope. create() and toString() look up the real
 * instance on every call through arc$delegate().
 */
package io.smallrye.reactive.messaging.kafka.fault;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.reactive.messaging.kafka.KafkaConnectorIncomingConfiguration;
import io.smallrye.reactive.messaging.kafka.KafkaConsumer;
import io.smallrye.reactive.messaging.kafka.fault.KafkaIgnoreFailure.Factory;
import io.vertx.mutiny.core.Vertx;

import java.util.function.BiConsumer;

public class KafkaIgnoreFailure$Factory_ClientProxy extends Factory implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public KafkaIgnoreFailure$Factory_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // getScope() is called on the looked-up bean with no null check, so the identifier must
        // name a registered bean; only the first context for that scope is used.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private Factory arc$delegate() {
        // Nothing is cached here; each call asks the stored context for the instance.
        return (Factory) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public KafkaFailureHandler create(KafkaConnectorIncomingConfiguration kafkaConnectorIncomingConfiguration, Vertx vertx, KafkaConsumer kafkaConsumer, BiConsumer biConsumer) {
        // With a null bean, the Factory logic inherited by this proxy runs directly; otherwise the
        // configuration, Vertx, consumer and callback are passed unchanged to the contextual
        // instance.
        return this.bean == null ? super.create(kafkaConnectorIncomingConfiguration, vertx, kafkaConsumer, biConsumer) : this.arc$delegate().create(kafkaConnectorIncomingConfiguration, vertx, kafkaConsumer, biConsumer);
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }
}
