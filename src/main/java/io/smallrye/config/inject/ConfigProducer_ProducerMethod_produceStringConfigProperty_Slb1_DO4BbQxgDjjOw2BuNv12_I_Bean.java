/*
 * Exposes ConfigProducer.produceStringConfigProperty as an injectable producer-method bean whose
 * value is a String. Its bean types cover String and the interfaces it implements, including
 * Comparable<String>, and its qualifiers pair @Any with a ConfigProperty literal whose name is
 * empty. A call to get runs create, which unwraps the declaring ConfigProducer from its client
 * proxy, reads the InjectionPoint of the current injection and hands it to the producer method.
 * get then attaches the String to the parent context if dependents were created. The bean's
 * identity is the fixed identifier that equals compares.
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

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.spi.InjectionPoint;

import java.io.Serializable;
import java.lang.constant.Constable;
import java.lang.constant.ConstantDesc;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

public class ConfigProducer_ProducerMethod_produceStringConfigProperty_Slb1_DO4BbQxgDjjOw2BuNv12_I_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;

    private final Supplier declaringProviderSupplier;
    private final Supplier injectProviderSupplier1;

    public ConfigProducer_ProducerMethod_produceStringConfigProperty_Slb1_DO4BbQxgDjjOw2BuNv12_I_Bean(Supplier declaringProviderSupplier) {
        // Set.of rejects duplicates and nulls, so each listed type must be distinct. The
        // Comparable entry is parameterized with String to match String's own generic supertype.
        this.types = Set.of(Serializable.class, String.class, CharSequence.class, ConstantDesc.class, Object.class, Constable.class, new ParameterizedTypeImpl(Comparable.class, new Type[]{String.class}, null));
        this.qualifiers = Set.of(Any.Literal.INSTANCE, new ConfigProperty_ArcAnnotationLiteral("", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
        this.declaringProviderSupplier = declaringProviderSupplier;
        this.injectProviderSupplier1 = new FixedValueSupplier(new InjectionPointProvider());
    }

    public String create(CreationalContext creationalContext) {
        try {
            InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
            // The declaring bean's reference is expected to be a ClientProxy. Casting it and
            // calling arc_contextualInstance yields the underlying ConfigProducer, and a reference
            // that is not a proxy would fail here with a ClassCastException.
            ConfigProducer declaringInstance = (ConfigProducer)((ClientProxy)declaringProvider.get(new CreationalContextImpl((Contextual)this))).arc_contextualInstance();
            InjectableReferenceProvider injectProvider1 = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
            InjectionPoint injectionPoint1 = (InjectionPoint)injectProvider1.get(CreationalContextImpl.child(injectProvider1, creationalContext));
            return declaringInstance.produceStringConfigProperty(injectionPoint1);
        } catch (Exception exception) {
            if (exception instanceof RuntimeException) {
                throw (RuntimeException)exception;
            } else {
                throw new CreationException(exception);
            }
        }
    }

    /**
     * As a Supplier, this bean hands out itself, so code that stores suppliers of beans can hold
     * this object directly.
     */
    public Object get() {
        return this;
    }

    public String get(CreationalContext creationalContext) {
        String instance = this.create(creationalContext);
        if (!((CreationalContextImpl)creationalContext).hasDependentInstances()) {
            return instance;
        } else {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
            return instance;
        }
    }

    public String getIdentifier() {
        return "SbLI_2TGoQd4TVD4bjtdtzUfpOU";
    }

    public Set getTypes() {
        return this.types;
    }

    public Set getQualifiers() {
        return this.qualifiers;
    }

    /**
     * Calls the declaring supplier on each request and assumes the object it returns is both a
     * reference provider and an InjectableBean.
     */
    public InjectableBean getDeclaringBean() {
        return (InjectableBean)this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return ConfigProducer.class;
    }

    public Class getImplementationClass() {
        return String.class;
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (!(obj instanceof InjectableBean)) {
            return false;
        } else {
            InjectableBean other = (InjectableBean)obj;
            // Any InjectableBean reporting the same identifier counts as equal, whatever its
            // class.
            return "SbLI_2TGoQd4TVD4bjtdtzUfpOU".equals(other.getIdentifier());
        }
    }

    public int hashCode() {
        return 1150409009;
    }

    public String toString() {
        return Beans.toString(this);
    }
}
