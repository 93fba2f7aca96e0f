/*
 * Wraps ConfigProducer so that each of its eighteen producer methods taking an InjectionPoint can
 * run through an around-invoke interceptor chain. The constructor builds one
 * InterceptedMethodMetadata per method, and all of them share one chain and one binding set. Each
 * entry holds the reflected ConfigProducer method and a lambda that calls the matching
 * $$superforward method. Every public override checks arc$constructed: while it is false the
 * override calls the superclass directly, and afterwards it packs its argument into an array and
 * passes it to arc$invoke with its own metadata entry.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.ArcUndeclaredThrowableException;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InterceptedMethodMetadata;
import io.quarkus.arc.impl.InterceptorInvocation;
import io.quarkus.arc.impl.InvocationContexts;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.runtime.ConfigStaticInitCheck_ArcAnnotationLiteral;
import io.smallrye.config.ConfigValue;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.spi.InjectionPoint;
import jakarta.interceptor.InvocationContext;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Supplier;

/** ConfigProducer with the ConfigStaticInitCheck interceptor around its producer methods. */
public class ConfigProducer_Subclass extends ConfigProducer implements Subclass {
    /**
     * One entry per intercepted method, with the index fixed by the constructor: arc$0 is
     * produceConfigValue, arc$6 is getIntegerValue and arc$17 is produceSupplierConfigProperty.
     * Each override must pass its own entry to arc$invoke.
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
    private final InterceptedMethodMetadata arc$11;
    private final InterceptedMethodMetadata arc$12;
    private final InterceptedMethodMetadata arc$13;
    private final InterceptedMethodMetadata arc$14;
    private final InterceptedMethodMetadata arc$15;
    private final InterceptedMethodMetadata arc$16;
    private final InterceptedMethodMetadata arc$17;
    /**
     * Only arc$markConstructed sets this flag. It is volatile so that other threads calling a
     * producer see the change. While the flag is false the arc$ metadata fields may still be null,
     * for example during superclass construction, and the guard keeps overrides from using them.
     */
    private volatile boolean arc$constructed;

