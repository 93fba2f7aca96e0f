package com.melrinia.transporter.cdcreader.kafka;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.avro.generic.GenericRecord;

/**
 * Forwards to the single application-scoped PreSerializer held by the container.
 */
public class PreSerializer_ClientProxy extends PreSerializer implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * Needs a running container; resolves the bean by identifier and uses the first context
     * registered for its scope.
     */
    public PreSerializer_ClientProxy(String string) {
        ArcContainer arcContainer = Arc.requireContainer();
        InjectableBean injectableBean = arcContainer.bean(string);
        this.bean = injectableBean;
        this.context = (InjectableContext) arcContainer.getContexts(
            (Class) injectableBean
                .getScope()).get(0);
    }

    /**
     * Fetched on every call, not stored in the proxy.
     */
    private PreSerializer arc$delegate() {
        InjectableContext injectableContext = this.context;
        InjectableBean injectableBean = this.bean;
        return (PreSerializer) ClientProxies.getApplicationScopedDelegate(
            (InjectableContext) injectableContext, (InjectableBean) injectableBean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public byte[] serializeKey(String string, GenericRecord genericRecord) {
        return (this.bean == null) ? super.serializeKey(string, genericRecord)
            : arc$delegate().serializeKey(string, genericRecord);
    }

    public byte[] serializeValue(String string, GenericRecord genericRecord) {
        // bean is null only while the superclass constructor is still running; calls made then use
        // the superclass's own code.
        if (this.bean == null) {
            return super.serializeValue(string, genericRecord);
        }
        return arc$delegate().serializeValue(string, genericRecord);
    }

    public String toString() {
        return (this.bean == null) ? super.toString() : arc$delegate().toString();
    }

}
