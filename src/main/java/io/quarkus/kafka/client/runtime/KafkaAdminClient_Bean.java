/*
 * Describes the application-scoped KafkaAdminClient bean to the container: its identifier, types
 * and scope, and how instances are built and torn down. create makes a client, fills its config
 * field from the injected map provider and then calls init. destroy unwraps the instance and calls
 * stop. get(CreationalContext) does not call create. It returns one lazily built client proxy,
 * which resolves the real client from the application context, so instances come into being
 * through that context.
 */
package io.quarkus.kafka.client.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.UncaughtExceptions;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.jboss.logging.Logger;

public class KafkaAdminClient_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Volatile so that a proxy published by one thread is seen by other threads without locking.
     */
    private volatile KafkaAdminClient_ClientProxy proxy;
    private final Supplier injectProviderSupplier1;

    /**
     * No lock is held here. Two threads that race may each build a proxy, but both carry the same
     * identifier, so either one forwards to the same bean.
     */
    private KafkaAdminClient_ClientProxy proxy() {
        KafkaAdminClient_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new KafkaAdminClient_ClientProxy("ou2f3xgO1wuSgp_WNxOwuvnb9VU");
            this.proxy = proxy;
        }

        return proxy;
    }

    public KafkaAdminClient_Bean(Supplier injectProviderSupplier1) {
        // Object and KafkaAdminClient are the types the container matches injection points against
        // for this bean.
        this.types = Set.of(KafkaAdminClient.class, Object.class);
        this.injectProviderSupplier1 = injectProviderSupplier1;
    }

    public KafkaAdminClient create(CreationalContext ctx) {
        try {
            KafkaAdminClient kafkaAdminClient = new KafkaAdminClient();

            try {
                // The provider is fetched on each creation and given a child of ctx. Any dependent
                // objects it creates are tied to this client's creational context.
                Object provider = this.injectProviderSupplier1.get();
                Object reference = ((InjectableReferenceProvider) provider).get(CreationalContextImpl.child((InjectableReferenceProvider) provider, ctx));
                // Assigned straight into the field before init runs below, so init can already
                // read the configuration.
                kafkaAdminClient.config = (Map) reference;
            } catch (RuntimeException re) {
                throw new RuntimeException(
                    "Error injecting java.util.Map<java.lang.String, java.lang.Object> io.quarkus.kafka.client.runtime.KafkaAdminClient.config", re
                );
            }

            kafkaAdminClient.init();
            return kafkaAdminClient;
        } catch (Exception e) {
            if (e instanceof RuntimeException re2) {
                throw re2;
            } else {
                throw new CreationException(e);
            }
        }
    }

    public void destroy(KafkaAdminClient kafkaAdminClient, CreationalContext ctx) {
        try {
            // unwrap lets stop run on the underlying client even if a proxy was passed in.
            Object unwrapped = ClientProxy.unwrap(kafkaAdminClient);
            ((KafkaAdminClient) unwrapped).stop();
            // release runs after stop. If stop throws, control jumps to the catch and release is
            // not reached.
            ctx.release();
        } catch (Throwable t) {
            Logger logger = UncaughtExceptions.LOGGER;
            // With debug logging off, only the throwable's string form is appended to the message.
            // With debug on, the throwable itself is passed, so the full stack trace is logged.
            if (!logger.isDebugEnabled()) {
                logger.error("Error occurred while destroying instance of CLASS bean [types=[io.quarkus.kafka.client.runtime.KafkaAdminClient, java.lang.Object], qualifiers=[@Any, @Default], target=io.quarkus.kafka.client.runtime.KafkaAdminClient]: " + t);
            } else {
                logger.error(
                    "Error occurred while destroying instance of CLASS bean [types=[io.quarkus.kafka.client.runtime.KafkaAdminClient, java.lang.Object], qualifiers=[@Any, @Default], target=io.quarkus.kafka.client.runtime.KafkaAdminClient]",
                    t
                );
            }
        }
    }

    @Override
    public Object get() {
        return this;
    }

    public KafkaAdminClient get(CreationalContext ctx) {
        return this.proxy();
    }

    /**
     * This identifier is the one the proxy passes to container.bean to find this bean again.
     */
    public String getIdentifier() {
        return "ou2f3xgO1wuSgp_WNxOwuvnb9VU";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return KafkaAdminClient.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on the identifier, so any InjectableBean reporting the same
        // identifier counts as equal.
        return other instanceof InjectableBean && "ou2f3xgO1wuSgp_WNxOwuvnb9VU".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A fixed constant, unaffected by any state of the bean.
        return 217252453;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
