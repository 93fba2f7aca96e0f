/*
 * Describes FipsProvider to the ArC container as a singleton bean: it lists the bean's types,
 * builds an instance with the no-argument constructor, and returns the one instance held by the
 * singleton context. Identity rests on a fixed identifier string, so equals treats any injectable
 * bean reporting the same identifier as this bean. The supplier face returns the bean itself,
 * which lets its observer class look it up when an event arrives.
 */
package com.melrinia.transporter.commonlib;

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
 * Bean: FipsProvider
 */
public class FipsProvider_Bean implements InjectableBean<FipsProvider>, Supplier {
    private final Set<Type> types;

    public FipsProvider_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Loads the class through the context class loader without initializing it; any
            // failure, checked or not, is rethrown unchanged by sneakyThrow.
            this.types = Set.of(Class.forName("com.melrinia.transporter.commonlib.FipsProvider", false, cl), Object.class);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public FipsProvider create(CreationalContext<FipsProvider> ctx) {
        try {
            return new FipsProvider();
        } catch (Exception e) {
            // Runtime exceptions pass through as they are; only checked ones are wrapped in
            // CreationException.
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
    public FipsProvider get(CreationalContext<FipsProvider> ctx) {
        // The singleton context calls create on the first request and returns the same instance
        // afterwards; the ctx argument is not used.
        return Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public String getIdentifier() {
        return "MDHmTztlPqFm6aGAS0zF4i4D9_c";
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
        return FipsProvider.class;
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
        return "MDHmTztlPqFm6aGAS0zF4i4D9_c".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 1995402952;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
