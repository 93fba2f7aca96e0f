/*
 * Exposes the RegionConfig mapping, the configuration under the region prefix, as a CDI bean. get
 * calls create on every request, so each caller receives its own mapping object. Construction
 * records the prefix and mapping type in a parameter map and prepares an InjectionPoint provider.
 * create resolves the current injection point, packs it together with those parameters into a
 * synthetic creational context, and hands that to ConfigMappingCreator. Errors leave as unchecked
 * exceptions, and equality rests on the fixed identifier string.
 */
package com.melrinia.transporter.commonlib.configparser;

import io.quarkus.arc.BeanCreator;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl.TypeAndQualifiers;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
/**
 * A synthetic bean that exposes a {@code io.smallrye.config.ConfigMapping} as CDI bean.
 */
public class RegionConfig_H9tl7cjgaIscROJIpVvjgIs5LfY_Synthetic_Bean implements InjectableBean<RegionConfig>, Supplier {

    private final Set<Type> types;

    public RegionConfig_H9tl7cjgaIscROJIpVvjgIs5LfY_Synthetic_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.types = Set.of(Class.forName("com.melrinia.transporter.commonlib.configparser.RegionConfig", false, cl), Object.class);
            this.injectProviderSupplier1 = new FixedValueSupplier(new InjectionPointProvider());
            // These two entries reach the creator through the synthetic context as its parameters:
            // region as the prefix and RegionConfig as the type.
            this.params = new HashMap<String, Object>();
            params.put("prefix", "region");
            params.put("type", Class.forName("com.melrinia.transporter.commonlib.configparser.RegionConfig", false, cl));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public Object createSynthetic(SyntheticCreationalContext<com.melrinia.transporter.commonlib.configparser.RegionConfig> context) {
        return ((BeanCreator) new ConfigMappingCreator()).create(context);
    }

    public RegionConfig create(CreationalContext<RegionConfig> ctx) {
        try {
            // Holds the resolved references keyed by type and qualifiers, the form in which the
            // synthetic context hands them to the creator; only the InjectionPoint entry is added.
            Map<TypeAndQualifiers, Object> injectedReferences = new HashMap<>();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            try {
                TypeAndQualifiers injectionPointType = new TypeAndQualifiers(Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl),
                        null);
                // Yields the injection point of whoever is asking for this bean, resolved in a
                // child of the caller's context.
                InjectableReferenceProvider<jakarta.enterprise.inject.spi.InjectionPoint> provider = injectProviderSupplier1.get();
                injectedReferences.put(injectionPointType,
                        provider.get(CreationalContextImpl.child(provider, ctx)));
            } catch (RuntimeException e) {
                // Wraps resolution failures with this bean's identifier, so the message names the
                // bean.
                throw new RuntimeException(
                        "Error injecting synthetic injection point of bean: " + this.getIdentifier(),
                        e);
            }
            SyntheticCreationalContext<com.melrinia.transporter.commonlib.configparser.RegionConfig> synCtx = new SyntheticCreationalContextImpl<com.melrinia.transporter.commonlib.configparser.RegionConfig>(
                    ctx, params,
                    injectedReferences);
            RegionConfig instance = null;
            try {
                // Any exception from the creator, checked or not, becomes a CreationException
                // whose message includes the cause.
                instance = (RegionConfig) createSynthetic(synCtx);
            } catch (Exception e) {
                throw new CreationException(
                        "Error creating synthetic bean [" + this.getIdentifier() + "]: " + e,
                        e);
            }
            return instance;
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    public Object get() {
        return this;
    }

    public RegionConfig get(CreationalContext<RegionConfig> ctx) {
        RegionConfig instance = create(ctx);
        // The instance is registered with the parent context only when this context holds
        // dependents, so the parent can destroy them together; otherwise it is returned as is.
        if (!((CreationalContextImpl) ctx).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent(this, instance, ctx);
        return instance;
    }

    public String getIdentifier() {
        return "H9tl7cjgaIscROJIpVvjgIs5LfY";
    }

    public Set<Type> getTypes() {
        return types;
    }

    public Class<?> getBeanClass() {
        return RegionConfig.class;
    }

    public Class<?> getImplementationClass() {
        return RegionConfig.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof InjectableBean)) {
            return false;
        }
        InjectableBean<?> that = (InjectableBean<?>) obj;
        // Any injectable bean whose identifier matches counts as equal, whatever its class.
        return this.getIdentifier().equals(that.getIdentifier());
    }

    public int hashCode() {
        return -1949164933;
    }

    public String toString() {
        return Beans.toString(this);
    }
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Parameters for the creator, filled once in the constructor and shared by every create call.
     */
    private final Map<java.lang.String, java.lang.Object> params;

    /**
     * Always supplies the same InjectionPoint provider; each create asks it for the current
     * injection point.
     */
    private final Supplier<InjectableReferenceProvider<jakarta.enterprise.inject.spi.InjectionPoint>> injectProviderSupplier1;
}
