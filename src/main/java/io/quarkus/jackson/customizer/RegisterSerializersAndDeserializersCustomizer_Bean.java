/*
 * Describes RegisterSerializersAndDeserializersCustomizer as a Singleton-scoped bean. create calls
 * the no-argument constructor with no injection. get(ctx) ignores its argument and goes through
 * the active Singleton context with a new CreationalContextImpl, so that context holds the
 * instance.
 */
package io.quarkus.jackson.customizer;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.jackson.ObjectMapperCustomizer;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class RegisterSerializersAndDeserializersCustomizer_Bean implements InjectableBean, Supplier {
    private final Set types;

    public RegisterSerializersAndDeserializersCustomizer_Bean() {
        // Besides the two classes and Object, the type set includes
        // Comparable<ObjectMapperCustomizer>, built as a ParameterizedTypeImpl, because the
        // customizer interface is comparable.
        this.types = Set.of(ObjectMapperCustomizer.class, RegisterSerializersAndDeserializersCustomizer.class, new ParameterizedTypeImpl(Comparable.class, ObjectMapperCustomizer.class), Object.class);
    }

    public RegisterSerializersAndDeserializersCustomizer create(CreationalContext ctx) {
        try {
            return new RegisterSerializersAndDeserializersCustomizer();
        } catch (Exception e) {
            // RuntimeExceptions from the constructor pass through unchanged; checked ones are
            // wrapped in CreationException.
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

    public RegisterSerializersAndDeserializersCustomizer get(CreationalContext ctx) {
        // The caller's context is not used; the instance is looked up or created through the
        // Singleton context.
        return (RegisterSerializersAndDeserializersCustomizer) Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public String getIdentifier() {
        return "uL7i3Nx1-FkVfxQ4Ta9tyUfGpkQ";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return RegisterSerializersAndDeserializersCustomizer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality by identifier, consistent with the fixed hashCode.
        return other instanceof InjectableBean && "uL7i3Nx1-FkVfxQ4Ta9tyUfGpkQ".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1251433285;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
