/*
 * Registers the checkpoint commit handler factory as an application-scoped ArC bean, qualified
 * @Any and @Identifier("checkpoint"). The constructor resolves the exposed types by class name and
 * prepares a provider for an @Any Instance of CheckpointStateStore.Factory. create passes that
 * Instance into KafkaCheckpointCommit.Factory, which makes every state store factory bean, such as
 * the "file" one, reachable from it. Injection points receive a single lazily built client proxy,
 * which resolves the real factory through the application context.
 */
package io.smallrye.reactive.messaging.kafka.commit;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class KafkaCheckpointCommit$Factory_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;
    /**
     * Cached client proxy; volatile so a proxy stored by one thread is seen by others without a
     * lock.
     */
    private volatile KafkaCheckpointCommit$Factory_ClientProxy proxy;
    private final Supplier injectProviderSupplier;

    private KafkaCheckpointCommit$Factory_ClientProxy proxy() {
        KafkaCheckpointCommit$Factory_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // The identifier must match getIdentifier, or the proxy would resolve a different bean
            // or none.
            proxy = new KafkaCheckpointCommit$Factory_ClientProxy("159jMFmP5NLRlGgc217Lu4vDQOk");
            this.proxy = proxy;
        }
        return proxy;
    }

    public KafkaCheckpointCommit$Factory_Bean() {
        try {
            // Classes load through the context class loader without initialisation; any failure,
            // such as a missing class, is rethrown as is.
            Class handlerFactoryClass = Class.forName("io.smallrye.reactive.messaging.kafka.commit.KafkaCommitHandler$Factory", false, Thread.currentThread().getContextClassLoader());
            Class factoryClass = Class.forName("io.smallrye.reactive.messaging.kafka.commit.KafkaCheckpointCommit$Factory", false, Thread.currentThread().getContextClassLoader());
            // Exposed as the generic KafkaCommitHandler.Factory type, so it competes with other
            // commit handler factories and is told apart by its qualifier.
            this.types = Set.of(new Object[]{handlerFactoryClass, Object.class, factoryClass});
            // The "checkpoint" identifier selects this handler factory when a commit strategy is
            // looked up by name.
            this.qualifiers = Set.of(new Object[]{Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("checkpoint")});
            HashSet injectionQualifiers = new HashSet();
            injectionQualifiers.add(Any.Literal.INSTANCE);
            Class storeFactoryClass = Class.forName("io.smallrye.reactive.messaging.kafka.commit.CheckpointStateStore$Factory", false, Thread.currentThread().getContextClassLoader());
            Type[] typeArguments = new Type[]{storeFactoryClass};
            Class instanceClass = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
            ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl(instanceClass, typeArguments, null);
            // Describes the constructor parameter, an Instance of CheckpointStateStore.Factory
            // with only @Any; the fixed supplier returns the same provider every time.
            this.injectProviderSupplier = new FixedValueSupplier(new InstanceProvider(instanceType, injectionQualifiers, null, Set.of(), null, 0, false));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public KafkaCheckpointCommit.Factory create(CreationalContext context) {
        try {
            Object provider = this.injectProviderSupplier.get();
            // A child creational context scopes the injected Instance to this bean's own
            // creational context, so both are destroyed together.
            CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
            Object stateStores = ((InjectableReferenceProvider)provider).get(childContext);
            return new KafkaCheckpointCommit.Factory((Instance)stateStores);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    public Object get() {
        // As a Supplier the bean returns itself.
        return this;
    }

    public KafkaCheckpointCommit.Factory get(CreationalContext context) {
        // Callers always get the shared proxy; the factory itself is built later through the
        // application context.
        return this.proxy();
    }

    public String getIdentifier() {
        return "159jMFmP5NLRlGgc217Lu4vDQOk";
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
        return KafkaCheckpointCommit.Factory.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            // Any InjectableBean with the same identifier is treated as equal, whatever its class.
            return !(other instanceof InjectableBean) ? false : "159jMFmP5NLRlGgc217Lu4vDQOk".equals(((InjectableBean)other).getIdentifier());
        }
    }

    public int hashCode() {
        return 961647525;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException where it is called, letting checked throwables pass
        // without declaration; the return type exists only so callers can write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
