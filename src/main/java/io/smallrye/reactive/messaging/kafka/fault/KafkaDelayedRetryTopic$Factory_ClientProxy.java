/*
 * Client proxy for the application-scoped KafkaDelayedRetryTopic.Factory bean: it subclasses
 * Factory so it can be injected in its place and forwards create and toString to the current
 * contextual instance. The constructor finds the bean by identifier in the running container and
 * keeps the first context registered for its scope; each forwarded call asks that context for the
 * instance, which it creates through the bean's create when needed.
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
import io.vertx.mutiny.core.Vertx;

import java.util.function.BiConsumer;

public class KafkaDelayedRetryTopic$Factory_ClientProxy extends KafkaDelayedRetryTopic.Factory
        implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public KafkaDelayedRetryTopic$Factory_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(identifier);
        // Uses the first context registered for the bean's scope, the application context, which
        // the delegate lookup then reads.
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * No instance is cached here, so each call goes through the context.
     */
    private KafkaDelayedRetryTopic.Factory arc$delegate() {
        return (KafkaDelayedRetryTopic.Factory) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public KafkaFailureHandler create(KafkaConnectorIncomingConfiguration config, Vertx vertx,
            KafkaConsumer<?, ?> consumer, BiConsumer<Throwable, Boolean> reportFailure) {
        // bean is still null while Factory's constructor runs, before this constructor assigns it,
        // so such calls use Factory's own code.
        if (bean == null) {
            return super.create(config, vertx, consumer, reportFailure);
        } else {
            return arc$delegate().create(config, vertx, consumer, reportFailure);
        }
    }

    @Override
    public String toString() {
        if (bean == null) {
            return super.toString();
        } else {
            return arc$delegate().toString();
        }
    }
}
