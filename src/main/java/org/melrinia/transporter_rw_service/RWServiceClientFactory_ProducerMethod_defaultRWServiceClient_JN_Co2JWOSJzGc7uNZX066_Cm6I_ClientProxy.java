/*
 * Lets the container hand out a DefaultApi that forwards each client call to the instance held in
 * its bean's context, found on every call. The proxy's own inherited baseUri and httpClient are
 * left unset by the protected constructor, so the working HTTP client is the delegate.
 */
package org.melrinia.transporter_rw_service;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;

import org.openapitools.client.model.ConnectorStatus;
import org.openapitools.client.model.Credentials;
import org.openapitools.client.model.DatabaseInfo;
import org.openapitools.client.model.RegisterRequest;
import org.openapitools.client.model.ServiceConfig;

/**
 * ClientProxy: DefaultApi
 */
public class RWServiceClientFactory_ProducerMethod_defaultRWServiceClient_JN_Co2JWOSJzGc7uNZX066_Cm6I_ClientProxy extends DefaultApi implements ClientProxy {
    /**
     * The bean and the first context of its scope are captured once in the constructor.
     */
    private final InjectableBean bean;
    private final InjectableContext context;

    public RWServiceClientFactory_ProducerMethod_defaultRWServiceClient_JN_Co2JWOSJzGc7uNZX066_Cm6I_ClientProxy(String beanId) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(beanId);
        // get(0) takes the first context for the scope; an empty list or a null bean stops
        // construction here.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private DefaultApi arc$delegate() {
        // The delegate is not cached; each method call performs this lookup.
        return (DefaultApi) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public void registerReader(RegisterRequest registerRequest) throws ApiException {
        if (bean == null) {
            super.registerReader(registerRequest);
            return;
        }
        // ApiException from the delegate, with its HTTP status or 0, reaches the caller unchanged.
        arc$delegate().registerReader(registerRequest);
    }

    @Override
    public void postDatabaseInfo(String readerId, List<DatabaseInfo> databaseInfo) throws ApiException {
        if (bean == null) {
            super.postDatabaseInfo(readerId, databaseInfo);
            return;
        }
        arc$delegate().postDatabaseInfo(readerId, databaseInfo);
    }

    @Override
    public ServiceConfig getServiceConfig(String readerId) throws ApiException {
        return bean == null ? super.getServiceConfig(readerId) : arc$delegate().getServiceConfig(readerId);
    }

    @Override
    public void postConnectorStatus(String readerId, List<ConnectorStatus> connectorStatus) throws ApiException {
        if (bean == null) {
            super.postConnectorStatus(readerId, connectorStatus);
            return;
        }
        arc$delegate().postConnectorStatus(readerId, connectorStatus);
    }

    @Override
    public Credentials getCredentials(String readerId) throws ApiException {
        return bean == null ? super.getCredentials(readerId) : arc$delegate().getCredentials(readerId);
    }

    @Override
    public String uploadFile(String readerId, String fileName, byte[] content, String bearerToken) throws ApiException {
        // The bearer token and file bytes are handed over as they are; the encoding happens inside
        // the delegate's uploadFile.
        return bean == null ? super.uploadFile(readerId, fileName, content, bearerToken) : arc$delegate().uploadFile(readerId, fileName, content, bearerToken);
    }

    @Override
    public String toString() {
        // Printing the proxy resolves the delegate and shows its text.
        return bean == null ? super.toString() : arc$delegate().toString();
    }
}
