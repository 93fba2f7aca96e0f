/*
 * Registers DbzConfig with Quarkus ArC as an application-scoped CDI bean. The container calls
 * create to build the real instance, while get hands every caller one shared client proxy that
 * reaches that instance through the container. The types set, built once in the constructor, lists
 * the types the bean can be injected as. Equality rests on the identifier string, which the proxy
 * also uses to find this bean in the container.
 */
package com.melrinia.transporter.commonlib.configparser;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class DbzConfig_Bean implements InjectableBean<DbzConfig>, Supplier {

    private final Set<Type> types;

    /**
     * Loads DbzConfig by name through the context class loader without initializing it. Any
     * failure, including ClassNotFoundException, leaves unwrapped through sneakyThrow.
     */
    public DbzConfig_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.types = Set.of(Class.forName("com.melrinia.transporter.commonlib.configparser.DbzConfig", false, cl), Object.class);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Runtime exceptions from the DbzConfig constructor pass through unchanged, while checked ones
     * are wrapped in CreationException.
     */
    public DbzConfig create(CreationalContext<DbzConfig> ctx) {
        try {
            return new com.melrinia.transporter.commonlib.configparser.DbzConfig();
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    /**
     * Supplier view of the bean: it returns the bean object itself, not a DbzConfig instance.
     */
    public Object get() {
        return this;
    }

    /**
     * Ignores ctx and returns the shared proxy, so injection points receive the proxy rather than
     * the instance built by create.
     */
    public DbzConfig get(CreationalContext<DbzConfig> ctx) {
        return proxy();
    }

    /**
     * Must match the id passed to DbzConfig_ClientProxy in proxy(), because the proxy looks this
     * bean up by it.
     */
    public String getIdentifier() {
        return "OaQFXDX8GL4psboZlHy6pMPnqyI";
    }

    public Set<Type> getTypes() {
        return types;
    }

    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    public Class<?> getBeanClass() {
        return DbzConfig.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Two beans are equal whenever their identifiers match, whatever their classes.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof InjectableBean)) {
            return false;
        }
        InjectableBean<?> that = (InjectableBean<?>) obj;
        return this.getIdentifier().equals(that.getIdentifier());
    }

    public int hashCode() {
        return -151832993;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Declared volatile so that a proxy written by one thread is seen fully constructed by other
     * threads.
     */
    private volatile DbzConfig_ClientProxy proxy;

    // Creates the client proxy lazily on first use
    private DbzConfig_ClientProxy proxy() {
        // Reads the field once into a local so the null check and the return use the same
        // reference.
        DbzConfig_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new DbzConfig_ClientProxy("OaQFXDX8GL4psboZlHy6pMPnqyI");
            this.proxy = proxy;
        }
        return proxy;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
