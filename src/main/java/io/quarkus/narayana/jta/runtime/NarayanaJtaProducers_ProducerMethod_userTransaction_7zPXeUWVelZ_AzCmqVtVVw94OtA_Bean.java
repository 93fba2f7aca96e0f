/*
 * Exposes the UserTransaction returned by NarayanaJtaProducers.userTransaction() to the ArC
 * container as an application-scoped bean. Injection goes through get(ctx), which hands out one
 * shared client proxy rather than a real instance. The real object comes from create: it obtains
 * the declaring NarayanaJtaProducers instance through the supplier given to the constructor, calls
 * the producer method, and then destroys that declaring instance. Equality rests on the fixed
 * identifier string, which is also passed to the proxy.
 */
package io.quarkus.narayana.jta.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;
import jakarta.transaction.NarayanaJtaProducers_ProducerMethod_userTransaction_7zPXeUWVelZ_AzCmqVtVVw94OtA_ClientProxy;
import jakarta.transaction.UserTransaction;

import java.util.Set;
import java.util.function.Supplier;

public class NarayanaJtaProducers_ProducerMethod_userTransaction_7zPXeUWVelZ_AzCmqVtVVw94OtA_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Supplier declaringProviderSupplier;
    /**
     * Volatile so a proxy written by one thread is seen fully built by others; it stays null until
     * the first get(ctx).
     */
    private volatile NarayanaJtaProducers_ProducerMethod_userTransaction_7zPXeUWVelZ_AzCmqVtVVw94OtA_ClientProxy proxy;

    private NarayanaJtaProducers_ProducerMethod_userTransaction_7zPXeUWVelZ_AzCmqVtVVw94OtA_ClientProxy proxy() {
        // Reads the field once into a local so the null check and the return see the same value.
        NarayanaJtaProducers_ProducerMethod_userTransaction_7zPXeUWVelZ_AzCmqVtVVw94OtA_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new NarayanaJtaProducers_ProducerMethod_userTransaction_7zPXeUWVelZ_AzCmqVtVVw94OtA_ClientProxy("WJuZ7nuwjHLPcOMorj5s-Avd4-Q");
            this.proxy = proxy;
        }

        return proxy;
    }

    public NarayanaJtaProducers_ProducerMethod_userTransaction_7zPXeUWVelZ_AzCmqVtVVw94OtA_Bean(Supplier declaringProviderSupplier) {
        // Types used for type-safe resolution: UserTransaction and Object only, not the producer
        // class itself.
        this.types = Set.of(UserTransaction.class, Object.class);
        this.declaringProviderSupplier = declaringProviderSupplier;
    }

    public UserTransaction create(CreationalContext ctx) {
        try {
            Object provider = this.declaringProviderSupplier.get();
            CreationalContextImpl child = new CreationalContextImpl(this);
            // The declaring instance gets a fresh child context of its own so it can be handed
            // straight to destroy after the producer call.
            NarayanaJtaProducers narayanaJtaProducers = (NarayanaJtaProducers) ((InjectableReferenceProvider) provider).get(child);
            UserTransaction userTransaction = narayanaJtaProducers.userTransaction();
            // A null result is rejected because a normal-scoped bean needs a real object behind
            // its proxy; IllegalProductException is a RuntimeException, so it leaves through the
            // catch unchanged.
            if (userTransaction == null) {
                throw new IllegalProductException(
                    "Normal scoped producer method may not return null: io.quarkus.narayana.jta.runtime.NarayanaJtaProducers.userTransaction()"
                );
            } else {
                ((InjectableBean) provider).destroy(narayanaJtaProducers, child);
                return userTransaction;
            }
        } catch (Exception e) {
            // Runtime exceptions pass through as they are; checked ones from the supplier or
            // provider are wrapped in CreationException.
            if (e instanceof RuntimeException re) {
                throw re;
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
     * Ignores ctx and returns the cached proxy, so every injection point shares the same proxy
     * object.
     */
    public UserTransaction get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "WJuZ7nuwjHLPcOMorj5s-Avd4-Q";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public InjectableBean getDeclaringBean() {
        // Calls the supplier on each request rather than caching its result.
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return NarayanaJtaProducers.class;
    }

    public Class getImplementationClass() {
        return UserTransaction.class;
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality is decided by identifier alone, so any InjectableBean that reports the same
        // identifier counts as equal, whatever its class.
        return other instanceof InjectableBean && "WJuZ7nuwjHLPcOMorj5s-Avd4-Q".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 758413087;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
