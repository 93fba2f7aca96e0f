/*
 * Delivers StartupEvent notifications to onApplicationStart on the lifecycle bean. On each notify
 * the declaring bean provider is fetched from the supplier and given a fresh creational context.
 * The instance is resolved through that context, the method is called with the event, and then the
 * instance is destroyed through the same context.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.StartupEvent;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;
import java.util.function.Supplier;

public class SmallRyeReactiveMessagingLifecycle_Observer_onApplicationStart_JSJcBUQWq_sOCsdRnImWMl3KQNE implements InjectableObserverMethod<Object> {

    private final Type observedType;
    private final Supplier declaringProviderSupplier;

    public SmallRyeReactiveMessagingLifecycle_Observer_onApplicationStart_JSJcBUQWq_sOCsdRnImWMl3KQNE(Supplier declaringProviderSupplier) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;
            // The observed type is loaded without initialization through the context class loader,
            // and any checked failure is rethrown unchecked.
            this.observedType = Class.forName("io.quarkus.runtime.StartupEvent", false, Thread.currentThread().getContextClassLoader());
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public Type getObservedType() {
        return this.observedType;
    }

    public Class getBeanClass() {
        return SmallRyeReactiveMessagingLifecycle.class;
    }

    public int getPriority() {
        return 1000;
    }

    public String getDeclaringBeanIdentifier() {
        // Matches the identifier returned by the lifecycle bean, which links this observer to that
        // bean.
        return "HjAUArDcaU-IzX2Ffl7ZTUUGN6M";
    }

    public String toString() {
        return "Observer [method=io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingLifecycle#onApplicationStart(io.quarkus.runtime.StartupEvent)]";
    }

    public void notify(EventContext context) {
        Object declaringBean = this.declaringProviderSupplier.get();
        // A new context per notification means dependents created while resolving the instance are
        // released by the destroy call below.
        CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual) declaringBean);
        Object instance = ((InjectableReferenceProvider) declaringBean).get(creationalContext);
        Object event = context.getEvent();
        ((SmallRyeReactiveMessagingLifecycle) instance).onApplicationStart((StartupEvent) event);
        ((InjectableBean) declaringBean).destroy(instance, creationalContext);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
