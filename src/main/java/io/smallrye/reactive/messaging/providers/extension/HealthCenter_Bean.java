/*
 * Describes the application-scoped HealthCenter bean to the container: its types, scope and
 * identity, how to build an instance, and what to hand out on injection. Injection points get a
 * client proxy that is built lazily. create builds a HealthCenter_Subclass wrapped by the
 * interceptor whose provider arrives through the constructor. It then fills the reporters field
 * with an Instance over HealthReporter beans, and only after that switches interception on. The
 * reporters provider is built once in the constructor and reused by every create call.
 */
package io.smallrye.reactive.messaging.providers.extension;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.smallrye.reactive.messaging.health.HealthReporter;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class HealthCenter_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Cached client proxy, built on the first get(ctx). It is volatile so that other threads see
     * the assigned proxy.
     */
    private volatile HealthCenter_ClientProxy proxy;
    private final Supplier injectProviderSupplier1;
    private final Supplier interceptorProviderSupplier2;

    /**
     * Two threads racing here may each build a proxy, and one assignment overwrites the other.
     * Both proxies resolve the same bean by the same identifier, so either can be kept.
     */
    private HealthCenter_ClientProxy proxy() {
        HealthCenter_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new HealthCenter_ClientProxy("7h43KzvpHIdNPWHGGQFIgUslotw");
            this.proxy = proxy;
        }

        return proxy;
    }

    public HealthCenter_Bean(Supplier interceptorProviderSupplier2) {
        this.types = Set.of(HealthCenter.class, Object.class);
        HashSet qualifiers = new HashSet();
        qualifiers.add(Any.Literal.INSTANCE);
        // The Any qualifier lets the Instance match HealthReporter beans whatever qualifiers they
        // carry.
        this.injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, HealthReporter.class), qualifiers, null, Set.of(), null, -1, false));
        this.interceptorProviderSupplier2 = interceptorProviderSupplier2;
    }

    public HealthCenter create(CreationalContext ctx) {
        try {
            // The supplier yields the interceptor bean. The subclass constructor asks it for an
            // interceptor instance and builds its chain from that.
            Object provider = this.interceptorProviderSupplier2.get();
            HealthCenter_Subclass healthCenter_Subclass = new HealthCenter_Subclass(ctx, (InjectableInterceptor) provider);

            try {
                Object provider2 = this.injectProviderSupplier1.get();
                // The reference is obtained under a child of ctx, so objects created for the
                // Instance are recorded under this HealthCenter's creational context.
                Object reference = ((InjectableReferenceProvider) provider2).get(CreationalContextImpl.child((InjectableReferenceProvider) provider2, ctx));
                healthCenter_Subclass.reporters = (Instance) reference;
            } catch (RuntimeException re) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.health.HealthReporter> io.smallrye.reactive.messaging.providers.extension.HealthCenter.reporters",
                    re
                );
            }

            // Interception turns on only here, after reporters is set. Until then, calls on the
            // subclass go straight to HealthCenter's own methods.
            healthCenter_Subclass.arc$markConstructed();
            return healthCenter_Subclass;
        } catch (Exception e) {
            if (e instanceof RuntimeException re2) {
                throw re2;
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
     * Returns the shared proxy rather than a new instance. Real instances come from create when
     * the application context needs one.
     */
    public HealthCenter get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "7h43KzvpHIdNPWHGGQFIgUslotw";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return HealthCenter.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality rests on the identifier alone, so any InjectableBean reporting the same
        // identifier counts as equal.
        return other instanceof InjectableBean && "7h43KzvpHIdNPWHGGQFIgUslotw".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -309225900;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
