/*
 * Exposes ApplicationConfig to the ArC container as a synthetic bean that is built anew on each
 * get(ctx) call. create first resolves the InjectionPoint reference through a child creational
 * context. It then wraps ctx, the fixed params and that reference in a
 * SyntheticCreationalContextImpl, and ConfigMappingCreator builds the mapping from it. Bean
 * identity rests on the identifier string, which equals, getIdentifier and the error messages
 * share.
 */
package io.quarkus.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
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
import jakarta.enterprise.inject.spi.InjectionPoint;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class ApplicationConfig_PzA9m1N0Re__jPxYtof1nNAlZmk_Synthetic_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Supplier injectProviderSupplier1;
    private final Map params;

    public ApplicationConfig_PzA9m1N0Re__jPxYtof1nNAlZmk_Synthetic_Bean() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        this.types = Set.of(ApplicationConfig.class, Object.class);
        // FixedValueSupplier returns this one InjectionPointProvider on every get, so every create
        // call resolves the injection point through the same provider.
        this.injectProviderSupplier1 = new FixedValueSupplier(new InjectionPointProvider());
        // The prefix and type entries travel to ConfigMappingCreator inside the synthetic context.
        // The map is built once here and reused by every create.
        HashMap map = new HashMap();
        map.put("prefix", "quarkus.application");
        map.put("type", ApplicationConfig.class);
        this.params = map;
    }

    public Object createSynthetic(SyntheticCreationalContext syntheticCtx) {
        return new ConfigMappingCreator().create(syntheticCtx);
    }

    public ApplicationConfig create(CreationalContext ctx) {
        try {
            HashMap map = new HashMap();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();

            try {
                // The reference is stored under the InjectionPoint type with no qualifiers, which
                // is the key the synthetic context can hand it back under.
                TypeAndQualifiers typeAndQualifiers = new TypeAndQualifiers(InjectionPoint.class, (Annotation[]) null);
                Object provider = this.injectProviderSupplier1.get();
                CreationalContextImpl child = CreationalContextImpl.child((InjectableReferenceProvider) provider, ctx);
                Object reference = ((InjectableReferenceProvider) provider).get(child);
                map.put(typeAndQualifiers, reference);
            } catch (RuntimeException re) {
                throw new RuntimeException("Error injecting synthetic injection point of bean: PzA9m1N0Re--jPxYtof1nNAlZmk", re);
            }

            SyntheticCreationalContextImpl syntheticCtx = new SyntheticCreationalContextImpl(ctx, this.params, map);
            try {
                return (ApplicationConfig) this.createSynthetic(syntheticCtx);
            } catch (Exception e) {
                // Any exception from the creator, checked or not, is wrapped in a
                // CreationException whose message names the bean and the cause. The outer catch
                // then passes it on unchanged because it is unchecked.
                throw new CreationException("Error creating synthetic bean [PzA9m1N0Re--jPxYtof1nNAlZmk]: " + e, e);
            }
        } catch (Exception e2) {
            // Unchecked exceptions, including both wrappers above, leave as they are; only a
            // checked exception reaching here gets wrapped.
            if (e2 instanceof RuntimeException re2) {
                throw re2;
            } else {
                throw new CreationException(e2);
            }
        }
    }

    @Override
    public Object get() {
        return this;
    }

    public ApplicationConfig get(CreationalContext ctx) {
        ApplicationConfig applicationConfig = this.create(ctx);
        // ctx must be a CreationalContextImpl or the cast fails. The new mapping is registered
        // with the parent only when the context already tracks dependent instances; otherwise it
        // is returned without registration.
        if (!((CreationalContextImpl) ctx).hasDependentInstances()) {
            return applicationConfig;
        } else {
            CreationalContextImpl.addDependencyToParent(this, applicationConfig, ctx);
            return applicationConfig;
        }
    }

    public String getIdentifier() {
        return "PzA9m1N0Re--jPxYtof1nNAlZmk";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return ApplicationConfig.class;
    }

    public Class getImplementationClass() {
        return ApplicationConfig.class;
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
        // Equality is by identifier alone, so any InjectableBean reporting the same identifier
        // counts as equal. The constant hash keeps instances of this class consistent with that.
        return other instanceof InjectableBean && "PzA9m1N0Re--jPxYtof1nNAlZmk".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 919210085;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