    public ConfigProducer_Subclass(CreationalContext ctx, InjectableInterceptor interceptor) {
        // The chain has exactly one interceptor, whose instance is obtained in a child of ctx. The
        // same list goes into all eighteen metadata entries, so one interceptor instance serves
        // every method.
        List chain = List.of(InterceptorInvocation.aroundInvoke(interceptor, interceptor.get(CreationalContextImpl.child(ctx))));
        // The binding set holds only the ConfigStaticInitCheck literal and is stored in each
        // metadata entry next to the chain.
        Set bindings = Set.of(ConfigStaticInitCheck_ArcAnnotationLiteral.INSTANCE);
        // Each lambda casts the target back to this class and the first parameter to
        // InjectionPoint. It calls the $$superforward method rather than the public override:
        // calling the override with arc$constructed true would enter the chain again and recurse
        // without end.
        arc$0 = arc$metadata(chain, bindings, "produceConfigValue", new Class[] {InjectionPoint.class}, (target, ic) -> ((ConfigProducer_Subclass) target).produceConfigValue$$superforward((InjectionPoint) ic.getParameters()[0]));
        arc$1 = arc$metadata(chain, bindings, "produceBooleanConfigProperty", new Class[] {InjectionPoint.class}, (target, ic) -> ((ConfigProducer_Subclass) target).produceBooleanConfigProperty$$superforward((InjectionPoint) ic.getParameters()[0]));
        arc$2 = arc$metadata(chain, bindings, "produceByteConfigProperty", new Class[] {InjectionPoint.class}, (target, ic) -> ((ConfigProducer_Subclass) target).produceByteConfigProperty$$superforward((InjectionPoint) ic.getParameters()[0]));
        arc$3 = arc$metadata(chain, bindings, "produceCharacterConfigProperty", new Class[] {InjectionPoint.class}, (target, ic) -> ((ConfigProducer_Subclass) target).produceCharacterConfigProperty$$superforward((InjectionPoint) ic.getParameters()[0]));
        arc$4 = arc$metadata(chain, bindings, "produceDoubleConfigProperty", new Class[] {InjectionPoint.class}, (target, ic) -> ((ConfigProducer_Subclass) target).produceDoubleConfigProperty$$superforward((InjectionPoint) ic.getParameters()[0]));
        arc$5 = arc$metadata(chain, bindings, "produceFloatConfigProperty", new Class[] {InjectionPoint.class}, (target, ic) -> ((ConfigProducer_Subclass) target).produceFloatConfigProperty$$superforward((InjectionPoint) ic.getParameters()[0]));
        // The name strings must match ConfigProducer's declared methods exactly. This includes
        // getIntegerValue and getLongValue, which don't share the produce prefix.
        arc$6 = arc$metadata(chain, bindings, "getIntegerValue", new Class[] {InjectionPoint.class}, (target, ic) -> ((ConfigProducer_Subclass) target).getIntegerValue$$superforward((InjectionPoint) ic.getParameters()[0]));
        arc$7 = arc$metadata(chain, bindings, "getLongValue", new Class[] {InjectionPoint.class}, (target, ic) -> ((ConfigProducer_Subclass) target).getLongValue$$superforward((InjectionPoint) ic.getParameters()[0]));
        arc$8 = arc$metadata(chain, bindings, "produceShortConfigProperty", new Class[] {InjectionPoint.class}, (target, ic) -> ((ConfigProducer_Subclass) target).produceShortConfigProperty$$superforward((InjectionPoint) ic.getParameters()[0]));
        arc$9 = arc$metadata(chain, bindings, "produceStringConfigProperty", new Class[] {InjectionPoint.class}, (target, ic) -> ((ConfigProducer_Subclass) target).produceStringConfigProperty$$superforward((InjectionPoint) ic.getParameters()[0]));
        arc$10 = arc$metadata(chain, bindings, "producesListConfigProperty", new Class[] {InjectionPoint.class}, (target, ic) -> ((ConfigProducer_Subclass) target).producesListConfigProperty$$superforward((InjectionPoint) ic.getParameters()[0]));
        arc$11 = arc$metadata(chain, bindings, "producesMapConfigProperty", new Class[] {InjectionPoint.class}, (target, ic) -> ((ConfigProducer_Subclass) target).producesMapConfigProperty$$superforward((InjectionPoint) ic.getParameters()[0]));
        arc$12 = arc$metadata(chain, bindings, "produceOptionalConfigProperty", new Class[] {InjectionPoint.class}, (target, ic) -> ((ConfigProducer_Subclass) target).produceOptionalConfigProperty$$superforward((InjectionPoint) ic.getParameters()[0]));
        arc$13 = arc$metadata(chain, bindings, "produceOptionalDoubleConfigProperty", new Class[] {InjectionPoint.class}, (target, ic) -> ((ConfigProducer_Subclass) target).produceOptionalDoubleConfigProperty$$superforward((InjectionPoint) ic.getParameters()[0]));
        arc$14 = arc$metadata(chain, bindings, "produceOptionalIntConfigProperty", new Class[] {InjectionPoint.class}, (target, ic) -> ((ConfigProducer_Subclass) target).produceOptionalIntConfigProperty$$superforward((InjectionPoint) ic.getParameters()[0]));
        arc$15 = arc$metadata(chain, bindings, "produceOptionalLongConfigProperty", new Class[] {InjectionPoint.class}, (target, ic) -> ((ConfigProducer_Subclass) target).produceOptionalLongConfigProperty$$superforward((InjectionPoint) ic.getParameters()[0]));
        arc$16 = arc$metadata(chain, bindings, "producesSetConfigProperty", new Class[] {InjectionPoint.class}, (target, ic) -> ((ConfigProducer_Subclass) target).producesSetConfigProperty$$superforward((InjectionPoint) ic.getParameters()[0]));
        arc$17 = arc$metadata(chain, bindings, "produceSupplierConfigProperty", new Class[] {InjectionPoint.class}, (target, ic) -> ((ConfigProducer_Subclass) target).produceSupplierConfigProperty$$superforward((InjectionPoint) ic.getParameters()[0]));
    }

