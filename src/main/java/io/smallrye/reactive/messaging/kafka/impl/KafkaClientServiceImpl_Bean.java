/*
 * Registers KafkaClientServiceImpl with the ArC container as an application-scoped bean exposed as
 * KafkaClientService, KafkaClientServiceImpl and Object. create() constructs the service and then
 * assigns its connector field from the reference provider passed in at construction. Injection
 * points receive one lazily built client proxy, which reaches the instance made by create()
 * through the application context.
 */
package io.smallrye.reactive.messaging.kafka.impl;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.smallrye.reactive.messaging.kafka.KafkaClientService;
import io.smallrye.reactive.messaging.kafka.KafkaConnector;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class KafkaClientServiceImpl_Bean implements InjectableBean, Supplier {
    private final Set types;
    private volatile KafkaClientServiceImpl_ClientProxy proxy;
    /**
     * Supplies the reference provider for the KafkaConnector that is assigned to the connector
     * field.
     */
    private final Supplier injectProviderSupplier1;

    private KafkaClientServiceImpl_ClientProxy proxy() {
        KafkaClientServiceImpl_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // Built without a lock, so a race can produce two proxies; both use the same
            // identifier, and the volatile field publishes whichever one is written last.
            proxy = new KafkaClientServiceImpl_ClientProxy("Cu-5IQDxwoJ7OcZOvRAppivAUlU");
            this.proxy = proxy;
        }

        return proxy;
    }

    public KafkaClientServiceImpl_Bean(Supplier injectProviderSupplier1) {
        this.types = Set.of(KafkaClientService.class, KafkaClientServiceImpl.class, Object.class);
        this.injectProviderSupplier1 = injectProviderSupplier1;
    }

    public KafkaClientServiceImpl create(CreationalContext ctx) {
        try {
            // The instance is built before injection, so the connector is null until the field
            // assignment below succeeds.
            KafkaClientServiceImpl kafkaClientServiceImpl = new KafkaClientServiceImpl();

            try {
                Object provider = this.injectProviderSupplier1.get();
                // The child creational context ties the connector reference to this bean's
                // creation, so the container can track objects created for it.
                Object reference = ((InjectableReferenceProvider) provider).get(CreationalContextImpl.child((InjectableReferenceProvider) provider, ctx));
                // The instance is returned only after the connector is set, so no caller sees it
                // with a null connector.
                kafkaClientServiceImpl.connector = (KafkaConnector) reference;
                return kafkaClientServiceImpl;
            } catch (RuntimeException re) {
                // A failure while resolving the connector is wrapped with a message naming the
                // target field, so the root cause stays attached.
                throw new RuntimeException(
                    "Error injecting io.smallrye.reactive.messaging.kafka.KafkaConnector io.smallrye.reactive.messaging.kafka.impl.KafkaClientServiceImpl.connector",
                    re
                );
            }
        } catch (Exception e) {
            // The RuntimeException from the injection step, including the wrapped one, is rethrown
            // as it is; only a checked exception becomes a CreationException.
            if (e instanceof RuntimeException re2) {
                throw re2;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * The proxy is handed out instead of a new instance, so all injection points share the single
     * application-scoped service.
     */
    public KafkaClientServiceImpl get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "Cu-5IQDxwoJ7OcZOvRAppivAUlU";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return KafkaClientServiceImpl.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof InjectableBean && "Cu-5IQDxwoJ7OcZOvRAppivAUlU".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1477952341;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
