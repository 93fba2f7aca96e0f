/*
 * Stands in for KafkaLatestCommit.Factory at injection points. It looks up its bean by identifier,
 * and the first context registered for that bean's scope, once in the constructor. Each later call
 * to create or toString then fetches the current application-scoped instance through arc$delegate
 * and forwards to it. When bean is null, the superclass's own behaviour runs instead.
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
 * Identifier: VLhqURSS9KccvdUiGcoxJvNN78c
 */
public class KafkaLatestCommit$Factory_ClientProxy extends KafkaLatestCommit.Factory implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public KafkaLatestCommit$Factory_ClientProxy(String id) {
        // This needs a running container. The context taken is the first one listed for the bean's
        // scope, which is ApplicationScoped for this bean.
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(id);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private KafkaLatestCommit.Factory arc$delegate() {
        // The delegate is fetched on every call rather than kept, so the context owns the
        // instance. The first call may trigger the bean's create().
        return (KafkaLatestCommit.Factory) ClientProxies.getApplicationScopedDelegate(context, bean);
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
        // Without a bean there is nothing to resolve, so the superclass's own toString is used.
        if(bean == null) {
            return super.toString();
        } else {
            return arc$delegate().toString();
        }
    }

    @Override
    public KafkaLatestCommit create(KafkaConnectorIncomingConfiguration config, Vertx vertx, KafkaConsumer<?, ?> consumer, BiConsumer<Throwable, Boolean> reportFailure) {
        // Forwards all four arguments unchanged and returns the handler built by the resolved
        // factory. With no bean, the superclass builds the handler itself.
        if(bean == null) {
            return super.create(config, vertx, consumer, reportFailure);
        } else {
            return arc$delegate().create(config, vertx, consumer, reportFailure);
        }
    }
}
