/*
 * Registers KafkaRequestReplyFactory with the ArC container as an application-scoped bean and
 * builds its instances. The constructor fixes the bean's types and qualifiers and prepares one
 * supplier per injected field of the factory. Three of these suppliers come from the caller; the
 * rest wrap Instance lookups over the factory's plugin types. create makes a fresh factory and
 * fills each field in turn from its supplier, stopping at the first failure with a message that
 * names that field. Callers of get(CreationalContext) receive a lazily built client proxy rather
 * than the instance itself, and bean equality rests on the identifier alone.
 */
package io.smallrye.reactive.messaging.kafka.reply;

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
import io.smallrye.reactive.messaging.ChannelRegistry;
import io.smallrye.reactive.messaging.annotations.EmitterFactoryFor_ArcAnnotationLiteral;
import io.smallrye.reactive.messaging.kafka.KafkaCDIEvents;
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

/**
 * Also implements Supplier, so the bean can be handed to other beans' constructors as the supplier
 * of its own reference provider, the same way the three constructor arguments here reach this
 * bean.
 */
public class KafkaRequestReplyFactory_Bean implements InjectableBean, Supplier {

    /**
     * Bean types and qualifiers are fixed in the constructor and returned as is by getTypes and
     * getQualifiers; Set.of makes both sets unmodifiable.
     */
    private final Set types;
    private final Set qualifiers;
    /**
     * Client proxy cached after first use; volatile so a proxy built on one thread is seen fully
     * built by threads that read the field later.
     */
    private volatile KafkaRequestReplyFactory_ClientProxy proxy;
    /**
     * Suppliers of reference providers, one per injected field of the factory; each get() must
     * yield an InjectableReferenceProvider, because create casts the result to that type before
     * asking it for a reference.
     */
    private final Supplier channelRegistrySupplier;
    private final Supplier commitStrategyFactoriesSupplier;
    private final Supplier configSupplier;
    private final Supplier configCustomizersSupplier;
    private final Supplier configurationsSupplier;
    private final Supplier convertersSupplier;
    private final Supplier correlationIdHandlersSupplier;
    private final Supplier failureHandlersSupplier;
    private final Supplier failureStrategyFactoriesSupplier;
    private final Supplier holderSupplier;
    private final Supplier kafkaCDIEventsSupplier;
    private final Supplier openTelemetryInstanceSupplier;
    private final Supplier rebalanceListenersSupplier;
    private final Supplier replyFailureHandlersSupplier;

