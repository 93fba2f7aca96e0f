/*
 * Lets the ArC container create and look up DbInfoManager as a singleton. getTypes and getScope
 * describe the bean, and create builds it with the no-argument constructor. get routes through the
 * active singleton context, so every injection point shares one instance holding the last
 * published info.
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
 * Bean: DbInfoManager
 */
public class DbInfoManager_Bean implements InjectableBean<DbInfoManager>, Supplier {
    private final Set<Type> types;

    public DbInfoManager_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // If the class cannot be found, the constructor throws whatever Class.forName raised,
            // undeclared, through sneakyThrow.
            this.types = Set.of(Class.forName("com.melrinia.transporter.commonlib.data.DbInfoManager", false, cl), Object.class);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public DbInfoManager create(CreationalContext<DbInfoManager> ctx) {
        try {
            return new DbInfoManager();
        } catch (Exception e) {
            // RuntimeExceptions from the constructor propagate unchanged; anything checked is
            // wrapped, so the container sees a CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public Object get() {
        // As a Supplier, this bean returns itself, so a supplier-based lookup yields the bean
        // definition, not a DbInfoManager.
        return this;
    }

    @Override
    public DbInfoManager get(CreationalContext<DbInfoManager> ctx) {
        return Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public String getIdentifier() {
        return "p350JTiOonEhCJWAGSbPVZ_loB8";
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
        return DbInfoManager.class;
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
        // Equality rests only on the identifier: any InjectableBean reporting the same one counts
        // as equal, and non-bean objects never do.
        return "p350JTiOonEhCJWAGSbPVZ_loB8".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 1038097881;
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
