/*
 * Wraps ConfigProducer.producesMapConfigProperty as a producer-method bean that supplies a Map for
 * config property injection points. Type resolution sees Map<K,V> with unbounded type variables
 * and Object. Qualifier matching sees @Any plus a ConfigProperty literal with an empty name. The
 * declaring bean is reached through the supplier passed to the constructor. create unwraps its
 * client proxy, obtains the InjectionPoint being satisfied and calls the producer with it, while
 * get adds dependency tracking on top. Equality and hashing use fixed constants rather than any
 * field.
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
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

public class ConfigProducer_ProducerMethod_producesMapConfigProperty_0Od_WVU7pI9RqY7VqkP293rSx28_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;

    private final Supplier declaringProviderSupplier;
    private final Supplier injectProviderSupplier1;

    public ConfigProducer_ProducerMethod_producesMapConfigProperty_0Od_WVU7pI9RqY7VqkP293rSx28_Bean(Supplier declaringProviderSupplier) {
        // K and V are declared with Object as their bound, so these entries describe Map<K,V> and
        // not a Map of particular key or value types.
        this.types = Set.of(new ParameterizedTypeImpl(Map.class, new Type[]{new TypeVariableImpl("K", Object.class), new TypeVariableImpl("V", Object.class)}, null), Object.class);
        this.qualifiers = Set.of(Any.Literal.INSTANCE, new ConfigProperty_ArcAnnotationLiteral("", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
        this.declaringProviderSupplier = declaringProviderSupplier;
        this.injectProviderSupplier1 = new FixedValueSupplier(new InjectionPointProvider());
    }

    public Map create(CreationalContext creationalContext) {
        try {
            InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
            ConfigProducer declaringInstance = (ConfigProducer)((ClientProxy)declaringProvider.get(new CreationalContextImpl((Contextual)this))).arc_contextualInstance();
            InjectableReferenceProvider injectProvider1 = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
            // The InjectionPoint is requested in a child of the caller's context, tying it to the
            // injection now being served. It is the only argument the producer method receives.
            InjectionPoint injectionPoint1 = (InjectionPoint)injectProvider1.get(CreationalContextImpl.child(injectProvider1, creationalContext));
            return declaringInstance.producesMapConfigProperty(injectionPoint1);
        } catch (Exception exception) {
            // RuntimeExceptions from either lookup or from the producer propagate unchanged; any
            // checked exception becomes the cause of a new CreationException.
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

    public Map get(CreationalContext creationalContext) {
        Map instance = this.create(creationalContext);
        // When the context holds dependent instances, the Map is registered with the parent so
        // they are tracked together with it; otherwise no bookkeeping is done.
        if (!((CreationalContextImpl)creationalContext).hasDependentInstances()) {
            return instance;
        } else {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
            return instance;
        }
    }

    public String getIdentifier() {
        return "Md1Ceb432nXR19L0km7KIenFFxw";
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

    /**
     * Reports the raw Map interface as the implementation class, the same class named in the bean
     * type set.
     */
    public Class getImplementationClass() {
        return Map.class;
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
            return "Md1Ceb432nXR19L0km7KIenFFxw".equals(other.getIdentifier());
        }
    }

    public int hashCode() {
        // A constant hash keeps equal instances of this class hashing alike, since equals compares
        // only the identifier.
        return 1549871348;
    }

    public String toString() {
        return Beans.toString(this);
    }
}
