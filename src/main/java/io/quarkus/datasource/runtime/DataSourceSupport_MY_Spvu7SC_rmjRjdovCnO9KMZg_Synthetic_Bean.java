/*
 * Describes a Singleton-scoped synthetic bean of types DataSourceSupport and Object. Its instance
 * comes from a function registered in ArcRecorder.syntheticBeanProviders under a fixed key. create
 * wraps the context with empty params and applies that function through createSynthetic. get(ctx)
 * ignores its argument and asks the active Singleton context, which stores the instance. It passes
 * a new CreationalContextImpl for this bean, so the caller's context never owns the singleton.
 */
package io.quarkus.datasource.runtime;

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

public class DataSourceSupport_MY_Spvu7SC_rmjRjdovCnO9KMZg_Synthetic_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Always empty; it becomes the parameter map of the synthetic creational context, so the
     * provider function receives no parameters.
     */
    private final Map params;

    public DataSourceSupport_MY_Spvu7SC_rmjRjdovCnO9KMZg_Synthetic_Bean() {
        this.types = Set.of(DataSourceSupport.class, Object.class);
        this.params = Map.of();
    }

    public Object createSynthetic(SyntheticCreationalContext syntheticCtx) {
        // Looks up the provider function by a fixed key; absent means no function has been
        // registered under that key yet.
        Object provider = ArcRecorder.syntheticBeanProviders.get("io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4");
        if (provider == null) {
            throw new CreationException(
                "Synthetic bean instance for io.quarkus.datasource.runtime.DataSourceSupport not initialized yet: io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem"
            );
        } else {
            return ((Function) provider).apply(syntheticCtx);
        }
    }

    public DataSourceSupport create(CreationalContext ctx) {
        try {
            SyntheticCreationalContextImpl syntheticCtx = new SyntheticCreationalContextImpl(ctx, this.params, Map.of());
            try {
                return (DataSourceSupport) this.createSynthetic(syntheticCtx);
            } catch (Exception e) {
                // Every failure from the provider, or from its cast to DataSourceSupport, is
                // rewrapped with the bean identifier.
                throw new CreationException("Error creating synthetic bean [MY_Spvu7SC-rmjRjdovCnO9KMZg]: " + e, e);
            }
        } catch (Exception e2) {
            // RuntimeExceptions from outside the inner try pass through, and checked exceptions
            // become CreationException.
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

    public DataSourceSupport get(CreationalContext ctx) {
        // Unlike the dependent beans here, this method does not call create directly; the
        // Singleton context decides whether to reuse a stored instance or create one.
        return (DataSourceSupport) Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public String getIdentifier() {
        return "MY_Spvu7SC-rmjRjdovCnO9KMZg";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return DataSourceSupport.class;
    }

    public Class getImplementationClass() {
        return DataSourceSupport.class;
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
        // Equality by identifier, consistent with the fixed hashCode below.
        return other instanceof InjectableBean && "MY_Spvu7SC-rmjRjdovCnO9KMZg".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1575895939;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
