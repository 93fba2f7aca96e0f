/*
 * Describes RWServiceConfig to the ArC container as a singleton bean and fills its host field from
 * configuration. The constructor prepares an injection point for rw.service.host on top of the
 * supplier it is given and wraps it in a fixed supplier. create then builds the object with its
 * no-argument constructor and assigns the resolved value straight to the field. The singleton
 * context calls create once and returns the same instance afterwards, and equality rests on a
 * fixed identifier string.
 */
package com.melrinia.transporter.commonlib.configparser;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.literal.InjectLiteral;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/**
 * Bean: RWServiceConfig
 */
public class RWServiceConfig_Bean implements InjectableBean<RWServiceConfig>, Supplier {
    private final Set<Type> types;
    private final Supplier injectProviderSupplier1;

    public RWServiceConfig_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.types = Set.of(Class.forName("com.melrinia.transporter.commonlib.configparser.RWServiceConfig", false, cl), Object.class);
            // The qualifier literal names the property and carries the marker used when no default
            // value is declared.
            ConfigProperty_ArcAnnotationLiteral hostLiteral = new ConfigProperty_ArcAnnotationLiteral("rw.service.host", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
            // The provider records the host field, its String type and its qualifiers, so the
            // resolved config value is tied to this exact injection point.
            this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProviderSupplier1, String.class, Set.of(hostLiteral), Set.of(InjectLiteral.INSTANCE, hostLiteral), Reflections.findField(RWServiceConfig.class, "host"), -1, false));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public RWServiceConfig create(CreationalContext<RWServiceConfig> ctx) {
        try {
            RWServiceConfig instance = new RWServiceConfig();
            try {
                // A failure while resolving the property is wrapped with the field's full name, so
                // the error shows which injection failed.
                instance.host = (String) reference(injectProviderSupplier1, ctx);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting java.lang.String com.melrinia.transporter.commonlib.configparser.RWServiceConfig.host", e);
            }
            return instance;
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged; checked ones become CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    /**
     * Resolves the value in a child of the given creational context, so any dependent object
     * created on the way is tracked by the parent.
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
    public RWServiceConfig get(CreationalContext<RWServiceConfig> ctx) {
        // The singleton context runs create on the first request only; ctx is ignored in favour of
        // a new context for this bean.
        return Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public String getIdentifier() {
        return "fx83MsIhoRXttb48UprZQfHsyro";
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
        return RWServiceConfig.class;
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
        return "fx83MsIhoRXttb48UprZQfHsyro".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -233617264;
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
