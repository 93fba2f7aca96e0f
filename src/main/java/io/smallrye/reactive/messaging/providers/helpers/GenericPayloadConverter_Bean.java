/*
 * Registers the application-scoped GenericPayloadConverter with the ArC container under the
 * converter, MessageConverter, Prioritized and Object types. It has no dependencies, so create()
 * simply calls the no-argument constructor. get(CreationalContext) returns one lazily built client
 * proxy, and that proxy forwards to the instance create() produces. The identifier literal is
 * shared by getIdentifier(), equals() and the proxy constructor.
 */
package io.smallrye.reactive.messaging.providers.helpers;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Bean implementation class for {@link io.smallrye.reactive.messaging.providers.helpers.GenericPayloadConverter}
 */
public class GenericPayloadConverter_Bean implements InjectableBean, Supplier {

    /**
     * Fixed at construction; Set.of rejects a null or a repeated type.
     */
    private final Set<Type> types;

    private volatile GenericPayloadConverter_ClientProxy proxy;

    /**
     * Creates the proxy on the first request and keeps it in the volatile field so later calls
     * reuse it.
     */
    private GenericPayloadConverter_ClientProxy proxy() {
        GenericPayloadConverter_ClientProxy v = proxy;
        if (v == null) {
            v = new GenericPayloadConverter_ClientProxy("T9byBCyGq-DYxZC5QEuWKksx1dY");
            proxy = v;
        }
        return v;
    }

    public GenericPayloadConverter_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();

            // Loaded by name through the context class loader without initialization; a failed
            // lookup leaves through rethrow, unwrapped.
            Class type1 = Class.forName("io.smallrye.reactive.messaging.providers.helpers.GenericPayloadConverter", false, cl);
        Class type2 = Class.forName("jakarta.enterprise.inject.spi.Prioritized", false, cl);
        Class type3 = Class.forName("io.smallrye.reactive.messaging.MessageConverter", false, cl);
        Class type4 = Object.class;
        types = Set.of(type1, type2, type3, type4);
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public io.smallrye.reactive.messaging.providers.helpers.GenericPayloadConverter create(
            CreationalContext creationalContext) {
        try {

            // Nothing is injected, so the converter is ready once its constructor returns; a
            // checked exception from it becomes a CreationException.
            return new io.smallrye.reactive.messaging.providers.helpers.GenericPayloadConverter();
        }
        catch (Exception e) {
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

    /**
     * Returns the shared proxy rather than a new converter, so every injection point gets the same
     * object.
     */
    public io.smallrye.reactive.messaging.providers.helpers.GenericPayloadConverter get(
            CreationalContext creationalContext) {
        return proxy();
    }

    public String getIdentifier() {
        return "T9byBCyGq-DYxZC5QEuWKksx1dY";
    }

    public Set<Type> getTypes() {
        return types;
    }

    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    public Class<?> getBeanClass() {
        return GenericPayloadConverter.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Matches any InjectableBean with the same identifier, whatever its class.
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
        InjectableBean otherBean = (InjectableBean) obj;
        return "T9byBCyGq-DYxZC5QEuWKksx1dY".equals(otherBean.getIdentifier());
    }

    public int hashCode() {
        return 1917668091;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Throws t as it is, checked or not. The declared return type only lets callers write "throw
     * rethrow(t)" and end that path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
