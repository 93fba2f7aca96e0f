/*
 * Describes to the container a singleton default bean whose instances are
 * DefaultAsyncObserverExceptionHandler objects. The constructor resolves the bean's type set once.
 * create builds a new handler. get(CreationalContext) obtains the instance through the active
 * Singleton context rather than by calling create itself. equals treats any InjectableBean that
 * reports the same identifier string as equal, and hashCode is a fixed number.
 */
package io.quarkus.arc.impl;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class DefaultAsyncObserverExceptionHandler_Bean implements InjectableBean, Supplier<Object> {

    private final Set<Type> types;

    public DefaultAsyncObserverExceptionHandler_Bean() {
        try {
            // Classes load through the thread's context class loader with initialize set to false,
            // so no static initializer runs while the set of the handler class, its interface and
            // Object is built.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            types = Set.of(
                Class.forName("io.quarkus.arc.impl.DefaultAsyncObserverExceptionHandler", false, cl),
                Class.forName("io.quarkus.arc.AsyncObserverExceptionHandler", false, cl),
                Object.class);
        } catch (Throwable t) {
            // rethrow lets a checked ClassNotFoundException leave the constructor unwrapped, and
            // writing it as a throw tells the compiler this path ends.
            throw rethrow(t);
        }
    }

    @Override
    public DefaultAsyncObserverExceptionHandler create(CreationalContext creationalContext) {
        try {
            return new DefaultAsyncObserverExceptionHandler();
        } catch (Exception e) {
            // Unchecked exceptions pass through as they are, while checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    public Object get() {
        // Returns the bean itself, so a caller holding this as a Supplier receives the bean, not a
        // handler.
        return this;
    }

    public DefaultAsyncObserverExceptionHandler get(CreationalContext creationalContext) {
        ArcContainer container = Arc.requireContainer();
        return (DefaultAsyncObserverExceptionHandler) container.getActiveContext(Singleton.class)
                .get(this, new CreationalContextImpl(this));
    }

    public String getIdentifier() {
        return "vNW1kPsra8rlm9ht4beAKd9l8FI";
    }

    public Set<Type> getTypes() {
        return types;
    }

    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    public Class<?> getBeanClass() {
        return DefaultAsyncObserverExceptionHandler.class;
    }

    public boolean isDefaultBean() {
        return true;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (!(other instanceof InjectableBean))
            return false;
        return "vNW1kPsra8rlm9ht4beAKd9l8FI".equals(((InjectableBean<?>) other).getIdentifier());
    }

    public int hashCode() {
        return -1074638202;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
