/*
 * Wraps eleven KafkaConnector methods so that calls made after construction run through one
 * around-invoke interceptor chain tied to the DuplicatedContextConnectorFactory binding. The
 * constructor builds one metadata object per method, pairing the shared chain with the reflected
 * KafkaConnector method and a lambda that calls the matching $$superforward method, which runs the
 * superclass body. Each public override first checks arc$constructed. Before arc$markConstructed
 * runs, the call goes straight to super; afterwards the arguments go to arc$invoke, which runs the
 * chain, and the chain ends in that lambda. Checked exceptions that escape the chain are rethrown
 * wrapped in ArcUndeclaredThrowableException.
 */
package io.smallrye.reactive.messaging.kafka;

import io.quarkus.arc.ArcUndeclaredThrowableException;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InterceptedMethodMetadata;
import io.quarkus.arc.impl.InterceptorInvocation;
import io.quarkus.arc.impl.InvocationContexts;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.smallrye.reactivemessaging.runtime.DuplicatedContextConnectorFactory_ArcAnnotationLiteral;
import io.smallrye.reactive.messaging.health.HealthReport;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.interceptor.InvocationContext;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Flow.Publisher;
import java.util.concurrent.Flow.Subscriber;
import java.util.function.BiFunction;

import org.eclipse.microprofile.config.Config;

/** KafkaConnector with the DuplicatedContextConnectorFactory interceptor around its methods. */
public class KafkaConnector_Subclass extends KafkaConnector implements Subclass {
    /**
     * arc$0 to arc$10 follow this order: liveness, readiness, startup, consumer, producer,
     * consumers, consumer channels, producer channels, publisher, subscriber, terminate; adding a
     * method means adding a field, a metadata line and an override that all agree.
     */
    private final InterceptedMethodMetadata arc$0;
    private final InterceptedMethodMetadata arc$1;
    private final InterceptedMethodMetadata arc$2;
    private final InterceptedMethodMetadata arc$3;
    private final InterceptedMethodMetadata arc$4;
    private final InterceptedMethodMetadata arc$5;
    private final InterceptedMethodMetadata arc$6;
    private final InterceptedMethodMetadata arc$7;
    private final InterceptedMethodMetadata arc$8;
    private final InterceptedMethodMetadata arc$9;
    private final InterceptedMethodMetadata arc$10;
    /**
     * Volatile so that the flag set by arc$markConstructed is seen by every thread; while it is
     * false, overrides bypass the chain, which covers calls made during the superclass
     * constructor, before the arc$ fields are assigned.
     */
    private volatile boolean arc$constructed;

    public KafkaConnector_Subclass(CreationalContext ctx, InjectableInterceptor interceptor) {
        // The interceptor instance is fetched once, with a child of ctx as its creational context,
        // and this one chain list is shared by every method's metadata.
        List chain = List.of(InterceptorInvocation.aroundInvoke(interceptor, interceptor.get(CreationalContextImpl.child(ctx))));
        Set bindings = Set.of(DuplicatedContextConnectorFactory_ArcAnnotationLiteral.INSTANCE);
        // Each lambda reads its arguments from ic.getParameters() by position, so indexes and
        // casts must match the Class[] parameter list given beside them.
        arc$0 = arc$metadata(chain, bindings, "getLiveness", new Class[] {}, (target, ic) -> ((KafkaConnector_Subclass) target).getLiveness$$superforward());
        arc$1 = arc$metadata(chain, bindings, "getReadiness", new Class[] {}, (target, ic) -> ((KafkaConnector_Subclass) target).getReadiness$$superforward());
        arc$2 = arc$metadata(chain, bindings, "getStartup", new Class[] {}, (target, ic) -> ((KafkaConnector_Subclass) target).getStartup$$superforward());
        arc$3 = arc$metadata(chain, bindings, "getConsumer", new Class[] {String.class}, (target, ic) -> ((KafkaConnector_Subclass) target).getConsumer$$superforward((String) ic.getParameters()[0]));
        arc$4 = arc$metadata(chain, bindings, "getProducer", new Class[] {String.class}, (target, ic) -> ((KafkaConnector_Subclass) target).getProducer$$superforward((String) ic.getParameters()[0]));
        arc$5 = arc$metadata(chain, bindings, "getConsumers", new Class[] {String.class}, (target, ic) -> ((KafkaConnector_Subclass) target).getConsumers$$superforward((String) ic.getParameters()[0]));
        arc$6 = arc$metadata(chain, bindings, "getConsumerChannels", new Class[] {}, (target, ic) -> ((KafkaConnector_Subclass) target).getConsumerChannels$$superforward());
        arc$7 = arc$metadata(chain, bindings, "getProducerChannels", new Class[] {}, (target, ic) -> ((KafkaConnector_Subclass) target).getProducerChannels$$superforward());
        arc$8 = arc$metadata(chain, bindings, "getPublisher", new Class[] {Config.class}, (target, ic) -> ((KafkaConnector_Subclass) target).getPublisher$$superforward((Config) ic.getParameters()[0]));
        arc$9 = arc$metadata(chain, bindings, "getSubscriber", new Class[] {Config.class}, (target, ic) -> ((KafkaConnector_Subclass) target).getSubscriber$$superforward((Config) ic.getParameters()[0]));
        // terminate is void, so its lambda returns null to satisfy BiFunction; the result is
        // discarded in terminate below.
        arc$10 = arc$metadata(chain, bindings, "terminate", new Class[] {Object.class}, (target, ic) -> {
            ((KafkaConnector_Subclass) target).terminate$$superforward(ic.getParameters()[0]);
            return null;
        });
    }

