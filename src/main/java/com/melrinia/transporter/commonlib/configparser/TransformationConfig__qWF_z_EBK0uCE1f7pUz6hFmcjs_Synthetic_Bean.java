/*
 * Exposes the TransformationConfig config mapping, under the prefix "transformation", as a
 * synthetic CDI bean. The constructor precomputes the bean types, the params map holding the
 * prefix and the mapping type, and a supplier of the InjectionPoint provider. Each create resolves
 * the current injection point and packs it with params into a SyntheticCreationalContext. It then
 * hands that context to ConfigMappingCreator. getScope is not overridden here, and get calls
 * create on every lookup instead of returning a proxy.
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
public class TransformationConfig__qWF_z_EBK0uCE1f7pUz6hFmcjs_Synthetic_Bean implements InjectableBean<TransformationConfig>, Supplier {

    private final Set<Type> types;

    public TransformationConfig__qWF_z_EBK0uCE1f7pUz6hFmcjs_Synthetic_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.types = Set.of(Class.forName("com.melrinia.transporter.commonlib.configparser.TransformationConfig", false, cl), Object.class);
            // FixedValueSupplier wraps a single InjectionPointProvider, so every create call gets
            // that same provider object back.
            this.injectProviderSupplier1 = new FixedValueSupplier(new InjectionPointProvider());
            this.params = new HashMap<String, Object>();
            // These entries are passed unchanged to every SyntheticCreationalContext built in
            // create.
            params.put("prefix", "transformation");
            params.put("type", Class.forName("com.melrinia.transporter.commonlib.configparser.TransformationConfig", false, cl));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Delegates to ConfigMappingCreator through the BeanCreator interface. The context carries
     * params and the injected InjectionPoint.
     */
    public Object createSynthetic(SyntheticCreationalContext<com.melrinia.transporter.commonlib.configparser.TransformationConfig> context) {
        return ((BeanCreator) new ConfigMappingCreator()).create(context);
    }

    public TransformationConfig create(CreationalContext<TransformationConfig> ctx) {
        try {
            // Keyed by type and qualifiers; the single InjectionPoint entry uses null for its
            // qualifiers.
            Map<TypeAndQualifiers, Object> injectedReferences = new HashMap<>();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            try {
                TypeAndQualifiers injectionPointType = new TypeAndQualifiers(Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl),
                        null);
                // The provider is called with a child of ctx, so whatever it creates is tied to
                // this bean's creational context.
                InjectableReferenceProvider<jakarta.enterprise.inject.spi.InjectionPoint> provider = injectProviderSupplier1.get();
                injectedReferences.put(injectionPointType,
                        provider.get(CreationalContextImpl.child(provider, ctx)));
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting synthetic injection point of bean: " + this.getIdentifier(),
                        e);
            }
            SyntheticCreationalContext<com.melrinia.transporter.commonlib.configparser.TransformationConfig> synCtx = new SyntheticCreationalContextImpl<com.melrinia.transporter.commonlib.configparser.TransformationConfig>(
                    ctx, params,
                    injectedReferences);
            TransformationConfig instance = null;
            try {
                // Any exception here, checked or not, becomes a CreationException that names the
                // bean id and the cause. The outer catch then rethrows it unchanged, since it is a
                // RuntimeException.
                instance = (TransformationConfig) createSynthetic(synCtx);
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

    /**
     * Builds a new instance through create on every call, instead of returning a shared proxy.
     */
    public TransformationConfig get(CreationalContext<TransformationConfig> ctx) {
        TransformationConfig instance = create(ctx);
        // Requires ctx to be a CreationalContextImpl. The instance is recorded with the parent
        // only when this context holds dependent instances.
        if (!((CreationalContextImpl) ctx).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent(this, instance, ctx);
        return instance;
    }

    /**
     * Used both by equals and in the error messages built in create.
     */
    public String getIdentifier() {
        return "_qWF-z_EBK0uCE1f7pUz6hFmcjs";
    }

    public Set<Type> getTypes() {
        return types;
    }

    public Class<?> getBeanClass() {
        return TransformationConfig.class;
    }

    /**
     * Reports the mapping interface itself as the implementation class.
     */
    public Class<?> getImplementationClass() {
        return TransformationConfig.class;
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
        return this.getIdentifier().equals(that.getIdentifier());
    }

    public int hashCode() {
        return -1789933508;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Filled only in the constructor and not modified afterwards by this class.
     */
    private final Map<java.lang.String, java.lang.Object> params;

    /**
     * Read once per create call to obtain the provider that resolves the current InjectionPoint.
     */
    private final Supplier<InjectableReferenceProvider<jakarta.enterprise.inject.spi.InjectionPoint>> injectProviderSupplier1;
}
