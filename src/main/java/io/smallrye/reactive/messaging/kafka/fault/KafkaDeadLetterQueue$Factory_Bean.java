/*
 * Describes and builds the application-scoped KafkaDeadLetterQueue.Factory bean, exposed as that
 * type, as KafkaFailureHandler.Factory and as Object, and qualified with the Identifier
 * "dead-letter-queue". The constructor prepares eight provider suppliers, one per injected field.
 * Seven of them wrap Instance lookups built here, and the KafkaCDIEvents provider is passed in.
 * create constructs a plain Factory and fills its fields one by one in a fixed order, turning any
 * failure into an exception that names the field. get(ctx) does not return a Factory instance; it
 * returns one shared client proxy. Equality and hashing depend only on the bean identifier.
 */
package io.smallrye.reactive.messaging.kafka.fault;

import io.opentelemetry.api.OpenTelemetry;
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
import io.smallrye.reactive.messaging.ClientCustomizer;
import io.smallrye.reactive.messaging.SubscriberDecorator;
import io.smallrye.reactive.messaging.kafka.KafkaCDIEvents;
import io.smallrye.reactive.messaging.kafka.SerializationFailureHandler;
import io.smallrye.reactive.messaging.kafka.fault.KafkaDeadLetterQueue.Factory;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Any_ArcAnnotationLiteral;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.literal.InjectLiteral;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.kafka.clients.producer.ProducerInterceptor;
import org.eclipse.microprofile.config.Config;

