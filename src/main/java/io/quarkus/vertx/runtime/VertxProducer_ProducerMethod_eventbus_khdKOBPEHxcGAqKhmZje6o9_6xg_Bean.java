/*
 * Makes the EventBus returned by VertxProducer.eventbus(Vertx) available as a singleton bean.
 * create obtains the VertxProducer through its bean's provider and unwraps the client proxy to the
 * real instance. It then resolves the Vertx argument from a second provider and calls the producer
 * method with it. get goes through the active Singleton context, so create runs only while that
 * context holds no instance, and getDeclaringBean and equality rest on the suppliers and
 * identifier set here.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.core.Vertx;
import io.vertx.core.eventbus.EventBus;
import io.vertx.core.metrics.Measured;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class VertxProducer_ProducerMethod_eventbus_khdKOBPEHxcGAqKhmZje6o9_6xg_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Supplies the VertxProducer bean; read on each create and getDeclaringBean call, not at
     * construction.
     */
    private final Supplier declaringProviderSupplier;
    /**
     * Supplies the provider for the Vertx parameter of the producer method.
     */
    private final Supplier injectProviderSupplier1;

    public VertxProducer_ProducerMethod_eventbus_khdKOBPEHxcGAqKhmZje6o9_6xg_Bean(
        Supplier declaringProviderSupplier, Supplier injectProviderSupplier1
    ) {
        // Bean types: the core EventBus, its Measured interface and Object.
        this.types = Set.of(EventBus.class, Measured.class, Object.class);
        this.declaringProviderSupplier = declaringProviderSupplier;
        this.injectProviderSupplier1 = injectProviderSupplier1;
    }

    public EventBus create(CreationalContext ctx) {
        try {
            Object provider = this.declaringProviderSupplier.get();
            CreationalContextImpl child = new CreationalContextImpl(this);
            // The declaring provider is expected to return a client proxy; arc_contextualInstance
            // unwraps it so eventbus runs on the actual contextual instance rather than through
            // forwarding.
            VertxProducer vertxProducer = (VertxProducer) ((ClientProxy) ((InjectableReferenceProvider) provider).get(child)).arc_contextualInstance();
            Object provider2 = this.injectProviderSupplier1.get();
            // The argument's context is a child of ctx, so dependent objects made for the Vertx
            // reference are tied to this bean's creation.
            CreationalContextImpl child2 = CreationalContextImpl.child((InjectableReferenceProvider) provider2, ctx);
            Object reference = ((InjectableReferenceProvider) provider2).get(child2);
            return vertxProducer.eventbus((Vertx) reference);
        } catch (Exception e) {
            // Only checked exceptions are wrapped; runtime ones, including a failed cast, are
            // rethrown unchanged.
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

    public EventBus get(CreationalContext ctx) {
        // The ctx argument is unused; a new context for this bean is passed to the Singleton
        // context instead.
        return (EventBus) Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public String getIdentifier() {
        return "-FKKGj8jNqWRkbSaLVoqeZ3rOqw";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public InjectableBean getDeclaringBean() {
        // Whatever the declaring supplier returns, cast to InjectableBean on each call.
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return VertxProducer.class;
    }

    public Class getImplementationClass() {
        return EventBus.class;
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
        return other instanceof InjectableBean && "-FKKGj8jNqWRkbSaLVoqeZ3rOqw".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 1444548708;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
