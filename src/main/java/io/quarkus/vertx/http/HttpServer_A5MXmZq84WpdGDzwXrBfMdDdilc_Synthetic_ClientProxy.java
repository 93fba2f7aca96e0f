/*
 * Stands in for the application-scoped HttpServer bean. Every HttpServer call is forwarded to the
 * instance that arc$delegate obtains from the application context through ClientProxies. The
 * constructor needs a running container: it looks up the bean by identifier and keeps the first
 * context registered for its scope.
 */
package io.quarkus.vertx.http;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.net.URI;

public class HttpServer_A5MXmZq84WpdGDzwXrBfMdDdilc_Synthetic_ClientProxy implements HttpServer, ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public HttpServer_A5MXmZq84WpdGDzwXrBfMdDdilc_Synthetic_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // Takes the first context registered for the bean's scope and uses it for every later
        // lookup.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private HttpServer arc$delegate() {
        return (HttpServer) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public int getManagementPort() {
        return this.arc$delegate().getManagementPort();
    }

    public int getSecurePort() {
        return this.arc$delegate().getSecurePort();
    }

    public URI getLocalBaseUri() {
        return this.arc$delegate().getLocalBaseUri();
    }

    /**
     * Even toString goes to the real instance, so calling it forces that instance to be obtained.
     */
    @Override
    public String toString() {
        return this.arc$delegate().toString();
    }

    public int getPort() {
        return this.arc$delegate().getPort();
    }
}
