/*
 * Makes HealthResource available to the ArC container as a singleton with no injected
 * dependencies, so one instance answers every /health request. The constructor records the bean
 * types, create calls the no-argument constructor, and get goes through the active singleton
 * context. Identity for equals rests on the identifier string.
 */
package com.melrinia.transporter.commonlib.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Bean: HealthResource
 */
public class HealthResource_Bean implements InjectableBean<HealthResource>, Supplier {
    private final Set<Type> types;

    public HealthResource_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Uses the thread's context class loader and skips class initialisation; the bean
            // types are HealthResource and Object.
            this.types = Set.of(Class.forName("com.melrinia.transporter.commonlib.health.HealthResource", false, cl), Object.class);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public HealthResource create(CreationalContext<HealthResource> ctx) {
        try {
            // Checked failures from construction are wrapped in CreationException; unchecked ones
            // are rethrown as they are.
            return new HealthResource();
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public HealthResource get(CreationalContext<HealthResource> ctx) {
        // A fresh creational context for this bean is passed on; the one supplied by the caller
        // plays no part.
        return Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public String getIdentifier() {
        return "q1EQ-irdKggmsA5A6E-2uHOXPic";
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return HealthResource.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InjectableBean)) {
            return false;
        }
        // Any InjectableBean with the same identifier is equal to this one; other objects never
        // are.
        return "q1EQ-irdKggmsA5A6E-2uHOXPic".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 2107338756;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the original throwable is thrown whatever its
        // type.
        throw (T) thrown;
    }
}
