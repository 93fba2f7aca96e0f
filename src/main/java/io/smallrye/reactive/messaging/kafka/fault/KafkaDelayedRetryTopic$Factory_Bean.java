/*
 * Registers KafkaDelayedRetryTopic.Factory as an application-scoped bean in the ArC container,
 * qualified with @Any and the identifier "delayed-retry-topic" and resolvable as its own class, as
 * KafkaFailureHandler.Factory or as Object. The constructor builds Instance providers for the
 * Factory's dependencies and keeps the KafkaCDIEvents provider handed in by the caller. create
 * makes a Factory and assigns its fields from these providers, while get(CreationalContext)
 * returns one lazily built client proxy rather than the instance itself. One identifier string
 * ties getIdentifier, equals and the proxy's container lookup to this bean.
 */
package io.smallrye.reactive.messaging.kafka.fault;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.WildcardTypeImpl;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Any_ArcAnnotationLiteral;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.literal.InjectLiteral;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class KafkaDelayedRetryTopic$Factory_Bean implements InjectableBean, Supplier {

    /**
     * Loads the bean types by name through the thread's context class loader with initialize set
     * to false, so no static initializer runs here. Listing KafkaFailureHandler.Factory lets
     * lookups by that interface find this bean; the three entries are distinct, as Set.of
     * requires.
     */
    private static Set initTypes() {
        try {
            return Set.of(Class.forName("io.smallrye.reactive.messaging.kafka.fault.KafkaDelayedRetryTopic$Factory",
                    false, Thread.currentThread().getContextClassLoader()), Object.class, Class.forName(
                            "io.smallrye.reactive.messaging.kafka.fault.KafkaFailureHandler$Factory", false,
                            Thread.currentThread().getContextClassLoader()));
        } catch (Throwable e) {
            // A ClassNotFoundException or linkage error leaves through rethrow unwrapped, so field
            // initialization and thus bean construction fail.
            throw rethrow(e);
        }
    }

    private static Set initQualifiers() {
        try {
            return Set.of(Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("delayed-retry-topic"));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Each supplier below is fixed at construction and returns a reference provider; create casts
     * what it returns to InjectableReferenceProvider.
     */
    private final Supplier configCustomizersSupplier;

    private final Supplier configurationsSupplier;

    private final Supplier deserializationFailureHandlersSupplier;

    private final Supplier kafkaCDIEventsSupplier;

    private final Supplier openTelemetryInstanceSupplier;

    private final Supplier producerInterceptorsSupplier;

    private final Supplier rootConfigSupplier;

    private final Supplier serializationFailureHandlersSupplier;

    private final Supplier subscriberDecoratorsSupplier;

    /**
     * Only the KafkaCDIEvents provider comes from the caller; the rest are Instance providers
     * built here. Any failure, such as a class missing from the context class loader, is rethrown
     * as is.
     */
    public KafkaDelayedRetryTopic$Factory_Bean(Supplier kafkaCDIEventsSupplier) {
        try {
            // Builds the type Instance<ClientCustomizer<Map<String, Object>>> with the @Any
            // qualifier, so every customizer bean matches whatever its other qualifiers; this one
            // carries no injection-point bean, annotations or member.
            this.configCustomizersSupplier = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Instance.class,
                            new Type[] { new ParameterizedTypeImpl(
                                    Class.forName("io.smallrye.reactive.messaging.ClientCustomizer",
                                            false,
                                            Thread.currentThread().getContextClassLoader()),
                                    new Type[] {
                                            new ParameterizedTypeImpl(
                                                    Map.class,
                                                    new Type[] { String.class,
                                                            Object.class },
                                                    null) },
                                    null) },
                            null),
                    new HashSet<>(Set.of(Any.Literal.INSTANCE)),
                    null, Set.of(), null, -1, false));

            // bound to the injected "configurations" field of this bean
            this.configurationsSupplier = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Instance.class,
                            new Type[] { new ParameterizedTypeImpl(
                                    Map.class,
                                    new Type[] { String.class, Object.class },
                                    null) },
                            null),
                    new HashSet<>(Set.of(Any.Literal.INSTANCE)),
                    this,
                    new HashSet<>(Set.of(
                            Any_ArcAnnotationLiteral.INSTANCE,
                            InjectLiteral.INSTANCE)),
                    Reflections.findField(
                            KafkaDelayedRetryTopic.Factory.class,
                            "configurations"),
                    -1, false));

            // The wildcard upper bound Object stands for DeserializationFailureHandler<?>, so
            // handlers for any payload type match; @Any keeps qualified handlers in the lookup.
            this.deserializationFailureHandlersSupplier = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Instance.class,
                            new Type[] { new ParameterizedTypeImpl(
                                    Class.forName(
                                            "io.smallrye.reactive.messaging.kafka.DeserializationFailureHandler",
                                            false,
                                            Thread.currentThread().getContextClassLoader()),
                                    new Type[] { WildcardTypeImpl.withUpperBound(Object.class) }, null) },
                            null),
                    new HashSet<>(Set.of(Any.Literal.INSTANCE)),
                    null, Set.of(), null, -1, false));

            // Stored unchanged; create reads it the same way as the Instance providers.
            this.kafkaCDIEventsSupplier = kafkaCDIEventsSupplier;

            // Unlike the @Any lookups, OpenTelemetry and the later Config and SubscriberDecorator
            // lookups use the default qualifiers, so only beans with the default qualifier match.
            this.openTelemetryInstanceSupplier = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Instance.class,
                            new Type[] { Class.forName(
                                    "io.opentelemetry.api.OpenTelemetry",
                                    false,
                                    Thread.currentThread().getContextClassLoader()) },
                            null),
                    Qualifiers.IP_DEFAULT_QUALIFIERS,
                    null, Set.of(), null, -1, false));

            // ProducerInterceptor takes two type arguments, so both become Object-bounded
            // wildcards to match ProducerInterceptor<?, ?>.
            this.producerInterceptorsSupplier = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Instance.class,
                            new Type[] { new ParameterizedTypeImpl(
                                    Class.forName(
                                            "org.apache.kafka.clients.producer.ProducerInterceptor",
                                            false,
                                            Thread.currentThread().getContextClassLoader()),
                                    new Type[] { WildcardTypeImpl.withUpperBound(Object.class),
                                            WildcardTypeImpl.withUpperBound(Object.class) },
                                    null) },
                            null),
                    new HashSet<>(Set.of(Any.Literal.INSTANCE)),
                    null, Set.of(), null, -1, false));

            this.rootConfigSupplier = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Instance.class,
                            new Type[] { Class.forName(
                                    "org.eclipse.microprofile.config.Config", false,
                                    Thread.currentThread().getContextClassLoader()) },
                            null),
                    Qualifiers.IP_DEFAULT_QUALIFIERS,
                    null, Set.of(), null, -1, false));

            this.serializationFailureHandlersSupplier = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Instance.class,
                            new Type[] { new ParameterizedTypeImpl(
                                    Class.forName(
                                            "io.smallrye.reactive.messaging.kafka.SerializationFailureHandler",
                                            false,
                                            Thread.currentThread().getContextClassLoader()),
                                    new Type[] { WildcardTypeImpl.withUpperBound(Object.class) }, null) },
                            null),
                    new HashSet<>(Set.of(Any.Literal.INSTANCE)),
                    null, Set.of(), null, -1, false));

            this.subscriberDecoratorsSupplier = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Instance.class,
                            new Type[] { Class.forName(
                                    "io.smallrye.reactive.messaging.SubscriberDecorator",
                                    false,
                                    Thread.currentThread().getContextClassLoader()) },
                            null),
                    Qualifiers.IP_DEFAULT_QUALIFIERS,
                    null, Set.of(), null, -1, false));

        } catch (Throwable t) {
            // Declared as returning RuntimeException only so the throw statement ends the block;
            // rethrow itself throws the original Throwable.
            throw rethrow(t);
        }
    }

    /**
     * Volatile so a proxy assigned by one thread is seen fully built by others.
     */
    private volatile KafkaDelayedRetryTopic$Factory_ClientProxy proxy;

    /**
     * Builds the proxy on first use and reuses it afterwards; it can't be built at construction,
     * because the proxy's constructor looks this bean up in the running container.
     */
    private KafkaDelayedRetryTopic$Factory_ClientProxy proxy() {
        KafkaDelayedRetryTopic$Factory_ClientProxy v = proxy;
        if (v == null) {
            // Passes the same identifier that getIdentifier returns, which is how the proxy finds
            // this bean in the container.
            v = new KafkaDelayedRetryTopic$Factory_ClientProxy("uJMAPGbqe6k5D6_uNBURAbMBQS4");
            proxy = v;
        }
        return v;
    }

    /**
     * Instance field initializers run before the constructor body, so types and qualifiers are set
     * even when that body throws later.
     */
    private final Set types = initTypes();

    private final Set qualifiers = initQualifiers();

    /**
     * Makes the Factory with its no-argument constructor and fills its fields one by one. Each
     * provider gets a child of the given creational context, tying dependent objects to this
     * instance. A RuntimeException is wrapped with a message naming the failing field, which stops
     * creation there, and later fields stay unset.
     */
    @Override
    public KafkaDelayedRetryTopic.Factory create(CreationalContext context) {
        try {
            // The plain instance, not the proxy; the application-scope context holds it, and the
            // proxy reaches it through that context.
            KafkaDelayedRetryTopic.Factory bean = new KafkaDelayedRetryTopic.Factory();
            try {
                // The Instance injected here defers lookups until the Factory iterates or calls
                // get on it, so having no customizer beans does not make this step fail.
                InjectableReferenceProvider provider = (InjectableReferenceProvider) configCustomizersSupplier.get();
                bean.configCustomizers = (jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.ClientCustomizer<Map<java.lang.String, Object>>>) provider
                        .get(CreationalContextImpl.child(provider, context));
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.ClientCustomizer<java.util.Map<java.lang.String, java.lang.Object>>> io.smallrye.reactive.messaging.kafka.fault.KafkaDelayedRetryTopic$Factory.configCustomizers",
                        e);
            }

            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) configurationsSupplier.get();
                bean.configurations = (jakarta.enterprise.inject.Instance<java.util.Map<java.lang.String, Object>>) provider
                        .get(CreationalContextImpl.child(provider, context));
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting jakarta.enterprise.inject.Instance<java.util.Map<java.lang.String, java.lang.Object>> io.smallrye.reactive.messaging.kafka.fault.KafkaDelayedRetryTopic$Factory.configurations",
                        e);
            }

            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) deserializationFailureHandlersSupplier
                        .get();
                bean.deserializationFailureHandlers = (jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.kafka.DeserializationFailureHandler<?>>) provider
                        .get(CreationalContextImpl.child(provider, context));
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.kafka.DeserializationFailureHandler<?>> io.smallrye.reactive.messaging.kafka.fault.KafkaDelayedRetryTopic$Factory.deserializationFailureHandlers",
                        e);
            }

            // Unlike the other fields, this is a direct reference, not an Instance, so a
            // resolution problem with KafkaCDIEvents shows up at this step.
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) kafkaCDIEventsSupplier.get();
                bean.kafkaCDIEvents = (io.smallrye.reactive.messaging.kafka.KafkaCDIEvents) provider
                        .get(CreationalContextImpl.child(provider, context));
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting io.smallrye.reactive.messaging.kafka.KafkaCDIEvents io.smallrye.reactive.messaging.kafka.fault.KafkaDelayedRetryTopic$Factory.kafkaCDIEvents",
                        e);
            }

            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) openTelemetryInstanceSupplier.get();
                bean.openTelemetryInstance = (jakarta.enterprise.inject.Instance<io.opentelemetry.api.OpenTelemetry>) provider
                        .get(CreationalContextImpl.child(provider, context));
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting jakarta.enterprise.inject.Instance<io.opentelemetry.api.OpenTelemetry> io.smallrye.reactive.messaging.kafka.fault.KafkaDelayedRetryTopic$Factory.openTelemetryInstance",
                        e);
            }

            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) producerInterceptorsSupplier.get();
                bean.producerInterceptors = (jakarta.enterprise.inject.Instance<org.apache.kafka.clients.producer.ProducerInterceptor<?, ?>>) provider
                        .get(CreationalContextImpl.child(provider, context));
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting jakarta.enterprise.inject.Instance<org.apache.kafka.clients.producer.ProducerInterceptor<?, ?>> io.smallrye.reactive.messaging.kafka.fault.KafkaDelayedRetryTopic$Factory.producerInterceptors",
                        e);
            }

            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) serializationFailureHandlersSupplier
                        .get();
                bean.serializationFailureHandlers = (jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.kafka.SerializationFailureHandler<?>>) provider
                        .get(CreationalContextImpl.child(provider, context));
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.kafka.SerializationFailureHandler<?>> io.smallrye.reactive.messaging.kafka.fault.KafkaDelayedRetryTopic$Factory.serializationFailureHandlers",
                        e);
            }

            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) subscriberDecoratorsSupplier.get();
                bean.subscriberDecorators = (jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.SubscriberDecorator>) provider
                        .get(CreationalContextImpl.child(provider, context));
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.SubscriberDecorator> io.smallrye.reactive.messaging.kafka.fault.KafkaDelayedRetryTopic$Factory.subscriberDecorators",
                        e);
            }

            // Only the Factory's fields are set here; no other initialization step runs before it
            // is returned.
            return bean;
        } catch (Exception e) {
            // Runtime exceptions, including the field-specific ones above, pass through unchanged;
            // any checked exception is wrapped in CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new jakarta.enterprise.inject.CreationException(e);
            }
        }
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public KafkaDelayedRetryTopic.Factory get(CreationalContext context) {
        return proxy();
    }

    @Override
    public String getIdentifier() {
        return "uJMAPGbqe6k5D6_uNBURAbMBQS4";
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Set getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class getBeanClass() {
        return KafkaDelayedRetryTopic.Factory.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof InjectableBean))
            return false;
        return "uJMAPGbqe6k5D6_uNBURAbMBQS4".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        // Constant, so every instance of this class hashes alike, matching equals for instances of
        // this class.
        return -1946927687;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * The unchecked cast to T is erased at run time, so a checked Throwable escapes without being
     * declared or wrapped; callers write throw rethrow(e) to end the branch.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
