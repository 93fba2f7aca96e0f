/*
 * Describes to the container a singleton bean for ConfigStaticInitValues, built like the async
 * observer handler bean. The type set is resolved once in the constructor, create makes a new
 * instance, and get(CreationalContext) goes through the active Singleton context. addObservers0
 * fetches this bean by the string that getIdentifier returns and passes it to the onStart observer
 * for ConfigStaticInitValues. Unlike that other bean, this one does not override isDefaultBean.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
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

public class ConfigStaticInitValues_Bean implements InjectableBean, Supplier<Object> {

    private final Set<Type> types;

    public ConfigStaticInitValues_Bean() {
        try {
            // The type set holds only ConfigStaticInitValues and Object, and the class is loaded
            // without running its static initializer.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            types = Set.of(
                Class.forName("io.quarkus.arc.runtime.ConfigStaticInitValues", false, cl),
                Object.class);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public ConfigStaticInitValues create(CreationalContext creationalContext) {
        try {
            // A RuntimeException from the constructor propagates as is, and any checked exception
            // would be wrapped in CreationException.
            return new ConfigStaticInitValues();
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    public Object get() {
        return this;
    }

    public ConfigStaticInitValues get(CreationalContext creationalContext) {
        ArcContainer container = Arc.requireContainer();
        // Each call makes a new CreationalContextImpl tied to this bean and leaves the choice of
        // reusing or creating an instance to the Singleton context.
        return (ConfigStaticInitValues) container.getActiveContext(Singleton.class)
                .get(this, new CreationalContextImpl(this));
    }

    public String getIdentifier() {
        return "WxzLIHPHdOBXTdptDUEqyye3xzs";
    }

    public Set<Type> getTypes() {
        return types;
    }

    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    public Class<?> getBeanClass() {
        return ConfigStaticInitValues.class;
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
        // Two beans count as equal when their identifiers match, whatever their classes.
        return "WxzLIHPHdOBXTdptDUEqyye3xzs".equals(((InjectableBean<?>) other).getIdentifier());
    }

    public int hashCode() {
        return 1809598087;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
