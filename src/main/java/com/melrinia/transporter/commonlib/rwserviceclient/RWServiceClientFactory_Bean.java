/*
 * Describes RWServiceClientFactory to the ArC container as a dependent-scoped bean, so each get
 * builds a new instance through create. Two constructor dependencies are resolved first, and the
 * cloud.provider config value is then written into the field. The three suppliers arrive in the
 * order field, credential service, RW config; only the first is wrapped, so its provider can see
 * which field it fills.
 */
package com.melrinia.transporter.commonlib.rwserviceclient;

import com.melrinia.transporter.commonlib.configparser.RWServiceConfig;
import com.melrinia.transporter.commonlib.configparser.tlsconfig.CredentialConfigService;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;

import jakarta.enterprise.context.Dependent;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.literal.InjectLiteral;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/**
 * Bean: RWServiceClientFactory
 */
public class RWServiceClientFactory_Bean implements InjectableBean<RWServiceClientFactory>, Supplier {
    /**
     * Unlike the singleton beans, this one is never cached, so these suppliers are consulted on
     * every creation.
     */
    private final Set<Type> types;
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;

    public RWServiceClientFactory_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.types = Set.of(Class.forName("com.melrinia.transporter.commonlib.rwserviceclient.RWServiceClientFactory", false, cl), Object.class);
            // The literal names the cloud.provider property and serves both as the injection
            // point's qualifier and, together with @Inject, as its annotations.
            ConfigProperty_ArcAnnotationLiteral cloudProviderLiteral = new ConfigProperty_ArcAnnotationLiteral("cloud.provider", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
            // The member is the cloudProvider field looked up by reflection; if the lookup fails,
            // the constructor aborts through sneakyThrow.
            this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProviderSupplier1, String.class, Set.of(cloudProviderLiteral), Set.of(InjectLiteral.INSTANCE, cloudProviderLiteral), Reflections.findField(RWServiceClientFactory.class, "cloudProvider"), -1, false));
            this.injectProviderSupplier2 = injectProviderSupplier2;
            this.injectProviderSupplier3 = injectProviderSupplier3;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public RWServiceClientFactory create(CreationalContext<RWServiceClientFactory> ctx) {
        try {
            // Constructor dependencies come from the second and third suppliers. The field is
            // filled only after the instance exists, matching how field injection follows
            // construction.
            RWServiceClientFactory instance = new RWServiceClientFactory((CredentialConfigService) reference(injectProviderSupplier2, ctx), (RWServiceConfig) reference(injectProviderSupplier3, ctx));
            try {
                // A runtime failure here is rewrapped with a message naming the field, so the
                // cause shows which injection failed.
                instance.cloudProvider = (String) reference(injectProviderSupplier1, ctx);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting java.lang.String com.melrinia.transporter.commonlib.rwserviceclient.RWServiceClientFactory.cloudProvider", e);
            }
            return instance;
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    private static Object reference(Supplier providerSupplier, CreationalContext ctx) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        return provider.get(CreationalContextImpl.child(provider, ctx));
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public RWServiceClientFactory get(CreationalContext<RWServiceClientFactory> ctx) {
        // No lookup in a context: each call builds a new instance, as dependent scope requires.
        RWServiceClientFactory instance = create(ctx);
        // Only when creation left dependent objects behind is the instance registered with the
        // parent context, so they can be destroyed with it; otherwise it is returned as is.
        if (!((CreationalContextImpl) ctx).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent(this, instance, ctx);
        return instance;
    }

    @Override
    public String getIdentifier() {
        return "dodbngfmNHAY-ByJoC_aIzpPQNY";
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        // This scope is why get calls create directly instead of going through an active context.
        return Dependent.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return RWServiceClientFactory.class;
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
        // Equality depends only on the identifier, so two bean objects reporting the same one are
        // equal.
        return "dodbngfmNHAY-ByJoC_aIzpPQNY".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1805377932;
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
