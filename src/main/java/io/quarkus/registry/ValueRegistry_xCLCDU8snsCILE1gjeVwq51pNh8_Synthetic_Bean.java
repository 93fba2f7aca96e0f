/*
 * Provides ValueRegistry as an application-scoped synthetic bean whose instance is produced by a
 * Function taken from ArcRecorder.syntheticBeanProviders. get(ctx) hands out one shared client
 * proxy. When an instance is needed, create builds a synthetic context with no parameters or
 * injected values, and createSynthetic looks up the Function by key and applies it to that
 * context. The key entry must be present before the first instance is created, and a null result
 * is rejected.
 */
package io.quarkus.registry;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.value.registry.ValueRegistry;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class ValueRegistry_xCLCDU8snsCILE1gjeVwq51pNh8_Synthetic_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Volatile so a proxy published by one thread is visible to others; it stays null until the
     * first get(ctx).
     */
    private volatile ValueRegistry_xCLCDU8snsCILE1gjeVwq51pNh8_Synthetic_ClientProxy proxy;
    private final Map params;

    private ValueRegistry_xCLCDU8snsCILE1gjeVwq51pNh8_Synthetic_ClientProxy proxy() {
        ValueRegistry_xCLCDU8snsCILE1gjeVwq51pNh8_Synthetic_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new ValueRegistry_xCLCDU8snsCILE1gjeVwq51pNh8_Synthetic_ClientProxy("xCLCDU8snsCILE1gjeVwq51pNh8");
            this.proxy = proxy;
        }

        return proxy;
    }

    public ValueRegistry_xCLCDU8snsCILE1gjeVwq51pNh8_Synthetic_Bean() {
        this.types = Set.of(ValueRegistry.class, Object.class);
        // There are no parameters here and no injected values in create, so the Function receives
        // little beyond ctx through the synthetic context.
        this.params = Map.of();
    }

    public Object createSynthetic(SyntheticCreationalContext syntheticCtx) {
        Object provider = ArcRecorder.syntheticBeanProviders.get("io_quarkus_registry_ValueRegistry_34c323ea5c80b9bdd064041c0bfaef5ac967a376");
        // A missing entry is reported as a CreationException instead of failing later inside
        // apply.
        if (provider == null) {
            throw new CreationException(
                "Synthetic bean instance for io.quarkus.value.registry.ValueRegistry not initialized yet: io_quarkus_registry_ValueRegistry_34c323ea5c80b9bdd064041c0bfaef5ac967a376\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem"
            );
        } else {
            // The stored value is cast to Function; anything else under this key would fail here
            // with ClassCastException.
            return ((Function) provider).apply(syntheticCtx);
        }
    }

    public ValueRegistry create(CreationalContext ctx) {
        try {
            SyntheticCreationalContextImpl syntheticCtx = new SyntheticCreationalContextImpl(ctx, this.params, Map.of());
            ValueRegistry valueRegistry;
            try {
                valueRegistry = (ValueRegistry) this.createSynthetic(syntheticCtx);
            } catch (Exception e) {
                throw new CreationException("Error creating synthetic bean [xCLCDU8snsCILE1gjeVwq51pNh8]: " + e, e);
            }

            // A null result is rejected because the client proxy needs a real object to delegate
            // to.
            if (valueRegistry == null) {
                throw new CreationException("Null contextual instance was produced by a normal scoped synthetic bean: " + this);
            } else {
                return valueRegistry;
            }
        } catch (Exception e2) {
            // Runtime exceptions, including the CreationExceptions above, leave unchanged; only
            // checked ones are wrapped.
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

    public ValueRegistry get(CreationalContext ctx) {
        // ctx is ignored: all injection points share one proxy, and the registry itself is held by
        // the application context.
        return this.proxy();
    }

    public String getIdentifier() {
        return "xCLCDU8snsCILE1gjeVwq51pNh8";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ValueRegistry.class;
    }

    public Class getImplementationClass() {
        return ValueRegistry.class;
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
        // Equality is by identifier only, which is also the key the client proxy uses to find this
        // bean in the container.
        return other instanceof InjectableBean && "xCLCDU8snsCILE1gjeVwq51pNh8".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -68317545;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