public class KafkaDeadLetterQueue$Factory_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;
    /**
     * Volatile so that a proxy stored by one thread is visible to others; it is built lazily in
     * proxy().
     */
    private volatile KafkaDeadLetterQueue$Factory_ClientProxy proxy;
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier4;
    private final Supplier injectProviderSupplier5;
    private final Supplier injectProviderSupplier6;
    private final Supplier injectProviderSupplier7;
    private final Supplier injectProviderSupplier8;

    /**
     * The field is read once into a local, so the null check and the return use the same value.
     */
    private KafkaDeadLetterQueue$Factory_ClientProxy proxy() {
        KafkaDeadLetterQueue$Factory_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new KafkaDeadLetterQueue$Factory_ClientProxy("RV_XPQZkrKO8K6nR54Po8UG_4s8");
            this.proxy = proxy;
        }

        return proxy;
    }

    public KafkaDeadLetterQueue$Factory_Bean(Supplier injectProviderSupplier3) {
        // These are the types under which the bean can be injected; Factory appears both as
        // KafkaDeadLetterQueue.Factory and as the imported Factory, which are the same class.
        this.types = Set.of(KafkaDeadLetterQueue.Factory.class, KafkaFailureHandler.Factory.class, Object.class);
        this.qualifiers = Set.of(new Identifier_ArcAnnotationLiteral("dead-letter-queue"), Any.Literal.INSTANCE);
        // Every Instance below except the OpenTelemetry, Config and SubscriberDecorator ones
        // carries @Any, so it matches beans of its type whatever their qualifiers.
        HashSet qualifiers = new HashSet();
        qualifiers.add(Any.Literal.INSTANCE);
        // Instance<ClientCustomizer<Map<String, Object>>>; unlike supplier 2, it carries no owning
        // bean or reflected field.
        this.injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, new Type[]{new ParameterizedTypeImpl(ClientCustomizer.class, new Type[]{new ParameterizedTypeImpl(Map.class, String.class, Object.class)}, null)}, null), qualifiers, null, Set.of(), null, -1, false));
        HashSet qualifiers2 = new HashSet();
        qualifiers2.add(Any.Literal.INSTANCE);
        HashSet qualifiers3 = new HashSet();
        qualifiers3.add(InjectLiteral.INSTANCE);
        qualifiers3.add(Any_ArcAnnotationLiteral.INSTANCE);
        // Supplier 2, for Instance<Map<String, Object>>, is the only one that passes this bean,
        // the @Inject and @Any annotations and the reflected configurations field, so its provider
        // knows the exact injection point.
        this.injectProviderSupplier2 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, new Type[]{new ParameterizedTypeImpl(Map.class, String.class, Object.class)}, null), qualifiers2, this, qualifiers3, Reflections.findField(Factory.class, "configurations"), -1, false));
        // Supplied by the caller; create casts its result to KafkaCDIEvents, so it must provide
        // that type.
        this.injectProviderSupplier3 = injectProviderSupplier3;
        // IP_DEFAULT_QUALIFIERS restricts this lookup to OpenTelemetry beans with the default
        // qualifier, and the same holds for the Config and SubscriberDecorator lookups below.
        this.injectProviderSupplier4 = new FixedValueSupplier(
            new InstanceProvider(new ParameterizedTypeImpl(Instance.class, OpenTelemetry.class), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false)
        );
        HashSet qualifiers4 = new HashSet();
        qualifiers4.add(Any.Literal.INSTANCE);
        // Both type arguments are wildcards bounded by Object, so a ProducerInterceptor with any
        // key and value types matches.
        this.injectProviderSupplier5 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, new Type[]{new ParameterizedTypeImpl(ProducerInterceptor.class, WildcardTypeImpl.withUpperBound(Object.class), WildcardTypeImpl.withUpperBound(Object.class))}, null), qualifiers4, null, Set.of(), null, -1, false));
        this.injectProviderSupplier6 = new FixedValueSupplier(
            new InstanceProvider(new ParameterizedTypeImpl(Instance.class, Config.class), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false)
        );
        HashSet qualifiers5 = new HashSet();
        qualifiers5.add(Any.Literal.INSTANCE);
        // SerializationFailureHandler<? extends Object> matches handlers of any type parameter,
        // such as the one qualified "dlq-serialization".
        this.injectProviderSupplier7 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, new Type[]{new ParameterizedTypeImpl(SerializationFailureHandler.class, WildcardTypeImpl.withUpperBound(Object.class))}, null), qualifiers5, null, Set.of(), null, -1, false));
        this.injectProviderSupplier8 = new FixedValueSupplier(
            new InstanceProvider(new ParameterizedTypeImpl(Instance.class, SubscriberDecorator.class), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false)
        );
    }

    /**
     * Fields are injected in the order configCustomizers, configurations, kafkaCDIEvents,
     * openTelemetryInstance, producerInterceptors, rootConfig, serializationFailureHandlers,
     * subscriberDecorators; the first failure stops creation, and the partly filled factory is not
     * returned.
     */
    public Factory create(CreationalContext ctx) {
        try {
            Factory factory = new Factory();

            try {
                Object provider = this.injectProviderSupplier1.get();
                // Each provider receives a child of ctx, so whatever it creates is recorded under
                // the factory's creational context.
                Object reference = ((InjectableReferenceProvider) provider).get(CreationalContextImpl.child((InjectableReferenceProvider) provider, ctx));
                factory.configCustomizers = (Instance) reference;
            } catch (RuntimeException re) {
                // The wrapping message gives the field's full declared type and name, and the
                // original exception is kept as the cause.
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.ClientCustomizer<java.util.Map<java.lang.String, java.lang.Object>>> io.smallrye.reactive.messaging.kafka.fault.KafkaDeadLetterQueue$Factory.configCustomizers",
                    re
                );
            }

            try {
                Object provider2 = this.injectProviderSupplier2.get();
                Object reference2 = ((InjectableReferenceProvider) provider2).get(CreationalContextImpl.child((InjectableReferenceProvider) provider2, ctx));
                factory.configurations = (Instance) reference2;
            } catch (RuntimeException re2) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<java.util.Map<java.lang.String, java.lang.Object>> io.smallrye.reactive.messaging.kafka.fault.KafkaDeadLetterQueue$Factory.configurations",
                    re2
                );
            }

            try {
                Object provider3 = this.injectProviderSupplier3.get();
                Object reference3 = ((InjectableReferenceProvider) provider3).get(CreationalContextImpl.child((InjectableReferenceProvider) provider3, ctx));
                factory.kafkaCDIEvents = (KafkaCDIEvents) reference3;
            } catch (RuntimeException re3) {
                throw new RuntimeException(
                    "Error injecting io.smallrye.reactive.messaging.kafka.KafkaCDIEvents io.smallrye.reactive.messaging.kafka.fault.KafkaDeadLetterQueue$Factory.kafkaCDIEvents",
                    re3
                );
            }

            try {
                Object provider4 = this.injectProviderSupplier4.get();
                Object reference4 = ((InjectableReferenceProvider) provider4).get(CreationalContextImpl.child((InjectableReferenceProvider) provider4, ctx));
                factory.openTelemetryInstance = (Instance) reference4;
            } catch (RuntimeException re4) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.opentelemetry.api.OpenTelemetry> io.smallrye.reactive.messaging.kafka.fault.KafkaDeadLetterQueue$Factory.openTelemetryInstance",
                    re4
                );
            }

            try {
                Object provider5 = this.injectProviderSupplier5.get();
                Object reference5 = ((InjectableReferenceProvider) provider5).get(CreationalContextImpl.child((InjectableReferenceProvider) provider5, ctx));
                factory.producerInterceptors = (Instance) reference5;
            } catch (RuntimeException re5) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<org.apache.kafka.clients.producer.ProducerInterceptor<?, ?>> io.smallrye.reactive.messaging.kafka.fault.KafkaDeadLetterQueue$Factory.producerInterceptors",
                    re5
                );
            }

            try {
                Object provider6 = this.injectProviderSupplier6.get();
                Object reference6 = ((InjectableReferenceProvider) provider6).get(CreationalContextImpl.child((InjectableReferenceProvider) provider6, ctx));
                factory.rootConfig = (Instance) reference6;
            } catch (RuntimeException re6) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<org.eclipse.microprofile.config.Config> io.smallrye.reactive.messaging.kafka.fault.KafkaDeadLetterQueue$Factory.rootConfig",
                    re6
                );
            }

            try {
                Object provider7 = this.injectProviderSupplier7.get();
                Object reference7 = ((InjectableReferenceProvider) provider7).get(CreationalContextImpl.child((InjectableReferenceProvider) provider7, ctx));
                factory.serializationFailureHandlers = (Instance) reference7;
            } catch (RuntimeException re7) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.kafka.SerializationFailureHandler<?>> io.smallrye.reactive.messaging.kafka.fault.KafkaDeadLetterQueue$Factory.serializationFailureHandlers",
                    re7
                );
            }

            try {
                Object provider8 = this.injectProviderSupplier8.get();
                Object reference8 = ((InjectableReferenceProvider) provider8).get(CreationalContextImpl.child((InjectableReferenceProvider) provider8, ctx));
                factory.subscriberDecorators = (Instance) reference8;
                // The factory is returned only after all eight fields have been assigned.
                return factory;
            } catch (RuntimeException re8) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.SubscriberDecorator> io.smallrye.reactive.messaging.kafka.fault.KafkaDeadLetterQueue$Factory.subscriberDecorators",
                    re8
                );
            }
        } catch (Exception e) {
            // Runtime exceptions, including the field-wrapping ones above, pass through unchanged;
            // any other exception becomes a CreationException.
            if (e instanceof RuntimeException re9) {
                throw re9;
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
     * ctx is not used; every call returns the same lazily built proxy.
     */
    public Factory get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "RV_XPQZkrKO8K6nR54Po8UG_4s8";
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
        return Factory.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any InjectableBean with the same identifier counts as equal, even if it belongs to
        // another class.
        return other instanceof InjectableBean && "RV_XPQZkrKO8K6nR54Po8UG_4s8".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A fixed constant, so instances of this class always hash alike; this agrees with equals,
        // which compares identifiers only.
        return -173695962;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
