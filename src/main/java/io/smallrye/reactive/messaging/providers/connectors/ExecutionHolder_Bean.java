/*
 * Registers ExecutionHolder with the ArC container as an application-scoped bean. create() passes
 * two Instance handles to the constructor: one for Vertx qualified with Any, and one for Config
 * with the default qualifiers. Injection points get one lazily built client proxy. The matching
 * observer class calls terminate on the same bean, looked up through the identifier this
 * descriptor reports.
 */
package io.smallrye.reactive.messaging.providers.connectors;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.vertx.mutiny.core.Vertx;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.Config;

public class ExecutionHolder_Bean implements InjectableBean, Supplier {
    private final Set types;
    private volatile ExecutionHolder_ClientProxy proxy;
    /**
     * Supplies an Instance of Vertx that matches any qualifier.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Supplies an Instance of Config that uses the default qualifiers.
     */
    private final Supplier injectProviderSupplier2;

    private ExecutionHolder_ClientProxy proxy() {
        // The volatile read and write let threads share one proxy without locking; a race may
        // build a second proxy, which is harmless because both target the same bean.
        ExecutionHolder_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new ExecutionHolder_ClientProxy("Cj6MEftNyGUF3iHkPZO8uENK4hA");
            this.proxy = proxy;
        }

        return proxy;
    }

    public ExecutionHolder_Bean() {
        this.types = Set.of(ExecutionHolder.class, Object.class);
        // A mutable set holding only Any, so the Vertx Instance handle can resolve Vertx beans
        // with any qualifier.
        HashSet qualifiers = new HashSet();
        qualifiers.add(Any.Literal.INSTANCE);
        this.injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, Vertx.class), qualifiers, null, Set.of(), null, 0, false));
        // Unlike the Vertx handle, the Config handle uses the default qualifiers.
        this.injectProviderSupplier2 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, Config.class), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, 1, false));
    }

    /**
     * Both Instance handles are obtained before the constructor runs, because ExecutionHolder
     * receives them as constructor arguments rather than as fields.
     */
    public ExecutionHolder create(CreationalContext ctx) {
        try {
            Object provider = this.injectProviderSupplier1.get();
            // Each handle gets its own child creational context under ctx, so objects it creates
            // are tracked as dependents of this bean.
            CreationalContextImpl child = CreationalContextImpl.child((InjectableReferenceProvider) provider, ctx);
            Object reference = ((InjectableReferenceProvider) provider).get(child);
            Object provider2 = this.injectProviderSupplier2.get();
            CreationalContextImpl child2 = CreationalContextImpl.child((InjectableReferenceProvider) provider2, ctx);
            Object reference2 = ((InjectableReferenceProvider) provider2).get(child2);
            // The first argument is the Vertx handle and the second the Config handle; the order
            // must match the ExecutionHolder constructor.
            return new ExecutionHolder((Instance) reference, (Instance) reference2);
        } catch (Exception e) {
            // Runtime failures from either lookup propagate as they are; checked ones are wrapped
            // in CreationException.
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

    public ExecutionHolder get(CreationalContext ctx) {
        // Returns the proxy, so callers reach the single application-scoped ExecutionHolder
        // through it.
        return this.proxy();
    }

    public String getIdentifier() {
        return "Cj6MEftNyGUF3iHkPZO8uENK4hA";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ExecutionHolder.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof InjectableBean && "Cj6MEftNyGUF3iHkPZO8uENK4hA".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -432040388;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
