/*
 * Registers a singleton bean for io.vertx.core.Vertx whose instance comes from a provider function
 * stored in ArcRecorder.syntheticBeanProviders. Instance requests go through
 * get(CreationalContext) to the Singleton context, which calls create when it holds no instance
 * yet. create wraps the context, and createSynthetic looks up and applies the stored function. If
 * no function is stored yet, createSynthetic fails with a CreationException.
 */
package io.vertx.core;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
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

public class Vertx_Wa8BliJmZ6bLsHmwm1PhPoNydzE_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Map params;

    public Vertx_Wa8BliJmZ6bLsHmwm1PhPoNydzE_Synthetic_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Loads the class without running its static initializers, through the thread's
            // context class loader, so the type set refers to the class as that loader sees it.
            Class vertxClass = Class.forName("io.vertx.core.Vertx", false, contextClassLoader);
            types = Set.of(vertxClass, Object.class);
            params = Map.of();
        } catch (Throwable t) {
            // rethrow lets a checked failure such as ClassNotFoundException leave the constructor
            // unchanged, without being declared or wrapped.
            throw rethrow(t);
        }
    }

    public Object createSynthetic(SyntheticCreationalContext ctx) {
        Function function = (Function) ArcRecorder.syntheticBeanProviders.get("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185");
        // A null result means nothing has been stored under this key yet, which is the ordering
        // problem the message explains.
        if (function == null) {
            throw new CreationException("Synthetic bean instance for io.vertx.core.Vertx not initialized yet: io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
        return function.apply(ctx);
    }

    @Override
    public Vertx create(CreationalContext creationalContext) {
        try {
            Map map = Map.of();
            SyntheticCreationalContextImpl ctx = new SyntheticCreationalContextImpl(creationalContext, params, map);
            try {
                return (Vertx) createSynthetic(ctx);
            } catch (Exception e) {
                throw new CreationException("Error creating synthetic bean [" + "Wa8BliJmZ6bLsHmwm1PhPoNydzE" + "]: " + e, e);
            }
        } catch (Exception e) {
            // The CreationException from the inner catch is itself a RuntimeException, so it
            // passes through here unchanged instead of being wrapped a second time.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public Object get() {
        return this;
    }

    public Vertx get(CreationalContext creationalContext) {
        return (Vertx) Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    @Override
    public String getIdentifier() {
        return "Wa8BliJmZ6bLsHmwm1PhPoNydzE";
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return Vertx.class;
    }

    @Override
    public Class getImplementationClass() {
        return Vertx.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof InjectableBean)) return false;
        // Equality rests only on the identifier, so any InjectableBean reporting the same
        // identifier counts as this bean.
        return "Wa8BliJmZ6bLsHmwm1PhPoNydzE".equals(((InjectableBean) o).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A fixed value stays consistent with equals because the identifier it compares never
        // changes.
        return 1799232848;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchanged, including checked ones
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }

}
