/*
 * Describes AwsCredentialRefresher to the container as a Singleton bean. Here the first supplier
 * must yield DiscoveryInfo and the second CredentialConfigService, the order of the refresher's
 * constructor arguments. This is the reverse of the pattern of a DefaultApi first, and a mismatch
 * fails in create with ClassCastException. create resolves both under a child of the creational
 * context. get(ctx) asks the active Singleton context, which creates the refresher once and
 * returns that instance afterwards.
 */
package com.melrinia.transporter.commonlib.credentialrefresher;

import com.melrinia.transporter.commonlib.configparser.tlsconfig.CredentialConfigService;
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

/**
 * Bean: AwsCredentialRefresher
 */
public class AwsCredentialRefresher_Bean implements InjectableBean<AwsCredentialRefresher>, Supplier {
    private final Set<Type> types;
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;

    public AwsCredentialRefresher_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Because CredentialRefresher is included, this bean is a candidate for injection
            // points of that interface as well as of AwsCredentialRefresher.
            this.types = Set.of(Class.forName("com.melrinia.transporter.commonlib.credentialrefresher.AwsCredentialRefresher", false, cl), Class.forName("com.melrinia.transporter.commonlib.credentialrefresher.CredentialRefresher", false, cl), Object.class);
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public AwsCredentialRefresher create(CreationalContext<AwsCredentialRefresher> ctx) {
        try {
            // Runtime exceptions from resolving or constructing pass through unchanged. Checked
            // ones are wrapped in CreationException.
            return new AwsCredentialRefresher((DiscoveryInfo) reference(injectProviderSupplier1, ctx), (CredentialConfigService) reference(injectProviderSupplier2, ctx));
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    private static Object reference(Supplier providerSupplier, CreationalContext ctx) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        // Obtaining the reference under a child of ctx ties each dependency to this bean's
        // creation.
        return provider.get(CreationalContextImpl.child(provider, ctx));
    }

    @Override
    public Object get() {
        // As a Supplier, the bean returns itself.
        return this;
    }

    @Override
    public AwsCredentialRefresher get(CreationalContext<AwsCredentialRefresher> ctx) {
        // ctx is ignored. A new CreationalContextImpl for this bean is passed to the Singleton
        // context, so every caller gets the same shared refresher.
        return Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public String getIdentifier() {
        return "pTVXhUFWXKrhOQShH2Oy1H1lc_N";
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
        return AwsCredentialRefresher.class;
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
        // Only the identifier is compared, so any InjectableBean with this identifier counts as
        // equal.
        return "pTVXhUFWXKrhOQShH2Oy1H1lc_N".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 1035121416;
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
