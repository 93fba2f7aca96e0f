/*
 * Registers HealthCenterFilterConfig as a synthetic bean whose instance ConfigMappingCreator
 * builds from parameters set up in the constructor: the prefix quarkus.messaging and the mapped
 * type. On create, it first obtains the current InjectionPoint and stores it in a map keyed by
 * type. It then wraps that map and the parameters in a SyntheticCreationalContextImpl and passes
 * that to createSynthetic. Failures in the injection-point step and in the creation step name the
 * bean identifier in their messages. get(CreationalContext) is the entry point, and it also links
 * the new instance to its parent context.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.BeanCreator;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class HealthCenterFilterConfig_fgq_FXun49siR9bdzEmkjVl4x_w_Synthetic_Bean
        implements InjectableBean<HealthCenterFilterConfig>, Supplier {

    public HealthCenterFilterConfig_fgq_FXun49siR9bdzEmkjVl4x_w_Synthetic_Bean() {

        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // The config type is loaded through the thread context class loader without being
            // initialized.
            this.types = Set.of(Object.class,
                    Class.forName("io.quarkus.smallrye.reactivemessaging.runtime.HealthCenterFilterConfig", false, cl));

            // Built once here and reused by every create call.
            this.injectionPointSupplier = new FixedValueSupplier(new InjectionPointProvider());

            // Params

            Map<String, java.lang.Object> params = new HashMap<>();

            // Read back by the creator through the synthetic creational context, which create
            // builds with this map.
            params.put("prefix", "quarkus.messaging");
            params.put("type", Class.forName("io.quarkus.smallrye.reactivemessaging.runtime.HealthCenterFilterConfig", false, cl));

            this.params = params;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private final Set<Type> types;

    private final Supplier<InjectableReferenceProvider> injectionPointSupplier;

    private final Map<String, java.lang.Object> params;

    public Object createSynthetic(SyntheticCreationalContext<HealthCenterFilterConfig> creationalContext) {
        // The result is only an Object; create casts it to HealthCenterFilterConfig, and a failed
        // cast is wrapped there in a CreationException.
        return ((BeanCreator) new ConfigMappingCreator()).create(creationalContext);
    }

    @Override
    public HealthCenterFilterConfig create(CreationalContext<HealthCenterFilterConfig> creationalContext) {
        try {
            Map<SyntheticCreationalContextImpl.TypeAndQualifiers, Object> injectionPoints = new HashMap<>();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            try {
                // Keyed by the InjectionPoint type with null qualifiers, loaded without
                // initializing the class.
                SyntheticCreationalContextImpl.TypeAndQualifiers syntheticIpType = new SyntheticCreationalContextImpl.TypeAndQualifiers(
                        Class.forName("jakarta.enterprise.inject.spi.InjectionPoint",
                                false,
                                cl),
                        null);
                InjectableReferenceProvider syntheticIp = injectionPointSupplier.get();
                // A child of the bean's creational context holds anything the injection point
                // provider creates.
                CreationalContextImpl<?> syntheticIpCtx = CreationalContextImpl.child(syntheticIp, creationalContext);
                injectionPoints.put(syntheticIpType,
                        syntheticIp
                                .get(syntheticIpCtx));
            } catch (RuntimeException e) {
                // Only runtime failures are caught here, and they are rethrown with the bean
                // identifier in the message.
                throw new RuntimeException(
                        "Error injecting synthetic injection point of bean: fgq_FXun49siR9bdzEmkjVl4x-w", e);
            }

            SyntheticCreationalContextImpl<HealthCenterFilterConfig> sctx = new SyntheticCreationalContextImpl<HealthCenterFilterConfig>(
                    creationalContext, params, injectionPoints);
            HealthCenterFilterConfig instance;
            try {
                instance = (HealthCenterFilterConfig) createSynthetic(sctx);
            } catch (Exception e) {
                // Any exception from creation, including a failed cast, becomes a
                // CreationException that names the bean and the cause.
                throw new CreationException(
                        "Error creating synthetic bean [" + "fgq_FXun49siR9bdzEmkjVl4x-w" + "]: " + e, e);
            }
            return instance;
        } catch (Exception e) {
            // CreationException is a RuntimeException, so the ones thrown above pass through
            // unchanged. Only checked exceptions, such as a ClassNotFoundException from loading
            // the InjectionPoint type, get wrapped.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public Object get() {
        // Returns the bean descriptor itself for the Supplier view.
        return this;
    }

    @Override
    public HealthCenterFilterConfig get(CreationalContext<HealthCenterFilterConfig> creationalContext) {
        HealthCenterFilterConfig instance = create(creationalContext);
        // Assumes the container's CreationalContextImpl; the instance is added to the parent only
        // when dependents were recorded.
        CreationalContextImpl<HealthCenterFilterConfig> ctx = (CreationalContextImpl<HealthCenterFilterConfig>) creationalContext;
        if (ctx.hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    @Override
    public String getIdentifier() {
        return "fgq_FXun49siR9bdzEmkjVl4x-w";
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<?> getBeanClass() {
        return HealthCenterFilterConfig.class;
    }

    @Override
    public Class<?> getImplementationClass() {
        return HealthCenterFilterConfig.class;
    }

    @Override
    public Kind getKind() {
        // Marks the bean as synthetic, so its instance comes from createSynthetic rather than a
        // bean class constructor.
        return Kind.SYNTHETIC;
    }

    @Override
    public boolean isSuppressed() {
        return false;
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
        // Equality is by identifier alone, across any InjectableBean implementation; hashCode is a
        // fixed value.
        return "fgq_FXun49siR9bdzEmkjVl4x-w".equals(other.getIdentifier());
    }

    @Override
    public int hashCode() {
        return -885471001;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Lets the constructor surface a ClassNotFoundException from Class.forName without
        // declaring it, since the unchecked cast is erased.
        throw (T) thrown;
    }
}
