/*
 * Injection points receive this subclass of KafkaThrottledLatestProcessedCommit.Factory in place
 * of the real factory. The constructor finds the bean by identifier and takes the first context
 * registered for its scope. Each create or toString call then resolves the application-scoped
 * instance via arc$delegate and forwards to it. A null bean makes those methods fall back to the
 * superclass.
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

/**
 * Identifier: Qp5--KZN3r0C5lHJAGcfHNuHXFY
 */
public class KafkaThrottledLatestProcessedCommit$Factory_ClientProxy extends KafkaThrottledLatestProcessedCommit.Factory implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public KafkaThrottledLatestProcessedCommit$Factory_ClientProxy(String id) {
        // This requires a running container. Taking get(0) picks the first context registered for
        // ApplicationScoped.
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(id);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private KafkaThrottledLatestProcessedCommit.Factory arc$delegate() {
        // The delegate is looked up anew on each call, so the context keeps control of the
        // instance. The first lookup can run the bean's create().
        return (KafkaThrottledLatestProcessedCommit.Factory) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }


    @Override
    public String toString() {
        // Without a bean, nothing can be resolved, so the inherited toString runs.
        if(bean == null) {
            return super.toString();
        } else {
            return arc$delegate().toString();
        }
    }

    @Override
    public KafkaThrottledLatestProcessedCommit create(KafkaConnectorIncomingConfiguration config, Vertx vertx, KafkaConsumer<?, ?> consumer, BiConsumer<Throwable, Boolean> reportFailure) {
        // Passes config, vertx, consumer and reportFailure straight through to the resolved
        // factory and returns its result. With no bean, the superclass creates the handler itself.
        if(bean == null) {
            return super.create(config, vertx, consumer, reportFailure);
        } else {
            return arc$delegate().create(config, vertx, consumer, reportFailure);
        }
    }
}
