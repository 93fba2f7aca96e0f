/*
 * Stands in for PgPubName wherever it is injected. Each override here, from hashing and table-name
 * quoting to publication and slot names, follows the same pattern. Once construction is done, the
 * call goes to the application-scoped PgPubName instance for the bean, looked up on each call, so
 * all holders of the proxy share that one instance.
 */
package com.melrinia.transporter.cdcreader.db;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

/**
 * ClientProxy: PgPubName
 */
public class PgPubName_ClientProxy extends PgPubName implements ClientProxy {
    private final InjectableBean<PgPubName> bean;
    private final InjectableContext context;

    /**
     * Fails unless the container is running. The first context registered for the bean's scope is
     * kept for all later delegate lookups.
     */
    public PgPubName_ClientProxy(String beanId) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(beanId);
        this.context = container.getContexts(bean.getScope()).get(0);
    }

    private PgPubName arc$delegate() {
        // Looked up on every call, so the proxy holds no PgPubName instance of its own.
        return ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public String hash(String text) {
        // bean is still null during the superclass constructor, so such early calls run
        // PgPubName's own code on the proxy.
        if(this.bean == null) {
            return super.hash(text);
        }
        return arc$delegate().hash( text);
    }

    @Override
    public String pgPublicationPrefix(String purpose) {
        if(this.bean == null) {
            return super.pgPublicationPrefix(purpose);
        }
        return arc$delegate().pgPublicationPrefix( purpose);
    }

    @Override
    public String quoteTableName(String schema, String table) {
        if(this.bean == null) {
            return super.quoteTableName(schema, table);
        }
        return arc$delegate().quoteTableName( schema,  table);
    }

    @Override
    public String pgSlotNameSuffix() {
        if(this.bean == null) {
            return super.pgSlotNameSuffix();
        }
        return arc$delegate().pgSlotNameSuffix();
    }

    @Override
    public String pgPublicationName(String pubNameSuffix) {
        if(this.bean == null) {
            return super.pgPublicationName(pubNameSuffix);
        }
        return arc$delegate().pgPublicationName( pubNameSuffix);
    }

    @Override
    public String toString() {
        if(this.bean == null) {
            return super.toString();
        }
        return arc$delegate().toString();
    }

    @Override
    public String pgPublicationNameSuffix() {
        if(this.bean == null) {
            return super.pgPublicationNameSuffix();
        }
        return arc$delegate().pgPublicationNameSuffix();
    }

    @Override
    public String pgSlotName(String connectorId) {
        if(this.bean == null) {
            return super.pgSlotName(connectorId);
        }
        return arc$delegate().pgSlotName( connectorId);
    }
}