    /**
     * Builds the proxy on the first call only and reuses it afterwards. There is no lock, so two
     * threads racing here may each build one; whichever write lands last stays in the field, and
     * both proxies carry the same identifier.
     */
    private KafkaRequestReplyFactory_ClientProxy proxy() {
        KafkaRequestReplyFactory_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new KafkaRequestReplyFactory_ClientProxy(getIdentifier());
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * Only the channel registry, execution holder and Kafka CDI events suppliers come from
     * outside; every Instance-typed field gets its supplier built here. Each type name is resolved
     * by Class.forName against the thread context class loader, with initialization off, so no
     * static initializers run while the bean is set up.
     */
    public KafkaRequestReplyFactory_Bean(Supplier channelRegistrySupplier,
            Supplier holderSupplier,
            Supplier kafkaCDIEventsSupplier) {
        // Any failure in this block, such as a ClassNotFoundException for a type missing from the
        // class path, reaches the catch below and leaves the bean unbuilt.
        try {
            this.types = Set.of(Object.class,
                    Class.forName("io.smallrye.reactive.messaging.kafka.reply.KafkaRequestReplyFactory", false,
                            Thread.currentThread().getContextClassLoader()),
                    new ParameterizedTypeImpl(
                            Class.forName("io.smallrye.reactive.messaging.EmitterFactory", false,
                                    Thread.currentThread().getContextClassLoader()),
                            new Type[] {
                                    new ParameterizedTypeImpl(
                                            Class.forName("io.smallrye.reactive.messaging.kafka.reply.KafkaRequestReplyImpl",
                                                    false,
                                                    Thread.currentThread().getContextClassLoader()),
                                            new Type[] { Object.class, Object.class }, null) },
                            null));
            // The bean types are Object, KafkaRequestReplyFactory and
            // EmitterFactory<KafkaRequestReplyImpl<Object, Object>>. A lookup by any other type,
            // including a differently parameterized EmitterFactory, does not match this bean.
            // Besides @Any, the bean carries EmitterFactoryFor(KafkaRequestReply.class). A lookup
            // must supply that qualifier to select this factory among the other emitter factories.
            this.qualifiers = Set.of(Any.Literal.INSTANCE,
                    new EmitterFactoryFor_ArcAnnotationLiteral(KafkaRequestReply.class));
            this.channelRegistrySupplier = channelRegistrySupplier;
            // Lookups through commitStrategyFactories use @Any, so KafkaCommitHandler.Factory
            // beans match whatever qualifiers they carry. The nulls and the empty set leave this
            // injection point without an owning bean, annotations or reflected member.
            this.commitStrategyFactoriesSupplier = new FixedValueSupplier(
                    new InstanceProvider(
                            new ParameterizedTypeImpl(
                                    Class.forName("jakarta.enterprise.inject.Instance", false,
                                            Thread.currentThread().getContextClassLoader()),
                                    new Type[] {
                                            Class.forName(
                                                    "io.smallrye.reactive.messaging.kafka.commit.KafkaCommitHandler$Factory",
                                                    false,
                                                    Thread.currentThread().getContextClassLoader()) },
                                    null),
                            new HashSet<>(Set.of(Any.Literal.INSTANCE)), null, Set.of(), null, -1, false));
            // Config, like converters and OpenTelemetry below, uses the default injection-point
            // qualifiers instead of @Any, so it resolves against unqualified beans only and a bean
            // with a custom qualifier is not found.
            this.configSupplier = new FixedValueSupplier(
                    new InstanceProvider(
                            new ParameterizedTypeImpl(
                                    Class.forName("jakarta.enterprise.inject.Instance", false,
                                            Thread.currentThread().getContextClassLoader()),
                                    new Type[] {
                                            Class.forName(
                                                    "org.eclipse.microprofile.config.Config",
                                                    false,
                                                    Thread.currentThread().getContextClassLoader()) },
                                    null),
                            Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false));
            // The required type is ClientCustomizer<Map<String, Object>>; a customizer bean
            // declared with a different type argument does not match this lookup.
            this.configCustomizersSupplier = new FixedValueSupplier(
                    new InstanceProvider(
                            new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance",
                                    false, Thread.currentThread().getContextClassLoader()),
                                    new Type[] { new ParameterizedTypeImpl(
                                            Class.forName("io.smallrye.reactive.messaging.ClientCustomizer",
                                                    false, Thread.currentThread().getContextClassLoader()),
                                            new Type[] { new ParameterizedTypeImpl(Map.class,
                                                    new Type[] { String.class, Object.class }, null) },
                                            null) },
                                    null),
                            new HashSet<>(Set.of(Any.Literal.INSTANCE)), null, Set.of(), null, -1,
                            false));
            // Unlike the other suppliers, this one passes the bean itself, the field's @Any and
            // @Inject annotations and the reflected configurations field, so the Instance can
            // describe the injection point it serves. The string given to Reflections.findField
            // must match the field's declared name in KafkaRequestReplyFactory.
            this.configurationsSupplier = new FixedValueSupplier(
                    new InstanceProvider(
                            new ParameterizedTypeImpl(
                                    Class.forName("jakarta.enterprise.inject.Instance", false,
                                            Thread.currentThread().getContextClassLoader()),
                                    new Type[] {
                                            new ParameterizedTypeImpl(Map.class,
                                                    new Type[] { String.class, Object.class }, null) },
                                    null),
                            new HashSet<>(Set.of(Any.Literal.INSTANCE)),
                            this,
                            new HashSet<>(Set.of(Any_ArcAnnotationLiteral.INSTANCE, InjectLiteral.INSTANCE)),
                            Reflections.findField(KafkaRequestReplyFactory.class,
                                    "configurations"),
                            -1,
                            false));
            this.convertersSupplier = new FixedValueSupplier(
                    new InstanceProvider(
                            new ParameterizedTypeImpl(
                                    Class.forName("jakarta.enterprise.inject.Instance", false,
                                            Thread.currentThread().getContextClassLoader()),
                                    new Type[] {
                                            Class.forName(
                                                    "io.smallrye.reactive.messaging.MessageConverter",
                                                    false,
                                                    Thread.currentThread().getContextClassLoader()) },
                                    null),
                            Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false));
            // Correlation-id handlers are looked up under @Any, so handler beans with their own
            // qualifiers are included alongside unqualified ones.
            this.correlationIdHandlersSupplier = new FixedValueSupplier(
                    new InstanceProvider(
                            new ParameterizedTypeImpl(
                                    Class.forName("jakarta.enterprise.inject.Instance", false,
                                            Thread.currentThread().getContextClassLoader()),
                                    new Type[] {
                                            Class.forName(
                                                    "io.smallrye.reactive.messaging.kafka.reply.CorrelationIdHandler",
                                                    false,
                                                    Thread.currentThread().getContextClassLoader()) },
                                    null),
                            new HashSet<>(Set.of(Any.Literal.INSTANCE)), null, Set.of(), null, -1, false));
            // The wildcard bound of Object lets handlers for any payload type match, for example
            // both DeserializationFailureHandler<String> and DeserializationFailureHandler<byte[]>
            // satisfy this one lookup.
            this.failureHandlersSupplier = new FixedValueSupplier(
                    new InstanceProvider(
                            new ParameterizedTypeImpl(
                                    Class.forName("jakarta.enterprise.inject.Instance", false,
                                            Thread.currentThread().getContextClassLoader()),
                                    new Type[] { new ParameterizedTypeImpl(
                                            Class.forName(
                                                    "io.smallrye.reactive.messaging.kafka.DeserializationFailureHandler",
                                                    false,
                                                    Thread.currentThread().getContextClassLoader()),
                                            new Type[] { WildcardTypeImpl.withUpperBound(Object.class) },
                                            null) },
                                    null),
                            new HashSet<>(Set.of(Any.Literal.INSTANCE)), null, Set.of(), null, -1, false));
            // Failure strategy factories follow the same @Any pattern as the commit strategy
            // factories, with no owning bean or member recorded.
            this.failureStrategyFactoriesSupplier = new FixedValueSupplier(
                    new InstanceProvider(
                            new ParameterizedTypeImpl(
                                    Class.forName("jakarta.enterprise.inject.Instance", false,
                                            Thread.currentThread().getContextClassLoader()),
                                    new Type[] {
                                            Class.forName(
                                                    "io.smallrye.reactive.messaging.kafka.fault.KafkaFailureHandler$Factory",
                                                    false,
                                                    Thread.currentThread().getContextClassLoader()) },
                                    null),
                            new HashSet<>(Set.of(Any.Literal.INSTANCE)), null, Set.of(), null, -1, false));
            // The holder and CDI events suppliers are stored as given and not checked here; a null
            // one fails only later, inside create, where the error names the field it was meant
            // for.
            this.holderSupplier = holderSupplier;
            this.kafkaCDIEventsSupplier = kafkaCDIEventsSupplier;
            this.openTelemetryInstanceSupplier = new FixedValueSupplier(
                    new InstanceProvider(
                            new ParameterizedTypeImpl(
                                    Class.forName("jakarta.enterprise.inject.Instance", false,
                                            Thread.currentThread().getContextClassLoader()),
                                    new Type[] {
                                            Class.forName(
                                                    "io.opentelemetry.api.OpenTelemetry",
                                                    false,
                                                    Thread.currentThread().getContextClassLoader()) },
                                    null),
                            Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false));
            // Rebalance listeners use @Any, so listener beans with their own qualifiers are
            // visible through this Instance as well.
            this.rebalanceListenersSupplier = new FixedValueSupplier(
                    new InstanceProvider(
                            new ParameterizedTypeImpl(
                                    Class.forName("jakarta.enterprise.inject.Instance", false,
                                            Thread.currentThread().getContextClassLoader()),
                                    new Type[] {
                                            Class.forName(
                                                    "io.smallrye.reactive.messaging.kafka.KafkaConsumerRebalanceListener",
                                                    false,
                                                    Thread.currentThread().getContextClassLoader()) },
                                    null),
                            new HashSet<>(Set.of(Any.Literal.INSTANCE)), null, Set.of(), null, -1, false));
            this.replyFailureHandlersSupplier = new FixedValueSupplier(
                    new InstanceProvider(
                            new ParameterizedTypeImpl(
                                    Class.forName("jakarta.enterprise.inject.Instance", false,
                                            Thread.currentThread().getContextClassLoader()),
                                    new Type[] {
                                            Class.forName(
                                                    "io.smallrye.reactive.messaging.kafka.reply.ReplyFailureHandler",
                                                    false,
                                                    Thread.currentThread().getContextClassLoader()) },
                                    null),
                            new HashSet<>(Set.of(Any.Literal.INSTANCE)), null, Set.of(), null, -1, false));
        } catch (Throwable throwable) {
            // rethrow throws the original throwable unchanged, checked or not; the throw keyword
            // only tells the compiler the constructor cannot fall through with final fields
            // unassigned.
            throw rethrow(throwable);
        }
    }

    /**
     * Makes a new, unproxied factory and sets its fourteen fields in field-name order. The fields
     * are assigned directly, so they must stay non-private in KafkaRequestReplyFactory for this
     * code to compile.
     */
    @Override
    public KafkaRequestReplyFactory create(CreationalContext context) {
        try {
            // The no-argument constructor runs before any field is set, so it cannot read injected
            // values.
            KafkaRequestReplyFactory factory = new KafkaRequestReplyFactory();
            try {
                // Each dependency is obtained with a child of the given creational context, so
                // dependent objects it creates are tied to this factory instance and destroyed
                // along with it.
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.channelRegistrySupplier
                        .get();
                factory.channelRegistry = ((ChannelRegistry) provider
                        .get(CreationalContextImpl.child(provider, context)));
            } catch (RuntimeException runtimeException) {
                // Wrapping keeps the original cause and names the field, so a failure deep in
                // resolution shows which injection point broke; the remaining fields stay unset
                // and no factory is returned.
                throw new RuntimeException(
                        "Error injecting io.smallrye.reactive.messaging.ChannelRegistry io.smallrye.reactive.messaging.kafka.reply.KafkaRequestReplyFactory.channelRegistry",
                        runtimeException);
            }
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.commitStrategyFactoriesSupplier
                        .get();
                // The provider yields an Instance handle, not a resolved bean; matching commit
                // handler factories are looked up only when the factory later queries that handle.
                factory.commitStrategyFactories = ((Instance) provider
                        .get(CreationalContextImpl.child(provider, context)));
            } catch (RuntimeException runtimeException) {
                throw new RuntimeException(
                        "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.kafka.commit.KafkaCommitHandler$Factory> io.smallrye.reactive.messaging.kafka.reply.KafkaRequestReplyFactory.commitStrategyFactories",
                        runtimeException);
            }
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.configSupplier
                        .get();
                // The Config handle uses default qualifiers, so only an unqualified Config bean
                // will be found through it.
                factory.config = ((Instance) provider
                        .get(CreationalContextImpl.child(provider, context)));
            } catch (RuntimeException runtimeException) {
                throw new RuntimeException(
                        "Error injecting jakarta.enterprise.inject.Instance<org.eclipse.microprofile.config.Config> io.smallrye.reactive.messaging.kafka.reply.KafkaRequestReplyFactory.config",
                        runtimeException);
            }
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.configCustomizersSupplier
                        .get();
                factory.configCustomizers = ((Instance) provider
                        .get(CreationalContextImpl.child(provider, context)));
            } catch (RuntimeException runtimeException) {
                throw new RuntimeException(
                        "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.ClientCustomizer<java.util.Map<java.lang.String, java.lang.Object>>> io.smallrye.reactive.messaging.kafka.reply.KafkaRequestReplyFactory.configCustomizers",
                        runtimeException);
            }
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.configurationsSupplier
                        .get();
                // This is the one handle whose provider knows its owning bean and field, as set up
                // in the constructor.
                factory.configurations = ((Instance) provider
                        .get(CreationalContextImpl.child(provider, context)));
            } catch (RuntimeException runtimeException) {
                throw new RuntimeException(
                        "Error injecting jakarta.enterprise.inject.Instance<java.util.Map<java.lang.String, java.lang.Object>> io.smallrye.reactive.messaging.kafka.reply.KafkaRequestReplyFactory.configurations",
                        runtimeException);
            }
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.convertersSupplier
                        .get();
                factory.converters = ((Instance) provider
                        .get(CreationalContextImpl.child(provider, context)));
            } catch (RuntimeException runtimeException) {
                throw new RuntimeException(
                        "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.MessageConverter> io.smallrye.reactive.messaging.kafka.reply.KafkaRequestReplyFactory.converters",
                        runtimeException);
            }
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.correlationIdHandlersSupplier
                        .get();
                factory.correlationIdHandlers = ((Instance) provider
                        .get(CreationalContextImpl.child(provider, context)));
            } catch (RuntimeException runtimeException) {
                throw new RuntimeException(
                        "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.kafka.reply.CorrelationIdHandler> io.smallrye.reactive.messaging.kafka.reply.KafkaRequestReplyFactory.correlationIdHandlers",
                        runtimeException);
            }
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.failureHandlersSupplier
                        .get();
                // Failure handlers for every payload type arrive through one handle because of the
                // wildcard type argument.
                factory.failureHandlers = ((Instance) provider
                        .get(CreationalContextImpl.child(provider, context)));
            } catch (RuntimeException runtimeException) {
                throw new RuntimeException(
                        "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.kafka.DeserializationFailureHandler<?>> io.smallrye.reactive.messaging.kafka.reply.KafkaRequestReplyFactory.failureHandlers",
                        runtimeException);
            }
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.failureStrategyFactoriesSupplier
                        .get();
                factory.failureStrategyFactories = ((Instance) provider
                        .get(CreationalContextImpl.child(provider, context)));
            } catch (RuntimeException runtimeException) {
                throw new RuntimeException(
                        "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.kafka.fault.KafkaFailureHandler$Factory> io.smallrye.reactive.messaging.kafka.reply.KafkaRequestReplyFactory.failureStrategyFactories",
                        runtimeException);
            }
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.holderSupplier
                        .get();
                // ExecutionHolder is injected as a direct reference through the supplier the
                // caller passed in, not through an Instance handle.
                factory.holder = ((ExecutionHolder) provider
                        .get(CreationalContextImpl.child(provider, context)));
            } catch (RuntimeException runtimeException) {
                throw new RuntimeException(
                        "Error injecting io.smallrye.reactive.messaging.providers.connectors.ExecutionHolder io.smallrye.reactive.messaging.kafka.reply.KafkaRequestReplyFactory.holder",
                        runtimeException);
            }
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.kafkaCDIEventsSupplier
                        .get();
                factory.kafkaCDIEvents = ((KafkaCDIEvents) provider
                        .get(CreationalContextImpl.child(provider, context)));
            } catch (RuntimeException runtimeException) {
                throw new RuntimeException(
                        "Error injecting io.smallrye.reactive.messaging.kafka.KafkaCDIEvents io.smallrye.reactive.messaging.kafka.reply.KafkaRequestReplyFactory.kafkaCDIEvents",
                        runtimeException);
            }
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.openTelemetryInstanceSupplier
                        .get();
                // OpenTelemetry is held as an Instance so the factory can work whether or not such
                // a bean exists; resolution waits until the handle is queried.
                factory.openTelemetryInstance = ((Instance) provider
                        .get(CreationalContextImpl.child(provider, context)));
            } catch (RuntimeException runtimeException) {
                throw new RuntimeException(
                        "Error injecting jakarta.enterprise.inject.Instance<io.opentelemetry.api.OpenTelemetry> io.smallrye.reactive.messaging.kafka.reply.KafkaRequestReplyFactory.openTelemetryInstance",
                        runtimeException);
            }
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.rebalanceListenersSupplier
                        .get();
                factory.rebalanceListeners = ((Instance) provider
                        .get(CreationalContextImpl.child(provider, context)));
            } catch (RuntimeException runtimeException) {
                throw new RuntimeException(
                        "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.kafka.KafkaConsumerRebalanceListener> io.smallrye.reactive.messaging.kafka.reply.KafkaRequestReplyFactory.rebalanceListeners",
                        runtimeException);
            }
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.replyFailureHandlersSupplier
                        .get();
                factory.replyFailureHandlers = ((Instance) provider
                        .get(CreationalContextImpl.child(provider, context)));
                // Returning inside the last try means the factory is handed out only after all
                // fourteen fields have been set.
                return factory;
            } catch (RuntimeException runtimeException) {
                throw new RuntimeException(
                        "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.kafka.reply.ReplyFailureHandler> io.smallrye.reactive.messaging.kafka.reply.KafkaRequestReplyFactory.replyFailureHandlers",
                        runtimeException);
            }
        } catch (Exception exception) {
            // Runtime exceptions, including the per-field wrappers above, pass through unchanged;
            // any checked exception is wrapped in CreationException instead.
            if (exception instanceof RuntimeException) {
                throw (RuntimeException) exception;
            }
            throw new CreationException(exception);
        }
    }

    /**
     * As a Supplier the bean returns itself, which is what another bean's constructor receives
     * when it depends on this factory.
     */
    @Override
    public Object get() {
        return this;
    }

    /**
     * Hands out the client proxy, never the instance from create; the creational context argument
     * is not used on this path.
     */
    @Override
    public KafkaRequestReplyFactory get(CreationalContext creationalContext) {
        return proxy();
    }

    @Override
    public String getIdentifier() {
        // Fixed identifier; equals compares it and the proxy is built with it, so it must stay
        // stable and distinct from other beans' identifiers.
        return "FVlUMJrMTc7IXgJB2IHWIGDyv8o";
    }

    /**
     * Read by the container when matching lookups against this bean; the set is the one built in
     * the constructor.
     */
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // Application scope means one factory per application, reached by callers through the
        // proxy that get returns.
        return ApplicationScoped.class;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    /**
     * The class of the instances create makes, distinct from this bean class and from the proxy
     * class.
     */
    public Class getBeanClass() {
        return KafkaRequestReplyFactory.class;
    }

    /**
     * Never suppressed, so the bean always takes part in resolution.
     */
    public boolean isSuppressed() {
        return false;
    }

    /**
     * Two beans are equal when their identifiers match, regardless of class; any InjectableBean
     * reporting the same identifier counts as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof InjectableBean)) {
            return false;
        }
        return getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals here, because every instance of this class
        // reports the same identifier and so equals every other.
        return 1632995835;
    }

    @Override
    public String toString() {
        // Delegates to Beans.toString for the container's standard bean description.
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked at run time because of erasure, so the original throwable
        // leaves as is; callers infer T as RuntimeException and need no throws clause.
        throw (T) thrown;
    }
}
