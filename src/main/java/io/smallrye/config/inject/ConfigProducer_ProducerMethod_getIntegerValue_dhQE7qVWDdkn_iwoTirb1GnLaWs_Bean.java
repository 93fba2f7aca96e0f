/*
 * Exposes ConfigProducer.getIntegerValue as a producer bean for Integer injection points carrying
 * the ConfigProperty qualifier. Each create call resolves two things before calling the producer.
 * The first is the ConfigProducer instance, found through the declaring bean's provider and a
 * context owned by this bean. The second is the current InjectionPoint, found through an
 * InjectionPointProvider in a child of the caller's context. The InjectionPoint is passed to
 * getIntegerValue, so the producer can tell which injection site it is serving.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.spi.InjectionPoint;

import java.io.Serializable;
import java.lang.constant.Constable;
import java.lang.constant.ConstantDesc;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

public class ConfigProducer_ProducerMethod_getIntegerValue_dhQE7qVWDdkn_iwoTirb1GnLaWs_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;
    private final Supplier declaringProviderSupplier;
    private final Supplier injectProviderSupplier1;

    public ConfigProducer_ProducerMethod_getIntegerValue_dhQE7qVWDdkn_iwoTirb1GnLaWs_Bean(Supplier declaringProviderSupplier) {
        // Types include Integer's superclass and interfaces and the parameterized
        // Comparable<Integer>. A Number field or a Comparable<Integer> field with matching
        // qualifiers therefore resolves here, while a Comparable<Long> field does not.
        this.types = Set.of(Serializable.class, new ParameterizedTypeImpl(Comparable.class, Integer.class), Integer.class, Number.class, Object.class, Constable.class, ConstantDesc.class);
        // Any plus a ConfigProperty literal with fixed member values. ConfigProperty's members are
        // non-binding, so an injection point annotated with ConfigProperty matches whatever name
        // it gives.
        this.qualifiers = Set.of(
            Any.Literal.INSTANCE, new ConfigProperty_ArcAnnotationLiteral("", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue")
        );
        this.declaringProviderSupplier = declaringProviderSupplier;
        // The InjectionPointProvider is created once and wrapped in a fixed supplier, so every
        // create call reuses the same provider object.
        this.injectProviderSupplier1 = new FixedValueSupplier(new InjectionPointProvider());
    }

    public Integer create(CreationalContext ctx) {
        try {
            Object provider = this.declaringProviderSupplier.get();
            CreationalContextImpl child = new CreationalContextImpl(this);
            ConfigProducer configProducer = (ConfigProducer) ((ClientProxy) ((InjectableReferenceProvider) provider).get(child)).arc_contextualInstance();
            Object provider2 = this.injectProviderSupplier1.get();
            // Unlike the ConfigProducer lookup above, this context is a child of the caller's ctx,
            // which ties the injection point lookup to the creation currently in progress.
            CreationalContextImpl child2 = CreationalContextImpl.child((InjectableReferenceProvider) provider2, ctx);
            Object reference = ((InjectableReferenceProvider) provider2).get(child2);
            // A non-InjectionPoint result from the provider would fail this cast with
            // ClassCastException, which the catch below rethrows unchanged.
            return configProducer.getIntegerValue((InjectionPoint) reference);
        } catch (Exception e) {
            if (e instanceof RuntimeException re) {
                throw re;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public Object get() {
        return this;
    }

    public Integer get(CreationalContext ctx) {
        Integer integer = this.create(ctx);
        // The Integer is returned as is when ctx has no dependents; otherwise it is first recorded
        // in the parent context together with this bean.
        if (!((CreationalContextImpl) ctx).hasDependentInstances()) {
            return integer;
        } else {
            CreationalContextImpl.addDependencyToParent(this, integer, ctx);
            return integer;
        }
    }

    public String getIdentifier() {
        return "bmigeGJuscu33-D0CLn30uXUmZ4";
    }

    public Set getTypes() {
        return this.types;
    }

    public Set getQualifiers() {
        return this.qualifiers;
    }

    public InjectableBean getDeclaringBean() {
        // The supplier is asked on each call rather than cached here, so the result is whatever
        // the supplier currently yields.
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return ConfigProducer.class;
    }

    public Class getImplementationClass() {
        return Integer.class;
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof InjectableBean && "bmigeGJuscu33-D0CLn30uXUmZ4".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1509236787;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
