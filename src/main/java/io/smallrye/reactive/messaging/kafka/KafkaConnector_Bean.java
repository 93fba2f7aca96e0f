/*
 * Tells the container how to build and expose the application-scoped Kafka connector bean. The
 * constructor prepares one supplier per injected field. Nine of them wrap a new InstanceProvider
 * for an Instance lookup, eight of those qualified with @Any, while the ExecutionHolder and
 * KafkaCDIEvents suppliers and the interceptor supplier are passed in. create builds an
 * intercepting subclass, fills its eleven fields from the suppliers in a fixed order, marks it
 * constructed and only then calls init. Callers of get(ctx) never receive that object directly;
 * they get a lazily made client proxy.
 */
package io.smallrye.reactive.messaging.kafka;

import io.opentelemetry.api.OpenTelemetry;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.WildcardTypeImpl;
import io.smallrye.reactive.messaging.ClientCustomizer;
import io.smallrye.reactive.messaging.connector.InboundConnector;
import io.smallrye.reactive.messaging.connector.OutboundConnector;
import io.smallrye.reactive.messaging.health.HealthReporter;
import io.smallrye.reactive.messaging.kafka.commit.KafkaCommitHandler;
import io.smallrye.reactive.messaging.kafka.fault.KafkaFailureHandler;
import io.smallrye.reactive.messaging.providers.connectors.ExecutionHolder;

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
import org.eclipse.microprofile.reactive.messaging.spi.ConnectorFactory;
import org.eclipse.microprofile.reactive.messaging.spi.Connector_ArcAnnotationLiteral;

public class KafkaConnector_Bean implements InjectableBean, Supplier {
    /**
     * Bean types the connector is registered under: inbound and outbound connector, health
     * reporter, connector factory, its own class and Object.
     */
    private final Set types;
    private final Set qualifiers;
    private volatile KafkaConnector_ClientProxy proxy;
    /**
     * Suppliers 1 to 11 feed the fields in create in order; 6 and 8 come from the constructor
     * arguments and the rest are built there. Supplier 12 is read first, before any field is set.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier4;
    private final Supplier injectProviderSupplier5;
    private final Supplier injectProviderSupplier6;
    private final Supplier injectProviderSupplier7;
    private final Supplier injectProviderSupplier8;
    private final Supplier injectProviderSupplier9;
    private final Supplier injectProviderSupplier10;
    private final Supplier injectProviderSupplier11;
    private final Supplier interceptorProviderSupplier12;

    /**
     * Creation is not locked, so concurrent first calls may each build a proxy; the volatile field
     * publishes the last one written, and each proxy looks up the same identifier.
     */
    private KafkaConnector_ClientProxy proxy() {
        KafkaConnector_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new KafkaConnector_ClientProxy("ZE9sr9IXcNriB_d3s7LwCJTWJyg");
            this.proxy = proxy;
        }

