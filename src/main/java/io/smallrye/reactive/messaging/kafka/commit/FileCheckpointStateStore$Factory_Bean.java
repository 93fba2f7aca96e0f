/*
 * Registers the file-based checkpoint state store factory as an application-scoped ArC bean,
 * qualified @Any and @Identifier("file"). The constructor resolves the bean's types by class name
 * and prepares a provider for an @Any Instance of ProcessingStateCodec.Factory. create uses that
 * provider to build the real FileCheckpointStateStore.Factory. Injection never receives that
 * instance directly. get(CreationalContext) hands out one lazily built client proxy, which finds
 * this bean again by its identifier and asks the application context for the instance, and that
 * context in turn calls create.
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

public class FileCheckpointStateStore$Factory_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;
    /**
     * Cached client proxy, made on first injection; volatile so a proxy stored by one thread is
     * visible to others without locking.
     */
    private volatile FileCheckpointStateStore$Factory_ClientProxy proxy;
    private final Supplier injectProviderSupplier;

    private FileCheckpointStateStore$Factory_ClientProxy proxy() {
        FileCheckpointStateStore$Factory_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // The identifier must equal the one returned by getIdentifier, because the proxy uses
            // it to find this bean in the container.
            proxy = new FileCheckpointStateStore$Factory_ClientProxy("6y09WOnK_6LeNb3BAcRi7CAiLds");
            this.proxy = proxy;
        }
        return proxy;
    }

    public FileCheckpointStateStore$Factory_Bean() {
        try {
            // Loads through the thread's context class loader without running static initialisers;
            // a missing class escapes through rethrow as the original exception.
            Class factoryClass = Class.forName("io.smallrye.reactive.messaging.kafka.commit.FileCheckpointStateStore$Factory", false, Thread.currentThread().getContextClassLoader());
            Class storeFactoryClass = Class.forName("io.smallrye.reactive.messaging.kafka.commit.CheckpointStateStore$Factory", false, Thread.currentThread().getContextClassLoader());
            // The bean can be resolved as the concrete factory, as the
            // CheckpointStateStore.Factory type, or as Object.
            this.types = Set.of(new Object[]{factoryClass, storeFactoryClass, Object.class});
            // The "file" identifier is what lets a lookup for a named state store factory select
            // this bean among others of the same type.
            this.qualifiers = Set.of(new Object[]{Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("file")});
            HashSet injectionQualifiers = new HashSet();
            injectionQualifiers.add(Any.Literal.INSTANCE);
            Class codecFactoryClass = Class.forName("io.smallrye.reactive.messaging.kafka.commit.ProcessingStateCodec$Factory", false, Thread.currentThread().getContextClassLoader());
            Type[] typeArguments = new Type[]{codecFactoryClass};
            Class instanceClass = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
            ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl(instanceClass, typeArguments, null);
            // Describes the single constructor parameter, an Instance of
            // ProcessingStateCodec.Factory carrying only @Any, so every codec factory bean is
            // reachable through it; the supplier returns this same provider on each call.
            this.injectProviderSupplier = new FixedValueSupplier(new InstanceProvider(instanceType, injectionQualifiers, null, Set.of(), null, 0, false));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public FileCheckpointStateStore.Factory create(CreationalContext context) {
        try {
            Object provider = this.injectProviderSupplier.get();
            // A child creational context ties the injected Instance to this bean's own creational
            // context, so it is released together with the factory.
            CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
            Object codecs = ((InjectableReferenceProvider)provider).get(childContext);
            return new FileCheckpointStateStore.Factory((Instance)codecs);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    public Object get() {
        // The Supplier view yields the bean object itself, not a factory instance.
        return this;
    }

    public FileCheckpointStateStore.Factory get(CreationalContext context) {
        // Returns the shared proxy rather than building an instance; the real factory is created
        // only when the application context needs it.
        return this.proxy();
    }

    public String getIdentifier() {
        return "6y09WOnK_6LeNb3BAcRi7CAiLds";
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
        return FileCheckpointStateStore.Factory.class;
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
            // Equality rests only on the identifier, so any InjectableBean reporting the same
            // identifier counts as equal.
            return !(other instanceof InjectableBean) ? false : "6y09WOnK_6LeNb3BAcRi7CAiLds".equals(((InjectableBean)other).getIdentifier());
        }
    }

    public int hashCode() {
        return 560878042;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so checked throwables leave without
        // a throws clause; the declared return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
