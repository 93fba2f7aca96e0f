/*
 * Observes StartupEvent and, when notified, forces the ValueRegistry synthetic bean to produce its
 * real instance instead of waiting for its first use. The event's payload is ignored; only its
 * arrival matters.
 */
package io.quarkus.registry;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.runtime.StartupEvent;
import io.quarkus.value.registry.ValueRegistry;

import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;

/** Creates the synthetic bean eagerly when StartupEvent is fired. */
public class ValueRegistry_Observer_Synthetic_6RtMyXaDvLofYbpS_9V2L4ywF_c implements InjectableObserverMethod<Object> {
    private final Type observedType;

    public ValueRegistry_Observer_Synthetic_6RtMyXaDvLofYbpS_9V2L4ywF_c() {
        this.observedType = StartupEvent.class;
    }

    public Type getObservedType() {
        return this.observedType;
    }

    public Class getBeanClass() {
        return ValueRegistry.class;
    }

    public String getDeclaringBeanIdentifier() {
        // No declaring bean: the observer stands on its own rather than on a bean class.
        return null;
    }

    @Override
    public String toString() {
        return "Synthetic observer [id=xCLCDU8snsCILE1gjeVwq51pNh8]";
    }

    public void notify(EventContext eventContext) {
        ArcContainer container = Arc.container();
        InjectableBean bean = container.bean("xCLCDU8snsCILE1gjeVwq51pNh8");
        // The bean is application scoped, so this returns its client proxy; arc_contextualInstance
        // then makes the proxy resolve the instance from the context, creating it if none exists
        // yet.
        Object instance = container.instance(bean).get();
        ((ClientProxy) instance).arc_contextualInstance();
    }
}