    private static InterceptedMethodMetadata arc$metadata(List chain, Set bindings, String name, Class[] params,
            BiFunction<Object, InvocationContext, Object> forward) {
        // The name and parameter types must match a method declared on KafkaConnector, because the
        // reflected Method is what the chain reports as the intercepted method.
        return new InterceptedMethodMetadata(chain, Reflections.findMethod(KafkaConnector.class, name, params), bindings, forward);
    }

    private Object arc$invoke(Object[] args, InterceptedMethodMetadata metadata) {
        try {
            // For methods without parameters, args is null.
            return InvocationContexts.performAroundInvoke(this, args, metadata);
        } catch (RuntimeException e) {
            // Unchecked exceptions reach the caller unchanged.
            throw e;
        } catch (Exception e) {
            // The overridden methods declare no checked exceptions, so any checked exception from
            // the chain is wrapped instead of being thrown as is.
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }
    }

    /**
     * These public forwarders exist because a lambda cannot call super on another object; each
     * reaches the KafkaConnector body without re-entering interception.
     */
    public HealthReport getLiveness$$superforward() {
        return super.getLiveness();
    }

    public HealthReport getLiveness() {
        // Before construction completes, arc$0 may still be null, so the call goes directly to the
        // superclass.
        if (!arc$constructed) {
            return getLiveness$$superforward();
        }
        return (HealthReport) arc$invoke(null, arc$0);
    }

    public HealthReport getReadiness$$superforward() {
        return super.getReadiness();
    }

    public HealthReport getReadiness() {
        if (!arc$constructed) {
            return getReadiness$$superforward();
        }
        return (HealthReport) arc$invoke(null, arc$1);
    }

    public HealthReport getStartup$$superforward() {
        return super.getStartup();
    }

    public HealthReport getStartup() {
        if (!arc$constructed) {
            return getStartup$$superforward();
        }
        return (HealthReport) arc$invoke(null, arc$2);
    }

    public KafkaConsumer getConsumer$$superforward(String channel) {
        return super.getConsumer(channel);
    }

    public KafkaConsumer getConsumer(String channel) {
        if (!arc$constructed) {
            return getConsumer$$superforward(channel);
        }
        // The channel travels as a one-element array, and arc$3's lambda reads it back from index
        // 0.
        return (KafkaConsumer) arc$invoke(new Object[] {channel}, arc$3);
    }

    public KafkaProducer getProducer$$superforward(String channel) {
        return super.getProducer(channel);
    }

    public KafkaProducer getProducer(String channel) {
        if (!arc$constructed) {
            return getProducer$$superforward(channel);
        }
        return (KafkaProducer) arc$invoke(new Object[] {channel}, arc$4);
    }

    public List getConsumers$$superforward(String channel) {
        return super.getConsumers(channel);
    }

    public List getConsumers(String channel) {
        if (!arc$constructed) {
            return getConsumers$$superforward(channel);
        }
        return (List) arc$invoke(new Object[] {channel}, arc$5);
    }

    public Set getConsumerChannels$$superforward() {
        return super.getConsumerChannels();
    }

    public Set getConsumerChannels() {
        if (!arc$constructed) {
            return getConsumerChannels$$superforward();
        }
        return (Set) arc$invoke(null, arc$6);
    }

    public Set getProducerChannels$$superforward() {
        return super.getProducerChannels();
    }

    public Set getProducerChannels() {
        if (!arc$constructed) {
            return getProducerChannels$$superforward();
        }
        return (Set) arc$invoke(null, arc$7);
    }

    public Publisher getPublisher$$superforward(Config config) {
        return super.getPublisher(config);
    }

    public Publisher getPublisher(Config config) {
        if (!arc$constructed) {
            return getPublisher$$superforward(config);
        }
        return (Publisher) arc$invoke(new Object[] {config}, arc$8);
    }

    public Subscriber getSubscriber$$superforward(Config config) {
        return super.getSubscriber(config);
    }

    public Subscriber getSubscriber(Config config) {
        if (!arc$constructed) {
            return getSubscriber$$superforward(config);
        }
        return (Subscriber) arc$invoke(new Object[] {config}, arc$9);
    }

    public void terminate$$superforward(Object event) {
        super.terminate(event);
    }

    public void terminate(Object event) {
        if (!arc$constructed) {
            terminate$$superforward(event);
        } else {
            // No value is returned; the chain's null result from the terminate lambda is ignored.
            arc$invoke(new Object[] {event}, arc$10);
        }
    }

    /**
     * Switches every override from direct calls to intercepted calls; until this runs, no
     * interceptor sees any call.
     */
    public void arc$markConstructed() {
        arc$constructed = true;
    }
}
