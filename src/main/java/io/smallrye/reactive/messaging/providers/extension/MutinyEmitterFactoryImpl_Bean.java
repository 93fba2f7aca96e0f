/*
 * Describes to the Arc container one application-scoped MutinyEmitterFactoryImpl bean: its types,
 * its qualifiers and scope, how to build the instance, and what to hand out when it is injected.
 * Injection through get(ctx) returns a single client proxy, built lazily. create builds the real
 * object that the proxy forwards to. Equality and hashing rest only on the fixed identifier
 * string.
 */
package io.smallrye.reactive.messaging.providers.extension;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.smallrye.reactive.messaging.EmitterFactory;
import io.smallrye.reactive.messaging.MutinyEmitter;
import io.smallrye.reactive.messaging.annotations.EmitterFactoryFor_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class MutinyEmitterFactoryImpl_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;
    private volatile MutinyEmitterFactoryImpl_ClientProxy proxy;

    /**
     * Reads the volatile field once into a local. If concurrent first calls both see null, each
     * one builds a proxy and the field keeps whichever write lands last. Every such proxy is built
     * from the same identifier.
     */
    private MutinyEmitterFactoryImpl_ClientProxy proxy() {
        MutinyEmitterFactoryImpl_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new MutinyEmitterFactoryImpl_ClientProxy("V7cOR0tXIgOG1H18d_QWYVBiFI8");
            this.proxy = proxy;
        }

        return proxy;
    }

    public MutinyEmitterFactoryImpl_Bean() {
        // The bean types are EmitterFactory parameterized with MutinyEmitterImpl<Object>, the
        // implementation class itself, and Object. An injection point must match one of these
        // together with the qualifiers below.
        this.types = Set.of(new ParameterizedTypeImpl(EmitterFactory.class, new Type[]{new ParameterizedTypeImpl(MutinyEmitterImpl.class, Object.class)}, null), MutinyEmitterFactoryImpl.class, Object.class);
        this.qualifiers = Set.of(new EmitterFactoryFor_ArcAnnotationLiteral(MutinyEmitter.class), Any.Literal.INSTANCE);
    }

    public MutinyEmitterFactoryImpl create(CreationalContext ctx) {
        try {
            return new MutinyEmitterFactoryImpl();
        } catch (Exception e) {
            // Unchecked exceptions from the constructor pass through unchanged. Checked ones are
            // wrapped in CreationException, the CDI type for a failed bean creation.
            if (e instanceof RuntimeException re) {
                throw re;
            } else {
                throw new CreationException(e);
            }
        }
    }

    /**
     * As a Supplier, the bean object hands back itself.
     */
    @Override
    public Object get() {
        return this;
    }

    /**
     * Hands out the shared proxy rather than a new instance; the real object comes only from
     * create.
     */
    public MutinyEmitterFactoryImpl get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "V7cOR0tXIgOG1H18d_QWYVBiFI8";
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
        return MutinyEmitterFactoryImpl.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof InjectableBean && "V7cOR0tXIgOG1H18d_QWYVBiFI8".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A fixed value, so every instance of this class hashes alike; equals looks only at the
        // identifier.
        return 500637901;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
