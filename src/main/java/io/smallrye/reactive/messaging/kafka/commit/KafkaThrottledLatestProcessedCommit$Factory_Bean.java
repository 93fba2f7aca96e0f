/*
 * Registers KafkaThrottledLatestProcessedCommit.Factory as an application-scoped bean in the ArC
 * container, exposed under its own type, KafkaCommitHandler.Factory and Object, and qualified with
 * @Any and @Identifier("throttled"). Injection asks get(ctx), which returns one client proxy built
 * on first use. That proxy resolves the real factory from the application context, and the factory
 * is instantiated by create() through its no-argument constructor. Equality and the hash code
 * depend only on the identifier string, so separate bean objects with that identifier compare
 * equal.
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
 * Identifier: Qp5--KZN3r0C5lHJAGcfHNuHXFY
 */
public class KafkaThrottledLatestProcessedCommit$Factory_Bean implements InjectableBean, Supplier {
    private final Set<Type> types;
    private final Set<Annotation> qualifiers;
    /**
     * Holds one cached proxy per bean object. It is volatile so a thread that reads it sees a
     * fully built proxy.
     */
    private volatile KafkaThrottledLatestProcessedCommit$Factory_ClientProxy proxy;

    /**
     * The volatile field is read once into a local. If two threads race, both may build a proxy
     * and the last write stays. Both proxies look up the same bean and context, so they resolve
     * the same instance.
     */
    private KafkaThrottledLatestProcessedCommit$Factory_ClientProxy proxy() {
        KafkaThrottledLatestProcessedCommit$Factory_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new KafkaThrottledLatestProcessedCommit$Factory_ClientProxy("Qp5--KZN3r0C5lHJAGcfHNuHXFY");
            this.proxy = proxy;
        }
        return proxy;
    }

    public KafkaThrottledLatestProcessedCommit$Factory_Bean() {
        try {
            // Classes are loaded by name through the context class loader without initialization,
            // so no static initializers run here. A lookup failure such as ClassNotFoundException
            // is rethrown unchecked.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Types
            Set<Type> types = new HashSet<>();
            types.add(Class.forName("io.smallrye.reactive.messaging.kafka.commit.KafkaThrottledLatestProcessedCommit$Factory", false, cl));
            types.add(Class.forName("io.smallrye.reactive.messaging.kafka.commit.KafkaCommitHandler$Factory", false, cl));
            types.add(Object.class);
            // Duplicates are already gone in the HashSet, so Set.of cannot throw on a repeated
            // element. The resulting immutable set is returned as-is by getTypes.
            this.types = Set.of(types.toArray(new Type[0]));
            // Qualifiers
            Set<Annotation> qualifiers = new HashSet<>();
            qualifiers.add(Any.Literal.INSTANCE);
            // With @Any, this lets an injection point select this factory by the name "throttled".
            qualifiers.add(new Identifier_ArcAnnotationLiteral("throttled"));
            this.qualifiers = Set.of(qualifiers.toArray(new Annotation[0]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public KafkaThrottledLatestProcessedCommit.Factory create(CreationalContext creationalContext) {
        try {
            // Runtime exceptions propagate as they are. Checked exceptions become
            // CreationException.
            return new KafkaThrottledLatestProcessedCommit.Factory();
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
        // The Supplier view returns this bean object, not a factory.
        return this;
    }

    @Override
    public KafkaThrottledLatestProcessedCommit.Factory get(CreationalContext ctx) {
        // Always the cached proxy. No Factory is built until the proxy needs its delegate.
        return proxy();
    }

    @Override
    public String getIdentifier() {
        return "Qp5--KZN3r0C5lHJAGcfHNuHXFY";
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
        return KafkaThrottledLatestProcessedCommit.Factory.class;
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
        // Compares identifiers only, so identity of the bean object does not matter.
        return "Qp5--KZN3r0C5lHJAGcfHNuHXFY".equals(other.getIdentifier());
    }

    @Override
    public int hashCode() {
        // A constant is consistent with equals, since equal beans share the identifier.
        return -1557624107;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the throwable leaves unchanged. The declared
        // return type lets the constructor end its catch block with a throw.
        throw (T) thrown;
    }
}
