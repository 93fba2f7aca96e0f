/*
 * Registers an application-scoped default bean that supplies a SmallRyeManagedExecutor, exposed as
 * SmallRyeManagedExecutor, ManagedExecutor and Object. Injection through get(ctx) never creates
 * the executor; it returns a client proxy that is built once and cached. create looks up a
 * function stored in ArcRecorder.syntheticBeanProviders under a fixed key. It applies that
 * function to a SyntheticCreationalContext built from the caller's context and empty maps, and
 * fails if the function is missing or returns null.
 */
package io.smallrye.context;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import org.eclipse.microprofile.context.ManagedExecutor;

public class SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Cached client proxy; volatile so that a proxy written by one thread is visible to others.
     */
    private volatile SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_ClientProxy proxy;
    private final Map params;

    private SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_ClientProxy proxy() {
        // Reading the field once into a local gives a single value for both the null check and the
        // return.
        SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_ClientProxy("GmZEhoO7TWfgjaVOAj3fHO9IsnA");
            this.proxy = proxy;
        }

        return proxy;
    }

    public SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_Bean() {
        this.types = Set.of(SmallRyeManagedExecutor.class, Object.class, ManagedExecutor.class);
        // The bean has no parameters, so the creation function always receives an empty parameter
        // map.
        this.params = Map.of();
    }

    public Object createSynthetic(SyntheticCreationalContext syntheticCtx) {
        Object provider = ArcRecorder.syntheticBeanProviders.get("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8");
        // A missing entry means no function has been registered for this key yet. The message
        // explains the ordering between static and runtime initialisation that leads to this.
        if (provider == null) {
            throw new CreationException(
                "Synthetic bean instance for io.smallrye.context.SmallRyeManagedExecutor not initialized yet: io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem"
            );
        } else {
            // The stored provider is applied as a Function, with the synthetic context as its only
            // input.
            return ((Function) provider).apply(syntheticCtx);
        }
    }

    public SmallRyeManagedExecutor create(CreationalContext ctx) {
        try {
            // Both maps handed to the synthetic context are empty.
            SyntheticCreationalContextImpl syntheticCtx = new SyntheticCreationalContextImpl(ctx, this.params, Map.of());
            SmallRyeManagedExecutor smallRyeManagedExecutor;
            try {
                smallRyeManagedExecutor = (SmallRyeManagedExecutor) this.createSynthetic(syntheticCtx);
            } catch (Exception e) {
                // Any exception from the provider function, checked or not, is rethrown as a
                // CreationException naming this bean's identifier. The outer catch then passes it
                // through unchanged as a RuntimeException.
                throw new CreationException("Error creating synthetic bean [GmZEhoO7TWfgjaVOAj3fHO9IsnA]: " + e, e);
            }

            // A normal-scoped bean must not produce null, so a null result is reported as a
            // CreationException instead of being returned to the scope.
            if (smallRyeManagedExecutor == null) {
                throw new CreationException("Null contextual instance was produced by a normal scoped synthetic bean: " + this);
            } else {
                return smallRyeManagedExecutor;
            }
        } catch (Exception e2) {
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

    public SmallRyeManagedExecutor get(CreationalContext ctx) {
        // ctx is ignored and callers always receive the proxy. The real instance comes from create
        // when the application scope first needs it.
        return this.proxy();
    }

    public String getIdentifier() {
        return "GmZEhoO7TWfgjaVOAj3fHO9IsnA";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return SmallRyeManagedExecutor.class;
    }

    public Class getImplementationClass() {
        return SmallRyeManagedExecutor.class;
    }

    public boolean isDefaultBean() {
        // Marked as a default bean, so another bean of a matching type can take its place.
        return true;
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
        // Equality rests only on the identifier, so any InjectableBean with the same identifier
        // compares equal.
        return other instanceof InjectableBean && "GmZEhoO7TWfgjaVOAj3fHO9IsnA".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -121388833;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
