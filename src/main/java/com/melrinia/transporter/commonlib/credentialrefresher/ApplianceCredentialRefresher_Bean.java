/*
 * Describes ApplianceCredentialRefresher to the container as a Singleton bean. The constructor
 * takes two suppliers of reference providers. The first must yield DefaultApi and the second
 * DiscoveryInfo, matching the order of the refresher's constructor arguments, or create fails with
 * ClassCastException. create resolves each dependency under a child of the creational context and
 * builds the refresher. get(ctx) goes through the active Singleton context, which calls create
 * only when no instance exists yet.
 */
package com.melrinia.transporter.commonlib.credentialrefresher;

import com.melrinia.transporter.commonlib.data.DiscoveryInfo;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.melrinia.transporter_rw_service.DefaultApi;

/**
 * Bean: ApplianceCredentialRefresher
 */
public class ApplianceCredentialRefresher_Bean implements InjectableBean<ApplianceCredentialRefresher>, Supplier {
    private final Set<Type> types;
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;

    public ApplianceCredentialRefresher_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Listing CredentialRefresher among the types makes this bean a candidate for
            // injection points of that interface as well as of its own class.
            this.types = Set.of(Class.forName("com.melrinia.transporter.commonlib.credentialrefresher.ApplianceCredentialRefresher", false, cl), Class.forName("com.melrinia.transporter.commonlib.credentialrefresher.CredentialRefresher", false, cl), Object.class);
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public ApplianceCredentialRefresher create(CreationalContext<ApplianceCredentialRefresher> ctx) {
        try {
            // Checked exceptions thrown while building the refresher become CreationException.
            // Runtime exceptions pass through unchanged.
            return new ApplianceCredentialRefresher((DefaultApi) reference(injectProviderSupplier1, ctx), (DiscoveryInfo) reference(injectProviderSupplier2, ctx));
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    private static Object reference(Supplier providerSupplier, CreationalContext ctx) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        // Each dependency is obtained under a child of ctx, which links it to this bean's
        // creation.
        return provider.get(CreationalContextImpl.child(provider, ctx));
    }

    @Override
    public Object get() {
        // Supplier view: yields the bean metadata itself.
        return this;
    }

    @Override
    public ApplianceCredentialRefresher get(CreationalContext<ApplianceCredentialRefresher> ctx) {
        // The ctx argument is not used. A new CreationalContextImpl for this bean goes to the
        // Singleton context, so repeated calls share one instance.
        return Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public String getIdentifier() {
        return "9bYgRZINFHwTVeO4aqyVAQDYJ8T";
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return ApplianceCredentialRefresher.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InjectableBean)) {
            return false;
        }
        // Equality compares only the identifier, so any InjectableBean that reports the same one
        // is equal.
        return "9bYgRZINFHwTVeO4aqyVAQDYJ8T".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1068525731;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
