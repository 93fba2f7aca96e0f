/*
 * Exposes TlsConfigurationRegistry as a singleton synthetic bean. get(ctx) builds nothing itself;
 * it asks the container's active Singleton context, which calls create only when no instance
 * exists yet, so callers share one registry. create wraps a fresh context with empty params and
 * hands it to the provider function stored under a fixed key in
 * ArcRecorder.syntheticBeanProviders.
 */
package io.quarkus.tls;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class TlsConfigurationRegistry_45amFsmjYOWmkiZNzau51qXx5aw_Synthetic_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Map params;

    public TlsConfigurationRegistry_45amFsmjYOWmkiZNzau51qXx5aw_Synthetic_Bean() {
        this.types = Set.of(TlsConfigurationRegistry.class, Object.class);
        this.params = Map.of();
    }

    public Object createSynthetic(SyntheticCreationalContext syntheticCtx) {
        Object provider = ArcRecorder.syntheticBeanProviders.get("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a");
        // The lookup happens on each create, not at construction, so the bean object can exist
        // before the provider is stored; only creating the instance too early fails.
        if (provider == null) {
            throw new CreationException(
                "Synthetic bean instance for io.quarkus.tls.TlsConfigurationRegistry not initialized yet: io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem"
            );
        } else {
            // The stored provider must be a Function, and create casts its result to
            // TlsConfigurationRegistry.
            return ((Function) provider).apply(syntheticCtx);
        }
    }

    public TlsConfigurationRegistry create(CreationalContext ctx) {
        try {
            SyntheticCreationalContextImpl syntheticCtx = new SyntheticCreationalContextImpl(ctx, this.params, Map.of());
            try {
                return (TlsConfigurationRegistry) this.createSynthetic(syntheticCtx);
            } catch (Exception e) {
                // Wraps everything thrown by createSynthetic, including the not-initialized
                // CreationException, under a message naming this bean's identifier.
                throw new CreationException("Error creating synthetic bean [45amFsmjYOWmkiZNzau51qXx5aw]: " + e, e);
            }
        } catch (Exception e2) {
            // Unchecked exceptions pass through; a checked one is wrapped in a CreationException.
            if (e2 instanceof RuntimeException re) {
                throw re;
            } else {
                throw new CreationException(e2);
            }
        }
    }

    @Override
    public Object get() {
        return this;
    }

    public TlsConfigurationRegistry get(CreationalContext ctx) {
        // The ctx argument is ignored. A new CreationalContextImpl owned by this bean is passed
        // instead, so creating the singleton does not depend on the caller's context.
        return (TlsConfigurationRegistry) Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public String getIdentifier() {
        return "45amFsmjYOWmkiZNzau51qXx5aw";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return TlsConfigurationRegistry.class;
    }

    public Class getImplementationClass() {
        return TlsConfigurationRegistry.class;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof InjectableBean && "45amFsmjYOWmkiZNzau51qXx5aw".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 433166607;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
