/*
 * Registers EmitterFactoryImpl with the ArC container as an application-scoped bean. Its types and
 * qualifier let it be selected as the EmitterFactory for the Emitter type. create() builds the
 * factory with its no-argument constructor. Injection points receive one lazily built client proxy
 * that reaches the instance through the application context.
 */
package io.smallrye.reactive.messaging.providers.extension;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.smallrye.reactive.messaging.EmitterFactory;
import io.smallrye.reactive.messaging.annotations.EmitterFactoryFor_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.reactive.messaging.Emitter;

public class EmitterFactoryImpl_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;
    /**
     * Volatile, so that a proxy published by one thread is seen by the others without a lock.
     */
    private volatile EmitterFactoryImpl_ClientProxy proxy;

    private EmitterFactoryImpl_ClientProxy proxy() {
        // Lazy creation without a lock can build two proxies under a race; both carry the same
        // identifier, so either one reaches the same bean.
        EmitterFactoryImpl_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new EmitterFactoryImpl_ClientProxy("jH02HPkgbWA2gookxjzfo6KQ5yg");
            this.proxy = proxy;
        }

        return proxy;
    }

    public EmitterFactoryImpl_Bean() {
        // The first type is the parameterized EmitterFactory<EmitterImpl<Object>> with no owner
        // type, so lookups for that exact generic type match this bean.
        this.types = Set.of(new ParameterizedTypeImpl(EmitterFactory.class, new Type[]{new ParameterizedTypeImpl(EmitterImpl.class, Object.class)}, null), EmitterFactoryImpl.class, Object.class);
        // EmitterFactoryFor with Emitter.class marks this as the factory for Emitter injection
        // points; Any keeps it visible to @Any lookups.
        this.qualifiers = Set.of(new EmitterFactoryFor_ArcAnnotationLiteral(Emitter.class), Any.Literal.INSTANCE);
    }

    /**
     * The factory takes no injected dependencies; a checked exception from construction is wrapped
     * in CreationException, and a RuntimeException is rethrown as it is.
     */
    public EmitterFactoryImpl create(CreationalContext ctx) {
        try {
            return new EmitterFactoryImpl();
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

    public EmitterFactoryImpl get(CreationalContext ctx) {
        // Returns the shared proxy rather than a fresh factory, so every injection point shares
        // the single application-scoped instance.
        return this.proxy();
    }

    public String getIdentifier() {
        return "jH02HPkgbWA2gookxjzfo6KQ5yg";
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
        return EmitterFactoryImpl.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Identity depends only on the identifier string, so another InjectableBean reporting the
        // same identifier counts as equal.
        return other instanceof InjectableBean && "jH02HPkgbWA2gookxjzfo6KQ5yg".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A fixed hash shared by every instance of this class, consistent with equals, which
        // compares only the identifier.
        return -1191879510;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
