package io.smallrye.reactive.messaging.kafka.reply;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

/**
 * ArC Bean class for the {@link UUIDCorrelationIdHandler}.
 */
public class UUIDCorrelationIdHandler_Bean implements InjectableBean, Supplier {

    private final java.util.Set<java.lang.reflect.Type> types;
    private final java.util.Set<java.lang.annotation.Annotation> qualifiers;
    private volatile UUIDCorrelationIdHandler_ClientProxy proxy;

    /**
     * Lazy creation with a local copy of the volatile field means racing threads may each build a
     * proxy, with the last write kept. Any proxy a caller sees is fully constructed.
     */
    private UUIDCorrelationIdHandler_ClientProxy proxy() {
        UUIDCorrelationIdHandler_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // This id must match getIdentifier and equals, since the proxy finds its bean by it.
            proxy = new UUIDCorrelationIdHandler_ClientProxy("7_JYDu0lPHDGZayYVhdphzXWynY");
            this.proxy = proxy;
        }
        return proxy;
    }

    public UUIDCorrelationIdHandler_Bean() {
        try {
            // Bean types are loaded through the context class loader without initializing them
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Passing false loads the class without running its static initializers.
            Class handlerClass = Class.forName("io.smallrye.reactive.messaging.kafka.reply.UUIDCorrelationIdHandler",
                    false, contextClassLoader);
            Class handlerInterface = Class.forName("io.smallrye.reactive.messaging.kafka.reply.CorrelationIdHandler",
                    false, contextClassLoader);
            // Listing the interface lets injection points typed as CorrelationIdHandler resolve to
            // this bean.
            this.types = Set.of(handlerClass, handlerInterface, Object.class);
            // Besides Any, the bean carries the Identifier qualifier with value "uuid".
            this.qualifiers = Set.of(Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("uuid"));
        } catch (Throwable undeclared$) {
            // Checked exceptions such as ClassNotFoundException propagate as they are, not
            // wrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the bean class.
     *
     * @return the bean class
     */
    public Class getBeanClass() {
        return UUIDCorrelationIdHandler.class;
    }

    /**
     * Returns the identifier of the bean.
     *
     * @return the identifier
     */
    @Override
    public String getIdentifier() {
        return "7_JYDu0lPHDGZayYVhdphzXWynY";
    }

    /**
     * Returns the set of bean types.
     *
     * @return the bean types
     */
    public Set getTypes() {
        return this.types;
    }

    /**
     * Returns the set of bean qualifiers.
     *
     * @return the bean qualifiers
     */
    public Set getQualifiers() {
        return this.qualifiers;
    }

    /**
     * Returns the scope of the bean.
     *
     * @return the scope
     */
    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * This method just returns itself.
     *
     * @return this
     */
    @Override
    public Object get() {
        return this;
    }

    /**
     * Directly create a new instance of the type.
     *
     * @param ignored
     *        the CreationalContext.
     * @return the instance.
     */
    @Override
    public UUIDCorrelationIdHandler create(CreationalContext ignored) {
        // Runtime exceptions pass through unchanged, and checked ones are wrapped in
        // CreationException.
        try {
            return new UUIDCorrelationIdHandler();
        } catch (Exception ex) {
            if (ex instanceof RuntimeException) {
                throw (RuntimeException) ex;
            } else {
                throw new CreationException(ex);
            }
        }
    }

    /**
     * Returns the client proxy of the bean.
     *
     * @return the client proxy
     */
    @Override
    public UUIDCorrelationIdHandler get(CreationalContext ignored) {
        // Returns the shared proxy rather than a new instance. A new instance comes only from
        // create.
        return this.proxy();
    }

    /**
     * Special equality checking for CDI beans.
     *
     * @param obj
     *        the other object to compare.
     * @return if the objects are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Equality depends only on the identifier, so any InjectableBean reporting the same id
        // counts as equal.
        if (obj instanceof InjectableBean<?>) {
            return "7_JYDu0lPHDGZayYVhdphzXWynY".equals(((InjectableBean<?>) obj).getIdentifier());
        }
        return false;
    }

    /**
     * Returns a fixed hash code for this bean.
     *
     * @return the hash code of the bean.
     */
    @Override
    public int hashCode() {
        return 707367247;
    }

    /**
     * Converts the bean information to a String.
     *
     * @return the string version of the bean.
     */
    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write "throw rethrow$(...)", and it is
        // never returned.
        throw (T) thrown;
    }
}
