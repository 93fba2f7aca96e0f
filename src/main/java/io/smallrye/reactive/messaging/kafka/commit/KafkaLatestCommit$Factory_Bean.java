/*
 * Registers KafkaLatestCommit.Factory as an application-scoped bean in the ArC container, exposed
 * under its own type, KafkaCommitHandler.Factory and Object, and qualified with @Any and
 * @Identifier("latest"). The container asks get(ctx) for an injectable reference, which hands back
 * one lazily built client proxy. The proxy resolves the real factory from the application context,
 * and that instance is made by create() with the no-argument constructor. Equality and hashing
 * rest on the identifier string alone, so any InjectableBean reporting the same identifier counts
 * as this bean.
 */
package io.smallrye.reactive.messaging.kafka.commit;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Identifier: VLhqURSS9KccvdUiGcoxJvNN78c
 */
public class KafkaLatestCommit$Factory_Bean implements InjectableBean, Supplier {
    private final Set<Type> types;
    private final Set<Annotation> qualifiers;
    /**
     * Holds one cached proxy per bean object. It is volatile so a thread that reads it sees a
     * fully built proxy.
     */
    private volatile KafkaLatestCommit$Factory_ClientProxy proxy;

    /**
     * Reads the volatile field once into a local. Two racing threads may each build a proxy and
     * the last write wins. Each proxy looks up the same bean and the same context, so either one
     * reaches the same instance.
     */
    private KafkaLatestCommit$Factory_ClientProxy proxy() {
        KafkaLatestCommit$Factory_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new KafkaLatestCommit$Factory_ClientProxy("VLhqURSS9KccvdUiGcoxJvNN78c");
            this.proxy = proxy;
        }
        return proxy;
    }

    public KafkaLatestCommit$Factory_Bean() {
        try {
            // Type names are loaded through the context class loader with initialize=false, so
            // building the bean runs no static initializers of those classes. A
            // ClassNotFoundException goes out unchecked through rethrow.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Types
            Set<Type> types = new HashSet<>();
            types.add(Class.forName("io.smallrye.reactive.messaging.kafka.commit.KafkaCommitHandler$Factory", false, cl));
            types.add(Object.class);
            types.add(Class.forName("io.smallrye.reactive.messaging.kafka.commit.KafkaLatestCommit$Factory", false, cl));
            // The HashSet has already removed duplicates, so Set.of never sees a repeated element
            // and cannot throw for that reason. The result is immutable, so getTypes can hand it
            // out directly.
            this.types = Set.of(types.toArray(new Type[0]));
            // Qualifiers
            Set<Annotation> qualifiers = new HashSet<>();
            qualifiers.add(Any.Literal.INSTANCE);
            // Together with @Any, this lets an injection point pick this factory by the name
            // "latest" among the KafkaCommitHandler.Factory beans.
            qualifiers.add(new Identifier_ArcAnnotationLiteral("latest"));
            this.qualifiers = Set.of(qualifiers.toArray(new Annotation[0]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public KafkaLatestCommit.Factory create(CreationalContext creationalContext) {
        try {
            // Unchecked exceptions pass through unchanged. Checked ones are wrapped in
            // CreationException.
            return new KafkaLatestCommit.Factory();
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public Object get() {
        // As a Supplier this yields the bean object itself, not a factory instance.
        return this;
    }

    @Override
    public KafkaLatestCommit.Factory get(CreationalContext ctx) {
        // Returns the shared proxy, not a new Factory. The real instance is created only when the
        // proxy first needs its delegate.
        return proxy();
    }

    @Override
    public String getIdentifier() {
        return "VLhqURSS9KccvdUiGcoxJvNN78c";
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class<?> getBeanClass() {
        return KafkaLatestCommit.Factory.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj == null) {
            return false;
        }
        if(!(obj instanceof InjectableBean)) {
            return false;
        }
        InjectableBean other = (InjectableBean) obj;
        // Only the identifier is compared, so a different bean object carrying the same identifier
        // is equal.
        return "VLhqURSS9KccvdUiGcoxJvNN78c".equals(other.getIdentifier());
    }

    @Override
    public int hashCode() {
        // A fixed value agrees with equals because every equal bean carries the same identifier.
        return 1270724609;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets the constructor write "throw rethrow(t)", so that path
        // ends in a throw and the final fields need no assignment there.
        throw (T) thrown;
    }
}
