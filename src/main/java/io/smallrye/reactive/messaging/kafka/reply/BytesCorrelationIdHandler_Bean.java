/*
 * Registers BytesCorrelationIdHandler with the ArC container as an application-scoped bean that
 * has the @Any and @Identifier("bytes") qualifiers. The constructor loads the bean's type classes
 * and wraps the given config-value supplier in an injection-point provider for the int field
 * bytesLength. create builds a real handler and fills that field through the provider.
 * get(context) instead returns one lazily built client proxy, which later asks the container for
 * the real instance. Equality and the hash code depend only on the fixed identifier string.
 */
package io.smallrye.reactive.messaging.kafka.reply;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.literal.InjectLiteral;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

public class BytesCorrelationIdHandler_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Set qualifiers;
    /**
     * Volatile so a proxy written by one thread is seen by others; two racing threads may each
     * build one, but both look up the same bean id.
     */
    private volatile BytesCorrelationIdHandler_ClientProxy proxy;
    private final Supplier injectProviderSupplier;

    private BytesCorrelationIdHandler_ClientProxy proxy() {
        BytesCorrelationIdHandler_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // The proxy is given this bean's identifier so that it resolves this same bean in the
            // container.
            proxy = new BytesCorrelationIdHandler_ClientProxy("7QUJ3LcQnYCDdrctEKb4m-mcGrw");
            this.proxy = proxy;
        }
        return proxy;
    }

    public BytesCorrelationIdHandler_Bean(Supplier bytesLengthSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Passing false loads the classes without running their static initializers.
            Class handlerClass = Class.forName("io.smallrye.reactive.messaging.kafka.reply.BytesCorrelationIdHandler", false,
                    classLoader);
            Class correlationIdHandlerClass = Class.forName("io.smallrye.reactive.messaging.kafka.reply.CorrelationIdHandler", false,
                    classLoader);
            // An injection point typed as the handler, as CorrelationIdHandler or as Object can
            // match this bean, provided its qualifiers also match.
            this.types = Set.of(new Object[] { handlerClass, correlationIdHandlerClass, Object.class });

            this.qualifiers = Set.of(new Object[] { Any.Literal.INSTANCE,
                    new Identifier_ArcAnnotationLiteral("bytes") });

            // The injection qualifiers hold only @ConfigProperty, while the field annotations
            // below also carry @Inject, as the declared field does.
            Set<Annotation> injectionQualifiers = new HashSet<Annotation>();

            injectionQualifiers.add(new ConfigProperty_ArcAnnotationLiteral("smallrye.kafka.request-reply.correlation-id.bytes.length", "12"));

            Set<Annotation> fieldAnnotations = new HashSet<Annotation>();

            fieldAnnotations.add(InjectLiteral.INSTANCE);
            fieldAnnotations.add(new ConfigProperty_ArcAnnotationLiteral("smallrye.kafka.request-reply.correlation-id.bytes.length", "12"));

            Field bytesLengthField = Reflections.findField(BytesCorrelationIdHandler.class, "bytesLength");
            Class<?> fieldType = Integer.TYPE;

            // FixedValueSupplier hands out this one provider, so every create call reuses the same
            // injection-point provider.
            this.injectProviderSupplier = new FixedValueSupplier((new CurrentInjectionPointProvider(this, bytesLengthSupplier, fieldType,
                    injectionQualifiers, fieldAnnotations, bytesLengthField, -1, false)));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public BytesCorrelationIdHandler create(CreationalContext context) {
        try {
            BytesCorrelationIdHandler handler = new BytesCorrelationIdHandler();

            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier.get();
                // A child context ties any dependent objects made for the injected value to the
                // handler's own creational context.
                CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
                Object value = provider.get(childContext);
                // a missing value falls back to the primitive default
                if (value == null) {
                    value = 0;
                }

                // The value is unboxed into the int field; a value that is not an Integer throws
                // ClassCastException, which the catch below wraps with the field's name.
                handler.bytesLength = (Integer) value;

                return handler;
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting int io.smallrye.reactive.messaging.kafka.reply.BytesCorrelationIdHandler.bytesLength",
                        e);
            }
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged, and checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    /**
     * Returns the bean itself, so it can serve where a Supplier of this bean is expected.
     */
    public Object get() {
        return this;
    }

    /**
     * The context is ignored: callers always get the shared proxy, never a new instance; create is
     * what builds the real handler.
     */
    public BytesCorrelationIdHandler get(CreationalContext context) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "7QUJ3LcQnYCDdrctEKb4m-mcGrw";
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
        return BytesCorrelationIdHandler.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Any InjectableBean with the same identifier counts as equal, whatever its class; the
     * constant hash code stays consistent with this.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            sameIdentifier: {
                if (other instanceof InjectableBean) {
                    InjectableBean otherBean = (InjectableBean) other;
                    if ("7QUJ3LcQnYCDdrctEKb4m-mcGrw".equals(otherBean.getIdentifier())) {
                        break sameIdentifier;
                    }
                }

                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        return 276313181;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets the
        // original throwable propagate unwrapped, and callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