    /**
     * Looks up the ConfigProducer method by name and parameter types, so the invocation context
     * reports the superclass method. It combines that method with the shared chain, the bindings
     * and the forward function.
     */
    private static InterceptedMethodMetadata arc$metadata(List chain, Set bindings, String name, Class[] params,
            BiFunction<Object, InvocationContext, Object> forward) {
        return new InterceptedMethodMetadata(chain, Reflections.findMethod(ConfigProducer.class, name, params), bindings, forward);
    }

    /**
     * Runs the chain for one call. RuntimeExceptions from the interceptor or the producer
     * propagate unchanged. A checked exception, which the overridden signatures don't declare, is
     * wrapped in ArcUndeclaredThrowableException.
     */
    private Object arc$invoke(Object[] args, InterceptedMethodMetadata metadata) {
        try {
            return InvocationContexts.performAroundInvoke(this, args, metadata);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }
    }

    /**
     * A super call can only be written inside the subclass, so these public forwarders are how the
     * lambdas reach the superclass body from outside.
     */
    public ConfigValue produceConfigValue$$superforward(InjectionPoint injectionPoint) {
        return super.produceConfigValue(injectionPoint);
    }

    /**
     * When constructed, the InjectionPoint is sent through the chain as the single argument and
     * the result is cast back to ConfigValue.
     */
    public ConfigValue produceConfigValue(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceConfigValue$$superforward(injectionPoint);
        }
        return (ConfigValue) arc$invoke(new Object[] {injectionPoint}, arc$0);
    }

    public Boolean produceBooleanConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceBooleanConfigProperty(injectionPoint);
    }

    public Boolean produceBooleanConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceBooleanConfigProperty$$superforward(injectionPoint);
        }
        // arc$1 pairs with produceBooleanConfigProperty. Passing another index, say arc$2, would
        // run the Byte forward lambda and fail the Boolean cast with ClassCastException.
        return (Boolean) arc$invoke(new Object[] {injectionPoint}, arc$1);
    }

    public Byte produceByteConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceByteConfigProperty(injectionPoint);
    }

    public Byte produceByteConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceByteConfigProperty$$superforward(injectionPoint);
        }
        return (Byte) arc$invoke(new Object[] {injectionPoint}, arc$2);
    }

    public Character produceCharacterConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceCharacterConfigProperty(injectionPoint);
    }

    public Character produceCharacterConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceCharacterConfigProperty$$superforward(injectionPoint);
        }
        // The cast checks the result type only after the whole chain has run, so a wrong type
        // surfaces here and not inside the interceptor.
        return (Character) arc$invoke(new Object[] {injectionPoint}, arc$3);
    }

    public Double produceDoubleConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceDoubleConfigProperty(injectionPoint);
    }

    public Double produceDoubleConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceDoubleConfigProperty$$superforward(injectionPoint);
        }
        return (Double) arc$invoke(new Object[] {injectionPoint}, arc$4);
    }

    public Float produceFloatConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceFloatConfigProperty(injectionPoint);
    }

    public Float produceFloatConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceFloatConfigProperty$$superforward(injectionPoint);
        }
        return (Float) arc$invoke(new Object[] {injectionPoint}, arc$5);
    }

    public Integer getIntegerValue$$superforward(InjectionPoint injectionPoint) {
        return super.getIntegerValue(injectionPoint);
    }

    public Integer getIntegerValue(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return getIntegerValue$$superforward(injectionPoint);
        }
        // arc$6 is the getIntegerValue entry. The interceptor sees the reflected method found for
        // that name, not this override.
        return (Integer) arc$invoke(new Object[] {injectionPoint}, arc$6);
    }

    public Long getLongValue$$superforward(InjectionPoint injectionPoint) {
        return super.getLongValue(injectionPoint);
    }

    public Long getLongValue(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return getLongValue$$superforward(injectionPoint);
        }
        return (Long) arc$invoke(new Object[] {injectionPoint}, arc$7);
    }

    public Short produceShortConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceShortConfigProperty(injectionPoint);
    }

    public Short produceShortConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceShortConfigProperty$$superforward(injectionPoint);
        }
        // Short, Byte and the other wrapper types are cast as objects, so a null result passes
        // through without unboxing.
        return (Short) arc$invoke(new Object[] {injectionPoint}, arc$8);
    }

    public String produceStringConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceStringConfigProperty(injectionPoint);
    }

    public String produceStringConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceStringConfigProperty$$superforward(injectionPoint);
        }
        // A null String from the chain passes the cast unchanged.
        return (String) arc$invoke(new Object[] {injectionPoint}, arc$9);
    }

    public List producesListConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.producesListConfigProperty(injectionPoint);
    }

    public List producesListConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return producesListConfigProperty$$superforward(injectionPoint);
        }
        // List, Map, Set and Supplier appear here as raw types, so the cast checks only the outer
        // type and never the element types.
        return (List) arc$invoke(new Object[] {injectionPoint}, arc$10);
    }

    public Map producesMapConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.producesMapConfigProperty(injectionPoint);
    }

    public Map producesMapConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return producesMapConfigProperty$$superforward(injectionPoint);
        }
        return (Map) arc$invoke(new Object[] {injectionPoint}, arc$11);
    }

    public Optional produceOptionalConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceOptionalConfigProperty(injectionPoint);
    }

    public Optional produceOptionalConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceOptionalConfigProperty$$superforward(injectionPoint);
        }
        // The Optional is returned exactly as the chain produced it; this override neither unwraps
        // it nor supplies a default.
        return (Optional) arc$invoke(new Object[] {injectionPoint}, arc$12);
    }

    public OptionalDouble produceOptionalDoubleConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceOptionalDoubleConfigProperty(injectionPoint);
    }

    public OptionalDouble produceOptionalDoubleConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceOptionalDoubleConfigProperty$$superforward(injectionPoint);
        }
        return (OptionalDouble) arc$invoke(new Object[] {injectionPoint}, arc$13);
    }

    public OptionalInt produceOptionalIntConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceOptionalIntConfigProperty(injectionPoint);
    }

    public OptionalInt produceOptionalIntConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceOptionalIntConfigProperty$$superforward(injectionPoint);
        }
        // The primitive-specialised optionals keep their own entries, arc$13 to arc$15, so each is
        // reported to the interceptor as a separate method.
        return (OptionalInt) arc$invoke(new Object[] {injectionPoint}, arc$14);
    }

    public OptionalLong produceOptionalLongConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceOptionalLongConfigProperty(injectionPoint);
    }

    public OptionalLong produceOptionalLongConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceOptionalLongConfigProperty$$superforward(injectionPoint);
        }
        return (OptionalLong) arc$invoke(new Object[] {injectionPoint}, arc$15);
    }

    public Set producesSetConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.producesSetConfigProperty(injectionPoint);
    }

    public Set producesSetConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return producesSetConfigProperty$$superforward(injectionPoint);
        }
        // arc$16 belongs to producesSetConfigProperty; the List and Map variants use arc$10 and
        // arc$11.
        return (Set) arc$invoke(new Object[] {injectionPoint}, arc$16);
    }

    public Supplier produceSupplierConfigProperty$$superforward(InjectionPoint injectionPoint) {
        return super.produceSupplierConfigProperty(injectionPoint);
    }

    public Supplier produceSupplierConfigProperty(InjectionPoint injectionPoint) {
        if (!arc$constructed) {
            return produceSupplierConfigProperty$$superforward(injectionPoint);
        }
        // This is the last of the eighteen overrides. A new ConfigProducer method is not
        // intercepted unless it also gets a metadata field, a constructor entry and an override
        // built like these.
        return (Supplier) arc$invoke(new Object[] {injectionPoint}, arc$17);
    }

    /**
     * Must be called after construction completes; until then every override calls the superclass
     * directly and the interceptor never runs. Nothing here clears the flag, so once set,
     * interception stays on for this instance.
     */
    public void arc$markConstructed() {
        arc$constructed = true;
    }
}
