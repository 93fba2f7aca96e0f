package io.smallrye.reactive.messaging.kafka.transactions;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.smallrye.reactive.messaging.ChannelRegistry;
import io.smallrye.reactive.messaging.annotations.EmitterFactoryFor_ArcAnnotationLiteral;
import io.smallrye.reactive.messaging.kafka.KafkaClientService;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * ArC Bean class for the {@link KafkaTransactionsFactory}.
 */
public class KafkaTransactionsFactory_Bean implements InjectableBean, Supplier {

    private final java.util.Set<java.lang.reflect.Type> types;
    private final java.util.Set<java.lang.annotation.Annotation> qualifiers;
    private volatile KafkaTransactionsFactory_ClientProxy proxy;
    /**
     * Reference providers for channelRegistry and kafkaClientService, in that order. They are
     * resolved only inside create.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;

    private KafkaTransactionsFactory_ClientProxy proxy() {
        KafkaTransactionsFactory_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new KafkaTransactionsFactory_ClientProxy("DBxvCbEpIOWisg2lKSnnizB7Lrk");
            this.proxy = proxy;
        }
        return proxy;
    }

    public KafkaTransactionsFactory_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2) {
        try {
            // Bean types are loaded through the context class loader without initializing them
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Builds the type EmitterFactory<KafkaTransactionsImpl<Object>>, so lookups by that
            // exact parameterized type match this bean.
            Type[] implArguments = { Object.class };
            Class implClass = Class.forName("io.smallrye.reactive.messaging.kafka.transactions.KafkaTransactionsImpl",
                    false, contextClassLoader);
            ParameterizedTypeImpl implType = new ParameterizedTypeImpl(implClass, implArguments, null);
            Type[] factoryArguments = { implType };
            Class emitterFactoryClass = Class.forName("io.smallrye.reactive.messaging.EmitterFactory", false,
                    contextClassLoader);
            ParameterizedTypeImpl emitterFactoryType = new ParameterizedTypeImpl(emitterFactoryClass, factoryArguments,
                    null);
            Class factoryClass = Class.forName("io.smallrye.reactive.messaging.kafka.transactions.KafkaTransactionsFactory",
                    false, contextClassLoader);
            this.types = Set.of(emitterFactoryType, factoryClass, Object.class);
            // The EmitterFactoryFor qualifier ties this factory to KafkaTransactions emitters.
            this.qualifiers = Set.of(Any.Literal.INSTANCE,
                    new EmitterFactoryFor_ArcAnnotationLiteral(KafkaTransactions.class));
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the bean class.
     *
     * @return the bean class
     */
    public Class getBeanClass() {
        return KafkaTransactionsFactory.class;
    }

    /**
     * Returns the identifier of the bean.
     *
     * @return the identifier
     */
    @Override
    public String getIdentifier() {
        return "DBxvCbEpIOWisg2lKSnnizB7Lrk";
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
     * @param creationalContext
     *        the CreationalContext.
     * @return the instance.
     */
    @Override
    public KafkaTransactionsFactory create(CreationalContext creationalContext) {
        try {
            var instance = new KafkaTransactionsFactory();
            // Field: channelRegistry
            try {
                var provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
                // Each reference is obtained under a child of the given creational context, so it
                // belongs to this instance's creation.
                instance.channelRegistry = (ChannelRegistry) provider.get(CreationalContextImpl.child(provider, creationalContext));
            } catch (RuntimeException e) {
                // The new message names the field that failed to inject, and the original
                // exception is kept as the cause.
                throw new RuntimeException(
                        "Error injecting io.smallrye.reactive.messaging.ChannelRegistry io.smallrye.reactive.messaging.kafka.transactions.KafkaTransactionsFactory.channelRegistry",
                        e);
            }
            // Field: kafkaClientService
            try {
                // Injected after channelRegistry, so a failure there means this field is never
                // attempted.
                var provider = (InjectableReferenceProvider) injectProviderSupplier2.get();
                instance.kafkaClientService = (KafkaClientService) provider
                        .get(CreationalContextImpl.child(provider, creationalContext));
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting io.smallrye.reactive.messaging.kafka.KafkaClientService io.smallrye.reactive.messaging.kafka.transactions.KafkaTransactionsFactory.kafkaClientService",
                        e);
            }
            return instance;
        } catch (Exception ex) {
            // The RuntimeExceptions thrown by the injection blocks pass through here without
            // further wrapping.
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
    public KafkaTransactionsFactory get(CreationalContext ignored) {
        // Callers get the shared proxy, while create is used to build the actual contextual
        // instance.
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
        // Equal to any InjectableBean that reports the same identifier.
        if (obj instanceof InjectableBean<?>) {
            return "DBxvCbEpIOWisg2lKSnnizB7Lrk".equals(((InjectableBean<?>) obj).getIdentifier());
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
        return 2045910795;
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
        // Throws the original throwable unwrapped. The return value only allows "throw
        // rethrow$(...)" at the call site.
        throw (T) thrown;
    }
}
