/*
 * Registers ConnectorStatusManager with the ArC container as a singleton with no dependencies.
 * create calls the no-argument constructor. get asks the active singleton context, which makes the
 * instance on first request and returns that same one afterwards. Beans are told apart by their
 * identifier string rather than by object identity.
 */
package com.melrinia.transporter.commonlib.data;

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
 * Bean: ConnectorStatusManager
 */
public class ConnectorStatusManager_Bean implements InjectableBean<ConnectorStatusManager>, Supplier {
    private final Set<Type> types;

    public ConnectorStatusManager_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Loads the bean class by name through the context class loader without running its
            // static initialisers. The set holds that class and Object, the types an injection
            // point may ask for.
            this.types = Set.of(Class.forName("com.melrinia.transporter.commonlib.data.ConnectorStatusManager", false, cl), Object.class);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public ConnectorStatusManager create(CreationalContext<ConnectorStatusManager> ctx) {
        try {
            // No arguments are injected, so failures can only come from the constructor or field
            // initialisers; checked exceptions end up wrapped in CreationException.
            return new ConnectorStatusManager();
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
    public ConnectorStatusManager get(CreationalContext<ConnectorStatusManager> ctx) {
        // The passed-in context is ignored; a new one tied to this bean is handed to the singleton
        // context.
        return Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public String getIdentifier() {
        return "1nUS_b9ujcEDSDOioGx9HL0xCYU";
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
        return ConnectorStatusManager.class;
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
        return "1nUS_b9ujcEDSDOioGx9HL0xCYU".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 502474685;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException arises and the throwable
        // leaves unchanged.
        throw (T) thrown;
    }
}
