/*
 * Registers PgPubName with the ArC container as an application-scoped bean with default
 * qualifiers, following the same pattern as DatabaseManager_Bean but with a single dependency. The
 * constructor takes a DatabaseConfig provider supplier and wraps it so the injection point is
 * visible while it resolves. create resolves DatabaseConfig and builds PgPubName from it. Callers
 * receive one lazily built PgPubName_ClientProxy, and the identifier given to that proxy is also
 * this bean's identity for equals.
 */
package com.melrinia.transporter.cdcreader.db;

import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;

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
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Bean: PgPubName
 *   Qualifiers:
 *     - @Default
 *     - @Any
 *   Interceptor: false
 *   Alternative: false
 */
public class PgPubName_Bean implements InjectableBean<PgPubName>, Supplier {
    private final Set<Type> types;
    /**
     * Null until first requested. It is volatile so other threads see the proxy once it is stored.
     */
    private volatile PgPubName_ClientProxy proxy;
    private final Supplier<InjectableReferenceProvider<DatabaseConfig>> injectProviderSupplier1;

    private PgPubName_ClientProxy proxy() {
        PgPubName_ClientProxy proxy = this.proxy;
        if(proxy == null) {
            // The identifier passed must match getIdentifier, because the proxy uses it to find
            // this bean in the container.
            proxy = new PgPubName_ClientProxy("xZWAj7L_hph4jtY8LGRLSoEpXDk");
            this.proxy = proxy;
        }
        return proxy;
    }

    public PgPubName_Bean(
            final Supplier<InjectableReferenceProvider<DatabaseConfig>> injectProviderSupplier1
    ) {
        try {
            Class beanClass = null;
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            beanClass = Class.forName("com.melrinia.transporter.cdcreader.db.PgPubName", false, cl);
            types = Set.of(beanClass, Object.class);
            final Set<Type> injSet0 = Set.of();
            Constructor ctor = null;
            // Constructor taking one DatabaseConfig; its parameter 0 is the injection point
            // recorded below.
            ctor = Reflections.findConstructor(PgPubName.class, com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig.class);
            Class cls = null;
            cls = Class.forName("com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig", false, cl);
            // The wrapped provider is built once. During resolution it reports parameter 0 of that
            // constructor, with default qualifiers and no annotations, as the current injection
            // point.
            this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProviderSupplier1, cls, Qualifiers.IP_DEFAULT_QUALIFIERS, injSet0, ctor, 0, false));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public PgPubName create(final CreationalContext<PgPubName> ctx) {
        try {
            InjectableReferenceProvider<DatabaseConfig> injectableReferenceProvider = injectProviderSupplier1.get();
            // A child of ctx keeps any dependent objects created for DatabaseConfig tied to this
            // PgPubName's lifecycle.
            CreationalContextImpl<DatabaseConfig> param1CtxChild = CreationalContextImpl.child(injectableReferenceProvider, ctx);
            DatabaseConfig databaseConfig = injectableReferenceProvider.get(param1CtxChild);
            return new PgPubName(databaseConfig);
        } catch (Exception e) {
            // RuntimeExceptions are rethrown as they are. Checked exceptions become
            // CreationException.
            if(e instanceof RuntimeException)  {
                throw (RuntimeException)e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public PgPubName get(final CreationalContext<PgPubName> dummy) {
        // Returns the shared proxy, never a new PgPubName, whatever context is passed.
        return proxy();
    }

    @Override
    public String getIdentifier() {
        return "xZWAj7L_hph4jtY8LGRLSoEpXDk";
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
        return PgPubName.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(final Object other) {
        if(this == other) {
            return  true;
        }
        if(other == null) {
            return  false;
        }
        if(!(other instanceof InjectableBean)) {
            return  false;
        }
        // Equal to any InjectableBean with the same identifier.
        return "xZWAj7L_hph4jtY8LGRLSoEpXDk".equals(((InjectableBean)other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 997931258;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
