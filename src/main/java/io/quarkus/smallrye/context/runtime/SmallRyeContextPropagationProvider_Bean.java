/*
 * Registers SmallRyeContextPropagationProvider with the ArC container as a bean with no injection
 * points. Each get(ctx) call constructs a new provider. The bean also serves as its own Supplier,
 * and equality comes from its identifier string.
 */
package io.quarkus.smallrye.context.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class SmallRyeContextPropagationProvider_Bean implements InjectableBean, Supplier {
    private final Set types;

    public SmallRyeContextPropagationProvider_Bean() {
        this.types = Set.of(SmallRyeContextPropagationProvider.class, Object.class);
    }

    public SmallRyeContextPropagationProvider create(CreationalContext ctx) {
        try {
            return new SmallRyeContextPropagationProvider();
        } catch (Exception e) {
            // A RuntimeException from the constructor is rethrown as is; only a checked exception
            // is wrapped in a CreationException.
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

    public SmallRyeContextPropagationProvider get(CreationalContext ctx) {
        SmallRyeContextPropagationProvider smallRyeContextPropagationProvider = this.create(ctx);
        // ctx must be a CreationalContextImpl. The new instance is registered with the parent only
        // when the context already tracks dependent instances; otherwise it is handed back without
        // registration.
        if (!((CreationalContextImpl) ctx).hasDependentInstances()) {
            return smallRyeContextPropagationProvider;
        } else {
            CreationalContextImpl.addDependencyToParent(this, smallRyeContextPropagationProvider, ctx);
            return smallRyeContextPropagationProvider;
        }
    }

    public String getIdentifier() {
        return "ob2cqXkrubm2Y-whsz_1E55LYDI";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return SmallRyeContextPropagationProvider.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any InjectableBean with the same identifier is equal, whatever its class.
        return other instanceof InjectableBean && "ob2cqXkrubm2Y-whsz_1E55LYDI".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1478066635;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
