/*
 * Registers a singleton BasicAuthenticationMechanism with the container. Its instance is built by
 * a function stored in ArcRecorder.syntheticBeanProviders under a fixed key. A call to
 * get(CreationalContext) goes to the active Singleton context, which calls create only when it
 * holds no instance yet. create wraps the context in a SyntheticCreationalContextImpl and hands it
 * to createSynthetic, which looks up and applies the stored function. If that function has not
 * been stored yet, creation fails with a CreationException instead of returning null, and two
 * beans count as equal when their identifiers match.
 */
package io.quarkus.vertx.http.runtime.security;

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

public class BasicAuthenticationMechanism_8E1DextsDYvcoorm046ap8jZevU_Synthetic_Bean implements InjectableBean, Supplier {
    /**
     * Bean types the instance can be injected as: the mechanism class, HttpAuthenticationMechanism
     * and Object, held in an unmodifiable Set.of set.
     */
    private final Set types;
    /**
     * Always empty; passed as the parameter map of every synthetic creational context this bean
     * builds.
     */
    private final Map params;

    public BasicAuthenticationMechanism_8E1DextsDYvcoorm046ap8jZevU_Synthetic_Bean() {
        this.types = Set.of(BasicAuthenticationMechanism.class, HttpAuthenticationMechanism.class, Object.class);
        this.params = Map.of();
    }

    public Object createSynthetic(SyntheticCreationalContext syntheticCtx) {
        Object provider = ArcRecorder.syntheticBeanProviders
            .get("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e");
        // A missing entry means the function for this key has not been stored yet; the message
        // names the key and the init-phase rule that was broken.
        if (provider == null) {
            throw new CreationException(
                "Synthetic bean instance for io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism not initialized yet: io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem"
            );
        } else {
            // The stored object must be a Function, else the cast throws ClassCastException, which
            // create wraps; the result is only cast to the mechanism type back in create.
            return ((Function) provider).apply(syntheticCtx);
        }
    }

    public BasicAuthenticationMechanism create(CreationalContext ctx) {
        try {
            SyntheticCreationalContextImpl syntheticCtx = new SyntheticCreationalContextImpl(ctx, this.params, Map.of());
            try {
                return (BasicAuthenticationMechanism) this.createSynthetic(syntheticCtx);
            } catch (Exception e) {
                // Any failure in lookup, function or cast, including the CreationException thrown
                // by createSynthetic, is wrapped again with the bean identifier and the cause's
                // text.
                throw new CreationException("Error creating synthetic bean [8E1DextsDYvcoorm046ap8jZevU]: " + e, e);
            }
        } catch (Exception e2) {
            // Runtime exceptions, such as the CreationException built just above, pass through as
            // they are; only checked ones get a new CreationException.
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

    public BasicAuthenticationMechanism get(CreationalContext ctx) {
        // The ctx argument is unused: a fresh context for this bean is passed instead, and the
        // Singleton context returns its stored instance or calls create once.
        return (BasicAuthenticationMechanism) Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public String getIdentifier() {
        return "8E1DextsDYvcoorm046ap8jZevU";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return BasicAuthenticationMechanism.class;
    }

    public Class getImplementationClass() {
        return BasicAuthenticationMechanism.class;
    }

    public boolean isDefaultBean() {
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
        // Equality rests on the identifier alone, so any InjectableBean reporting the same
        // identifier counts as equal.
        return other instanceof InjectableBean && "8E1DextsDYvcoorm046ap8jZevU".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // Fixed value, so every instance of this class hashes alike, as equals requires for them.
        return -653580274;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
