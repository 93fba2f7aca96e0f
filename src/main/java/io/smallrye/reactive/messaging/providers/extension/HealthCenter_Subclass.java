/*
 * Extends HealthCenter so that its seven public methods run through an around-invoke chain. Those
 * methods are the three report getters, the initialized check and mark, and the two failure
 * reporters, and the chain holds the interceptor bound through HealthCenterFilter. The constructor
 * builds one metadata record per method, pairing the reflected HealthCenter method with a lambda
 * that calls the matching superforward method. Each public override hands its arguments and record
 * to arc$invoke, and the chain ends at the superforward, which runs HealthCenter's code. The
 * arc$constructed flag keeps interception off until arc$markConstructed is called, so calls during
 * construction and injection reach HealthCenter directly.
 */
package io.smallrye.reactive.messaging.providers.extension;

import io.quarkus.arc.ArcUndeclaredThrowableException;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InterceptedMethodMetadata;
import io.quarkus.arc.impl.InterceptorInvocation;
import io.quarkus.arc.impl.InvocationContexts;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.smallrye.reactivemessaging.runtime.HealthCenterFilter_ArcAnnotationLiteral;
import io.smallrye.reactive.messaging.health.HealthReport;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.interceptor.InvocationContext;

import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;

/** HealthCenter with the HealthCenterFilter interceptor around its methods. */
public class HealthCenter_Subclass extends HealthCenter implements Subclass {
    /**
     * There is one record per intercepted method, in the order isInitialized, getLiveness,
     * getReadiness, getStartup, markInitialized, report, reportApplicationFailure. Each override
     * reads its own record, so the two must stay aligned.
     */
    private final InterceptedMethodMetadata arc$0;
    private final InterceptedMethodMetadata arc$1;
    private final InterceptedMethodMetadata arc$2;
    private final InterceptedMethodMetadata arc$3;
    private final InterceptedMethodMetadata arc$4;
    private final InterceptedMethodMetadata arc$5;
    private final InterceptedMethodMetadata arc$6;
    /**
     * volatile so that the flag set by the creating thread is seen by threads that call in later.
     */
    private volatile boolean arc$constructed;

    public HealthCenter_Subclass(CreationalContext ctx, InjectableInterceptor interceptor) {
        // A single interceptor instance is created under a child of this bean's creational
        // context. The resulting one-element chain is shared by all seven methods.
        List chain = List.of(InterceptorInvocation.aroundInvoke(interceptor, interceptor.get(CreationalContextImpl.child(ctx))));
        Set bindings = Set.of(HealthCenterFilter_ArcAnnotationLiteral.INSTANCE);
        arc$0 = arc$metadata(chain, bindings, "isInitialized", new Class[] {}, (target, ic) -> ((HealthCenter_Subclass) target).isInitialized$$superforward());
        arc$1 = arc$metadata(chain, bindings, "getLiveness", new Class[] {}, (target, ic) -> ((HealthCenter_Subclass) target).getLiveness$$superforward());
        arc$2 = arc$metadata(chain, bindings, "getReadiness", new Class[] {}, (target, ic) -> ((HealthCenter_Subclass) target).getReadiness$$superforward());
        arc$3 = arc$metadata(chain, bindings, "getStartup", new Class[] {}, (target, ic) -> ((HealthCenter_Subclass) target).getStartup$$superforward());
        // Void targets return null so the BiFunction has a value to hand back up the chain.
        arc$4 = arc$metadata(chain, bindings, "markInitialized", new Class[] {}, (target, ic) -> {
            ((HealthCenter_Subclass) target).markInitialized$$superforward();
            return null;
        });
        arc$5 = arc$metadata(chain, bindings, "report", new Class[] {String.class, Throwable.class}, (target, ic) -> {
            ((HealthCenter_Subclass) target).report$$superforward((String) ic.getParameters()[0], (Throwable) ic.getParameters()[1]);
            return null;
        });
        arc$6 = arc$metadata(chain, bindings, "reportApplicationFailure", new Class[] {String.class, Throwable.class}, (target, ic) -> {
            ((HealthCenter_Subclass) target).reportApplicationFailure$$superforward((String) ic.getParameters()[0], (Throwable) ic.getParameters()[1]);
            return null;
        });
    }

    private static InterceptedMethodMetadata arc$metadata(List chain, Set bindings, String name, Class[] params,
            BiFunction<Object, InvocationContext, Object> forward) {
        // The method is looked up on HealthCenter by name and parameter types. Renaming or
        // retyping a method there must be matched by the name and class array passed in.
        return new InterceptedMethodMetadata(chain, Reflections.findMethod(HealthCenter.class, name, params), bindings, forward);
    }

    /**
     * Runtime exceptions surface unchanged. Checked ones, which the overriding methods cannot
     * declare, are wrapped in ArcUndeclaredThrowableException with the original as cause.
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
     * The chain's last step uses this method to reach HealthCenter's implementation without
     * passing through interception again.
     */
    public boolean isInitialized$$superforward() {
        return super.isInitialized();
    }

    public boolean isInitialized() {
        // During HealthCenter's own constructor the metadata fields are still unset and the flag
        // is false. This branch avoids the chain until create marks the instance constructed.
        if (!arc$constructed) {
            return isInitialized$$superforward();
        }
        // The chain's result is cast back to Boolean and unboxed for the primitive return.
        return (Boolean) arc$invoke(null, arc$0);
    }

    public HealthReport getLiveness$$superforward() {
        return super.getLiveness();
    }

    public HealthReport getLiveness() {
        if (!arc$constructed) {
            return getLiveness$$superforward();
        }
        return (HealthReport) arc$invoke(null, arc$1);
    }

    public HealthReport getReadiness$$superforward() {
        return super.getReadiness();
    }

    public HealthReport getReadiness() {
        if (!arc$constructed) {
            return getReadiness$$superforward();
        }
        return (HealthReport) arc$invoke(null, arc$2);
    }

    public HealthReport getStartup$$superforward() {
        return super.getStartup();
    }

    public HealthReport getStartup() {
        if (!arc$constructed) {
            return getStartup$$superforward();
        }
        return (HealthReport) arc$invoke(null, arc$3);
    }

    public void markInitialized$$superforward() {
        super.markInitialized();
    }

    public void markInitialized() {
        if (!arc$constructed) {
            markInitialized$$superforward();
        } else {
            arc$invoke(null, arc$4);
        }
    }

    public void report$$superforward(String channel, Throwable failure) {
        super.report(channel, failure);
    }

    public void report(String channel, Throwable failure) {
        if (!arc$constructed) {
            report$$superforward(channel, failure);
        } else {
            // Arguments go in call order, matching the indexes 0 and 1 that the forwarding lambda
            // reads.
            arc$invoke(new Object[] {channel, failure}, arc$5);
        }
    }

    public void reportApplicationFailure$$superforward(String method, Throwable failure) {
        super.reportApplicationFailure(method, failure);
    }

    public void reportApplicationFailure(String method, Throwable failure) {
        if (!arc$constructed) {
            reportApplicationFailure$$superforward(method, failure);
        } else {
            arc$invoke(new Object[] {method, failure}, arc$6);
        }
    }

    /**
     * HealthCenter_Bean.create calls this after injecting reporters. From then on every public
     * method is intercepted.
     */
    public void arc$markConstructed() {
        arc$constructed = true;
    }
}
