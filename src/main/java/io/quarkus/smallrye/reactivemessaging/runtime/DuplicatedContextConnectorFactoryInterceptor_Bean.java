/*
 * Describes DuplicatedContextConnectorFactoryInterceptor to the container as an interceptor bean:
 * its types, its binding annotation, its priority and how instances are made. The container calls
 * get(CreationalContext) to build an instance, which goes through create. Around-invoke calls then
 * reach that instance through intercept, and other interception kinds are reported as unsupported.
 * Equality rests on the fixed identifier string alone.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.spi.InterceptionType;
import jakarta.interceptor.InvocationContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class DuplicatedContextConnectorFactoryInterceptor_Bean implements
        InjectableInterceptor<DuplicatedContextConnectorFactoryInterceptor>, Supplier {

    private final Set<Type> types;

    private final Set<Annotation> bindings;

    public DuplicatedContextConnectorFactoryInterceptor_Bean() {

        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Loads the interceptor class through the thread context class loader without
            // initializing it. Any failure, checked or not, leaves the constructor through
            // rethrow.
            this.types = Set.of(
                    Class.forName("io.quarkus.smallrye.reactivemessaging.runtime.DuplicatedContextConnectorFactoryInterceptor",
                            false,
                            cl),
                    Object.class);

            Set<Annotation> bindings = new HashSet<>();
            // The only binding is the shared DuplicatedContextConnectorFactory literal.
            bindings.add(DuplicatedContextConnectorFactory_ArcAnnotationLiteral.INSTANCE);
            this.bindings = bindings;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }

    }

    @Override
    public DuplicatedContextConnectorFactoryInterceptor create(CreationalContext<DuplicatedContextConnectorFactoryInterceptor> creationalContext) {
        try {
            return new DuplicatedContextConnectorFactoryInterceptor();
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged, and checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public Object get() {
        // Returns the bean descriptor itself, so the Supplier view hands out this object, not an
        // interceptor instance.
        return this;
    }

    @Override
    public DuplicatedContextConnectorFactoryInterceptor get(CreationalContext<DuplicatedContextConnectorFactoryInterceptor> creationalContext) {
        DuplicatedContextConnectorFactoryInterceptor instance = create(creationalContext);
        // Assumes the container's own CreationalContextImpl, so any other implementation fails the
        // cast. The instance is added to the parent only when dependents were recorded.
        CreationalContextImpl<DuplicatedContextConnectorFactoryInterceptor> ctx = (CreationalContextImpl<DuplicatedContextConnectorFactoryInterceptor>) creationalContext;
        if (ctx.hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    @Override
    public String getIdentifier() {
        return "AF8gKN5GboOUVpDOSGf6L6RYSrc";
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    public boolean hasPriority() {
        return true;
    }

    public int getPriority() {
        // Used for ordering against other enabled interceptors; in CDI, lower priority values are
        // invoked earlier.
        return 5;
    }

    @Override
    public Class<?> getBeanClass() {
        return DuplicatedContextConnectorFactoryInterceptor.class;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof InjectableBean)) {
            return false;
        }
        InjectableBean<?> other = (InjectableBean<?>) o;
        // Any InjectableBean with the same identifier counts as equal, whatever its class.
        // hashCode returns a fixed value, so every instance of this class hashes alike.
        return "AF8gKN5GboOUVpDOSGf6L6RYSrc".equals(other.getIdentifier());
    }

    @Override
    public int hashCode() {
        return -2060568274;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    @Override
    public Set<Annotation> getInterceptorBindings() {
        return bindings;
    }

    @Override
    public boolean intercepts(InterceptionType type) {
        // Only around-invoke interception is declared; intercept returns null for any other type.
        if (InterceptionType.AROUND_INVOKE == type) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object intercept(InterceptionType type, DuplicatedContextConnectorFactoryInterceptor instance,
            InvocationContext ctx) throws Exception {
        if (InterceptionType.AROUND_INVOKE == type) {
            return instance.intercept(ctx);
        } else {
            return null;
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(ex), so the
        // compiler treats that path as ending.
        throw (T) thrown;
    }
}
