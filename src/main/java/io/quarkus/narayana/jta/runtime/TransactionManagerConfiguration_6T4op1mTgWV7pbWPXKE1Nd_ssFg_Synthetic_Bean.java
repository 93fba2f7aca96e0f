/*
 * Supplies TransactionManagerConfiguration as a synthetic bean whose object comes from
 * ConfigMappingCreator rather than from a constructor call. The constructor fixes the bean types,
 * an injection point provider, and a parameter map holding the config prefix and the mapping type.
 * Each create call resolves an InjectionPoint, wraps it with ctx and those parameters in a
 * SyntheticCreationalContextImpl, and lets createSynthetic build the result. getScope is not
 * overridden here, and get(ctx) creates a new object on every call instead of handing out a proxy.
 */
package io.quarkus.narayana.jta.runtime;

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

public class TransactionManagerConfiguration_6T4op1mTgWV7pbWPXKE1Nd_ssFg_Synthetic_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Supplier injectProviderSupplier1;
    /**
     * Parameters for the creator: the prefix quarkus.transaction-manager and the mapping interface
     * as type. The map is built once and passed into every create call.
     */
    private final Map params;

    public TransactionManagerConfiguration_6T4op1mTgWV7pbWPXKE1Nd_ssFg_Synthetic_Bean() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        this.types = Set.of(TransactionManagerConfiguration.class, Object.class);
        // FixedValueSupplier returns the same InjectionPointProvider each time, so every create
        // call asks the same provider.
        this.injectProviderSupplier1 = new FixedValueSupplier(new InjectionPointProvider());
        HashMap map = new HashMap();
        map.put("prefix", "quarkus.transaction-manager");
        map.put("type", TransactionManagerConfiguration.class);
        this.params = map;
    }

    public Object createSynthetic(SyntheticCreationalContext syntheticCtx) {
        return new ConfigMappingCreator().create(syntheticCtx);
    }

    public TransactionManagerConfiguration create(CreationalContext ctx) {
        try {
            HashMap map = new HashMap();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();

            try {
                // Key under which the injected InjectionPoint is stored: the InjectionPoint type
                // with a null qualifier array.
                TypeAndQualifiers typeAndQualifiers = new TypeAndQualifiers(InjectionPoint.class, (Annotation[]) null);
                Object provider = this.injectProviderSupplier1.get();
                // The child context is created from ctx together with the provider, and the
                // reference is obtained through it.
                CreationalContextImpl child = CreationalContextImpl.child((InjectableReferenceProvider) provider, ctx);
                Object reference = ((InjectableReferenceProvider) provider).get(child);
                map.put(typeAndQualifiers, reference);
            } catch (RuntimeException re) {
                throw new RuntimeException("Error injecting synthetic injection point of bean: 6T4op1mTgWV7pbWPXKE1Nd_ssFg", re);
            }

            SyntheticCreationalContextImpl syntheticCtx = new SyntheticCreationalContextImpl(ctx, this.params, map);
            try {
                return (TransactionManagerConfiguration) this.createSynthetic(syntheticCtx);
            } catch (Exception e) {
                throw new CreationException("Error creating synthetic bean [6T4op1mTgWV7pbWPXKE1Nd_ssFg]: " + e, e);
            }
        } catch (Exception e2) {
            // CreationException is a RuntimeException, so the wrapped errors above are rethrown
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

    public TransactionManagerConfiguration get(CreationalContext ctx) {
        TransactionManagerConfiguration transactionManagerConfiguration = this.create(ctx);
        // The cast requires ctx to be ArC's CreationalContextImpl. If ctx holds dependent
        // instances, the new object is registered with the parent so they can be destroyed
        // together; otherwise nothing is recorded and the object is returned as is.
        if (!((CreationalContextImpl) ctx).hasDependentInstances()) {
            return transactionManagerConfiguration;
        } else {
            CreationalContextImpl.addDependencyToParent(this, transactionManagerConfiguration, ctx);
            return transactionManagerConfiguration;
        }
    }

    public String getIdentifier() {
        return "6T4op1mTgWV7pbWPXKE1Nd_ssFg";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return TransactionManagerConfiguration.class;
    }

    public Class getImplementationClass() {
        return TransactionManagerConfiguration.class;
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
        return other instanceof InjectableBean && "6T4op1mTgWV7pbWPXKE1Nd_ssFg".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 617447790;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
