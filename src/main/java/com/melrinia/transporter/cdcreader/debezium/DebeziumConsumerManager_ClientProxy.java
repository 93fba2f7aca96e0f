/*
 * Stands in for the application-scoped DebeziumConsumerManager wherever it is injected. start,
 * stop, update, complete and toString each forward to the instance that the bean's context holds,
 * looked up again on every call. The bean and context are fixed once, from the identifier, in the
 * constructor. When bean is null, as it is while the superclass constructor runs before these
 * fields are set, calls go to the inherited implementation instead.
 */
package com.melrinia.transporter.cdcreader.debezium;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.openapitools.client.model.ConnectorConfig;

public class DebeziumConsumerManager_ClientProxy
        extends
            DebeziumConsumerManager
        implements
            ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * Fails if no container is running, and binds to the first context registered for the bean's
     * scope. The implicit super() call requires DebeziumConsumerManager to have an accessible
     * no-argument constructor.
     */
    public DebeziumConsumerManager_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(identifier);
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * @return the underlying contextual instance
     */

    private DebeziumConsumerManager arc$delegate() {
        // Asks the context for the bean's instance on each call, so the container can create the
        // instance on first need rather than when the proxy is built.
        return ClientProxies.<com.melrinia.transporter.cdcreader.debezium.DebeziumConsumerManager> getApplicationScopedDelegate(context,
                bean);
    }

    /**
     * @return the underlying contextual instance
     */

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    /**
     * @return {@link InjectableBean}
     */

    public InjectableBean arc_bean() {
        return bean;
    }

    public void complete(ConnectorConfig config) {
        if (bean == null) {
            super.complete(config);
            return;
        }
        arc$delegate().complete(config);
    }

    public void stop(ConnectorConfig config) {
        if (bean == null) {
            super.stop(config);
            return;
        }
        arc$delegate().stop(config);
    }

    public String toString() {
        if (bean == null) {
            return super.toString();
        }
        return arc$delegate().toString();
    }

    public void update(ConnectorConfig config) {
        if (bean == null) {
            super.update(config);
            return;
        }
        arc$delegate().update(config);
    }

    public void start(ConnectorConfig config) {
        if (bean == null) {
            super.start(config);
            return;
        }
        arc$delegate().start(config);
    }
}
