/*
 * Registers PreSerializer with the ArC container as an application-scoped bean. The constructor
 * loads the PreSerializer class and fixes the immutable set of types the bean can be injected as.
 * create resolves a KafkaConfigFactory through the single provider supplier and constructs
 * PreSerializer with it. Every injection request is answered by get(CreationalContext) with one
 * cached PreSerializer_ClientProxy, which reaches the real instance only when a method is called
 * on it.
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

public class PreSerializer_Bean implements InjectableBean, Supplier {

    /**
     * Lazily created proxy shared by every injection point. volatile publishes it safely across
     * threads.
     */
    private volatile PreSerializer_ClientProxy proxy;

    private PreSerializer_ClientProxy proxy() {
        // Copies the field into a local so the check and the return agree even if another thread
        // stores a proxy meanwhile.
        PreSerializer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new PreSerializer_ClientProxy("pxC-kLZ2zt2KgPAy-Du4MaIHBgc");
            this.proxy = proxy;
        }
        return proxy;
    }

    private final Set types;
    private final Supplier injectProviderSupplier1;

    @Override()
    public PreSerializer create(CreationalContext creationalContext) {
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
            // Each dependency gets a child context under the caller's, so objects created for it
            // are destroyed together with this bean.
            CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
            return new PreSerializer((KafkaConfigFactory) provider.get(ctx));
        } catch(Exception e) {
            // RuntimeExceptions propagate as they are; any other exception becomes a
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
    public PreSerializer get(CreationalContext creationalContext) {
        // Injection never builds a PreSerializer directly; the proxy obtains the real one from the
        // application context on first use.
        return proxy();
    }

    public String getIdentifier() {
        return "pxC-kLZ2zt2KgPAy-Du4MaIHBgc";
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return PreSerializer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public PreSerializer_Bean(Supplier injectProviderSupplier1) {
        Class beanClass = null;
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        try {
            // Uses the thread's context class loader and skips static initialization of the class.
            beanClass = Class.forName(
                "com.melrinia.transporter.cdcreader.kafka.PreSerializer",
            false, classLoader);
        } catch(Exception e) {
            throw rethrow(e);
        }
        Set typesValue = new HashSet(2);
        typesValue.add(Object.class);
        typesValue.add(beanClass);
        // The HashSet removes duplicates that Set.of would reject, then Set.of yields an immutable
        // two-element set of PreSerializer and Object.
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
        // Equality is decided only by the identifier string of the other InjectableBean.
        return "pxC-kLZ2zt2KgPAy-Du4MaIHBgc".equals(((InjectableBean) obj).getIdentifier());
    }

    public int hashCode() {
        // Constant hash for this bean class, independent of instance state.
        return -826287978;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

}
