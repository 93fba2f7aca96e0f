/*
 * Describes KafkaManager to the ArC container as an application-scoped bean and builds it on
 * demand. The constructor loads the bean class and freezes its type set. create takes a
 * KafkaConfigFactory from the injected provider supplier and hands it to the KafkaManager
 * constructor. Injection points get the shared KafkaManager_ClientProxy from
 * get(CreationalContext), and that proxy forwards each call to the single instance held in the
 * application context. The fixed identifier string ties getIdentifier, equals and the proxy lookup
 * together.
 */
package com.melrinia.transporter.cdcreader.kafka;

import com.melrinia.transporter.cdcreader.kafkaconfig.KafkaConfigFactory;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class KafkaManager_Bean implements InjectableBean, Supplier {

    /**
     * Holds the lazily built client proxy. It is volatile so that a proxy stored by one thread is
     * seen fully built by other threads.
     */
    private volatile KafkaManager_ClientProxy proxy;

    private KafkaManager_ClientProxy proxy() {
        // Reads the field once so the null test and the return use the same reference.
        KafkaManager_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new KafkaManager_ClientProxy("drqAZzOUhNvjkr5Qajh9qzRB4L0");
            this.proxy = proxy;
        }
        return proxy;
    }

    private final Set types;
    private final Supplier injectProviderSupplier1;

    @Override()
    public KafkaManager create(CreationalContext creationalContext) {
        try {
            // The child creational context ties any dependent instance made for the config factory
            // to this bean's context, so it is released along with the KafkaManager.
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
            CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
            return new KafkaManager((KafkaConfigFactory) provider.get(ctx));
        } catch(Exception e) {
            // Unchecked exceptions pass through unchanged, while checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
        
    }

    @Override()
    public  Object get() {
        return this;
    }

    @Override()
    public KafkaManager get(CreationalContext creationalContext) {
        // Hands out the proxy, not a new KafkaManager; the real instance is built through create
        // only when the proxy first delegates.
        return proxy();
    }

    public String getIdentifier() {
        return "drqAZzOUhNvjkr5Qajh9qzRB4L0";
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return KafkaManager.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public KafkaManager_Bean(Supplier injectProviderSupplier1) {
        Class beanClass = null;
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        try {
            // Passing false loads the class without running its static initializers.
            beanClass = Class.forName("com.melrinia.transporter.cdcreader.kafka.KafkaManager",
            false, classLoader);
        } catch(Exception e) {
            // rethrow never returns; the throw keyword makes the constructor end here, so
            // beanClass stays definitely assigned below.
            throw rethrow(e);
        }
        Set typesValue = new HashSet(2);
        typesValue.add(beanClass);
        typesValue.add(Object.class);
        // Set.of rejects duplicate and null elements, so the HashSet collapses duplicates first.
        // The result is an immutable set holding KafkaManager and Object.
        typesValue = Set.of(typesValue.toArray());
        this.types = typesValue;
        this.injectProviderSupplier1 = injectProviderSupplier1;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof InjectableBean))
            return false;
        // Any InjectableBean with the same identifier counts as equal, whatever its class.
        return "drqAZzOUhNvjkr5Qajh9qzRB4L0".equals(((InjectableBean) obj).getIdentifier());
    }

    public int hashCode() {
        // A fixed value that does not depend on any instance state.
        return -1612603260;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

}
