/*
 * Describes DbInfoHandler to the ArC container as a Singleton bean. The container supplies one
 * provider for each constructor parameter. create builds the handler from the references those
 * providers return. get asks the active Singleton context for the one instance, and that context
 * calls create on first use. Failures while building this description are rethrown unchecked.
 */
package com.melrinia.transporter.cdcreader.task.common;

import com.melrinia.transporter.cdcreader.db.DatabaseManager;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;
import com.melrinia.transporter.commonlib.data.DbInfoManager;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Bean: DbInfoHandler
 */
public class DbInfoHandler_Bean implements InjectableBean<DbInfoHandler>, Supplier {
    private final Set<Type> types;
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;

    public DbInfoHandler_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // The bean's types are DbInfoHandler and Object, so injection points of either type
            // can match it.
            this.types = Set.of(Class.forName("com.melrinia.transporter.cdcreader.task.common.DbInfoHandler", false, cl), Object.class);
            java.lang.reflect.Constructor ctor = Reflections.findConstructor(DbInfoHandler.class, DatabaseConfig.class, DatabaseManager.class, DbInfoManager.class);
            // The provider for the first parameter is wrapped so that it reports the current
            // injection point: parameter 0 of the DbInfoHandler constructor, of type
            // DatabaseConfig, with default qualifiers. The other two providers are kept as given.
            this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProviderSupplier1, Class.forName("com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig", false, cl), Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(), ctor, 0, false));
            this.injectProviderSupplier2 = injectProviderSupplier2;
            this.injectProviderSupplier3 = injectProviderSupplier3;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public DbInfoHandler create(CreationalContext<DbInfoHandler> ctx) {
        try {
            // Arguments are resolved in constructor order: DatabaseConfig, DatabaseManager, then
            // DbInfoManager.
            return new DbInfoHandler((DatabaseConfig) reference(injectProviderSupplier1, ctx), (DatabaseManager) reference(injectProviderSupplier2, ctx), (DbInfoManager) reference(injectProviderSupplier3, ctx));
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged; checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    private static Object reference(Supplier providerSupplier, CreationalContext ctx) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        // Each reference is obtained under a child of the caller's creational context, which ties
        // the reference's dependents to the creation of this bean.
        return provider.get(CreationalContextImpl.child(provider, ctx));
    }

    @Override
    public Object get() {
        // As a Supplier the bean returns itself, matching the provider suppliers handed to other
        // beans' constructors.
        return this;
    }

    @Override
    public DbInfoHandler get(CreationalContext<DbInfoHandler> ctx) {
        // The passed ctx is not used. A new creational context owned by this bean goes to the
        // Singleton context, which returns the existing instance or builds one through create.
        return Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public String getIdentifier() {
        return "kgjCaUbo6awDxGebWE8gRir7bbE";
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
        return DbInfoHandler.class;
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
        // Equality rests only on the identifier string, so any InjectableBean that reports this
        // identifier counts as this bean.
        return "kgjCaUbo6awDxGebWE8gRir7bbE".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A fixed value, so every instance of this class hashes alike, in line with equals on the
        // fixed identifier.
        return -637201998;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave without a throws clause. The
        // declared return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
