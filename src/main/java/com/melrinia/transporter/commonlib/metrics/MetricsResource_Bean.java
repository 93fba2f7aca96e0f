/*
 * Describes MetricsResource to the ArC container as a singleton built through its DatabaseConfig
 * constructor. The single supplier is wrapped so that the resolved provider knows its injection
 * point: the constructor's first parameter. get returns the one instance held by the active
 * singleton context, so every /metrics request uses the same resource and config.
 */
package com.melrinia.transporter.commonlib.metrics;

import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Bean: MetricsResource
 */
public class MetricsResource_Bean implements InjectableBean<MetricsResource>, Supplier {
    private final Set<Type> types;
    private final Supplier injectProviderSupplier1;

    public MetricsResource_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.types = Set.of(Class.forName("com.melrinia.transporter.commonlib.metrics.MetricsResource", false, cl), Object.class);
            // Finds the MetricsResource(DatabaseConfig) constructor so the injection point can
            // name it as its member; create never uses the no-argument constructor.
            java.lang.reflect.Constructor ctor = Reflections.findConstructor(MetricsResource.class, DatabaseConfig.class);
            // Wraps the given supplier in a provider that records the injection point: type
            // DatabaseConfig, default qualifiers, no annotations, parameter 0 of the constructor
            // found above. FixedValueSupplier then returns that one provider on each get.
            this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProviderSupplier1, Class.forName("com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig", false, cl), Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(), ctor, 0, false));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public MetricsResource create(CreationalContext<MetricsResource> ctx) {
        try {
            // Resolves DatabaseConfig through the wrapped provider and passes it to the injecting
            // constructor; a failure to resolve it ends up as the exception handled below.
            return new MetricsResource((DatabaseConfig) reference(injectProviderSupplier1, ctx));
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    private static Object reference(Supplier providerSupplier, CreationalContext ctx) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        // Creating a child context links any dependent objects of DatabaseConfig to this bean's
        // creation.
        return provider.get(CreationalContextImpl.child(provider, ctx));
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public MetricsResource get(CreationalContext<MetricsResource> ctx) {
        // The caller's context is replaced by a new one bound to this bean; the singleton context
        // makes the instance once and reuses it.
        return Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public String getIdentifier() {
        return "o1MBHElR4vQecZ_8g0oN6JNfaq0";
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return MetricsResource.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InjectableBean)) {
            return false;
        }
        // Any InjectableBean with this identifier is treated as equal, whatever its object
        // identity.
        return "o1MBHElR4vQecZ_8g0oN6JNfaq0".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 585189772;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows the constructor's failure, such as a missing class or constructor, unchanged
        // and without a throws clause.
        throw (T) thrown;
    }
}
