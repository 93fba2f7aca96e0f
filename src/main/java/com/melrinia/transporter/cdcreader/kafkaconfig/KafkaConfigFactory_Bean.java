/*
 * Registers KafkaConfigFactory with the ArC container as an application-scoped bean and builds it
 * when asked. The constructor fixes the bean's type set and prepares two reference providers. One
 * yields an Instance<KafkaConfigProvider> handle. The other wraps the incoming DatabaseConfig
 * supplier as constructor parameter 1. create pulls one value from each provider under a child
 * creational context and passes both to the KafkaConfigFactory constructor, while get hands out a
 * single lazily built client proxy instead. equals and the proxy lookup both rest on one fixed
 * identifier string.
 */
package com.melrinia.transporter.cdcreader.kafkaconfig;

import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class KafkaConfigFactory_Bean implements InjectableBean, Supplier {

    /**
     * Bean types the container matches injection points against, KafkaConfigFactory and Object;
     * assigned once in the constructor and never changed afterwards.
     */
    private final Set types;

    /**
     * Holds the provider for constructor parameter 0, the Instance<KafkaConfigProvider> handle;
     * create reads it through get().
     */
    private final Supplier injectProviderSupplier1;

    /**
     * Holds the provider for constructor parameter 1, DatabaseConfig, which draws its value from
     * the supplier passed to the constructor.
     */
    private final Supplier injectProviderSupplier2;

    /**
     * Cached client proxy; volatile so that a proxy written by one thread is seen fully built by
     * other threads.
     */
    private volatile KafkaConfigFactory_ClientProxy proxy;

    /**
     * No lock is taken, so concurrent first calls may each construct a proxy; every such proxy
     * resolves the same bean through the identifier.
     */
    private KafkaConfigFactory_ClientProxy proxy() {
        KafkaConfigFactory_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new KafkaConfigFactory_ClientProxy("mcJulnfwcsn7SP-cPyVJo5UavQw");
            this.proxy = proxy;
        }
        return proxy;
    }

    public KafkaConfigFactory_Bean(
            Supplier databaseConfigSupplier) {
        try {
            // Classes are loaded through the thread context class loader with initialize set to
            // false, so no static initializer runs here.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();

            Class kafkaConfigFactoryClass = Class.forName(
                    "com.melrinia.transporter.cdcreader.kafkaconfig.KafkaConfigFactory", false,
                    cl);
            // Set.of throws on duplicate elements, so the listed classes must stay distinct.
            types = Set.of(new Object[] { kafkaConfigFactoryClass, Object.class });
            Class kafkaConfigProviderClass = Class.forName(
                    "com.melrinia.transporter.cdcreader.kafkaconfig.KafkaConfigProvider",
                    false,
                    Thread.currentThread().getContextClassLoader());
            Type[] typeArr = { kafkaConfigProviderClass };
            Class instanceClass = Class.forName(
                    "jakarta.enterprise.inject.Instance",
                    false,
                    Thread.currentThread().getContextClassLoader());
            // Builds the parameterized type Instance<KafkaConfigProvider>, with no owner type,
            // that the InstanceProvider resolves candidates against; any bean whose types include
            // KafkaConfigProvider, such as LocalProvider, can match.
            ParameterizedTypeImpl instanceParamType = new ParameterizedTypeImpl(
                    instanceClass,
                    typeArr,
                    null);
            InstanceProvider instanceProvider = new InstanceProvider(
                    instanceParamType,
                    Qualifiers.IP_DEFAULT_QUALIFIERS,
                    null,
                    Set.of(),
                    null,
                    0,
                    false);
            // Wrapped in a FixedValueSupplier so that create reads both providers the same way,
            // through Supplier.get.
            injectProviderSupplier1 = new FixedValueSupplier(instanceProvider);

            Set annotations = Set.of();
            // Finds the KafkaConfigFactory(Instance, DatabaseConfig) constructor, which is
            // recorded below as the member of the DatabaseConfig injection point.
            Constructor constructor = Reflections.findConstructor(
                KafkaConfigFactory.class,
                new Class[] { Instance.class, DatabaseConfig.class });

            Class dbConfigClass = Class.forName(
                "com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig",
                false,
                cl);

            // Wraps the DatabaseConfig supplier with injection-point data: declared type
            // DatabaseConfig, default qualifiers, no annotations, and position 1, which is
            // DatabaseConfig's zero-based index in the constructor found above.
            CurrentInjectionPointProvider injectionPointProvider = new CurrentInjectionPointProvider(
                this,
                databaseConfigSupplier,
                dbConfigClass,
                Qualifiers.IP_DEFAULT_QUALIFIERS,
                annotations,
                constructor,
                1,
                false);
            injectProviderSupplier2 = new FixedValueSupplier(injectionPointProvider);

        } catch (Throwable t) {
            // rethrow throws t unchanged, so a checked failure such as ClassNotFoundException
            // leaves the constructor without being wrapped.
            throw rethrow(t);
        }
    }

    /**
     * Builds the real object. Each dependency is fetched under its own child of the given
     * creational context, in constructor parameter order, and then both go to the constructor. A
     * RuntimeException passes through unchanged, and a checked exception is wrapped in
     * CreationException.
     */
    public KafkaConfigFactory create(CreationalContext creationalContext) {
        try {
            // -- injectProviderSupplier1 for the Instance<KafkaConfigProvider> constructor parameter
            InjectableReferenceProvider instanceProvider = (InjectableReferenceProvider) injectProviderSupplier1
                    .get();
            CreationalContextImpl instanceCc = CreationalContextImpl.child(
                    instanceProvider,
                    creationalContext);
            Object instanceObj = instanceProvider.get(instanceCc);

            // -- injectProviderSupplier2 for the DatabaseConfig constructor parameter
            InjectableReferenceProvider dbProvider = (InjectableReferenceProvider) injectProviderSupplier2
                    .get();
            CreationalContextImpl dbCc = CreationalContextImpl.child(
                    dbProvider,
                    creationalContext);
            Object dbConfigObj = dbProvider.get(dbCc);

            return new KafkaConfigFactory(
                    (Instance) instanceObj,
                    (DatabaseConfig) dbConfigObj);

        } catch (Exception e) {
            if (e instanceof RuntimeException)
                throw (RuntimeException) e;
            throw new CreationException(e);
        }
    }

    public Object get() {
        return this;
    }

    /**
     * Returns the shared client proxy rather than an object from create; the proxy looks up the
     * contextual instance on each call.
     */
    public KafkaConfigFactory get(CreationalContext creationalContext) {
        return proxy();
    }

    public String getIdentifier() {
        return "mcJulnfwcsn7SP-cPyVJo5UavQw";
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return KafkaConfigFactory.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Two beans are equal when their identifiers match, whatever their class.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof InjectableBean)) {
            return false;
        }
        return "mcJulnfwcsn7SP-cPyVJo5UavQw".equals(((InjectableBean) obj).getIdentifier());
    }

    /**
     * A fixed value; the identifier that equals compares never changes, so the hash stays stable.
     */
    public int hashCode() {
        return 68939437;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Relies on generic erasure: the cast to T is unchecked, so any Throwable, checked or not, is
     * thrown without wrapping. The return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