        return proxy;
    }

    /**
     * Only the ExecutionHolder, KafkaCDIEvents and interceptor suppliers come from outside. Each
     * InstanceProvider built below gets its own fresh qualifier set, so no two providers share a
     * mutable HashSet.
     */
    public KafkaConnector_Bean(Supplier injectProviderSupplier6, Supplier injectProviderSupplier8, Supplier interceptorProviderSupplier12) {
        this.types = Set.of(InboundConnector.class, OutboundConnector.class, HealthReporter.class, KafkaConnector.class, Object.class, ConnectorFactory.class);
        this.qualifiers = Set.of(Any.Literal.INSTANCE, new Connector_ArcAnnotationLiteral("smallrye-kafka"));
        HashSet qualifiers = new HashSet();
        qualifiers.add(Any.Literal.INSTANCE);
        // An Instance of KafkaCommitHandler.Factory qualified with @Any can reach factories
        // whatever their qualifiers. The null bean, empty annotation set and null member give this
        // provider no injection-point details.
        this.injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, KafkaCommitHandler.Factory.class), qualifiers, null, Set.of(), null, -1, false));
        HashSet qualifiers2 = new HashSet();
        qualifiers2.add(Any.Literal.INSTANCE);
        // The nested ParameterizedTypeImpl calls spell out Instance<ClientCustomizer<Map<String,
        // Object>>>, the same type the error text in create names for configCustomizers.
        this.injectProviderSupplier2 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, new Type[]{new ParameterizedTypeImpl(ClientCustomizer.class, new Type[]{new ParameterizedTypeImpl(Map.class, String.class, Object.class)}, null)}, null), qualifiers2, null, Set.of(), null, -1, false));
        HashSet qualifiers3 = new HashSet();
        qualifiers3.add(Any.Literal.INSTANCE);
        HashSet qualifiers4 = new HashSet();
        qualifiers4.add(Any_ArcAnnotationLiteral.INSTANCE);
        qualifiers4.add(InjectLiteral.INSTANCE);
        // Unlike the other providers, this one is given this bean, the field's annotations (@Any
        // and @Inject) and the configurations field found by reflection, which ties the Instance
        // to that injection point.
        this.injectProviderSupplier3 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, new Type[]{new ParameterizedTypeImpl(Map.class, String.class, Object.class)}, null), qualifiers3, this, qualifiers4, Reflections.findField(KafkaConnector.class, "configurations"), -1, false));
        HashSet qualifiers5 = new HashSet();
        qualifiers5.add(Any.Literal.INSTANCE);
        this.injectProviderSupplier4 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, KafkaConsumerRebalanceListener.class), qualifiers5, null, Set.of(), null, -1, false));
        HashSet qualifiers6 = new HashSet();
        qualifiers6.add(Any.Literal.INSTANCE);
        // WildcardTypeImpl.withUpperBound(Object.class) expresses the unbounded ? of
        // DeserializationFailureHandler<?>.
        this.injectProviderSupplier5 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, new Type[]{new ParameterizedTypeImpl(DeserializationFailureHandler.class, WildcardTypeImpl.withUpperBound(Object.class))}, null), qualifiers6, null, Set.of(), null, -1, false));
        this.injectProviderSupplier6 = injectProviderSupplier6;
        HashSet qualifiers7 = new HashSet();
        qualifiers7.add(Any.Literal.INSTANCE);
        this.injectProviderSupplier7 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, KafkaFailureHandler.Factory.class), qualifiers7, null, Set.of(), null, -1, false));
        this.injectProviderSupplier8 = injectProviderSupplier8;
        // This is the one Instance lookup that uses Qualifiers.IP_DEFAULT_QUALIFIERS instead of
        // @Any.
        this.injectProviderSupplier9 = new FixedValueSupplier(
            new InstanceProvider(new ParameterizedTypeImpl(Instance.class, OpenTelemetry.class), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false)
        );
        HashSet qualifiers8 = new HashSet();
        qualifiers8.add(Any.Literal.INSTANCE);
        // Two wildcards build Instance<ProducerInterceptor<?, ?>>, so interceptors of any key and
        // value types match.
        this.injectProviderSupplier10 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, new Type[]{new ParameterizedTypeImpl(ProducerInterceptor.class, WildcardTypeImpl.withUpperBound(Object.class), WildcardTypeImpl.withUpperBound(Object.class))}, null), qualifiers8, null, Set.of(), null, -1, false));
        HashSet qualifiers9 = new HashSet();
        qualifiers9.add(Any.Literal.INSTANCE);
        this.injectProviderSupplier11 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, new Type[]{new ParameterizedTypeImpl(SerializationFailureHandler.class, WildcardTypeImpl.withUpperBound(Object.class))}, null), qualifiers9, null, Set.of(), null, -1, false));
        this.interceptorProviderSupplier12 = interceptorProviderSupplier12;
    }

    /**
     * The intercepting subclass is created with the provider from supplier 12 before any field is
     * injected. Each step below then obtains a reference from its provider, using a child of ctx
     * made by CreationalContextImpl.child for that provider, casts it to the field type and
     * assigns it.
     */
    public KafkaConnector create(CreationalContext ctx) {
        try {
            Object provider = this.interceptorProviderSupplier12.get();
            KafkaConnector_Subclass kafkaConnector_Subclass = new KafkaConnector_Subclass(ctx, (InjectableInterceptor) provider);

            try {
                Object provider2 = this.injectProviderSupplier1.get();
                Object reference = ((InjectableReferenceProvider) provider2).get(CreationalContextImpl.child((InjectableReferenceProvider) provider2, ctx));
                kafkaConnector_Subclass.commitHandlerFactories = (Instance) reference;
            } catch (RuntimeException re) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.kafka.commit.KafkaCommitHandler$Factory> io.smallrye.reactive.messaging.kafka.KafkaConnector.commitHandlerFactories",
                    re
                );
            }

            try {
                Object provider3 = this.injectProviderSupplier2.get();
                Object reference2 = ((InjectableReferenceProvider) provider3).get(CreationalContextImpl.child((InjectableReferenceProvider) provider3, ctx));
                kafkaConnector_Subclass.configCustomizers = (Instance) reference2;
            } catch (RuntimeException re2) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.ClientCustomizer<java.util.Map<java.lang.String, java.lang.Object>>> io.smallrye.reactive.messaging.kafka.KafkaConnector.configCustomizers",
                    re2
                );
            }

            try {
                Object provider4 = this.injectProviderSupplier3.get();
                Object reference3 = ((InjectableReferenceProvider) provider4).get(CreationalContextImpl.child((InjectableReferenceProvider) provider4, ctx));
                kafkaConnector_Subclass.configurations = (Instance) reference3;
            } catch (RuntimeException re3) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<java.util.Map<java.lang.String, java.lang.Object>> io.smallrye.reactive.messaging.kafka.KafkaConnector.configurations",
                    re3
                );
            }

            try {
                Object provider5 = this.injectProviderSupplier4.get();
                Object reference4 = ((InjectableReferenceProvider) provider5).get(CreationalContextImpl.child((InjectableReferenceProvider) provider5, ctx));
                kafkaConnector_Subclass.consumerRebalanceListeners = (Instance) reference4;
            } catch (RuntimeException re4) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.kafka.KafkaConsumerRebalanceListener> io.smallrye.reactive.messaging.kafka.KafkaConnector.consumerRebalanceListeners",
                    re4
                );
            }

            try {
                Object provider6 = this.injectProviderSupplier5.get();
                Object reference5 = ((InjectableReferenceProvider) provider6).get(CreationalContextImpl.child((InjectableReferenceProvider) provider6, ctx));
                kafkaConnector_Subclass.deserializationFailureHandlers = (Instance) reference5;
            } catch (RuntimeException re5) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.kafka.DeserializationFailureHandler<?>> io.smallrye.reactive.messaging.kafka.KafkaConnector.deserializationFailureHandlers",
                    re5
                );
            }

            // ExecutionHolder is injected directly, not through Instance. A reference of another
            // type fails the cast, and that ClassCastException is wrapped with this field's
            // message like any other error.
            try {
                Object provider7 = this.injectProviderSupplier6.get();
                Object reference6 = ((InjectableReferenceProvider) provider7).get(CreationalContextImpl.child((InjectableReferenceProvider) provider7, ctx));
                kafkaConnector_Subclass.executionHolder = (ExecutionHolder) reference6;
            } catch (RuntimeException re6) {
                throw new RuntimeException(
                    "Error injecting io.smallrye.reactive.messaging.providers.connectors.ExecutionHolder io.smallrye.reactive.messaging.kafka.KafkaConnector.executionHolder",
                    re6
                );
            }

            try {
                Object provider8 = this.injectProviderSupplier7.get();
                Object reference7 = ((InjectableReferenceProvider) provider8).get(CreationalContextImpl.child((InjectableReferenceProvider) provider8, ctx));
                kafkaConnector_Subclass.failureHandlerFactories = (Instance) reference7;
            } catch (RuntimeException re7) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.kafka.fault.KafkaFailureHandler$Factory> io.smallrye.reactive.messaging.kafka.KafkaConnector.failureHandlerFactories",
                    re7
                );
            }

            try {
                Object provider9 = this.injectProviderSupplier8.get();
                Object reference8 = ((InjectableReferenceProvider) provider9).get(CreationalContextImpl.child((InjectableReferenceProvider) provider9, ctx));
                // KafkaCDIEvents is also injected directly, so the same cast rule applies to the
                // supplier passed to the constructor.
                kafkaConnector_Subclass.kafkaCDIEvents = (KafkaCDIEvents) reference8;
            } catch (RuntimeException re8) {
                throw new RuntimeException(
                    "Error injecting io.smallrye.reactive.messaging.kafka.KafkaCDIEvents io.smallrye.reactive.messaging.kafka.KafkaConnector.kafkaCDIEvents", re8
                );
            }

            try {
                Object provider10 = this.injectProviderSupplier9.get();
                Object reference9 = ((InjectableReferenceProvider) provider10).get(CreationalContextImpl.child((InjectableReferenceProvider) provider10, ctx));
                kafkaConnector_Subclass.openTelemetryInstance = (Instance) reference9;
            } catch (RuntimeException re9) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.opentelemetry.api.OpenTelemetry> io.smallrye.reactive.messaging.kafka.KafkaConnector.openTelemetryInstance",
                    re9
                );
            }

            try {
                Object provider11 = this.injectProviderSupplier10.get();
                Object reference10 = ((InjectableReferenceProvider) provider11).get(CreationalContextImpl.child((InjectableReferenceProvider) provider11, ctx));
                kafkaConnector_Subclass.producerInterceptors = (Instance) reference10;
            } catch (RuntimeException re10) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<org.apache.kafka.clients.producer.ProducerInterceptor<?, ?>> io.smallrye.reactive.messaging.kafka.KafkaConnector.producerInterceptors",
                    re10
                );
            }

            try {
                Object provider12 = this.injectProviderSupplier11.get();
                Object reference11 = ((InjectableReferenceProvider) provider12).get(CreationalContextImpl.child((InjectableReferenceProvider) provider12, ctx));
                kafkaConnector_Subclass.serializationFailureHandlers = (Instance) reference11;
            } catch (RuntimeException re11) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.kafka.SerializationFailureHandler<?>> io.smallrye.reactive.messaging.kafka.KafkaConnector.serializationFailureHandlers",
                    re11
                );
            }

            // Marking the object constructed comes after every field is set and before init, so
            // init runs with all eleven fields filled; a failed injection means init is never
            // called.
            kafkaConnector_Subclass.arc$markConstructed();
            kafkaConnector_Subclass.init();
            return kafkaConnector_Subclass;
        } catch (Exception e) {
            if (e instanceof RuntimeException re12) {
                throw re12;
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
     * Injection receives the shared proxy, not a new connector; ctx is not used.
     */
    public KafkaConnector get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "ZE9sr9IXcNriB_d3s7LwCJTWJyg";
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
        return KafkaConnector.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Beans with the same identifier are equal, and the constant hashCode keeps equal beans in
        // the same hash bucket.
        return other instanceof InjectableBean && "ZE9sr9IXcNriB_d3s7LwCJTWJyg".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 330715702;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
