/*
 * Calls ConfigTask.onRegisterSuccess with the body of an event-bus message. Each invoke resolves
 * the bean, takes its proxy, passes the first argument's body as a String, and releases the
 * temporary creational context whether the call returns or throws.
 */
package com.melrinia.transporter.cdcreader.task.configtask;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.core.eventbus.Message;

import jakarta.enterprise.invoke.Invoker;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public class ConfigTask_onRegisterSuccess_Invoker_BWTRuUoQcWvbsWX5bSK6J_zAEqI
implements Invoker {
    /**
     * Looked up when the invoker is built, which needs a running container; get on this bean
     * returns the bean itself, which serves as the reference provider.
     */
    private final Supplier instance = (Supplier) Arc.requireContainer().bean("ucW0vQaNPX2cqUAdKm8MzL3EScA");
    private static final AtomicReference INSTANCE = new AtomicReference();

    /**
     * The instance parameter is ignored, and the target comes from the container each time; a body
     * that is not a String throws ClassCastException after the context is released.
     */
    @Override
    public Object invoke(Object instance, Object[] arguments) {
        CreationalContextImpl creationalContextImpl = new CreationalContextImpl(null);
        InjectableReferenceProvider provider = (InjectableReferenceProvider)this.instance.get();
        Object target = provider.get(CreationalContextImpl.child(provider, creationalContextImpl));
        Object body = ((Message)arguments[0]).body();
        try {
            ((ConfigTask)target).onRegisterSuccess((String)body);
            creationalContextImpl.release();
            return null;
        }
        catch (Throwable throwable) {
            creationalContextImpl.release();
            throw throwable;
        }
    }

    public static Invoker get() {
        Object object = INSTANCE.get();
        if (object == null) {
            // compareAndSet keeps the first stored invoker, and a thread that loses the race drops
            // its own object and returns the winner.
            INSTANCE.compareAndSet(null, new ConfigTask_onRegisterSuccess_Invoker_BWTRuUoQcWvbsWX5bSK6J_zAEqI());
            object = INSTANCE.get();
        }
        return (Invoker)object;
    }
}
