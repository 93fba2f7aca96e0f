/*
 * Describes the request-scoped producer-method bean named "vertxRequest" that exposes the current
 * HttpServerRequest. Injection points receive a client proxy built lazily by get(ctx). When that
 * proxy needs an instance, create obtains the declaring CurrentRequestProducer from
 * declaringProviderSupplier and a RoutingContext from injectProviderSupplier1, then passes the
 * RoutingContext to getCurrentRequest. A null request is rejected because a normal-scoped product
 * must not be null.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.vertx.core.buffer.Buffer;
import io.vertx.core.http.CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_ClientProxy;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.core.streams.ReadStream;
import io.vertx.core.streams.StreamBase;
import io.vertx.ext.web.RoutingContext;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.IllegalProductException;
import jakarta.enterprise.inject.literal.NamedLiteral;

import java.util.Set;
import java.util.function.Supplier;

public class CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;
    /**
     * Supplies the provider of the declaring CurrentRequestProducer. The same object serves as a
     * reference provider in create and as the declaring bean in getDeclaringBean.
     */
    private final Supplier declaringProviderSupplier;
    private volatile CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_ClientProxy proxy;
    /**
     * Supplies the provider for the RoutingContext argument of getCurrentRequest.
     */
    private final Supplier injectProviderSupplier1;

    private CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_ClientProxy proxy() {
        CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_ClientProxy("MwQBdZVa7qXkttunPJUnI2rPEEI");
            this.proxy = proxy;
        }

        return proxy;
    }

    public CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_Bean(Supplier declaringProviderSupplier, Supplier injectProviderSupplier1) {
        // ParameterizedTypeImpl stands for ReadStream<Buffer>, so injection points declared with
        // that generic type also match this bean.
        this.types = Set.of(HttpServerRequest.class, new ParameterizedTypeImpl(ReadStream.class, Buffer.class), StreamBase.class, Object.class);
        // With Default and Named("vertxRequest") both present, an unqualified HttpServerRequest
        // injection point matches, and so does one qualified by that name.
        this.qualifiers = Set.of(Any.Literal.INSTANCE, Default.Literal.INSTANCE, NamedLiteral.of("vertxRequest"));
        this.declaringProviderSupplier = declaringProviderSupplier;
        this.injectProviderSupplier1 = injectProviderSupplier1;
    }

    public HttpServerRequest create(CreationalContext ctx) {
        try {
            Object provider = this.declaringProviderSupplier.get();
            // The declaring instance gets its own creational context, separate from ctx, so
            // nothing created for it is tied to this product's lifecycle.
            CreationalContextImpl child = new CreationalContextImpl(this);
            CurrentRequestProducer currentRequestProducer = (CurrentRequestProducer) ((InjectableReferenceProvider) provider).get(child);
            Object provider2 = this.injectProviderSupplier1.get();
            // The argument's creational context is made a child of ctx, so dependent objects
            // created for the RoutingContext are released together with this product.
            CreationalContextImpl child2 = CreationalContextImpl.child((InjectableReferenceProvider) provider2, ctx);
            Object reference = ((InjectableReferenceProvider) provider2).get(child2);
            // The supplied reference is cast to RoutingContext without a check; it may itself be a
            // client proxy resolving to the current request's routing context.
            HttpServerRequest httpServerRequest = currentRequestProducer.getCurrentRequest((RoutingContext) reference);
            // A null from getCurrentRequest becomes an IllegalProductException, so the failure
            // shows up when the proxy is first used in that request.
            if (httpServerRequest == null) {
                throw new IllegalProductException(
                    "Normal scoped producer method may not return null: io.quarkus.vertx.http.runtime.CurrentRequestProducer.getCurrentRequest()"
                );
            } else {
                return httpServerRequest;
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
     * Never calls create directly. Instances are produced per active request when the proxy is
     * used.
     */
    public HttpServerRequest get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "MwQBdZVa7qXkttunPJUnI2rPEEI";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public Set getQualifiers() {
        return this.qualifiers;
    }

    /**
     * The provider from declaringProviderSupplier is itself the declaring InjectableBean, so it is
     * cast and returned.
     */
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return CurrentRequestProducer.class;
    }

    public Class getImplementationClass() {
        return HttpServerRequest.class;
    }

    /**
     * Must stay equal to the value inside the Named qualifier in the constructor.
     */
    public String getName() {
        return "vertxRequest";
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
        return other instanceof InjectableBean && "MwQBdZVa7qXkttunPJUnI2rPEEI".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -180405587;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
