/*
 * Registers an application-scoped synthetic bean of type HttpServer whose instance comes from a
 * Function that ArcRecorder keeps in syntheticBeanProviders under a fixed key. Injection points
 * receive a client proxy built lazily by get(ctx). The proxy reaches the real instance through the
 * application context, which calls create. create looks up and applies the stored Function with a
 * creational context that has no parameters. If the Function has not been stored yet, creation
 * fails with a CreationException explaining which init phase may access the bean.
 */
package io.quarkus.vertx.http;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class HttpServer_A5MXmZq84WpdGDzwXrBfMdDdilc_Synthetic_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Built lazily by proxy(). Two threads racing can each build one and the last write wins,
     * which is harmless because both resolve the same bean by identifier.
     */
    private volatile HttpServer_A5MXmZq84WpdGDzwXrBfMdDdilc_Synthetic_ClientProxy proxy;
    private final Map params;

    /**
     * Reads the volatile field once into a local so the null check and the return see the same
     * value.
     */
    private HttpServer_A5MXmZq84WpdGDzwXrBfMdDdilc_Synthetic_ClientProxy proxy() {
        HttpServer_A5MXmZq84WpdGDzwXrBfMdDdilc_Synthetic_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new HttpServer_A5MXmZq84WpdGDzwXrBfMdDdilc_Synthetic_ClientProxy("A5MXmZq84WpdGDzwXrBfMdDdilc");
            this.proxy = proxy;
        }

        return proxy;
    }

    public HttpServer_A5MXmZq84WpdGDzwXrBfMdDdilc_Synthetic_Bean() {
        this.types = Set.of(HttpServer.class, Object.class);
        // No parameters are configured for this bean, so the SyntheticCreationalContextImpl built
        // in create gets an empty map.
        this.params = Map.of();
    }

    public Object createSynthetic(SyntheticCreationalContext syntheticCtx) {
        // A null here means the recorder that stores the provider has not run yet, for example
        // when the bean is accessed during STATIC_INIT although it is initialized during
        // RUNTIME_INIT.
        Object provider = ArcRecorder.syntheticBeanProviders.get("io_quarkus_vertx_http_HttpServer_7f423cd22fab98f7d1ad994ff7679b44bf982003");
        if (provider == null) {
            throw new CreationException(
                "Synthetic bean instance for io.quarkus.vertx.http.HttpServer not initialized yet: io_quarkus_vertx_http_HttpServer_7f423cd22fab98f7d1ad994ff7679b44bf982003\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem"
            );
        } else {
            // The stored provider must be a Function from the synthetic creational context to the
            // instance. Anything else fails with a ClassCastException, which create wraps.
            return ((Function) provider).apply(syntheticCtx);
        }
    }

    public HttpServer create(CreationalContext ctx) {
        try {
            SyntheticCreationalContextImpl syntheticCtx = new SyntheticCreationalContextImpl(ctx, this.params, Map.of());
            HttpServer httpServer;
            try {
                // Any exception from the provider, including a failed cast to HttpServer, is
                // rewrapped so the message carries this bean's identifier.
                httpServer = (HttpServer) this.createSynthetic(syntheticCtx);
            } catch (Exception e) {
                throw new CreationException("Error creating synthetic bean [A5MXmZq84WpdGDzwXrBfMdDdilc]: " + e, e);
            }

            // A normal-scoped bean's instance is held by its context and reached through a proxy,
            // so a null instance is rejected instead of returned.
            if (httpServer == null) {
                throw new CreationException("Null contextual instance was produced by a normal scoped synthetic bean: " + this);
            } else {
                return httpServer;
            }
        } catch (Exception e2) {
            // Runtime exceptions, including the CreationExceptions thrown above, pass through
            // unchanged; only checked exceptions get wrapped.
            if (e2 instanceof RuntimeException re) {
                throw re;
            } else {
                throw new CreationException(e2);
            }
        }
    }

    /**
     * As a Supplier it yields the bean itself, not an HttpServer instance.
     */
    @Override
    public Object get() {
        return this;
    }

    /**
     * Never creates the instance. Creation is deferred until a method is first called on the
     * proxy.
     */
    public HttpServer get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "A5MXmZq84WpdGDzwXrBfMdDdilc";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return HttpServer.class;
    }

    public Class getImplementationClass() {
        return HttpServer.class;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Two beans are equal when their identifiers match, whatever their classes are.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof InjectableBean && "A5MXmZq84WpdGDzwXrBfMdDdilc".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1066047801;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
