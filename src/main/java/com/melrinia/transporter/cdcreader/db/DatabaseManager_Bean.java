/*
 * Registers DatabaseManager with the ArC container as an application-scoped bean with default
 * qualifiers, and builds its instances. Providers for DatabaseConfig, PgPubName and DbInfoManager
 * arrive as suppliers. create resolves them in that order, each under a child creational context,
 * and passes them to the DatabaseManager constructor. Injection points receive one shared
 * DatabaseManager_ClientProxy, built lazily with this bean's identifier, which in turn asks the
 * application-scoped context for the instance that create produced.
 */
package com.melrinia.transporter.cdcreader.db;

import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;
import com.melrinia.transporter.commonlib.data.DbInfoManager;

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
 * Bean: DatabaseManager
 *   Qualifiers:
 *     - @Default
 *     - @Any
 *   Interceptor: false
 *   Alternative: false
 */
public class DatabaseManager_Bean implements InjectableBean<DatabaseManager>, Supplier {
    private final Set<Type> types;
    /**
     * Shared client proxy, null until the first get(CreationalContext). It is volatile so that a
     * proxy stored by one thread is seen by the others.
     */
    private volatile DatabaseManager_ClientProxy proxy;
    private final Supplier<InjectableReferenceProvider<DatabaseConfig>> injectProviderSupplier1;
    private final Supplier<InjectableReferenceProvider<PgPubName>> injectProviderSupplier2;
    private final Supplier<InjectableReferenceProvider<DbInfoManager>> injectProviderSupplier3;

    /**
     * Reads the field once into a local so the null check and the return see the same value. A
     * missing proxy is built with this bean's identifier and cached.
     */
    private DatabaseManager_ClientProxy proxy() {
        DatabaseManager_ClientProxy proxy = this.proxy;
        if(proxy == null) {
            proxy = new DatabaseManager_ClientProxy("ViBFa6-2RqxNSZKOnn8r_ERA_Zw");
            this.proxy = proxy;
        }
        return proxy;
    }

    public DatabaseManager_Bean(
            final Supplier<InjectableReferenceProvider<DatabaseConfig>> injectProviderSupplier1,
            final Supplier<InjectableReferenceProvider<PgPubName>> injectProviderSupplier2,
            final Supplier<InjectableReferenceProvider<DbInfoManager>> injectProviderSupplier3
    ) {
        try {
            Class beanClass = null;
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Loads the bean class through the thread's context class loader without running its
            // static initialisers.
            beanClass = Class.forName("com.melrinia.transporter.cdcreader.db.DatabaseManager", false, cl);
            types = Set.of(beanClass, Object.class);
            final Set<Type> injSet0 = Set.of();
            Constructor ctor = null;
            ctor = Reflections.findConstructor(DatabaseManager.class, com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig.class,
                    com.melrinia.transporter.cdcreader.db.PgPubName.class, com.melrinia.transporter.commonlib.data.DbInfoManager.class);
            Class cls = null;
            cls = Class.forName("com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig", false, cl);
            // Wraps the DatabaseConfig provider so that, while it resolves, the current injection
            // point is parameter 0 of the three-argument constructor, with default qualifiers and
            // an empty annotation set. The wrapper is fixed once here and reused by every create.
            this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProviderSupplier1, cls, Qualifiers.IP_DEFAULT_QUALIFIERS, injSet0, ctor, 0, false));
            // The PgPubName and DbInfoManager providers are kept as given, with no injection-point
            // details attached.
            this.injectProviderSupplier2 = injectProviderSupplier2;
            this.injectProviderSupplier3 = injectProviderSupplier3;
        } catch (Throwable undeclared$) {
            // Any failure, including a missing class or constructor, leaves the constructor as the
            // original throwable, with no wrapping.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public DatabaseManager create(final CreationalContext<DatabaseManager> ctx) {
        try {
            InjectableReferenceProvider<DatabaseConfig> injectableReferenceProvider = injectProviderSupplier1.get();
            // Each dependency gets its own child of ctx, so any dependent objects made for it are
            // tracked under, and destroyed with, this DatabaseManager.
            CreationalContextImpl<DatabaseConfig> param1CtxChild = CreationalContextImpl.child(injectableReferenceProvider, ctx);
            DatabaseConfig databaseConfig = injectableReferenceProvider.get(param1CtxChild);
            InjectableReferenceProvider<PgPubName> injectableReferenceProvider2 = injectProviderSupplier2.get();
            CreationalContextImpl<PgPubName> param2CtxChild = CreationalContextImpl.child(injectableReferenceProvider2, ctx);
            PgPubName pgPubName = injectableReferenceProvider2.get(param2CtxChild);
            InjectableReferenceProvider<DbInfoManager> injectableReferenceProvider3 = injectProviderSupplier3.get();
            CreationalContextImpl<DbInfoManager> param3CtxChild = CreationalContextImpl.child(injectableReferenceProvider3, ctx);
            DbInfoManager dbInfoManager = injectableReferenceProvider3.get(param3CtxChild);
            return new DatabaseManager(databaseConfig, pgPubName, dbInfoManager);
        } catch (Exception e) {
            // Unchecked exceptions pass through as they are. Checked ones are wrapped in
            // CreationException.
            if(e instanceof RuntimeException)  {
                throw (RuntimeException)e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public Object get() {
        // The Supplier view returns the bean itself, so the bean can be handed wherever a supplier
        // of it is expected.
        return this;
    }

    @Override
    public DatabaseManager get(final CreationalContext<DatabaseManager> dummy) {
        // The creational context is ignored. Every caller gets the same proxy, and no
        // DatabaseManager is created here.
        return proxy();
    }

    @Override
    public String getIdentifier() {
        return "ViBFa6-2RqxNSZKOnn8r_ERA_Zw";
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
        return DatabaseManager.class;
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
        // Any InjectableBean that reports the same identifier counts as equal, whatever its class.
        return "ViBFa6-2RqxNSZKOnn8r_ERA_Zw".equals(((InjectableBean)other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1443055268;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable, checked or not, propagates
        // unchanged and the method never actually returns.
        throw (T) thrown;
    }
}
