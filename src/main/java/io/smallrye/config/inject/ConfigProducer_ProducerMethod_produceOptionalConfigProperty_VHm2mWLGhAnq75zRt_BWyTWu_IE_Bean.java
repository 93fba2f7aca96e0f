/*
 * Registers a producer-method bean that yields an Optional for config property injection points by
 * calling ConfigProducer.produceOptionalConfigProperty. The constructor fixes the bean types
 * (Optional<T> and Object) and the qualifiers (@Any plus a ConfigProperty literal with an empty
 * name). It also keeps a supplier for the declaring ConfigProducer bean. On each get, create
 * reaches the declaring bean's contextual instance through its client proxy, looks up the current
 * InjectionPoint and passes it to the producer. get then records the result with the parent
 * context when dependents exist. Identity rests on the fixed identifier string that equals
 * compares.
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
import io.quarkus.arc.impl.TypeVariableImpl;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.spi.InjectionPoint;

import java.lang.reflect.Type;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

public class ConfigProducer_ProducerMethod_produceOptionalConfigProperty_VHm2mWLGhAnq75zRt_BWyTWu_IE_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;

    private final Supplier declaringProviderSupplier;
    /**
     * Holds the provider that yields the InjectionPoint being served; the wrapped provider is
     * built once in the constructor and reused by every create call.
     */
    private final Supplier injectProviderSupplier1;

    public ConfigProducer_ProducerMethod_produceOptionalConfigProperty_VHm2mWLGhAnq75zRt_BWyTWu_IE_Bean(Supplier declaringProviderSupplier) {
        this.types = Set.of(new ParameterizedTypeImpl(Optional.class, new Type[]{new TypeVariableImpl("T", Object.class)}, null), Object.class);
        this.qualifiers = Set.of(Any.Literal.INSTANCE, new ConfigProperty_ArcAnnotationLiteral("", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
        this.declaringProviderSupplier = declaringProviderSupplier;
        this.injectProviderSupplier1 = new FixedValueSupplier(new InjectionPointProvider());
    }

    public Optional create(CreationalContext creationalContext) {
        try {
            InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
            // A new creational context tied to this bean is used for the declaring lookup, and the
            // reference it returns must be a ClientProxy. The proxy is unwrapped so the producer
            // method runs on the real ConfigProducer instance.
            ConfigProducer declaringInstance = (ConfigProducer)((ClientProxy)declaringProvider.get(new CreationalContextImpl((Contextual)this))).arc_contextualInstance();
            InjectableReferenceProvider injectProvider1 = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
            // The injection point is fetched in a child of the caller's context, so anything
            // created for it belongs under that context.
            InjectionPoint injectionPoint1 = (InjectionPoint)injectProvider1.get(CreationalContextImpl.child(injectProvider1, creationalContext));
            return declaringInstance.produceOptionalConfigProperty(injectionPoint1);
        } catch (Exception exception) {
            // Unchecked exceptions pass through unchanged; checked ones are wrapped in a
            // CreationException, so create declares none.
            if (exception instanceof RuntimeException) {
                throw (RuntimeException)exception;
            } else {
                throw new CreationException(exception);
            }
        }
    }

    public Object get() {
        return this;
    }

    public Optional get(CreationalContext creationalContext) {
        Optional instance = this.create(creationalContext);
        // The cast requires an ArC CreationalContextImpl. The produced Optional is registered with
        // the parent only when this context collected dependent instances; otherwise it is
        // returned as is.
        if (!((CreationalContextImpl)creationalContext).hasDependentInstances()) {
            return instance;
        } else {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
            return instance;
        }
    }

    public String getIdentifier() {
        return "cWVrN3RYPrPQJsseWXq4P-RJ4u8";
    }

    public Set getTypes() {
        return this.types;
    }

    public Set getQualifiers() {
        return this.qualifiers;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean)this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return ConfigProducer.class;
    }

    public Class getImplementationClass() {
        return Optional.class;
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
            return "cWVrN3RYPrPQJsseWXq4P-RJ4u8".equals(other.getIdentifier());
        }
    }

    public int hashCode() {
        return 1558305508;
    }

    public String toString() {
        return Beans.toString(this);
    }
}
