/*
 * Describes the readiness health check to the ArC container and builds it. The constructor fixes
 * its bean types and qualifiers. create makes a plain instance and fills its health field through
 * an injected provider, while get hands out one lazily built client proxy instead of the instance.
 * The proxy reaches the real object through the application context by the identifier returned
 * here, and equality and hashing rest on that identifier alone.
 */
package io.smallrye.reactive.messaging.extension.health;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.smallrye.reactive.messaging.providers.extension.HealthCenter;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.health.Readiness_ArcAnnotationLiteral;

public class SmallRyeReactiveMessagingReadinessCheck_Bean
        implements
            InjectableBean,
            Supplier {
    private final Set types;
    private final Set qualifiers;
    private volatile SmallRyeReactiveMessagingReadinessCheck_ClientProxy proxy;
    /**
     * The field is read once into a local so the null check and the return see the same value, and
     * volatile makes a proxy built on one thread visible to others. Concurrent first calls may
     * each build a proxy, with the last write kept; each proxy resolves the instance by the same
     * identifier.
     */
    private SmallRyeReactiveMessagingReadinessCheck_ClientProxy proxy() {
        SmallRyeReactiveMessagingReadinessCheck_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new SmallRyeReactiveMessagingReadinessCheck_ClientProxy(
                getIdentifier());
            this.proxy = proxy;
        }
        return proxy;
    }
    private final Supplier injectProviderSupplier1;
    public SmallRyeReactiveMessagingReadinessCheck_Bean(
            Supplier injectProviderSupplier1) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Class type_1 = null;
            // Types are loaded with initialize set to false through the context class loader, so
            // no static initializers run here. A missing class throws ClassNotFoundException,
            // which rethrow passes on unwrapped.
            type_1 = Class
                    .forName(
                        "io.smallrye.reactive.messaging.extension.health.SmallRyeReactiveMessagingReadinessCheck",
                        false, cl);
            Class type_2 = null;
            type_2 = Class.forName(
                "org.eclipse.microprofile.health.HealthCheck", false, cl);
            Class type_3 = null;
            type_3 = Object.class;
            // Set.of rejects null and duplicate elements, so the three types must stay distinct.
            types = Set.of(type_1, type_2, type_3);
            qualifiers = Set.of(
                Any.Literal.INSTANCE,
                Readiness_ArcAnnotationLiteral.INSTANCE);
            this.injectProviderSupplier1 = injectProviderSupplier1;
        } catch (Throwable re) {
            throw rethrow(re);
        }
    }
    @Override
    public SmallRyeReactiveMessagingReadinessCheck create(
            CreationalContext creationalContext) {
        try {
            SmallRyeReactiveMessagingReadinessCheck instance = new SmallRyeReactiveMessagingReadinessCheck();
            InjectableReferenceProvider provider1;
            try {
                provider1 = (InjectableReferenceProvider) injectProviderSupplier1
                        .get();
                // The HealthCenter is obtained under a child of this creational context, so
                // objects created for it are tracked with this instance.
                instance.health = (HealthCenter) provider1.get(
                    CreationalContextImpl.child(provider1, creationalContext));
            } catch (RuntimeException e) {
                throw new RuntimeException(
                    "Error injecting io.smallrye.reactive.messaging.providers.extension.HealthCenter io.smallrye.reactive.messaging.extension.health.SmallRyeReactiveMessagingReadinessCheck.health",
                    e);
            }
            return instance;
        } catch (Exception e) {
            // Runtime exceptions, including the wrapped injection failure above, pass through
            // unchanged; anything checked becomes a CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }
    @Override
    public Object get() {
        return this;
    }
    @Override
    public SmallRyeReactiveMessagingReadinessCheck get(
            CreationalContext creationalContext) {
        // Returns the shared proxy and ignores the creational context; the real instance comes
        // from create only when the application context first needs it.
        return proxy();
    }
    @Override
    public String getIdentifier() {
        return "LhJFIi-PSJShMai1OQ76F6hgs1k";
    }
    public Set getTypes() {
        return types;
    }
    public Class getScope() {
        return ApplicationScoped.class;
    }
    public Set getQualifiers() {
        return qualifiers;
    }
    public Class getBeanClass() {
        return SmallRyeReactiveMessagingReadinessCheck.class;
    }
    public boolean isSuppressed() {
        return false;
    }
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof InjectableBean)) {
            return false;
        }
        // This bean equals any InjectableBean with the same identifier, so hashCode can be a fixed
        // constant.
        return "LhJFIi-PSJShMai1OQ76F6hgs1k"
                .equals(((InjectableBean) o).getIdentifier());
    }
    public int hashCode() {
        return -541160390;
    }
    public String toString() {
        return Beans.toString(this);
    }
    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable re) throws T {
        throw (T) re;
    }
}
