/*
 * Supplies ObjectMapper as a singleton producer-method bean by calling
 * ObjectMapperProducer.objectMapper. create obtains the declaring bean from
 * declaringProviderSupplier and unwraps its client proxy to the real instance. It then resolves an
 * Instance of ObjectMapperCustomizer in a child of ctx and passes that Instance to the producer
 * method. get routes through the Singleton context, which calls create only when no instance
 * exists. The bean is marked as a default bean.
 */
package io.quarkus.jackson.runtime;

import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.core.TreeCodec;
import com.fasterxml.jackson.core.Versioned;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.jackson.ObjectMapperCustomizer;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Singleton;

import java.io.Serializable;
import java.util.Set;
import java.util.function.Supplier;

public class ObjectMapperProducer_ProducerMethod_objectMapper_KgqnG0Hv0d6QYgKd_v_HRXlW39Y_Bean implements InjectableBean, Supplier {
    /**
     * ObjectMapper together with the types listed alongside it, so a lookup for ObjectCodec,
     * TreeCodec, Versioned or Serializable can also match this bean.
     */
    private final Set types;
    /**
     * Must yield an object that is both an InjectableReferenceProvider (used in create) and an
     * InjectableBean (used in getDeclaringBean).
     */
    private final Supplier declaringProviderSupplier;
    /**
     * Holds an InstanceProvider for Instance of ObjectMapperCustomizer with default qualifiers;
     * this is what the producer method receives.
     */
    private final Supplier injectProviderSupplier1;

    public ObjectMapperProducer_ProducerMethod_objectMapper_KgqnG0Hv0d6QYgKd_v_HRXlW39Y_Bean(Supplier declaringProviderSupplier) {
        this.types = Set.of(ObjectCodec.class, TreeCodec.class, Versioned.class, ObjectMapper.class, Serializable.class, Object.class);
        this.declaringProviderSupplier = declaringProviderSupplier;
        this.injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, ObjectMapperCustomizer.class), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, 0, false));
    }

    public ObjectMapper create(CreationalContext ctx) {
        try {
            Object provider = this.declaringProviderSupplier.get();
            // A new context owned by this bean, not derived from ctx, used only to reach the
            // declaring bean.
            CreationalContextImpl child = new CreationalContextImpl(this);
            // The declaring bean returns its client proxy; arc_contextualInstance unwraps it so
            // the producer method runs on the real instance.
            ObjectMapperProducer objectMapperProducer = (ObjectMapperProducer) ((ClientProxy) ((InjectableReferenceProvider) provider).get(child)).arc_contextualInstance();
            Object provider2 = this.injectProviderSupplier1.get();
            // A child of ctx, so the Instance and any customizers it creates are tied to this
            // ObjectMapper's creation.
            CreationalContextImpl child2 = CreationalContextImpl.child((InjectableReferenceProvider) provider2, ctx);
            Object reference = ((InjectableReferenceProvider) provider2).get(child2);
            // The customizers reach the producer method only through this Instance, resolved from
            // the types at the time of lookup.
            return objectMapperProducer.objectMapper((Instance) reference);
        } catch (Exception e) {
            if (e instanceof RuntimeException re) {
                // Runtime exceptions pass through unchanged; checked ones become
                // CreationException.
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

    public ObjectMapper get(CreationalContext ctx) {
        // The passed ctx is not used; the Singleton context receives a fresh CreationalContextImpl
        // owned by this bean.
        return (ObjectMapper) Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public String getIdentifier() {
        return "9Fdfkls0jut9YUt_34jzIx8swzE";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public InjectableBean getDeclaringBean() {
        // Casts the supplied provider to InjectableBean; see the rule on the field.
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return ObjectMapperProducer.class;
    }

    public Class getImplementationClass() {
        return ObjectMapper.class;
    }

    public boolean isDefaultBean() {
        // A default bean is used by ArC only when no other bean provides a matching type.
        return true;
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
        // Equality depends on the identifier alone, which keeps it consistent with the constant
        // hash below.
        return other instanceof InjectableBean && "9Fdfkls0jut9YUt_34jzIx8swzE".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 770004771;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
