/*
 * Stands in for KafkaManager wherever it is injected. It subclasses KafkaManager, and each
 * overridden method fetches the application-scoped instance and forwards the call to it. The
 * constructor looks the bean up by identifier in the running container and keeps the first context
 * registered for its scope, and all later delegation goes through those two fields.
 */
package com.melrinia.transporter.cdcreader.kafka;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.kafka.clients.producer.Producer;

public class KafkaManager_ClientProxy extends KafkaManager implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public KafkaManager_ClientProxy(String identifier) {
        // requireContainer fails when the ArC container is not running, so this proxy can only be
        // built after startup.
        ArcContainer arcContainer = Arc.requireContainer();
        InjectableBean injectableBean = arcContainer.bean(identifier);
        this.bean = injectableBean;
        this.context = (InjectableContext) arcContainer.getContexts(
            injectableBean
                .getScope()).get(0);
    }

    private KafkaManager arc$delegate() {
        // Looks the instance up on every call, which creates it through the bean's create the
        // first time.
        return (KafkaManager) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public Producer<byte[], byte[]> getKafkaTransactionalProducer() {
        // bean is still null while KafkaManager's own constructor runs, because this class's
        // fields are assigned only afterwards. Calls made at that point run the inherited method
        // on the proxy itself.
        if (this.bean == null) {
            return super.getKafkaTransactionalProducer();
        }
        return arc$delegate().getKafkaTransactionalProducer();
    }

    public void resetKafkaProducer() {
        if (this.bean == null) {
            super.resetKafkaProducer();
        } else {
            arc$delegate().resetKafkaProducer();
        }
    }

    public String toString() {
        return (this.bean == null) ? super.toString() : arc$delegate().toString();
    }

    public Producer<String, String> getMetricsKafkaProducer() {
        return (this.bean == null) ? super.getMetricsKafkaProducer() : arc$delegate().getMetricsKafkaProducer();
    }

    public Producer<byte[], byte[]> getKafkaProducer() {
        return (this.bean == null) ? super.getKafkaProducer() : arc$delegate().getKafkaProducer();
    }

}
