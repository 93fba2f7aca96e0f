/*
 * Presents the Kafka key/value extractor to the ArC container as an application-scoped bean,
 * reachable through a client proxy. The constructor fills the type set with the extractor class,
 * its extractor interface, Prioritized and Object. `create` instantiates the real extractor when
 * the application context requests it. `get(CreationalContext)` hands back a lazily made proxy
 * tied to this bean's identifier. `equals` treats beans as the same purely by identifier, so the
 * identical string must appear in `proxy`, `getIdentifier` and `equals`.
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
 * Bean implementation for {@link KeyValueFromKafkaRecordExtractor}.
 */
@SuppressWarnings("all")
public class KeyValueFromKafkaRecordExtractor_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Proxy cache shared by all callers; volatile ensures a proxy created on one thread is visible
     * to the others.
     */
    private volatile KeyValueFromKafkaRecordExtractor_ClientProxy proxy;

    private KeyValueFromKafkaRecordExtractor_ClientProxy proxy() {
        // Working on one local copy of the field keeps the null test and the return consistent.
        // Simultaneous first calls can each create a proxy, and the last one stored wins.
        KeyValueFromKafkaRecordExtractor_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new KeyValueFromKafkaRecordExtractor_ClientProxy("ayuefFp3A8ZYjjqm4y7TSxCrUfQ");
            this.proxy = proxy;
        }
        return proxy;
    }
    
    public KeyValueFromKafkaRecordExtractor_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Class cl = null;
            // Each class is loaded with initialize set to false, so no static initializer runs
            // here. Loading errors go to the catch block.
            cl = Class.forName("jakarta.enterprise.inject.spi.Prioritized", false, classLoader);
            Class cl1 = null;
            cl1 = Object.class;
            Class cl2 = null;
            cl2 = Class.forName("io.smallrye.reactive.messaging.kafka.converters.KeyValueFromKafkaRecordExtractor", false, classLoader);
            Class cl3 = null;
            cl3 = Class.forName("io.smallrye.reactive.messaging.keyed.KeyValueExtractor", false, classLoader);
            // Set.of throws on duplicate elements, so the four classes must stay different.
            this.types = Set.of(new Object[]{cl, cl1, cl2, cl3});
        } catch (Throwable e) {
            // The original Throwable escapes without wrapping. The throw keyword marks the path as
            // ending, so the final types field counts as assigned.
            throw rethrow(e);
        }
    }
    
    @Override
    public KeyValueFromKafkaRecordExtractor create(CreationalContext creationalContext) {
        try {
            return new KeyValueFromKafkaRecordExtractor();
        } catch (Exception e) {
            // A RuntimeException propagates unchanged; any other exception is wrapped in
            // CreationException.
            if (e instanceof RuntimeException ) {
                throw (RuntimeException)e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public Object get() {
        // The Supplier result is the bean descriptor itself.
        return this;
    }

    @Override
    public KeyValueFromKafkaRecordExtractor get(CreationalContext creationalContext) {
        // Always the proxy; the extractor instance itself is built by create when the application
        // context first needs it.
        return proxy();
    }

    @Override
    public String getIdentifier() {
        return "ayuefFp3A8ZYjjqm4y7TSxCrUfQ";
    }

    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return KeyValueFromKafkaRecordExtractor.class;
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
        // An InjectableBean of any class is equal if its identifier matches this string.
        return "ayuefFp3A8ZYjjqm4y7TSxCrUfQ".equals(((InjectableBean)other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // The same constant for every instance, so hashing does not depend on state.
        return 1416757357;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    private static<T extends Throwable > RuntimeException rethrow(Throwable t) throws T {
        // The unchecked cast is erased, so the Throwable is thrown exactly as received, even if
        // checked. The declared RuntimeException return lets callers write throw rethrow(e).
        throw (T)t;
    }
}
