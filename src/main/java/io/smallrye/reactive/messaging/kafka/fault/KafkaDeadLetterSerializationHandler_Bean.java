/*
 * Describes and creates the application-scoped KafkaDeadLetterSerializationHandler bean. It is
 * exposed as SerializationFailureHandler<Object>, as its own class and as Object, and qualified
 * with the Identifier "dlq-serialization". create calls the no-argument constructor and injects
 * nothing. get(ctx) returns a single lazily built client proxy rather than the handler, and
 * equality rests on the identifier string alone.
 */
package io.smallrye.reactive.messaging.kafka.fault;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;
import io.smallrye.reactive.messaging.kafka.SerializationFailureHandler;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class KafkaDeadLetterSerializationHandler_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;
    private volatile KafkaDeadLetterSerializationHandler_ClientProxy proxy;

    /**
     * Built on first use and cached in a volatile field; the local copy keeps the null check and
     * the return consistent.
     */
    private KafkaDeadLetterSerializationHandler_ClientProxy proxy() {
        KafkaDeadLetterSerializationHandler_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new KafkaDeadLetterSerializationHandler_ClientProxy("JRBsp3iQAiBCH1cpVdw1T_zBYtA");
            this.proxy = proxy;
        }

        return proxy;
    }

    public KafkaDeadLetterSerializationHandler_Bean() {
        // Because of the SerializationFailureHandler<Object> entry, Instance lookups for
        // SerializationFailureHandler<?>, such as the dead letter queue factory's
        // serializationFailureHandlers, can find this bean.
        this.types = Set.of(new ParameterizedTypeImpl(SerializationFailureHandler.class, Object.class), KafkaDeadLetterSerializationHandler.class, Object.class);
        this.qualifiers = Set.of(new Identifier_ArcAnnotationLiteral("dlq-serialization"), Any.Literal.INSTANCE);
    }

    /**
     * No fields are injected, so only the constructor can fail here.
     */
    public KafkaDeadLetterSerializationHandler create(CreationalContext ctx) {
        try {
            return new KafkaDeadLetterSerializationHandler();
        } catch (Exception e) {
            // Runtime exceptions pass through, and checked ones are wrapped in CreationException.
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
     * Callers always receive the proxy, which resolves the real handler on each call; ctx is
     * unused.
     */
    public KafkaDeadLetterSerializationHandler get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "JRBsp3iQAiBCH1cpVdw1T_zBYtA";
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
        return KafkaDeadLetterSerializationHandler.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal to any InjectableBean that carries this identifier.
        return other instanceof InjectableBean && "JRBsp3iQAiBCH1cpVdw1T_zBYtA".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A constant hash, which agrees with equals comparing identifiers only.
        return 906315656;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
