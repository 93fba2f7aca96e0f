/*
 * Describes the KafkaIgnoreFailure.Factory bean to the ArC container: its types, qualifiers,
 * application scope and identifier, and how to build it. create() makes a new Factory with its
 * no-argument constructor. get(CreationalContext) never returns that instance; it returns a single
 * client proxy built lazily. Two bean descriptors count as equal when their identifier strings
 * match.
 */
package io.smallrye.reactive.messaging.kafka.fault;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;
import io.smallrye.reactive.messaging.kafka.fault.KafkaIgnoreFailure.Factory;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class KafkaIgnoreFailure$Factory_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;
    /**
     * Volatile so that a proxy stored by one thread is seen by the others without locking.
     */
    private volatile KafkaIgnoreFailure$Factory_ClientProxy proxy;

    /**
     * The proxy is created lazily with no lock, so two threads may each build one and the last
     * write wins. Both proxies are built from the same identifier.
     */
    private KafkaIgnoreFailure$Factory_ClientProxy proxy() {
        KafkaIgnoreFailure$Factory_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new KafkaIgnoreFailure$Factory_ClientProxy("GbvAouebmKDi4Y0J3k71ympBwvw");
            this.proxy = proxy;
        }

        return proxy;
    }

    public KafkaIgnoreFailure$Factory_Bean() {
        // These types let this bean satisfy injection points typed as KafkaFailureHandler.Factory,
        // as the concrete Factory, or as Object.
        this.types = Set.of(KafkaFailureHandler.Factory.class, KafkaIgnoreFailure.Factory.class, Object.class);
        // The "ignore" Identifier qualifier selects this factory among other failure-handler
        // factories; Any lets @Any lookups match it as well.
        this.qualifiers = Set.of(new Identifier_ArcAnnotationLiteral("ignore"), Any.Literal.INSTANCE);
    }

    /**
     * A RuntimeException is rethrown as it is, and a checked exception is wrapped in
     * CreationException.
     */
    public Factory create(CreationalContext ctx) {
        try {
            return new Factory();
        } catch (Exception e) {
            if (e instanceof RuntimeException re) {
                throw re;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public Object get() {
        // As a Supplier, the bean yields itself, the descriptor, and not a Factory instance.
        return this;
    }

    /**
     * Callers receive the shared proxy, which resolves the real Factory from the application
     * context each time it is used.
     */
    public Factory get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "GbvAouebmKDi4Y0J3k71ympBwvw";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Set getQualifiers() {
        return this.qualifiers;
    }

    public Class getBeanClass() {
        return Factory.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof InjectableBean && "GbvAouebmKDi4Y0J3k71ympBwvw".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // The same fixed hash is returned by every instance of this class, which fits equals
        // because equals compares only the identifier.
        return -448653099;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
