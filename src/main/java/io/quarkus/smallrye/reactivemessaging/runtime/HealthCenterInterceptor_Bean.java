/*
 * Describes HealthCenterInterceptor to the container as an interceptor bound by
 * HealthCenterFilter, with priority 5. An instance needs a HealthCenterFilterConfig as its single
 * constructor argument. The constructor wraps the supplier for that config bean in a
 * CurrentInjectionPointProvider that describes parameter 0 of that constructor, and create
 * resolves the config through it before calling new. The container builds instances through
 * get(CreationalContext) and routes around-invoke calls to them through intercept.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.spi.InterceptionType;
import jakarta.interceptor.InvocationContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class HealthCenterInterceptor_Bean implements InjectableInterceptor<HealthCenterInterceptor>, Supplier {

    private final Set<Type> types;

    private final Set<Annotation> bindings;

    /**
     * configProviderSupplier is passed on unchanged to the injection-point provider built below.
     */
    public HealthCenterInterceptor_Bean(
            Supplier configProviderSupplier) {

        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.types = Set.of(
                    Class.forName("io.quarkus.smallrye.reactivemessaging.runtime.HealthCenterInterceptor", false, cl),
                    Object.class);

            // The injected parameter carries no annotations, so an empty set is passed.
            Set<Annotation> annotations = Set.of();
            // Finds the constructor that takes one HealthCenterFilterConfig; the index 0 below
            // refers to that parameter.
            Constructor<?> ctor = Reflections
                    .findConstructor(
                            io.quarkus.smallrye.reactivemessaging.runtime.HealthCenterInterceptor.class,
                            new Class[] { io.quarkus.smallrye.reactivemessaging.runtime.HealthCenterFilterConfig.class });
            this.injectionPointSupplier = new FixedValueSupplier(
                    new CurrentInjectionPointProvider(this,
                            configProviderSupplier,
                            Class.forName(
                                    "io.quarkus.smallrye.reactivemessaging.runtime.HealthCenterFilterConfig",
                                    false, cl),
                            Qualifiers.IP_DEFAULT_QUALIFIERS,
                            annotations, ctor,
                            0, false));

            Set<Annotation> bindings = new HashSet<>();
            bindings.add(HealthCenterFilter_ArcAnnotationLiteral.INSTANCE);
            this.bindings = bindings;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Created once in the constructor and reused by each create call.
     */
    private final Supplier<InjectableReferenceProvider> injectionPointSupplier;

    @Override
    public HealthCenterInterceptor create(CreationalContext<HealthCenterInterceptor> creationalContext) {
        try {
            InjectableReferenceProvider ip = injectionPointSupplier.get();
            // The config reference is resolved in a child of the interceptor's creational context.
            CreationalContextImpl<?> ipCtx = CreationalContextImpl.child(ip, creationalContext);
            // A failed cast or a runtime failure from the provider propagates unchanged; checked
            // exceptions become CreationException.
            return new HealthCenterInterceptor((HealthCenterFilterConfig) ip.get(ipCtx));
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public HealthCenterInterceptor get(CreationalContext<HealthCenterInterceptor> creationalContext) {
        HealthCenterInterceptor instance = create(creationalContext);
        // Assumes the container's CreationalContextImpl; the instance is added to the parent only
        // when dependents were recorded.
        CreationalContextImpl<HealthCenterInterceptor> ctx = (CreationalContextImpl<HealthCenterInterceptor>) creationalContext;
        if (ctx.hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    @Override
    public String getIdentifier() {
        return "FB76eFI5I5G2zvojhj-tnS_OrYI";
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    public boolean hasPriority() {
        return true;
    }

    public int getPriority() {
        // Same value as DuplicatedContextConnectorFactoryInterceptor_Bean, so this value alone
        // does not order the two.
        return 5;
    }

    @Override
    public Class<?> getBeanClass() {
        return HealthCenterInterceptor.class;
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
        // Any InjectableBean with the same identifier counts as equal, whatever its class;
        // hashCode is a fixed value.
        return "FB76eFI5I5G2zvojhj-tnS_OrYI".equals(other.getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1324916594;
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
        // Only around-invoke is declared, matching intercept, which returns null for every other
        // type.
        if (InterceptionType.AROUND_INVOKE == type) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object intercept(InterceptionType type, HealthCenterInterceptor instance,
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
        // The unchecked cast is erased, so checked exceptions from the constructor's class loading
        // escape without being declared.
        throw (T) thrown;
    }
}
