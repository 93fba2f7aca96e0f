/*
 * Describes the request-scoped producer-method bean that exposes the current RoutingContext, taken
 * from CurrentVertxRequest.getCurrent. Injection points receive a client proxy built lazily by
 * get(ctx). create obtains the declaring bean's reference, unwraps its client proxy to reach the
 * current request's CurrentVertxRequest and calls getCurrent on it. A null result is rejected, so
 * using an injected RoutingContext fails when no routing context has been set for the active
 * request.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.ext.web.CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_ClientProxy;
import io.vertx.ext.web.RoutingContext;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.util.Set;
import java.util.function.Supplier;

public class CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Supplies the provider of the declaring CurrentVertxRequest bean, used for creation and as
     * the declaring bean.
     */
    private final Supplier declaringProviderSupplier;
    private volatile CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_ClientProxy proxy;

    private CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_ClientProxy proxy() {
        CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_ClientProxy("B-Ula3shMCMDHaWGRCHMTrs1SVo");
            this.proxy = proxy;
        }

        return proxy;
    }

    public CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_Bean(Supplier declaringProviderSupplier) {
        this.types = Set.of(RoutingContext.class, Object.class);
        this.declaringProviderSupplier = declaringProviderSupplier;
    }

    public RoutingContext create(CreationalContext ctx) {
        try {
            Object provider = this.declaringProviderSupplier.get();
            CreationalContextImpl child = new CreationalContextImpl(this);
            // The declaring bean is request scoped, so its provider returns a client proxy.
            // arc_contextualInstance unwraps it so that getCurrent runs on the instance of the
            // active request.
            CurrentVertxRequest currentVertxRequest = (CurrentVertxRequest) ((ClientProxy) ((InjectableReferenceProvider) provider).get(child)).arc_contextualInstance();
            RoutingContext routingContext = currentVertxRequest.getCurrent();
            // Null becomes an IllegalProductException, because a normal-scoped product reached
            // through a proxy may not be null.
            if (routingContext == null) {
                throw new IllegalProductException(
                    "Normal scoped producer method may not return null: io.quarkus.vertx.http.runtime.CurrentVertxRequest.getCurrent()"
                );
            } else {
                return routingContext;
            }
        } catch (Exception e) {
            // Runtime exceptions, including the IllegalProductException, pass through unchanged;
            // checked ones are wrapped in a CreationException.
            if (e instanceof RuntimeException re) {
                throw re;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * Returns the shared proxy without creating anything; the per-request RoutingContext is
     * produced when the proxy is first used in a request.
     */
    public RoutingContext get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "B-Ula3shMCMDHaWGRCHMTrs1SVo";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    /**
     * The supplier's provider is itself the declaring InjectableBean.
     */
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return CurrentVertxRequest.class;
    }

    public Class getImplementationClass() {
        return RoutingContext.class;
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof InjectableBean && "B-Ula3shMCMDHaWGRCHMTrs1SVo".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 963878363;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
