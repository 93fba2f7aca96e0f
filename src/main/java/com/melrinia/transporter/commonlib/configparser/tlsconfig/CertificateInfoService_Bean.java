/*
 * Lets the container hold CertificateInfoService as a single shared instance. The constructor
 * receives a supplier whose provider yields CredentialConfigService. create resolves that provider
 * through a child context and passes the result to the service constructor. get(ctx) asks the
 * active Singleton context, which calls create only when it holds no instance yet.
 */
package com.melrinia.transporter.commonlib.configparser.tlsconfig;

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
 * Bean: CertificateInfoService
 */
public class CertificateInfoService_Bean implements InjectableBean<CertificateInfoService>, Supplier {
    private final Set<Type> types;
    private final Supplier injectProviderSupplier1;

    public CertificateInfoService_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.types = Set.of(Class.forName("com.melrinia.transporter.commonlib.configparser.tlsconfig.CertificateInfoService", false, cl), Object.class);
            this.injectProviderSupplier1 = injectProviderSupplier1;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Runtime exceptions from resolving the reference or constructing the service pass through
     * unchanged; checked ones become a CreationException.
     */
    @Override
    public CertificateInfoService create(CreationalContext<CertificateInfoService> ctx) {
        try {
            return new CertificateInfoService((CredentialConfigService) reference(injectProviderSupplier1, ctx));
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    /**
     * Each call takes a fresh provider from the supplier and gives it a child of ctx, tying the
     * resolved dependency to this bean's creation.
     */
    private static Object reference(Supplier providerSupplier, CreationalContext ctx) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        return provider.get(CreationalContextImpl.child(provider, ctx));
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * The caller's ctx is ignored. A new CreationalContextImpl bound to this bean is passed
     * instead, and the Singleton context returns its one kept instance.
     */
    @Override
    public CertificateInfoService get(CreationalContext<CertificateInfoService> ctx) {
        return Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public String getIdentifier() {
        return "kl7qHjKUjkpSn3PKckrUuWppy9s";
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
        return CertificateInfoService.class;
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
        // Compares the other bean's identifier with this bean's literal, so a bean of any class
        // that has that identifier is equal.
        return "kl7qHjKUjkpSn3PKckrUuWppy9s".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1450905189;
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
