/*
 * Provides the AWSFileUploader seen by injection points. As a subclass it overrides each upload
 * method to fetch the single application-scoped AWSFileUploader and forward the arguments
 * unchanged. The bean and the scope context come from the container once, in the constructor, and
 * are then shared by every forwarded call.
 */
package com.melrinia.transporter.cdcreader.kafka.fileuploader;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.openapitools.client.model.ConnectorConfig;

public class AWSFileUploader_ClientProxy extends AWSFileUploader implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public AWSFileUploader_ClientProxy(String identifier) {
        ArcContainer arcContainer = Arc.requireContainer();
        InjectableBean injectableBean = arcContainer.bean(identifier);
        this.bean = injectableBean;
        // Takes the first context registered for the bean's scope and keeps it for all later
        // lookups.
        this.context = (InjectableContext) arcContainer.getContexts(
            injectableBean
                .getScope()).get(0);
    }

    private AWSFileUploader arc$delegate() {
        // Each call reads the instance from the application context, creating it on first use.
        return (AWSFileUploader) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public String uploadFile(ConnectorConfig connectorConfig, byte[] buffer) {
        // bean is null only during AWSFileUploader's constructor, before this class's fields are
        // set. Calls made then use the inherited method.
        return (this.bean == null) ? super.uploadFile(connectorConfig, buffer) : arc$delegate().uploadFile(connectorConfig,
            buffer);
    }

    public String uploadMetricsFile(byte[] buffer) {
        return (this.bean == null) ? super.uploadMetricsFile(buffer) : arc$delegate().uploadMetricsFile(buffer);
    }

    public String toString() {
        return (this.bean == null) ? super.toString() : arc$delegate().toString();
    }

    public boolean enableFileUpload() {
        // Same forwarding rule as the upload methods: the inherited method runs only while bean is
        // unset.
        return (this.bean == null) ? super.enableFileUpload() : arc$delegate().enableFileUpload();
    }

}
