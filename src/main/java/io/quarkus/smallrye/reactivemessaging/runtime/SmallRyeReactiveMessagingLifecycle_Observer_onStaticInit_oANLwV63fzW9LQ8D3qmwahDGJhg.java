/*
 * Calls onStaticInit on the lifecycle bean when an event qualified
 * @Initialized(ApplicationScoped.class) fires, passing the event plus a
 * SmallRyeReactiveMessagingContext and a QuarkusWorkerPoolRegistry. The constructor puts a
 * CurrentInjectionPointProvider in front of the context argument that describes the method's
 * second parameter, while the registry supplier is used as given. notify resolves the bean
 * instance and both arguments, with the argument dependents held in a separate parameter context.
 * After the call it releases that parameter context first and then destroys the bean instance.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.Initialized_ArcAnnotationLiteral;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.inject.spi.EventContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class SmallRyeReactiveMessagingLifecycle_Observer_onStaticInit_oANLwV63fzW9LQ8D3qmwahDGJhg implements InjectableObserverMethod<Object> {

    private final Type observedType;
    private final Set qualifiers;
    private final Supplier declaringProviderSupplier;
    private final Supplier contextProviderSupplier;
    private final Supplier registryProviderSupplier;

    public SmallRyeReactiveMessagingLifecycle_Observer_onStaticInit_oANLwV63fzW9LQ8D3qmwahDGJhg(Supplier declaringProviderSupplier, Supplier contextProviderSupplier, Supplier registryProviderSupplier) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;
            // No bean declares this injection point, so null is passed as its bean.
            InjectableBean bean = null;
            Supplier delegateSupplier = new FixedValueSupplier(contextProviderSupplier);
            Set annotations = Set.of();
            // The Method is looked up by its exact parameter types and serves as the injection
            // point's member.
            Method method = Reflections.findMethod(SmallRyeReactiveMessagingLifecycle.class, "onStaticInit",
                    new Class[]{Object.class, SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext.class, QuarkusWorkerPoolRegistry.class});
            Class contextType = Class.forName("io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext", false, Thread.currentThread().getContextClassLoader());
            // Index 1 marks the second parameter of onStaticInit, the context argument, with
            // default qualifiers and no annotations.
            this.contextProviderSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(bean, delegateSupplier, contextType, Qualifiers.IP_DEFAULT_QUALIFIERS, annotations, method, 1, false));
            this.registryProviderSupplier = registryProviderSupplier;
            // Observing Object means the qualifier below, not the event type, selects which events
            // reach this observer.
            this.observedType = Object.class;
            // Only events fired with the Initialized qualifier for ApplicationScoped match.
            this.qualifiers = Set.of(new Annotation[]{new Initialized_ArcAnnotationLiteral(ApplicationScoped.class)});
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public Type getObservedType() {
        return this.observedType;
    }

    public Set getObservedQualifiers() {
        return this.qualifiers;
    }

    public Class getBeanClass() {
        return SmallRyeReactiveMessagingLifecycle.class;
    }

    public String getDeclaringBeanIdentifier() {
        return "HjAUArDcaU-IzX2Ffl7ZTUUGN6M";
    }

    public String toString() {
        return "Observer [method=io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingLifecycle#onStaticInit(java.lang.Object, io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext, io.quarkus.smallrye.reactivemessaging.runtime.QuarkusWorkerPoolRegistry)]";
    }

    public void notify(EventContext context) {
        // A context with no contextual owns the dependents created for both method arguments, kept
        // apart from the bean's own creational context.
        CreationalContextImpl parameterContext = new CreationalContextImpl((Contextual) null);
        Object declaringBean = this.declaringProviderSupplier.get();
        CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual) declaringBean);
        Object instance = ((InjectableReferenceProvider) declaringBean).get(creationalContext);
        Object event = context.getEvent();
        // Both arguments are resolved through children of the parameter context, so one release
        // frees them together.
        Object messagingContext = ((InjectableReferenceProvider) this.contextProviderSupplier.get()).get(CreationalContextImpl.child(parameterContext));
        Object workerPoolRegistry = ((InjectableReferenceProvider) this.registryProviderSupplier.get()).get(CreationalContextImpl.child(parameterContext));
        ((SmallRyeReactiveMessagingLifecycle) instance).onStaticInit(event, (SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext) messagingContext, (QuarkusWorkerPoolRegistry) workerPoolRegistry);
        // Argument dependents are released before the bean instance is destroyed through its own
        // context.
        parameterContext.release();
        ((InjectableBean) declaringBean).destroy(instance, creationalContext);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
