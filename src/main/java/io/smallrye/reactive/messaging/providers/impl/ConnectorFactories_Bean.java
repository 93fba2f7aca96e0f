/*
 * Registers ConnectorFactories as an application-scoped bean and builds it with five injected
 * dependencies. Four are Instance handles, for InboundConnector, IncomingConnectorFactory,
 * OutboundConnector and OutgoingConnectorFactory, each with the @Any qualifier; the fifth is the
 * BeanManager. The providers for these are made once in the constructor and held in fixed-value
 * suppliers. create resolves them in order and passes them to the ConnectorFactories constructor.
 * As with the other bean classes here, get(ctx) returns a shared client proxy, not a new instance.
 */
package io.smallrye.reactive.messaging.providers.impl;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.smallrye.reactive.messaging.connector.InboundConnector;
import io.smallrye.reactive.messaging.connector.OutboundConnector;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.spi.BeanManager;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.reactive.messaging.spi.IncomingConnectorFactory;
import org.eclipse.microprofile.reactive.messaging.spi.OutgoingConnectorFactory;

public class ConnectorFactories_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * The client proxy handed out by get(ctx), created on first use by proxy().
     */
    private volatile ConnectorFactories_ClientProxy proxy;
    /**
     * Suppliers 1 to 4 each hold an InstanceProvider for one connector type, and supplier 5 holds
     * the BeanManager provider. create reads them in this numeric order.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier4;
    private final Supplier injectProviderSupplier5;

    private ConnectorFactories_ClientProxy proxy() {
        ConnectorFactories_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new ConnectorFactories_ClientProxy("aJ8q_EfOTRKCvG3Av_Rj3u0fObE");
            this.proxy = proxy;
        }

        return proxy;
    }

    public ConnectorFactories_Bean() {
        this.types = Set.of(ConnectorFactories.class, Object.class);
        // Each provider gets its own qualifier set containing only @Any, so the Instance handle
        // matches beans of the given type whatever other qualifiers they carry.
        HashSet qualifiers = new HashSet();
        qualifiers.add(Any.Literal.INSTANCE);
        this.injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, InboundConnector.class), qualifiers, null, Set.of(), null, 0, false));
        HashSet qualifiers2 = new HashSet();
        qualifiers2.add(Any.Literal.INSTANCE);
        this.injectProviderSupplier2 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, IncomingConnectorFactory.class), qualifiers2, null, Set.of(), null, 1, false));
        HashSet qualifiers3 = new HashSet();
        qualifiers3.add(Any.Literal.INSTANCE);
        this.injectProviderSupplier3 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, OutboundConnector.class), qualifiers3, null, Set.of(), null, 2, false));
        HashSet qualifiers4 = new HashSet();
        qualifiers4.add(Any.Literal.INSTANCE);
        this.injectProviderSupplier4 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, OutgoingConnectorFactory.class), qualifiers4, null, Set.of(), null, 3, false));
        // The BeanManager comes from its own provider, not from an InstanceProvider.
        this.injectProviderSupplier5 = new FixedValueSupplier(new BeanManagerProvider());
    }

    public ConnectorFactories create(CreationalContext ctx) {
        try {
            Object provider = this.injectProviderSupplier1.get();
            // Each reference is obtained through a child of ctx, so whatever that provider creates
            // is tracked under the creational context of the ConnectorFactories being built.
            CreationalContextImpl child = CreationalContextImpl.child((InjectableReferenceProvider) provider, ctx);
            Object reference = ((InjectableReferenceProvider) provider).get(child);
            Object provider2 = this.injectProviderSupplier2.get();
            CreationalContextImpl child2 = CreationalContextImpl.child((InjectableReferenceProvider) provider2, ctx);
            Object reference2 = ((InjectableReferenceProvider) provider2).get(child2);
            Object provider3 = this.injectProviderSupplier3.get();
            CreationalContextImpl child3 = CreationalContextImpl.child((InjectableReferenceProvider) provider3, ctx);
            Object reference3 = ((InjectableReferenceProvider) provider3).get(child3);
            Object provider4 = this.injectProviderSupplier4.get();
            CreationalContextImpl child4 = CreationalContextImpl.child((InjectableReferenceProvider) provider4, ctx);
            Object reference4 = ((InjectableReferenceProvider) provider4).get(child4);
            Object provider5 = this.injectProviderSupplier5.get();
            CreationalContextImpl child5 = CreationalContextImpl.child((InjectableReferenceProvider) provider5, ctx);
            Object reference5 = ((InjectableReferenceProvider) provider5).get(child5);
            // The casts fix the argument order: the four Instance handles in supplier order, then
            // the BeanManager. All four are raw Instance, so swapping suppliers or constructor
            // parameters would still compile but would mix up the connector kinds.
            return new ConnectorFactories((Instance) reference, (Instance) reference2, (Instance) reference3, (Instance) reference4, (BeanManager) reference5);
        } catch (Exception e) {
            // Runtime exceptions from any provider propagate as they are; checked ones become
            // CreationException.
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
     * Returns the proxy, not the result of create.
     */
    public ConnectorFactories get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "aJ8q_EfOTRKCvG3Av_Rj3u0fObE";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ConnectorFactories.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Counts as equal to any InjectableBean with the same identifier, even one of another
        // class.
        return other instanceof InjectableBean && "aJ8q_EfOTRKCvG3Av_Rj3u0fObE".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 1975223219;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
