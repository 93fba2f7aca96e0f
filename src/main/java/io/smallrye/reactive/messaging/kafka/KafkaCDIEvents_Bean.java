/*
 * Registers with the ArC container an application-scoped KafkaCDIEvents bean and builds its
 * instances. The constructor resolves the bean types and prepares two event providers, one for
 * Event<Consumer<?, ?>> and one for Event<Producer<?, ?>>. create() takes an Event from each
 * provider and writes it into the consumerEvent and producerEvent fields of a new KafkaCDIEvents.
 * Callers asking for a reference through get(CreationalContext) receive a shared client proxy,
 * which looks this bean up by the same identifier that getIdentifier() returns.
 */
package io.smallrye.reactive.messaging.kafka;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.WildcardTypeImpl;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.event.Event;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.literal.InjectLiteral;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class KafkaCDIEvents_Bean implements InjectableBean, Supplier {

    /**
     * Bean types reported by getTypes(): Object and KafkaCDIEvents, fixed at construction.
     */
    private final Set types;
    /**
     * Holds the event provider for the consumerEvent field, built once in the constructor and
     * reused by every create() call.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Holds the event provider for the producerEvent field, built once in the constructor and
     * reused by every create() call.
     */
    private final Supplier injectProviderSupplier2;
    /**
     * Client proxy created on the first call to proxy(); volatile so a proxy stored by one thread
     * is visible to others.
     */
    private volatile KafkaCDIEvents_ClientProxy proxy;

    private KafkaCDIEvents_ClientProxy proxy() {
        // Reads the volatile field once into a local so the null check and the return see the same
        // value; if two threads both find it null, each builds a proxy and the last write is kept.
        KafkaCDIEvents_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // The proxy resolves this bean from the container by this identifier, so it must match
            // the value returned by getIdentifier().
            proxy = new KafkaCDIEvents_ClientProxy("JCL6nBwxj4ka9jmqv-rfE2pkCOc");
            this.proxy = proxy;
        }
        return proxy;
    }

    public KafkaCDIEvents_Bean() {
        try {
            // Loads the class through the thread's context class loader with initialize set to
            // false, so the static initializers of KafkaCDIEvents do not run here.
            types = Set.of(Object.class, Class.forName("io.smallrye.reactive.messaging.kafka.KafkaCDIEvents", false, Thread.currentThread().getContextClassLoader()));
            Set qualifiers = new java.util.HashSet();
            qualifiers.add(Default.Literal.INSTANCE);
            // A wildcard bounded above by Object is the plain ?, so the resulting type is
            // Consumer<?, ?>.
            WildcardType consumerKeyWildcard = WildcardTypeImpl.withUpperBound(Object.class);
            WildcardType consumerValueWildcard = WildcardTypeImpl.withUpperBound(Object.class);
            var consumerTypeArgs = new Type[]{consumerKeyWildcard, consumerValueWildcard};
            Class consumerClass = Class.forName("org.apache.kafka.clients.consumer.Consumer", false, Thread.currentThread().getContextClassLoader());
            var consumerType = new ParameterizedTypeImpl(consumerClass, consumerTypeArgs, null);
            var consumerEventTypeArgs = new Type[]{consumerType};
            var consumerEventClass = Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader());
            // Wrapping Consumer<?, ?> gives Event<Consumer<?, ?>>, the declared type of the
            // consumerEvent field.
            var consumerEventType = new ParameterizedTypeImpl(consumerEventClass, consumerEventTypeArgs, null);
            Set injectionPointQualifiers = new java.util.HashSet();
            // The injection point carries @Inject as its annotation, while the event itself is
            // qualified with @Default.
            injectionPointQualifiers.add(InjectLiteral.INSTANCE);
            // Finds the field reflectively so the injection point can report which member it
            // describes.
            Field consumerEventField = Reflections.findField(KafkaCDIEvents.class, "consumerEvent");
            injectProviderSupplier1 = new FixedValueSupplier(new EventProvider(consumerEventType, qualifiers, new InjectionPointImpl(consumerEventType, consumerEventType, qualifiers, this, injectionPointQualifiers, consumerEventField, -1, false)));
            Set producerQualifiers = new java.util.HashSet();
            producerQualifiers.add(Default.Literal.INSTANCE);
            WildcardType producerKeyWildcard = WildcardTypeImpl.withUpperBound(Object.class);
            WildcardType producerValueWildcard = WildcardTypeImpl.withUpperBound(Object.class);
            var producerTypeArgs = new Type[]{producerKeyWildcard, producerValueWildcard};
            Class producerClass = Class.forName("org.apache.kafka.clients.producer.Producer", false, Thread.currentThread().getContextClassLoader());
            var producerType = new ParameterizedTypeImpl(producerClass, producerTypeArgs, null);
            var producerEventTypeArgs = new Type[]{producerType};
            var producerEventClass = Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader());
            var producerEventType = new ParameterizedTypeImpl(producerEventClass, producerEventTypeArgs, null);
            Set producerInjectionPointQualifiers = new java.util.HashSet();
            producerInjectionPointQualifiers.add(InjectLiteral.INSTANCE);
            Field producerEventField = Reflections.findField(KafkaCDIEvents.class, "producerEvent");
            // Mirrors the consumer setup with Producer<?, ?> and the producerEvent field.
            injectProviderSupplier2 = new FixedValueSupplier(new EventProvider(producerEventType, producerQualifiers, new InjectionPointImpl(producerEventType, producerEventType, producerQualifiers, this, producerInjectionPointQualifiers, producerEventField, -1, false)));
        } catch (Throwable undeclared) {
            // Any failure, such as a class that Class.forName cannot find, leaves the constructor
            // unwrapped, even when it is a checked exception.
            throw rethrow$(undeclared);
        }
    }

    public KafkaCDIEvents create(CreationalContext context) {
        try {
            // Field injection happens here after construction, not in the KafkaCDIEvents
            // constructor.
            KafkaCDIEvents events = new KafkaCDIEvents();
            try {
                InjectableReferenceProvider consumerProvider = (InjectableReferenceProvider) injectProviderSupplier1.get();
                // A child of the supplied context ties the Event's creation to the bean instance
                // being created.
                CreationalContextImpl consumerContext = CreationalContextImpl.child(consumerProvider, context);
                events.consumerEvent = (Event) consumerProvider.get(consumerContext);
            } catch (RuntimeException e) {
                // The wrapper names the full type and field, so a failure shows which injection
                // point broke.
                throw new RuntimeException("Error injecting jakarta.enterprise.event.Event<org.apache.kafka.clients.consumer.Consumer<?, ?>> io.smallrye.reactive.messaging.kafka.KafkaCDIEvents.consumerEvent", e);
            }

            try {
                InjectableReferenceProvider producerProvider = (InjectableReferenceProvider) injectProviderSupplier2.get();
                CreationalContextImpl producerContext = CreationalContextImpl.child(producerProvider, context);
                events.producerEvent = (Event) producerProvider.get(producerContext);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting jakarta.enterprise.event.Event<org.apache.kafka.clients.producer.Producer<?, ?>> io.smallrye.reactive.messaging.kafka.KafkaCDIEvents.producerEvent", e);
            }

            return events;
        } catch (Exception e) {
            if (e instanceof RuntimeException runtimeException) {
                throw runtimeException;
            } else {
                throw new CreationException(e);
            }
        }
    }

    /**
     * Supplier view that returns the bean itself.
     */
    public Object get() {
        return this;
    }

    /**
     * Ignores the context and returns the shared client proxy; the real instance comes from
     * create() when the proxy first delegates.
     */
    public KafkaCDIEvents get(CreationalContext context) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "JCL6nBwxj4ka9jmqv-rfE2pkCOc";
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return KafkaCDIEvents.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Two beans are equal when their identifiers match, whatever their classes are.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other == null) {
                return false;
            }

            if (!(other instanceof InjectableBean)) {
                return false;
            }

            return "JCL6nBwxj4ka9jmqv-rfE2pkCOc".equals(((InjectableBean) other).getIdentifier());
        }
    }

    public int hashCode() {
        // A constant hash keeps equal beans, which share the identifier, consistent with equals().
        return -850188585;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
