/*
 * Stands in for the application-scoped KafkaCheckpointCommit.Factory at every injection point.
 * create and toString look up the current contextual instance through the application context and
 * forward to it. The bean and its scope's context are resolved once, from the identifier given by
 * the bean class.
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

public class KafkaCheckpointCommit$Factory_ClientProxy extends KafkaCheckpointCommit.Factory implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public KafkaCheckpointCommit$Factory_ClientProxy(String identifier) {
        // Passes null for the state store Instance; the proxy's own factory state is not used once
        // calls are delegated.
        super(null);
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // Uses the first context registered for the bean's scope to obtain the delegate later.
        this.context = (InjectableContext)container.getContexts(bean.getScope()).get(0);
    }

    private KafkaCheckpointCommit.Factory delegate() {
        return (KafkaCheckpointCommit.Factory)ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public KafkaCommitHandler create(KafkaConnectorIncomingConfiguration configuration, Vertx vertx, KafkaConsumer<?, ?> consumer, BiConsumer<Throwable, Boolean> reportFailure) {
        // bean is null only while the superclass constructor is running, so any call made then
        // uses the inherited method instead of delegating.
        return this.bean == null ? super.create(configuration, vertx, consumer, reportFailure) : this.delegate().create(configuration, vertx, consumer, reportFailure);
    }

    public String toString() {
        // Delegates once construction has finished; during superclass construction, bean is unset
        // and the inherited toString runs.
        return this.bean == null ? super.toString() : this.delegate().toString();
    }

}
