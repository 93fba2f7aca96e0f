/*
 * Stands in for the application-scoped FileCheckpointStateStore.Factory and is what gets injected.
 * Each call to create or toString fetches the current contextual instance from the application
 * context and forwards the call to it. The bean and its context are looked up once, by identifier,
 * when the proxy is built.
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

public class FileCheckpointStateStore$Factory_ClientProxy extends FileCheckpointStateStore.Factory implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public FileCheckpointStateStore$Factory_ClientProxy(String identifier) {
        // Passes null for the codec Instance; the proxy's inherited state goes unused because
        // calls are forwarded to the delegate.
        super(null);
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // Keeps the first context registered for the bean's scope; this context later supplies the
        // delegate.
        this.context = (InjectableContext)container.getContexts(bean.getScope()).get(0);
    }

    private FileCheckpointStateStore.Factory delegate() {
        return (FileCheckpointStateStore.Factory)ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public String toString() {
        // bean is still null while the superclass constructor runs, so a call made from there
        // falls back to the inherited method.
        return this.bean == null ? super.toString() : this.delegate().toString();
    }

    public CheckpointStateStore create(KafkaConnectorIncomingConfiguration configuration, Vertx vertx, KafkaConsumer<?, ?> consumer, Class<?> stateType) {
        // Forwards to the contextual instance; the inherited path is taken only during superclass
        // construction, while bean is unset.
        return this.bean == null ? super.create(configuration, vertx, consumer, stateType) : this.delegate().create(configuration, vertx, consumer, stateType);
    }

}
