/*
 * Stands in for CredentialConfigService wherever it is injected. It subclasses the service and
 * sends each overridden method on to the contextual instance that the bean's context holds. It
 * asks the context again on every call instead of keeping the instance in a field. The constructor
 * finds the bean by its identifier and takes the first context registered for the bean's scope,
 * and arc$delegate uses the two together.
 */
package com.melrinia.transporter.commonlib.configparser.tlsconfig;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.nio.file.Path;

import javax.net.ssl.SSLContext;

/**
 * ClientProxy: CredentialConfigService
 */
public class CredentialConfigService_ClientProxy extends CredentialConfigService implements ClientProxy {
    /**
     * Still null while the superclass constructor runs, because this class's fields are assigned
     * only after that constructor returns. Any override called from there therefore falls back to
     * the superclass's own method.
     */
    private final InjectableBean bean;
    private final InjectableContext context;

    public CredentialConfigService_ClientProxy(String beanId) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(beanId);
        // Takes the first context listed for the scope. An empty list fails here with an index
        // error.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private CredentialConfigService arc$delegate() {
        return (CredentialConfigService) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public boolean isTlsEnabled() {
        return bean == null ? super.isTlsEnabled() : arc$delegate().isTlsEnabled();
    }

    @Override
    public Path credentialFile(String name) {
        return bean == null ? super.credentialFile(name) : arc$delegate().credentialFile(name);
    }

    @Override
    public Store kafkaKeystore() {
        return bean == null ? super.kafkaKeystore() : arc$delegate().kafkaKeystore();
    }

    @Override
    public Store kafkaTruststore() {
        return bean == null ? super.kafkaTruststore() : arc$delegate().kafkaTruststore();
    }

    @Override
    public Store apicurioKeystore() {
        return bean == null ? super.apicurioKeystore() : arc$delegate().apicurioKeystore();
    }

    @Override
    public Store apicurioTruststore() {
        return bean == null ? super.apicurioTruststore() : arc$delegate().apicurioTruststore();
    }

    @Override
    public SSLContext sslContext() {
        return bean == null ? super.sslContext() : arc$delegate().sslContext();
    }

    @Override
    public String toString() {
        return bean == null ? super.toString() : arc$delegate().toString();
    }
}
