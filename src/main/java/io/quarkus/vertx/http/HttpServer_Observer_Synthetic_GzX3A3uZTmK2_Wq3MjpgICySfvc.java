/*
 * notify makes sure the synthetic HttpServer exists once startup completes, instead of only when
 * someone first calls its proxy. It looks the bean up by identifier, gets the client proxy from
 * the container and calls arc_contextualInstance on it. That call makes the application context
 * produce the instance, which runs the bean's create method.
 */
package io.quarkus.vertx.http;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.runtime.StartupEvent;

import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;

/** Creates the synthetic bean eagerly when StartupEvent is fired. */
public class HttpServer_Observer_Synthetic_GzX3A3uZTmK2_Wq3MjpgICySfvc implements InjectableObserverMethod<Object> {
    private final Type observedType;

    public HttpServer_Observer_Synthetic_GzX3A3uZTmK2_Wq3MjpgICySfvc() {
        this.observedType = StartupEvent.class;
    }

    public Type getObservedType() {
        return this.observedType;
    }

    public Class getBeanClass() {
        return HttpServer.class;
    }

    /**
     * Null because this observer has no declaring bean; notify reaches the container directly.
     */
    public String getDeclaringBeanIdentifier() {
        return null;
    }

    @Override
    public String toString() {
        return "Synthetic observer [id=A5MXmZq84WpdGDzwXrBfMdDdilc]";
    }

    public void notify(EventContext eventContext) {
        ArcContainer container = Arc.container();
        InjectableBean bean = container.bean("A5MXmZq84WpdGDzwXrBfMdDdilc");
        // The bean is normal scoped, so the container hands back a client proxy, which the cast on
        // the next line relies on. Unwrapping that proxy is what forces the instance to exist.
        Object instance = container.instance(bean).get();
        ((ClientProxy) instance).arc_contextualInstance();
    }
}
