/*
 * Hands the runtime's StartupEvent to RegisterTask.onStart. The observed type is loaded once by
 * the constructor, and the declaring bean is fetched through its supplier on each notification.
 * notify needs an active application-scoped context: without one it returns quietly, otherwise it
 * takes the held RegisterTask or has the context create it. The event is then cast and passed on.
 */
package com.melrinia.transporter.cdcreader.task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.StartupEvent;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;
import java.util.function.Supplier;

public class RegisterTask_Observer_onStart_BiyYXs_EAjdYnhDE41frXds0AtY implements InjectableObserverMethod<Object> {

    private final Type observedType;
    private final Supplier<InjectableBean<RegisterTask>> declaringProviderSupplier;

    public RegisterTask_Observer_onStart_BiyYXs_EAjdYnhDE41frXds0AtY(Supplier<InjectableBean<RegisterTask>> declaringProviderSupplier) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;
            // The class is loaded through the thread context class loader but not initialized; any
            // loading failure leaves the constructor through rethrow$ unwrapped.
            this.observedType = Class.forName("io.quarkus.runtime.StartupEvent", false,
                    Thread.currentThread().getContextClassLoader());
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public Type getObservedType() {
        return observedType;
    }

    public java.lang.Class<?> getBeanClass() {
        return com.melrinia.transporter.cdcreader.task.RegisterTask.class;
    }

    public String getDeclaringBeanIdentifier() {
        // Equal to the identifier that RegisterTask_Bean reports, which links this observer to
        // that bean.
        return "3OA_BHNM4Lb6Eu1_2dVqfH1RJwg";
    }

    @Override
    public String toString() {
        return "Observer [method=com.melrinia.transporter.cdcreader.task.RegisterTask#onStart(io.quarkus.runtime.StartupEvent)]";
    }

    public void notify(EventContext<Object> eventContext) {
        Contextual<RegisterTask> contextual = declaringProviderSupplier.get();
        Context context = Arc.requireContainer().getActiveContext(ApplicationScoped.class);
        // With no active application scope the startup event is ignored and no RegisterTask is
        // created.
        if (context == null) {
            return;
        }
        // Returns null if the context does not yet hold an instance for this bean.
        RegisterTask instance = context.get(contextual);
        if (instance == null) {
            // The context creates and stores the instance under a fresh creational context, so
            // later lookups in the same scope get this same object.
            instance = context.get(contextual, new CreationalContextImpl<>(contextual));
        }
        // ClassCastException is thrown here if the payload is not a StartupEvent, and onStart is
        // then not called.
        instance.onStart(StartupEvent.class.cast(eventContext.getEvent()));
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked, so a checked throwable leaves the caller without being
        // wrapped; no value is ever returned.
        throw (T) thrown;
    }

}
