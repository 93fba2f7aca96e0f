/*
 * Registers VertxHybridPoolObjectMapperCustomizer as a bean with no declared scope. Each get call
 * creates a new instance with the no-argument constructor and records it with the parent context
 * when that context already tracks dependents. Its types include ObjectMapperCustomizer, so a
 * lookup for that type, such as the Instance used by the ObjectMapper producer, can match this
 * bean.
 */
package io.quarkus.jackson.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.jackson.ObjectMapperCustomizer;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class VertxHybridPoolObjectMapperCustomizer_Bean implements InjectableBean, Supplier {
    private final Set types;

    public VertxHybridPoolObjectMapperCustomizer_Bean() {
        // ParameterizedTypeImpl supplies the generic type Comparable of ObjectMapperCustomizer, so
        // a lookup for that parameterized type matches; a plain Comparable.class would not carry
        // the argument.
        this.types = Set.of(ObjectMapperCustomizer.class, VertxHybridPoolObjectMapperCustomizer.class, new ParameterizedTypeImpl(Comparable.class, ObjectMapperCustomizer.class), Object.class);
    }

    public VertxHybridPoolObjectMapperCustomizer create(CreationalContext ctx) {
        try {
            return new VertxHybridPoolObjectMapperCustomizer();
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged; checked ones become CreationException.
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

    /**
     * Returns a new instance on every call; no instance is shared between callers.
     */
    public VertxHybridPoolObjectMapperCustomizer get(CreationalContext ctx) {
        VertxHybridPoolObjectMapperCustomizer vertxHybridPoolObjectMapperCustomizer = this.create(ctx);
        // ctx must be a CreationalContextImpl, as the cast requires; the instance is added to the
        // parent only when ctx already tracks dependents.
        if (!((CreationalContextImpl) ctx).hasDependentInstances()) {
            return vertxHybridPoolObjectMapperCustomizer;
        } else {
            CreationalContextImpl.addDependencyToParent(this, vertxHybridPoolObjectMapperCustomizer, ctx);
            return vertxHybridPoolObjectMapperCustomizer;
        }
    }

    public String getIdentifier() {
        return "JkBcXElTGyP-v623TR_7p7CMc2w";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return VertxHybridPoolObjectMapperCustomizer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any InjectableBean that reports this identifier is equal, matching the constant hash
        // below.
        return other instanceof InjectableBean && "JkBcXElTGyP-v623TR_7p7CMc2w".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -375292934;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
