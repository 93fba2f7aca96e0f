/*
 * Waits for the startup event, then looks up a bean by a fixed identifier and asks the container
 * for an instance. It calls arc_contextualInstance on that instance, so the object behind the
 * proxy is produced at startup instead of on first use. The observed event type is loaded by name
 * once, in the constructor.
 */
package com.melrinia.transporter.commonlib.configparser.tlsconfig;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;

import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Synthetic observer: creates the @Startup bean CredentialConfigService on StartupEvent.
 */
public class CredentialConfigService_Observer_Synthetic_QZuoT5_Ha_6xoJ7H11HV9zV2eZY implements InjectableObserverMethod<Object> {
    private final Type observedType;
    private final Map<String, Object> params;

    public CredentialConfigService_Observer_Synthetic_QZuoT5_Ha_6xoJ7H11HV9zV2eZY() {
        try {
            this.params = Map.of();
            // Loads the class through the thread's context class loader without running its static
            // initialization. A missing class is rethrown unchanged by sneakyThrow, so
            // construction fails.
            this.observedType = Class.forName("io.quarkus.runtime.StartupEvent", false, Thread.currentThread().getContextClassLoader());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Type getObservedType() {
        return observedType;
    }

    @Override
    public Class<?> getBeanClass() {
        return CredentialConfigService.class;
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        return null;
    }

    @Override
    public String toString() {
        return "Synthetic observer [id=03s8lcswGI5yIse77FMinKGv0Ya]";
    }

    @Override
    public void notify(EventContext<Object> eventContext) {
        ArcContainer container = Arc.container();
        InjectableBean<Object> bean = container.bean("03s8lcswGI5yIse77FMinKGv0Ya");
        // The cast assumes the instance is a client proxy. The returned object is thrown away
        // because only the resolution matters.
        Object instance = container.instance(bean).get();
        ((ClientProxy) instance).arc_contextualInstance();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
