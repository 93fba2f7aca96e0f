/*
 * Describes QuarkusWorkerPoolRegistry to the ArC container as an application-scoped alternative of
 * priority 1, injectable as itself, as WorkerPoolRegistry or as Object. Callers of get(ctx)
 * receive a client proxy, never the registry itself, and the application context later calls
 * create to build the real instance. create fills three injection points in a fixed order and only
 * then calls init. Two of the suppliers are built here for Instance lookups; the third comes from
 * the constructor argument.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.smallrye.reactive.messaging.providers.connectors.ExecutionHolder;
import io.smallrye.reactive.messaging.providers.connectors.WorkerPoolRegistry;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.Config;

public class QuarkusWorkerPoolRegistry_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * The field is volatile so that a proxy written by one thread is seen fully built by others.
     * proxy() fills it lazily.
     */
    private volatile QuarkusWorkerPoolRegistry_ClientProxy proxy;
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;

    private QuarkusWorkerPoolRegistry_ClientProxy proxy() {
        QuarkusWorkerPoolRegistry_ClientProxy proxy = this.proxy;
        // No lock is taken, so concurrent first calls may each build a proxy, and the last write
        // stays. Every proxy looks up the same identifier, so callers still reach the same bean.
        if (proxy == null) {
            proxy = new QuarkusWorkerPoolRegistry_ClientProxy("SRiXm6-v97qVkRmojycU6frQycU");
            this.proxy = proxy;
        }

        return proxy;
    }

    public QuarkusWorkerPoolRegistry_Bean(Supplier injectProviderSupplier3) {
        this.types = Set.of(QuarkusWorkerPoolRegistry.class, WorkerPoolRegistry.class, Object.class);
        // The two InstanceProviders serve Instance<Config> and Instance<ExecutionHolder> with the
        // default qualifiers. FixedValueSupplier returns the same provider on every get.
        this.injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, Config.class), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false));
        this.injectProviderSupplier2 = new FixedValueSupplier(
            new InstanceProvider(new ParameterizedTypeImpl(Instance.class, ExecutionHolder.class), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false)
        );
        // This supplier comes from outside, and create casts what its provider returns to
        // ExecutionHolder.
        this.injectProviderSupplier3 = injectProviderSupplier3;
    }

    public QuarkusWorkerPoolRegistry create(CreationalContext ctx) {
        try {
            QuarkusWorkerPoolRegistry quarkusWorkerPoolRegistry = new QuarkusWorkerPoolRegistry();

            try {
                Object provider = this.injectProviderSupplier1.get();
                Object reference = ((InjectableReferenceProvider) provider).get(CreationalContextImpl.child((InjectableReferenceProvider) provider, ctx));
                // The inherited fields on WorkerPoolRegistry are set through
                // Reflections.writeField by class and field name. Renaming configInstance or
                // executionHolder there therefore breaks creation at run time, not at compile
                // time.
                Reflections.writeField(WorkerPoolRegistry.class, "configInstance", quarkusWorkerPoolRegistry, reference);
            } catch (RuntimeException re) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<org.eclipse.microprofile.config.Config> io.smallrye.reactive.messaging.providers.connectors.WorkerPoolRegistry.configInstance",
                    re
                );
            }

            try {
                Object provider2 = this.injectProviderSupplier2.get();
                Object reference2 = ((InjectableReferenceProvider) provider2).get(CreationalContextImpl.child((InjectableReferenceProvider) provider2, ctx));
                Reflections.writeField(WorkerPoolRegistry.class, "executionHolder", quarkusWorkerPoolRegistry, reference2);
            } catch (RuntimeException re2) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.providers.connectors.ExecutionHolder> io.smallrye.reactive.messaging.providers.connectors.WorkerPoolRegistry.executionHolder",
                    re2
                );
            }

            try {
                Object provider3 = this.injectProviderSupplier3.get();
                Object reference3 = ((InjectableReferenceProvider) provider3).get(CreationalContextImpl.child((InjectableReferenceProvider) provider3, ctx));
                // Two fields share the name executionHolder: the inherited one holds an Instance
                // lookup, while this subclass field receives the resolved ExecutionHolder and is
                // assigned directly.
                quarkusWorkerPoolRegistry.executionHolder = (ExecutionHolder) reference3;
            } catch (RuntimeException re3) {
                throw new RuntimeException(
                    "Error injecting io.smallrye.reactive.messaging.providers.connectors.ExecutionHolder io.quarkus.smallrye.reactivemessaging.runtime.QuarkusWorkerPoolRegistry.executionHolder",
                    re3
                );
            }

            // init runs only after all three fields are filled, so it can use them; calling it
            // earlier would run it against unset fields.
            quarkusWorkerPoolRegistry.init();
            return quarkusWorkerPoolRegistry;
        } catch (Exception e) {
            // The wrapped injection errors are unchecked and pass through unchanged; only a
            // checked exception becomes a CreationException.
            if (e instanceof RuntimeException re4) {
                throw re4;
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
     * ctx is not used here. The proxy is returned instead, and the contextual instance is found or
     * created through the proxy on each call.
     */
    public QuarkusWorkerPoolRegistry get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "SRiXm6-v97qVkRmojycU6frQycU";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    /**
     * Marked as an alternative with priority 1, which the container weighs when choosing among
     * beans offering the same type.
     */
    public boolean isAlternative() {
        return true;
    }

    public boolean hasPriority() {
        return true;
    }

    public int getPriority() {
        return 1;
    }

    public Class getBeanClass() {
        return QuarkusWorkerPoolRegistry.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof InjectableBean && "SRiXm6-v97qVkRmojycU6frQycU".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -91232369;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
