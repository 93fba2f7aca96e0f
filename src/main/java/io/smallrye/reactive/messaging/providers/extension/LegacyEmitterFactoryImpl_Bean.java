/*
 * Registers LegacyEmitterFactoryImpl as an application-scoped bean. It matches lookups for an
 * EmitterFactory of LegacyEmitterImpl qualified by EmitterFactoryFor(Emitter.class). Instances are
 * built with the no-argument constructor and receive no field injection. Injection points receive
 * a shared client proxy that is built on first use.
 */
package io.smallrye.reactive.messaging.providers.extension;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.smallrye.reactive.messaging.EmitterFactory;
import io.smallrye.reactive.messaging.annotations.Emitter;
import io.smallrye.reactive.messaging.annotations.EmitterFactoryFor_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class LegacyEmitterFactoryImpl_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;
    private volatile LegacyEmitterFactoryImpl_ClientProxy proxy;

    /**
     * Lazy cache. A race may build two proxies, but both resolve the same bean by identifier, so
     * keeping either works.
     */
    private LegacyEmitterFactoryImpl_ClientProxy proxy() {
        LegacyEmitterFactoryImpl_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new LegacyEmitterFactoryImpl_ClientProxy("qSD5puJxMPQu3mSrY9NIPIQTkVE");
            this.proxy = proxy;
        }

        return proxy;
    }

    public LegacyEmitterFactoryImpl_Bean() {
        // The parameterized type lets the bean match EmitterFactory<LegacyEmitterImpl<Object>>, as
        // well as its own class and Object.
        this.types = Set.of(new ParameterizedTypeImpl(EmitterFactory.class, new Type[]{new ParameterizedTypeImpl(LegacyEmitterImpl.class, Object.class)}, null), LegacyEmitterFactoryImpl.class, Object.class);
        // Both qualifiers are listed, so a lookup asking for EmitterFactoryFor(Emitter.class), or
        // only for Any, can resolve this bean.
        this.qualifiers = Set.of(new EmitterFactoryFor_ArcAnnotationLiteral(Emitter.class), Any.Literal.INSTANCE);
    }

    public LegacyEmitterFactoryImpl create(CreationalContext ctx) {
        try {
            return new LegacyEmitterFactoryImpl();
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
        return this;
    }

    /**
     * Hands out the proxy. Actual instances come from create when the application context needs
     * one.
     */
    public LegacyEmitterFactoryImpl get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "qSD5puJxMPQu3mSrY9NIPIQTkVE";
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
        return LegacyEmitterFactoryImpl.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality follows the identifier alone, as in the other bean descriptions here.
        return other instanceof InjectableBean && "qSD5puJxMPQu3mSrY9NIPIQTkVE".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 273882429;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
