/*
 * Stands in for the application-scoped KafkaIgnoreCommit.Factory wherever it is injected. toString
 * and create fetch the current contextual instance from the application context and forward to it.
 * The bean and the context of its scope are looked up once, by identifier, in the constructor.
 */
package io.smallrye.reactive.messaging.kafka.commit;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.reactive.messaging.kafka.KafkaConnectorIncomingConfiguration;
import io.smallrye.reactive.messaging.kafka.KafkaConsumer;
import io.vertx.mutiny.core.Vertx;

import java.util.function.BiConsumer;

public class KafkaIgnoreCommit$Factory_ClientProxy extends KafkaIgnoreCommit.Factory implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public KafkaIgnoreCommit$Factory_ClientProxy(String identifier) {
        // The superclass no-argument constructor runs first, before bean is assigned.
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // Keeps the first context registered for the bean's scope; this context supplies the
        // delegate on each call.
        this.context = (InjectableContext)container.getContexts(bean.getScope()).get(0);
    }

    private KafkaIgnoreCommit.Factory delegate() {
        return (KafkaIgnoreCommit.Factory)ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public String toString() {
        // bean is still null if this is reached from the superclass constructor, and then the
        // inherited toString is used.
        return this.bean == null ? super.toString() : this.delegate().toString();
    }

    public KafkaIgnoreCommit create(KafkaConnectorIncomingConfiguration configuration, Vertx vertx, KafkaConsumer<?, ?> consumer, BiConsumer<Throwable, Boolean> reportFailure) {
        // Forwards to the contextual instance unless it is called during superclass construction,
        // when bean is not yet set.
        return this.bean == null ? super.create(configuration, vertx, consumer, reportFailure) : this.delegate().create(configuration, vertx, consumer, reportFailure);
    }

}
