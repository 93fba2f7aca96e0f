/*
 * Supplies a JacksonBuildTimeConfig config mapping as a synthetic bean. The constructor fixes the
 * bean types, a supplier for the current InjectionPoint and a parameter map that holds the
 * "quarkus.jackson" prefix and the mapping type. Each get(ctx) call runs create, which resolves
 * the InjectionPoint, packs it with the parameters into a SyntheticCreationalContextImpl and
 * passes that context to ConfigMappingCreator through createSynthetic. No instance is cached:
 * every call builds a new one, which is recorded with the parent context only when that context
 * already holds dependent instances.
 */
package io.quarkus.jackson.runtime;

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

public class JacksonBuildTimeConfig_dIOoVX2bXE8BFwBfo7Gn6HTF6sM_Synthetic_Bean implements InjectableBean, Supplier {
    /**
     * Bean types used for resolution: a lookup for JacksonBuildTimeConfig or for Object can match
     * this bean.
     */
    private final Set types;
    /**
     * Wraps one InjectionPointProvider; create asks it for the injection point currently being
     * satisfied.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Parameters that the creator reads back from the synthetic context, under the keys "prefix"
     * and "type".
     */
    private final Map params;

    public JacksonBuildTimeConfig_dIOoVX2bXE8BFwBfo7Gn6HTF6sM_Synthetic_Bean() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        this.types = Set.of(JacksonBuildTimeConfig.class, Object.class);
        this.injectProviderSupplier1 = new FixedValueSupplier(new InjectionPointProvider());
        HashMap map = new HashMap();
        map.put("prefix", "quarkus.jackson");
        map.put("type", JacksonBuildTimeConfig.class);
        this.params = map;
    }

    /**
     * The result depends only on what ConfigMappingCreator finds in syntheticCtx, so the "prefix"
     * and "type" parameters must be present there.
     */
    public Object createSynthetic(SyntheticCreationalContext syntheticCtx) {
        return new ConfigMappingCreator().create(syntheticCtx);
    }

    public JacksonBuildTimeConfig create(CreationalContext ctx) {
        try {
            HashMap map = new HashMap();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();

            try {
                // Injected references are keyed by type plus qualifiers; a null qualifier array
                // stands for the InjectionPoint lookup with no extra qualifiers.
                TypeAndQualifiers typeAndQualifiers = new TypeAndQualifiers(InjectionPoint.class, (Annotation[]) null);
                Object provider = this.injectProviderSupplier1.get();
                // A child of ctx, so anything the provider creates is tied to this bean's
                // creation.
                CreationalContextImpl child = CreationalContextImpl.child((InjectableReferenceProvider) provider, ctx);
                Object reference = ((InjectableReferenceProvider) provider).get(child);
                map.put(typeAndQualifiers, reference);
            } catch (RuntimeException re) {
                // Adds the bean identifier to the message, so a failure while resolving the
                // injection point can be traced to this bean.
                throw new RuntimeException("Error injecting synthetic injection point of bean: dIOoVX2bXE8BFwBfo7Gn6HTF6sM", re);
            }

            // Combines the caller's context, the fixed parameters and the one injected reference
            // into the view that the creator sees.
            SyntheticCreationalContextImpl syntheticCtx = new SyntheticCreationalContextImpl(ctx, this.params, map);
            try {
                return (JacksonBuildTimeConfig) this.createSynthetic(syntheticCtx);
            } catch (Exception e) {
                // Any failure in the creator, checked or not, becomes a CreationException whose
                // message includes the bean identifier and the cause text.
                throw new CreationException("Error creating synthetic bean [dIOoVX2bXE8BFwBfo7Gn6HTF6sM]: " + e, e);
            }
        } catch (Exception e2) {
            // CreationException is a RuntimeException, so the wrapped errors above pass through
            // unchanged; only checked exceptions are wrapped again here.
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

    /**
     * ctx must be a CreationalContextImpl, as the cast requires; the new instance is added to the
     * parent only when ctx already tracks dependents.
     */
    public JacksonBuildTimeConfig get(CreationalContext ctx) {
        JacksonBuildTimeConfig jacksonBuildTimeConfig = this.create(ctx);
        if (!((CreationalContextImpl) ctx).hasDependentInstances()) {
            return jacksonBuildTimeConfig;
        } else {
            CreationalContextImpl.addDependencyToParent(this, jacksonBuildTimeConfig, ctx);
            return jacksonBuildTimeConfig;
        }
    }

    public String getIdentifier() {
        return "dIOoVX2bXE8BFwBfo7Gn6HTF6sM";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return JacksonBuildTimeConfig.class;
    }

    public Class getImplementationClass() {
        return JacksonBuildTimeConfig.class;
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
        // Equality depends only on the identifier, so any InjectableBean that reports the same
        // identifier counts as equal.
        return other instanceof InjectableBean && "dIOoVX2bXE8BFwBfo7Gn6HTF6sM".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A fixed constant: every bean that is equal by identifier gets the same hash.
        return 1423372698;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
