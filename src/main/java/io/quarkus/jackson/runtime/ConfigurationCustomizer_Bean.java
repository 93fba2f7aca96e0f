/*
 * Describes ConfigurationCustomizer as a Singleton-scoped bean with two injected fields. The
 * constructor wraps the build-time config supplier in a CurrentInjectionPointProvider that
 * describes the jacksonBuildTimeConfig field, and stores the second supplier as given. create
 * builds the customizer, then injects jacksonBuildTimeConfig and jacksonSupport in that order,
 * each through a child creational context. get(ctx) goes through the active Singleton context.
 */
package io.quarkus.jackson.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.jackson.ObjectMapperCustomizer;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.literal.InjectLiteral;
import jakarta.inject.Singleton;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class ConfigurationCustomizer_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;

    /**
     * buildTimeConfigSupplier provides the JacksonBuildTimeConfig bean. injectProviderSupplier2
     * must yield an InjectableReferenceProvider for JacksonSupport.
     */
    public ConfigurationCustomizer_Bean(Supplier buildTimeConfigSupplier, Supplier injectProviderSupplier2) {
        this.types = Set.of(ObjectMapperCustomizer.class, ConfigurationCustomizer.class, new ParameterizedTypeImpl(Comparable.class, ObjectMapperCustomizer.class), Object.class);
        // This set holds only InjectLiteral and is passed next to the default qualifiers when the
        // injection point is described.
        HashSet qualifiers = new HashSet();
        qualifiers.add(InjectLiteral.INSTANCE);
        // The CurrentInjectionPointProvider is built once, here, and FixedValueSupplier hands out
        // that same object on every create. findField locates the field by its name string, so
        // renaming the field requires changing that string.
        this.injectProviderSupplier1 = new FixedValueSupplier(
            new CurrentInjectionPointProvider(this, buildTimeConfigSupplier, JacksonBuildTimeConfig.class, Qualifiers.IP_DEFAULT_QUALIFIERS, qualifiers, Reflections.findField(ConfigurationCustomizer.class, "jacksonBuildTimeConfig"), -1, false)
        );
        this.injectProviderSupplier2 = injectProviderSupplier2;
    }

    public ConfigurationCustomizer create(CreationalContext ctx) {
        try {
            ConfigurationCustomizer configurationCustomizer = new ConfigurationCustomizer();

            try {
                Object provider = this.injectProviderSupplier1.get();
                Object reference = ((InjectableReferenceProvider) provider).get(CreationalContextImpl.child((InjectableReferenceProvider) provider, ctx));
                // If this injection fails, create throws before jacksonSupport is touched.
                configurationCustomizer.jacksonBuildTimeConfig = (JacksonBuildTimeConfig) reference;
            } catch (RuntimeException re) {
                throw new RuntimeException(
                    "Error injecting io.quarkus.jackson.runtime.JacksonBuildTimeConfig io.quarkus.jackson.runtime.ConfigurationCustomizer.jacksonBuildTimeConfig",
                    re
                );
            }

            try {
                Object provider2 = this.injectProviderSupplier2.get();
                Object reference2 = ((InjectableReferenceProvider) provider2).get(CreationalContextImpl.child((InjectableReferenceProvider) provider2, ctx));
                configurationCustomizer.jacksonSupport = (JacksonSupport) reference2;
                // The object is returned only after both fields are set, so it is never seen
                // half-injected.
                return configurationCustomizer;
            } catch (RuntimeException re2) {
                throw new RuntimeException(
                    "Error injecting io.quarkus.jackson.runtime.JacksonSupport io.quarkus.jackson.runtime.ConfigurationCustomizer.jacksonSupport", re2
                );
            }
        } catch (Exception e) {
            // The wrapped injection errors are RuntimeExceptions and pass through unchanged;
            // checked exceptions become CreationException.
            if (e instanceof RuntimeException re3) {
                throw re3;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public Object get() {
        return this;
    }

    public ConfigurationCustomizer get(CreationalContext ctx) {
        // The Singleton context decides whether to reuse a stored instance or call create; the
        // caller's context is not used.
        return (ConfigurationCustomizer) Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public String getIdentifier() {
        return "jcWMwRKAZbXLN6lZ21FeueWFCU8";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return ConfigurationCustomizer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality by identifier, consistent with the fixed hashCode below.
        return other instanceof InjectableBean && "jcWMwRKAZbXLN6lZ21FeueWFCU8".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 349994231;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
