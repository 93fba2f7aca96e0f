/*
 * Registers the converter with the ArC container as an application-scoped bean, and hands out a
 * client proxy instead of the instance itself. The constructor loads the four bean types through
 * the context class loader. `create` builds the real instance when the application context needs
 * one. `get(CreationalContext)` returns a lazily built proxy that finds this bean again by its
 * identifier. Because `equals` compares beans only by that identifier, the string in
 * `getIdentifier`, in the proxy construction and in `equals` must stay the same.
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
 * Bean implementation for {@link ConsumerRecordConverter}.
 */
@SuppressWarnings("all")
public class ConsumerRecordConverter_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Cached client proxy; the field is volatile so that a proxy built on one thread is fully
     * visible to the others.
     */
    private volatile ConsumerRecordConverter_ClientProxy proxy;

    private ConsumerRecordConverter_ClientProxy proxy() {
        // The field is read once into a local, so the null check and the return see the same
        // reference. Two threads arriving together may each build a proxy, and the last write
        // stays cached.
        ConsumerRecordConverter_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new ConsumerRecordConverter_ClientProxy("adT5DWxtNRJyp_QakOb1UvLuyEw");
            this.proxy = proxy;
        }
        return proxy;
    }
    
    public ConsumerRecordConverter_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Class cl = null;
            // Classes are loaded without initialization (second argument false), so building the
            // type set runs no static initializers. A missing class lands in the catch below.
            cl = Class.forName("io.smallrye.reactive.messaging.kafka.converters.ConsumerRecordConverter", false, classLoader);
            Class cl1 = null;
            cl1 = Class.forName("jakarta.enterprise.inject.spi.Prioritized", false, classLoader);
            Class cl2 = null;
            cl2 = Class.forName("io.smallrye.reactive.messaging.MessageConverter", false, classLoader);
            Class cl3 = null;
            cl3 = Object.class;
            // Set.of rejects duplicate elements, so the four entries must remain distinct classes.
            this.types = Set.of(new Object[]{cl, cl1, cl2, cl3});
        } catch (Throwable e) {
            // rethrow throws the original Throwable unchanged, so for example a
            // ClassNotFoundException escapes unwrapped. The throw keyword only tells the compiler
            // that the constructor ends here, which keeps the final field definitely assigned.
            throw rethrow(e);
        }
    }
    
    @Override
    public ConsumerRecordConverter create(CreationalContext creationalContext) {
        try {
            return new ConsumerRecordConverter();
        } catch (Exception e) {
            // Runtime exceptions pass through as they are; only checked exceptions are wrapped in
            // CreationException.
            if (e instanceof RuntimeException ) {
                throw (RuntimeException)e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public Object get() {
        // The Supplier view yields this bean descriptor, not a converter instance.
        return this;
    }

    @Override
    public ConsumerRecordConverter get(CreationalContext creationalContext) {
        // Injection points receive the shared proxy. The instance behind it comes from create,
        // through the application context.
        return proxy();
    }

    @Override
    public String getIdentifier() {
        return "adT5DWxtNRJyp_QakOb1UvLuyEw";
    }

    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ConsumerRecordConverter.class;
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
        // Any InjectableBean that reports the same identifier counts as equal, whatever its class.
        return "adT5DWxtNRJyp_QakOb1UvLuyEw".equals(((InjectableBean)other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A fixed constant, so every instance of this class hashes alike.
        return -101679831;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * The cast to T is unchecked and erased at run time, so any Throwable, checked or not, is
     * thrown as is without a throws clause. The RuntimeException return type only lets callers
     * write throw rethrow(e).
     */
    private static<T extends Throwable > RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
