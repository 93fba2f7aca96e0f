/*
 * Delivers each CertificateUpdatedEvent to HttpCertificateUpdateEventListener.onCertificateUpdate.
 * notify takes the declaring bean from the supplier and looks up the active Singleton context. It
 * reuses the listener instance if one exists, or has the context create one, before passing on the
 * event. If no Singleton context is active, the event is skipped. InterruptedException from the
 * listener is rethrown unwrapped via rethrow$.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.tls.CertificateUpdatedEvent;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.inject.spi.EventContext;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.function.Supplier;

public class HttpCertificateUpdateEventListener_Observer_onCertificateUpdate_PNthNkza85FI4cIOp3Ia0JZ_ilM implements InjectableObserverMethod<Object> {
    private final Type observedType;
    /**
     * Supplies the declaring listener bean, which notify uses as the Contextual key for the
     * Singleton context.
     */
    private final Supplier declaringProviderSupplier;

    public HttpCertificateUpdateEventListener_Observer_onCertificateUpdate_PNthNkza85FI4cIOp3Ia0JZ_ilM(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        this.observedType = CertificateUpdatedEvent.class;
    }

    public Type getObservedType() {
        return this.observedType;
    }

    public Class getBeanClass() {
        return HttpCertificateUpdateEventListener.class;
    }

    public String getDeclaringBeanIdentifier() {
        return "EkMzsm_gmCE92NIJ57LNE_YW7g0";
    }

    @Override
    public String toString() {
        return "Observer [method=io.quarkus.vertx.http.runtime.HttpCertificateUpdateEventListener#onCertificateUpdate(io.quarkus.tls.CertificateUpdatedEvent)]";
    }

    public void notify(EventContext eventContext) {
        // The supplied provider is the declaring bean, so it serves as the Contextual key for the
        // context lookups below.
        Contextual contextual = (Contextual) this.declaringProviderSupplier.get();
        InjectableContext context = Arc.requireContainer().getActiveContext(Singleton.class);
        // With no active Singleton context, the event is ignored and the listener is not called.
        if (context != null) {
            // The lookup without a creational context only finds an existing instance. On null,
            // the second lookup creates one, so the listener is built on the first event at the
            // latest.
            Object instance = context.get(contextual);
            if (instance == null) {
                instance = context.get(contextual, new CreationalContextImpl(contextual));
            }

            try {
                ((HttpCertificateUpdateEventListener) instance).onCertificateUpdate((CertificateUpdatedEvent) eventContext.getEvent());
            } catch (InterruptedException e) {
                // Passing the InterruptedException through rethrow$ lets notify throw it without
                // declaring it, and the exception keeps its original type.
                throw rethrow$(e);
            }
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as is. The
     * RuntimeException return type only lets the caller write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
