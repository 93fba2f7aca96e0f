/*
 * Forwards apply and toString, from every place SpecialColumnNameTransformation is injected, to
 * the application-scoped instance held by the bean's context, looked up on each call. While bean
 * is null, as during the superclass constructor, the inherited behaviour runs.
 */
package com.melrinia.transporter.cdcreader.debezium.transformations;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.kafka.connect.source.SourceRecord;
import org.openapitools.client.model.ConnectorConfig;

public class SpecialColumnNameTransformation_ClientProxy
        extends
            SpecialColumnNameTransformation
        implements
            ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * Needs a running container, and the implicit super() call needs
     * SpecialColumnNameTransformation to have an accessible no-argument constructor. Uses the
     * first context registered for the bean's scope.
     */
    public SpecialColumnNameTransformation_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(identifier);
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * @return the underlying contextual instance
     */

    private SpecialColumnNameTransformation arc$delegate() {
        // The instance is fetched on each call rather than cached, so the container can create it
        // when first needed.
        return ClientProxies
                .<com.melrinia.transporter.cdcreader.debezium.transformations.SpecialColumnNameTransformation> getApplicationScopedDelegate(
                        context, bean);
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

    public String toString() {
        if (bean == null) {
            return super.toString();
        }
        return arc$delegate().toString();
    }

    /**
     * Hands back whatever the contextual instance's apply returns for the same arguments.
     */
    public SourceRecord apply(SourceRecord sourceRecord, ConnectorConfig connectorConfig) {
        if (bean == null) {
            return super.apply(sourceRecord, connectorConfig);
        }
        return arc$delegate().apply(sourceRecord, connectorConfig);
    }
}
