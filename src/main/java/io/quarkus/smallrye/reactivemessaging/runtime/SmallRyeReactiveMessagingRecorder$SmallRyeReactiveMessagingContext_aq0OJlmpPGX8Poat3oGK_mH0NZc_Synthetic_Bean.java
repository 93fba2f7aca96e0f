/*
 * Exposes SmallRyeReactiveMessagingContext as a synthetic bean whose instances come from a
 * provider function held in ArcRecorder.syntheticBeanProviders. get(ctx) calls create, which wraps
 * ctx with empty params and no injected references. createSynthetic then looks the function up by
 * its fixed key and applies it. A new instance is built on each get(ctx) call, without caching.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_aq0OJlmpPGX8Poat3oGK_mH0NZc_Synthetic_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Map params;

    public SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_aq0OJlmpPGX8Poat3oGK_mH0NZc_Synthetic_Bean() {
        this.types = Set.of(SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext.class, Object.class);
        // The bean takes no parameters, so an empty immutable map is passed on every create.
        this.params = Map.of();
    }

    public Object createSynthetic(SyntheticCreationalContext syntheticCtx) {
        Object provider = ArcRecorder.syntheticBeanProviders
            .get(
                "io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_ac07ee5d53d73a59c7849da9217b94a451a5522c"
            );
        // A missing entry means nothing was yet stored under this key when an instance was first
        // requested, so the error names the key to look for.
        if (provider == null) {
            throw new CreationException(
                "Synthetic bean instance for io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext not initialized yet: io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_ac07ee5d53d73a59c7849da9217b94a451a5522c"
            );
        } else {
            // The stored provider must be a Function taking the synthetic context; anything else
            // fails the cast with a ClassCastException.
            return ((Function) provider).apply(syntheticCtx);
        }
    }

    public SmallRyeReactiveMessagingContext create(CreationalContext ctx) {
        try {
            SyntheticCreationalContextImpl syntheticCtx = new SyntheticCreationalContextImpl(ctx, this.params, Map.of());
            try {
                return (SmallRyeReactiveMessagingContext) this.createSynthetic(syntheticCtx);
            } catch (Exception e) {
                // This also catches the CreationException thrown for a missing provider. That case
                // therefore reaches the caller wrapped once more, under a message starting with
                // Error creating synthetic bean.
                throw new CreationException("Error creating synthetic bean [aq0OJlmpPGX8Poat3oGK_mH0NZc]: " + e, e);
            }
        } catch (Exception e2) {
            // Unchecked exceptions, including that wrapper, leave unchanged; only checked ones are
            // wrapped.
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

    public SmallRyeReactiveMessagingContext get(CreationalContext ctx) {
        SmallRyeReactiveMessagingContext smallRyeReactiveMessagingContext = this.create(ctx);
        // ctx must be a CreationalContextImpl. Registration with the parent happens only when the
        // context already tracks dependent instances.
        if (!((CreationalContextImpl) ctx).hasDependentInstances()) {
            return smallRyeReactiveMessagingContext;
        } else {
            CreationalContextImpl.addDependencyToParent(this, smallRyeReactiveMessagingContext, ctx);
            return smallRyeReactiveMessagingContext;
        }
    }

    public String getIdentifier() {
        return "aq0OJlmpPGX8Poat3oGK_mH0NZc";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return SmallRyeReactiveMessagingContext.class;
    }

    public Class getImplementationClass() {
        return SmallRyeReactiveMessagingContext.class;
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
        // Equality is by identifier, the same string that getIdentifier returns and the create
        // error message names.
        return other instanceof InjectableBean && "aq0OJlmpPGX8Poat3oGK_mH0NZc".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 999783140;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
