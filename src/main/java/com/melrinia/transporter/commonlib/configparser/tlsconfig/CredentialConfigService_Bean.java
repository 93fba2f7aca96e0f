/*
 * Lets the container create CredentialConfigService with its four configuration arguments. The
 * constructor wraps each incoming supplier in a CurrentInjectionPointProvider that records the
 * target constructor, the parameter type and the parameter index. create resolves the four
 * arguments in that order and calls the constructor. get(ctx) ignores ctx and returns one lazily
 * made CredentialConfigService_ClientProxy keyed by this bean's identifier, not an instance from
 * create.
 */
package com.melrinia.transporter.commonlib.configparser.tlsconfig;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Bean: CredentialConfigService
 */
public class CredentialConfigService_Bean implements InjectableBean<CredentialConfigService>, Supplier {
    private final Set<Type> types;
    /**
     * Created on the first get and reused afterwards; volatile so other threads see the assigned
     * proxy.
     */
    private volatile CredentialConfigService_ClientProxy proxy;
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier4;

    public CredentialConfigService_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3, Supplier injectProviderSupplier4) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.types = Set.of(Class.forName("com.melrinia.transporter.commonlib.configparser.tlsconfig.CredentialConfigService", false, cl), Object.class);
            // Looked up once so that each injection point can refer to the constructor it feeds.
            java.lang.reflect.Constructor ctor = Reflections.findConstructor(CredentialConfigService.class, TLSDirConfig.class, TLSConfig.class, ApicurioTLSConfig.class, KafkaTLSConfig.class);
            // Index 0 is TLSDirConfig; indexes 1 to 3 are TLSConfig, ApicurioTLSConfig and
            // KafkaTLSConfig. They must match the constructor's parameter order and the casts in
            // create.
            this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProviderSupplier1, Class.forName("com.melrinia.transporter.commonlib.configparser.tlsconfig.TLSDirConfig", false, cl), Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(), ctor, 0, false));
            this.injectProviderSupplier2 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProviderSupplier2, Class.forName("com.melrinia.transporter.commonlib.configparser.tlsconfig.TLSConfig", false, cl), Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(), ctor, 1, false));
            this.injectProviderSupplier3 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProviderSupplier3, Class.forName("com.melrinia.transporter.commonlib.configparser.tlsconfig.ApicurioTLSConfig", false, cl), Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(), ctor, 2, false));
            this.injectProviderSupplier4 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProviderSupplier4, Class.forName("com.melrinia.transporter.commonlib.configparser.tlsconfig.KafkaTLSConfig", false, cl), Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(), ctor, 3, false));
        } catch (Throwable e) {
            // Throwing here keeps the final fields definitely assigned on the normal path, while
            // any failure, checked or not, leaves the constructor as is.
            throw sneakyThrow(e);
        }
    }

    /**
     * Arguments are resolved left to right, each in its own child context. An
     * IllegalStateException from the service's validation passes through unchanged; checked
     * exceptions become a CreationException.
     */
    @Override
    public CredentialConfigService create(CreationalContext<CredentialConfigService> ctx) {
        try {
            return new CredentialConfigService((TLSDirConfig) reference(injectProviderSupplier1, ctx), (TLSConfig) reference(injectProviderSupplier2, ctx), (ApicurioTLSConfig) reference(injectProviderSupplier3, ctx), (KafkaTLSConfig) reference(injectProviderSupplier4, ctx));
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    /**
     * Takes a fresh provider on each call and gives it a child of ctx, so the resolved argument is
     * recorded as a dependency of this creation.
     */
    private static Object reference(Supplier providerSupplier, CreationalContext ctx) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        return provider.get(CreationalContextImpl.child(provider, ctx));
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public CredentialConfigService get(CreationalContext<CredentialConfigService> ctx) {
        return proxy();
    }

    /**
     * Reads the volatile field once into a local, so the null check and the return see the same
     * value.
     */
    private CredentialConfigService_ClientProxy proxy() {
        CredentialConfigService_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new CredentialConfigService_ClientProxy("03g2nybtPI8rQzh42WRxtSIu9Au");
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        return "03g2nybtPI8rQzh42WRxtSIu9Au";
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return CredentialConfigService.class;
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
        // Equality rests on the identifier string alone, the same string the proxy is built with.
        return "03g2nybtPI8rQzh42WRxtSIu9Au".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // Fixed for this class, so every instance hashes alike.
        return -1017928196;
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
