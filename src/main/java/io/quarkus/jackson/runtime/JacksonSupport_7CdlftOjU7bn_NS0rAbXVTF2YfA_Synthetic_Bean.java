/*
 * Provides JacksonSupport as a synthetic singleton bean whose instance is built by a function
 * stored in ArcRecorder.syntheticBeanProviders under a fixed key. get(ctx) goes through the active
 * Singleton context, which either returns the existing instance or calls create. create wraps the
 * caller's context, with empty parameters and no injected references, in a
 * SyntheticCreationalContextImpl and applies the stored function to it. If the function has not
 * been stored yet, creation fails with a CreationException that names the key.
 */
package io.quarkus.jackson.runtime;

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

public class JacksonSupport_7CdlftOjU7bn_NS0rAbXVTF2YfA_Synthetic_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Map params;

    public JacksonSupport_7CdlftOjU7bn_NS0rAbXVTF2YfA_Synthetic_Bean() {
        this.types = Set.of(JacksonSupport.class, Object.class);
        // Empty parameters, because this bean needs none from the synthetic context.
        this.params = Map.of();
    }

    public Object createSynthetic(SyntheticCreationalContext syntheticCtx) {
        // This key must match the one under which the recorder stored the function; any lookup
        // made before it is stored returns null.
        Object provider = ArcRecorder.syntheticBeanProviders.get("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da");
        // Reached when the instance is requested before the provider function was registered.
        if (provider == null) {
            throw new CreationException(
                "Synthetic bean instance for io.quarkus.jackson.runtime.JacksonSupport not initialized yet: io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da"
            );
        } else {
            // The stored value is used as a Function from the synthetic context to the instance;
            // create then casts the result to JacksonSupport.
            return ((Function) provider).apply(syntheticCtx);
        }
    }

    public JacksonSupport create(CreationalContext ctx) {
        try {
            // Map.of() for injected references, because this bean declares no synthetic injection
            // points.
            SyntheticCreationalContextImpl syntheticCtx = new SyntheticCreationalContextImpl(ctx, this.params, Map.of());
            try {
                return (JacksonSupport) this.createSynthetic(syntheticCtx);
            } catch (Exception e) {
                // Wraps any creation failure with the bean identifier and the cause text.
                throw new CreationException("Error creating synthetic bean [7CdlftOjU7bn-NS0rAbXVTF2YfA]: " + e, e);
            }
        } catch (Exception e2) {
            // Runtime exceptions, including the CreationException above, pass through unchanged;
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

    /**
     * The passed ctx is not used: a new CreationalContextImpl owned by this bean is handed to the
     * Singleton context, which calls create only when it holds no instance yet.
     */
    public JacksonSupport get(CreationalContext ctx) {
        return (JacksonSupport) Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public String getIdentifier() {
        return "7CdlftOjU7bn-NS0rAbXVTF2YfA";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return JacksonSupport.class;
    }

    public Class getImplementationClass() {
        return JacksonSupport.class;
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
        // Equal to any InjectableBean that reports the same identifier.
        return other instanceof InjectableBean && "7CdlftOjU7bn-NS0rAbXVTF2YfA".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A constant hash, which stays consistent with equality by identifier.
        return -357946116;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
