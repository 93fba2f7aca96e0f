/*
 * Acts as the PreSerializer handed to injection points. It is a subclass whose overrides each
 * obtain the single application-scoped PreSerializer and call the same method on it. Bean and
 * context are resolved once in the constructor from the identifier and reused by every delegating
 * call.
 */
package com.melrinia.transporter.cdcreader.kafka;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.avro.generic.GenericRecord;

public class PreSerializer_ClientProxy extends PreSerializer implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public PreSerializer_ClientProxy(String identifier) {
        ArcContainer arcContainer = Arc.requireContainer();
        InjectableBean injectableBean = arcContainer.bean(identifier);
        this.bean = injectableBean;
        // Keeps the first context the container lists for the bean's scope; every delegation reads
        // the instance from it.
        this.context = (InjectableContext) arcContainer.getContexts(
            injectableBean
                .getScope()).get(0);
    }

    private PreSerializer arc$delegate() {
        // Fetches, or on the first call creates, the application-scoped instance each time a
        // method is invoked.
        return (PreSerializer) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public byte[] serializeKey(String topic, GenericRecord record) {
        // While PreSerializer's constructor is still running, bean has not been assigned yet and
        // stays null, so calls fall back to the inherited code.
        return (this.bean == null) ? super.serializeKey(topic, record)
            : arc$delegate().serializeKey(topic, record);
    }

    public byte[] serializeValue(String topic, GenericRecord record) {
        if (this.bean == null) {
            return super.serializeValue(topic, record);
        }
        return arc$delegate().serializeValue(topic, record);
    }

    public String toString() {
        return (this.bean == null) ? super.toString() : arc$delegate().toString();
    }

}
