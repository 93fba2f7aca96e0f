/*
 * Registers WorkerPoolRegistry with the ArC container as an application-scoped bean. create()
 * builds the registry, assigns two Instance fields, Config first and then ExecutionHolder, and
 * calls init() only after both are set, so init can use them. Injection points get one lazily
 * built client proxy. A separate observer class calls terminate on this bean before the
 * application context is destroyed.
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

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.Config;

public class WorkerPoolRegistry_Bean implements InjectableBean, Supplier {
    private final Set types;
    private volatile WorkerPoolRegistry_ClientProxy proxy;
    /**
     * Supplies the Instance of Config assigned to configInstance.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Supplies the Instance of ExecutionHolder assigned to the executionHolder field.
     */
    private final Supplier injectProviderSupplier2;

    private WorkerPoolRegistry_ClientProxy proxy() {
        // The proxy is created lazily with no lock; if two threads race, each builds one and the
        // last write to the volatile field is kept.
        WorkerPoolRegistry_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new WorkerPoolRegistry_ClientProxy("Keu8V-AcqNtJj-lPHDgHQaHRxgA");
            this.proxy = proxy;
        }

        return proxy;
    }

    public WorkerPoolRegistry_Bean() {
        this.types = Set.of(WorkerPoolRegistry.class, Object.class);
        // Both handles use the default qualifiers, so they resolve only unqualified Config and
        // ExecutionHolder beans.
        this.injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, Config.class), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false));
        this.injectProviderSupplier2 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, ExecutionHolder.class), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false));
    }

    public WorkerPoolRegistry create(CreationalContext ctx) {
        try {
            // The registry is created empty; its fields stay null until the two injection steps
            // below finish.
            WorkerPoolRegistry workerPoolRegistry = new WorkerPoolRegistry();

            try {
                Object provider = this.injectProviderSupplier1.get();
                // Each handle gets its own child creational context linked to ctx, so its
                // dependents are released with this bean.
                Object reference = ((InjectableReferenceProvider) provider).get(CreationalContextImpl.child((InjectableReferenceProvider) provider, ctx));
                workerPoolRegistry.configInstance = (Instance) reference;
            } catch (RuntimeException re) {
                // The error message names the configInstance field, so a Config resolution failure
                // points to it.
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<org.eclipse.microprofile.config.Config> io.smallrye.reactive.messaging.providers.connectors.WorkerPoolRegistry.configInstance",
                    re
                );
            }

            // The second injection runs only if the first succeeded; a failure above ends creation
            // before this step.
            try {
                Object provider2 = this.injectProviderSupplier2.get();
                Object reference2 = ((InjectableReferenceProvider) provider2).get(CreationalContextImpl.child((InjectableReferenceProvider) provider2, ctx));
                workerPoolRegistry.executionHolder = (Instance) reference2;
            } catch (RuntimeException re2) {
                // The error message names the executionHolder field, so a failure here is told
                // apart from the Config one.
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.providers.connectors.ExecutionHolder> io.smallrye.reactive.messaging.providers.connectors.WorkerPoolRegistry.executionHolder",
                    re2
                );
            }

            // init() runs after both fields are assigned and before the instance is returned, so
            // callers never get an uninitialised registry. An exception thrown by init()
            // propagates through the handler below.
            workerPoolRegistry.init();
            return workerPoolRegistry;
        } catch (Exception e) {
            // Runtime exceptions, including the wrapped injection errors, pass through as they
            // are; only checked exceptions become a CreationException.
            if (e instanceof RuntimeException re3) {
                throw re3;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public Object get() {
        return this;
    }

    public WorkerPoolRegistry get(CreationalContext ctx) {
        // Hands out the shared proxy; the registry built by create() is reached only through the
        // application context.
        return this.proxy();
    }

    public String getIdentifier() {
        return "Keu8V-AcqNtJj-lPHDgHQaHRxgA";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return WorkerPoolRegistry.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof InjectableBean && "Keu8V-AcqNtJj-lPHDgHQaHRxgA".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -820416725;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
