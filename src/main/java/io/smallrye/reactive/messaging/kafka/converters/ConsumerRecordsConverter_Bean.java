/*
 * Describes the batch converter to the ArC container as an application-scoped bean whose injection
 * points get a client proxy. The constructor resolves the bean types by name without initializing
 * them. The container calls `create` to build the actual converter. `get(CreationalContext)`
 * lazily builds one proxy bound to this bean's identifier. Bean identity in `equals` rests only on
 * that identifier string, so it has to match in `proxy`, `getIdentifier` and `equals`.
 */
package io.smallrye.reactive.messaging.kafka.converters;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Bean implementation for {@link ConsumerRecordsConverter}.
 */
@SuppressWarnings("all")
public class ConsumerRecordsConverter_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Holds the single proxy once built; volatile makes a proxy published by one thread visible to
     * the others.
     */
    private volatile ConsumerRecordsConverter_ClientProxy proxy;

    private ConsumerRecordsConverter_ClientProxy proxy() {
        // A single read into a local keeps the check and the return on one reference. Concurrent
        // first calls may each construct a proxy, and the proxy written last is the one kept.
        ConsumerRecordsConverter_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new ConsumerRecordsConverter_ClientProxy("HoloyRKqQfx4B1us3lqGy8QorUw");
            this.proxy = proxy;
        }
        return proxy;
    }
    
    public ConsumerRecordsConverter_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Class cl = null;
            // Passing false loads each class without running its static initializers. Any lookup
            // failure is caught below.
            cl = Class.forName("jakarta.enterprise.inject.spi.Prioritized", false, classLoader);
            Class cl1 = null;
            cl1 = Class.forName("io.smallrye.reactive.messaging.MessageConverter", false, classLoader);
            Class cl2 = null;
            cl2 = Object.class;
            Class cl3 = null;
            cl3 = Class.forName("io.smallrye.reactive.messaging.kafka.converters.ConsumerRecordsConverter", false, classLoader);
            // The four classes are distinct, which Set.of requires; a duplicate would make it
            // throw IllegalArgumentException.
            this.types = Set.of(new Object[]{cl, cl1, cl2, cl3});
        } catch (Throwable e) {
            // The caught Throwable leaves unchanged through rethrow. Writing throw in front lets
            // the compiler accept that the final field is assigned on every normal path.
            throw rethrow(e);
        }
    }
    
    @Override
    public ConsumerRecordsConverter create(CreationalContext creationalContext) {
        try {
            return new ConsumerRecordsConverter();
        } catch (Exception e) {
            // Unchecked exceptions are rethrown untouched, while checked ones become the cause of
            // a CreationException.
            if (e instanceof RuntimeException ) {
                throw (RuntimeException)e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public Object get() {
        // As a Supplier, the bean returns itself.
        return this;
    }

    @Override
    public ConsumerRecordsConverter get(CreationalContext creationalContext) {
        // Callers get the proxy, never the instance directly; the instance is produced by create
        // when the application context first needs it.
        return proxy();
    }

    @Override
    public String getIdentifier() {
        return "HoloyRKqQfx4B1us3lqGy8QorUw";
    }

    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ConsumerRecordsConverter.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
          return true;
        }
        if (other == null) {
          return false;
        }
        if (! (other instanceof InjectableBean)) {
          return false;
        }
        // Equality holds for any InjectableBean with the same identifier string, regardless of its
        // class.
        return "HoloyRKqQfx4B1us3lqGy8QorUw".equals(((InjectableBean)other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // Constant value, identical for every instance.
        return 1322852673;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    private static<T extends Throwable > RuntimeException rethrow(Throwable t) throws T {
        // Because T is erased, the cast never checks anything, and checked exceptions are thrown
        // without being declared. The RuntimeException return type exists only so callers can use
        // throw.
        throw (T)t;
    }
}
