/*
 * Serves as the ApplianceFileUploader handed to injection points. Each overridden method fetches
 * the single application-scoped ApplianceFileUploader and forwards the call with the same
 * arguments. Bean and scope context are looked up once, in the constructor, from the container by
 * identifier, and are then reused for every forwarded call.
 */
package com.melrinia.transporter.cdcreader.kafka.fileuploader;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.openapitools.client.model.ConnectorConfig;

public class ApplianceFileUploader_ClientProxy extends ApplianceFileUploader implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public ApplianceFileUploader_ClientProxy(String identifier) {
        // requireContainer fails when the container is not running, so this proxy can only exist
        // after startup.
        ArcContainer arcContainer = Arc.requireContainer();
        InjectableBean injectableBean = arcContainer.bean(identifier);
        this.bean = injectableBean;
        // Keeps the first context listed for the bean's scope; all delegation reads from it.
        this.context = (InjectableContext) arcContainer.getContexts(
            injectableBean
                .getScope()).get(0);
    }

    private ApplianceFileUploader arc$delegate() {
        // Obtains the instance on every call, creating it through the bean's create the first
        // time.
        return (ApplianceFileUploader) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public String uploadFile(ConnectorConfig connectorConfig, byte[] buffer) {
        // While ApplianceFileUploader's constructor runs, this class's bean field is still null,
        // so such calls run the inherited method on the proxy.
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
        return (this.bean == null) ? super.enableFileUpload() : arc$delegate().enableFileUpload();
    }

}
