/*
 * Registers the record converter with the ArC container as an application-scoped bean that is
 * injected through a client proxy. The constructor builds the type set from the converter class,
 * MessageConverter, Prioritized and Object. The container uses `create` to make the real
 * converter. `get(CreationalContext)` supplies one lazily built proxy keyed by this bean's
 * identifier. Since `equals` relies on the identifier alone, the same string must be used in
 * `proxy`, `getIdentifier` and `equals`.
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
 * Bean implementation for {@link RecordConverter}.
 */
@SuppressWarnings("all")
public class RecordConverter_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * The one proxy handed to injection points; volatile publishes it safely across threads.
     */
    private volatile RecordConverter_ClientProxy proxy;

    private RecordConverter_ClientProxy proxy() {
        // A local copy keeps the check and the result on the same reference. When threads race on
        // the first call, several proxies may be built and the last one stored is kept.
        RecordConverter_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new RecordConverter_ClientProxy("zRnOu107CWO-b2XL7P5W0tLVx9k");
            this.proxy = proxy;
        }
        return proxy;
    }
    
    public RecordConverter_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Class cl = null;
            // Loading uses initialize = false, so no static initialization happens while the types
            // are collected. Failures are caught below.
            cl = Class.forName("io.smallrye.reactive.messaging.kafka.converters.RecordConverter", false, classLoader);
            Class cl1 = null;
            cl1 = Class.forName("jakarta.enterprise.inject.spi.Prioritized", false, classLoader);
            Class cl2 = null;
            cl2 = Class.forName("io.smallrye.reactive.messaging.MessageConverter", false, classLoader);
            Class cl3 = null;
            cl3 = Object.class;
            // The entries are four different classes, as Set.of demands; repeating one would
            // throw.
            this.types = Set.of(new Object[]{cl, cl1, cl2, cl3});
        } catch (Throwable e) {
            // The caught error is thrown on unchanged. The leading throw tells the compiler this
            // path never completes, which satisfies the final-field rule.
            throw rethrow(e);
        }
    }
    
    @Override
    public RecordConverter create(CreationalContext creationalContext) {
        try {
            return new RecordConverter();
        } catch (Exception e) {
            // Unchecked exceptions leave as they are; checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException ) {
                throw (RuntimeException)e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public Object get() {
        // Supplier access returns the bean, not a converter.
        return this;
    }

    @Override
    public RecordConverter get(CreationalContext creationalContext) {
        // The proxy is returned in place of the instance; create supplies the instance once the
        // application context asks for it.
        return proxy();
    }

    @Override
    public String getIdentifier() {
        return "zRnOu107CWO-b2XL7P5W0tLVx9k";
    }

    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return RecordConverter.class;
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
        // Any InjectableBean carrying this identifier compares equal.
        return "zRnOu107CWO-b2XL7P5W0tLVx9k".equals(((InjectableBean)other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // Fixed for all instances of this class.
        return 1086329423;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    private static<T extends Throwable > RuntimeException rethrow(Throwable t) throws T {
        // With T erased, the cast has no effect at run time and the Throwable, checked or not, is
        // thrown as is. RuntimeException is the return type only so callers can put throw in
        // front.
        throw (T)t;
    }
}
