/*
 * Tells the ArC container how to build and hand out the application-scoped ConfigTask. The
 * container passes thirteen provider suppliers to the constructor, which wraps four of them so
 * their providers can see the field or parameter being filled. create builds a ConfigTask through
 * its twelve-argument constructor from suppliers 2 to 13, then sets cloudProvider from supplier 1.
 * get(CreationalContext) never calls create: it returns one lazily made client proxy that finds
 * the real instance by this bean's identifier, the same string the shutdown observer and the
 * invoker use.
 */
package com.melrinia.transporter.cdcreader.task.configtask;

import com.melrinia.transporter.cdcreader.db.DatabaseManager;
import com.melrinia.transporter.cdcreader.debezium.DebeziumConsumerManager;
import com.melrinia.transporter.cdcreader.task.configtask.command.CommandFactory;
import com.melrinia.transporter.commonlib.configparser.RegionConfig;
import com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;
import com.melrinia.transporter.commonlib.credentialrefresher.CredentialRefresherFactory;
import com.melrinia.transporter.commonlib.data.ConnectorStatusManager;
import com.melrinia.transporter.commonlib.data.DbInfoManager;
import com.melrinia.transporter.commonlib.data.DiscoveryInfo;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.vertx.core.eventbus.EventBus;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.literal.InjectLiteral;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;
import org.melrinia.transporter_rw_service.DefaultApi;

public class ConfigTask_Bean
implements InjectableBean,
Supplier {
    /**
     * Numbered in the order the constructor receives them: number 1 feeds the cloudProvider field,
     * and numbers 2 to 13 feed constructor parameters 0 to 11, so number 12 supplies index 10, the
     * RegionConfig.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier4;
    private final Supplier injectProviderSupplier5;
    private final Supplier injectProviderSupplier6;
    private final Supplier injectProviderSupplier7;
    private final Supplier injectProviderSupplier8;
    private final Supplier injectProviderSupplier9;
    private final Supplier injectProviderSupplier10;
    private final Supplier injectProviderSupplier11;
    private final Supplier injectProviderSupplier12;
    private final Supplier injectProviderSupplier13;
    private final Set types;
    /**
     * Volatile so that a proxy written by one thread is seen fully built by others; it stays null
     * until the first get(CreationalContext).
     */
    private volatile ConfigTask_ClientProxy proxy;

    /**
     * The scope's context calls this to make the one real instance, and resolving each dependency
     * through reference ties every dependent object to the given creational context.
     */
    public ConfigTask create(CreationalContext creationalContext) {
        try {
            ConfigTask instance = new ConfigTask((TaskIntervalConfig)reference(this.injectProviderSupplier2, creationalContext), (DatabaseConfig)reference(this.injectProviderSupplier3, creationalContext), (DefaultApi)reference(this.injectProviderSupplier4, creationalContext), (DiscoveryInfo)reference(this.injectProviderSupplier5, creationalContext), (DebeziumConsumerManager)reference(this.injectProviderSupplier6, creationalContext), (CredentialRefresherFactory)reference(this.injectProviderSupplier7, creationalContext), (CommandFactory)reference(this.injectProviderSupplier8, creationalContext), (DatabaseManager)reference(this.injectProviderSupplier9, creationalContext), (DbInfoManager)reference(this.injectProviderSupplier10, creationalContext), (ConnectorStatusManager)reference(this.injectProviderSupplier11, creationalContext), (RegionConfig)reference(this.injectProviderSupplier12, creationalContext), (EventBus)reference(this.injectProviderSupplier13, creationalContext));
            try {
                // Field injection runs only after construction, so the ConfigTask constructor
                // cannot yet see the cloud.provider value.
                instance.cloudProvider = (String)reference(this.injectProviderSupplier1, creationalContext);
                return instance;
            }
            catch (RuntimeException runtimeException) {
                // The message names the field so that a failed config lookup is traced to
                // cloudProvider; the outer catch passes this RuntimeException on unchanged.
                throw new RuntimeException("Error injecting java.lang.String com.melrinia.transporter.cdcreader.task.configtask.ConfigTask.cloudProvider", runtimeException);
            }
        }
        catch (Exception exception) {
            // Runtime exceptions, including the wrapper above, pass through as they are; only
            // checked exceptions are wrapped in CreationException.
            if (exception instanceof RuntimeException) {
                throw (RuntimeException)exception;
            }
            throw new CreationException(exception);
        }
    }

    // Fetches the provider once and obtains its reference within a child creational context.
    private static Object reference(Supplier providerSupplier, CreationalContext creationalContext) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider)providerSupplier.get();
        return provider.get(CreationalContextImpl.child(provider, creationalContext));
    }

    /**
     * The bean is its own supplier, so other classes can hold it as a Supplier and reach the bean
     * through get, as the onRegisterSuccess invoker does.
     */
    public Object get() {
        return this;
    }

    /**
     * Every injection of ConfigTask gets the same proxy, which looks up the real instance itself
     * on each call, so the creational context goes unused here.
     */
    public ConfigTask get(CreationalContext creationalContext) {
        return this.proxy();
    }

    private ConfigTask_ClientProxy proxy() {
        ConfigTask_ClientProxy proxy = this.proxy;
        // Two threads can both see null and each build a proxy; the last write wins, and either
        // proxy works because both look up the same bean by identifier.
        if (proxy == null) {
            this.proxy = proxy = new ConfigTask_ClientProxy(this.getIdentifier());
        }
        return proxy;
    }

    /**
     * Fixed key under which the container registers this bean.
     */
    public String getIdentifier() {
        return "ucW0vQaNPX2cqUAdKm8MzL3EScA";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ConfigTask.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(object instanceof InjectableBean)) {
            return false;
        }
        return "ucW0vQaNPX2cqUAdKm8MzL3EScA".equals(((InjectableBean)object).getIdentifier());
    }

    /**
     * A constant hash stays consistent with equals, because every bean equal to this one carries
     * the same identifier.
     */
    public int hashCode() {
        return 1236237959;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Runs once, when the container registers the bean.
     */
    public ConfigTask_Bean(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4, Supplier supplier5, Supplier supplier6, Supplier supplier7, Supplier supplier8, Supplier supplier9, Supplier supplier10, Supplier supplier11, Supplier supplier12, Supplier supplier13) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Passing false loads ConfigTask through the context class loader without running its
            // static initializers.
            this.types = Set.of(new Object[]{Object.class, Class.forName("com.melrinia.transporter.cdcreader.task.configtask.ConfigTask", false, classLoader)});
            // requiredQualifiers holds only the config qualifier used to match the String, while
            // annotations also carries @Inject, so the provider sees every annotation on the
            // field.
            HashSet requiredQualifiers = new HashSet();
            requiredQualifiers.add(new ConfigProperty_ArcAnnotationLiteral("cloud.provider", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            HashSet annotations = new HashSet();
            annotations.add(InjectLiteral.INSTANCE);
            annotations.add(new ConfigProperty_ArcAnnotationLiteral("cloud.provider", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            // Position -1 marks a field injection point, and FixedValueSupplier makes every get
            // return this one wrapper.
            this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, supplier, String.class, requiredQualifiers, annotations, Reflections.findField(ConfigTask.class, "cloudProvider"), -1, false));
            // Each constructor parameter is identified by the full twelve-type signature plus an
            // index: 0 here for TaskIntervalConfig, 1 on the next line for DatabaseConfig.
            this.injectProviderSupplier2 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, supplier2, Class.forName("com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig", false, classLoader), Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(), Reflections.findConstructor(ConfigTask.class, new Class[]{TaskIntervalConfig.class, DatabaseConfig.class, DefaultApi.class, DiscoveryInfo.class, DebeziumConsumerManager.class, CredentialRefresherFactory.class, CommandFactory.class, DatabaseManager.class, DbInfoManager.class, ConnectorStatusManager.class, RegionConfig.class, EventBus.class}), 0, false));
            this.injectProviderSupplier3 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, supplier3, Class.forName("com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig", false, classLoader), Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(), Reflections.findConstructor(ConfigTask.class, new Class[]{TaskIntervalConfig.class, DatabaseConfig.class, DefaultApi.class, DiscoveryInfo.class, DebeziumConsumerManager.class, CredentialRefresherFactory.class, CommandFactory.class, DatabaseManager.class, DbInfoManager.class, ConnectorStatusManager.class, RegionConfig.class, EventBus.class}), 1, false));
            // Suppliers 4 to 11 and 13 are stored unwrapped, so their providers get no
            // injection-point metadata.
            this.injectProviderSupplier4 = supplier4;
            this.injectProviderSupplier5 = supplier5;
            this.injectProviderSupplier6 = supplier6;
            this.injectProviderSupplier7 = supplier7;
            this.injectProviderSupplier8 = supplier8;
            this.injectProviderSupplier9 = supplier9;
            this.injectProviderSupplier10 = supplier10;
            this.injectProviderSupplier11 = supplier11;
            this.injectProviderSupplier12 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, supplier12, Class.forName("com.melrinia.transporter.commonlib.configparser.RegionConfig", false, classLoader), Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(), Reflections.findConstructor(ConfigTask.class, new Class[]{TaskIntervalConfig.class, DatabaseConfig.class, DefaultApi.class, DiscoveryInfo.class, DebeziumConsumerManager.class, CredentialRefresherFactory.class, CommandFactory.class, DatabaseManager.class, DbInfoManager.class, ConnectorStatusManager.class, RegionConfig.class, EventBus.class}), 10, false));
            this.injectProviderSupplier13 = supplier13;
        }
        catch (Throwable throwable) {
            // Any failure, such as a ClassNotFoundException from Class.forName, leaves the
            // constructor as the same Throwable.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Because T is erased, a checked Throwable escapes without being declared; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
