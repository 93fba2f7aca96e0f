/*
 * Describes the application-scoped RegisterTask bean to the container: its types, scope and
 * identifier, how to build an instance, and what to hand out on lookup. The constructor receives
 * five provider suppliers for RegisterTask's constructor arguments. It wraps the first three so
 * that each lookup records which constructor parameter is being injected, and keeps the DefaultApi
 * and EventBus suppliers as given. create resolves all five in parameter order and calls the
 * constructor. get(CreationalContext) never creates anything and returns the shared client proxy,
 * which reaches the real instance through the application context.
 */
package com.melrinia.transporter.cdcreader.task;

import com.melrinia.transporter.commonlib.configparser.RegionConfig;
import com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;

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

import java.util.Set;
import java.util.function.Supplier;

import org.melrinia.transporter_rw_service.DefaultApi;

public class RegisterTask_Bean implements InjectableBean<RegisterTask>, Supplier {

    private final java.util.Set<java.lang.reflect.Type> types;

    /**
     * volatile so a proxy built on one thread is fully visible to others; the check in proxy() is
     * not locked, so a race may build more than one proxy, each bound to the same bean identifier.
     */
    private volatile RegisterTask_ClientProxy proxy;

    private RegisterTask_ClientProxy proxy() {
        RegisterTask_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // The proxy finds this bean in the container by the identifier that getIdentifier
            // returns, so the two strings must match.
            proxy = new RegisterTask_ClientProxy("3OA_BHNM4Lb6Eu1_2dVqfH1RJwg");
            this.proxy = proxy;
        }
        return proxy;
    }

    private final Supplier<InjectableReferenceProvider<DatabaseConfig>> injectProviderSupplier1;
    private final Supplier<InjectableReferenceProvider<RegionConfig>> injectProviderSupplier2;
    private final Supplier<InjectableReferenceProvider<TaskIntervalConfig>> injectProviderSupplier3;
    private final Supplier<InjectableReferenceProvider<DefaultApi>> injectProviderSupplier4;
    private final Supplier<InjectableReferenceProvider<EventBus>> injectProviderSupplier5;

    @SuppressWarnings("unchecked")
    public RegisterTask_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3, Supplier injectProviderSupplier4, Supplier injectProviderSupplier5) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.types = Set.of(Class.forName("com.melrinia.transporter.cdcreader.task.RegisterTask", false, contextClassLoader), Object.class);
            // The wrapper records the injection point for this lookup: required type
            // DatabaseConfig, default qualifiers, an empty set, the RegisterTask constructor
            // taking (DatabaseConfig, RegionConfig, TaskIntervalConfig, DefaultApi, EventBus), and
            // parameter index 0; FixedValueSupplier returns that one wrapper on every get.
            this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProviderSupplier1, Class.forName("com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig", false, contextClassLoader), Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(), Reflections.findConstructor(com.melrinia.transporter.cdcreader.task.RegisterTask.class, DatabaseConfig.class, RegionConfig.class, TaskIntervalConfig.class, DefaultApi.class, EventBus.class), 0, false));
            // Same wrapping at index 1; each index must match the type's position in the
            // constructor signature passed to findConstructor.
            this.injectProviderSupplier2 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProviderSupplier2, Class.forName("com.melrinia.transporter.commonlib.configparser.RegionConfig", false, contextClassLoader), Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(), Reflections.findConstructor(com.melrinia.transporter.cdcreader.task.RegisterTask.class, DatabaseConfig.class, RegionConfig.class, TaskIntervalConfig.class, DefaultApi.class, EventBus.class), 1, false));
            // Index 2, the TaskIntervalConfig parameter.
            this.injectProviderSupplier3 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProviderSupplier3, Class.forName("com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig", false, contextClassLoader), Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(), Reflections.findConstructor(com.melrinia.transporter.cdcreader.task.RegisterTask.class, DatabaseConfig.class, RegionConfig.class, TaskIntervalConfig.class, DefaultApi.class, EventBus.class), 2, false));
            // The DefaultApi and EventBus suppliers are stored unwrapped, so no injection-point
            // record is set up around their lookups.
            this.injectProviderSupplier4 = injectProviderSupplier4;
            this.injectProviderSupplier5 = injectProviderSupplier5;
        } catch (Throwable undeclared$) {
            // Any failure in class loading or constructor lookup leaves the bean constructor
            // unchecked and unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public RegisterTask create(CreationalContext<RegisterTask> creationalContext) {
        try {
            // Dependencies are resolved in constructor order; each child creational context is
            // tied to this bean's context, so dependent objects made for one argument are
            // destroyed together with the RegisterTask instance.
            InjectableReferenceProvider<DatabaseConfig> injectProvider1 = this.injectProviderSupplier1.get();
            DatabaseConfig databaseConfig = injectProvider1.get(CreationalContextImpl.child(injectProvider1, creationalContext));
            InjectableReferenceProvider<RegionConfig> injectProvider2 = this.injectProviderSupplier2.get();
            RegionConfig regionConfig = injectProvider2.get(CreationalContextImpl.child(injectProvider2, creationalContext));
            InjectableReferenceProvider<TaskIntervalConfig> injectProvider3 = this.injectProviderSupplier3.get();
            TaskIntervalConfig taskIntervalConfig = injectProvider3.get(CreationalContextImpl.child(injectProvider3, creationalContext));
            InjectableReferenceProvider<DefaultApi> injectProvider4 = this.injectProviderSupplier4.get();
            DefaultApi defaultApi = injectProvider4.get(CreationalContextImpl.child(injectProvider4, creationalContext));
            InjectableReferenceProvider<EventBus> injectProvider5 = this.injectProviderSupplier5.get();
            EventBus eventBus = injectProvider5.get(CreationalContextImpl.child(injectProvider5, creationalContext));
            return new RegisterTask(databaseConfig, regionConfig, taskIntervalConfig, defaultApi, eventBus);
        } catch (Exception e) {
            // Runtime exceptions from a lookup or from the RegisterTask constructor pass through
            // unchanged, while checked ones are wrapped in CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public Object get() {
        // As a Supplier this bean returns itself, which is how observers and invokers holding it
        // as a supplier obtain the bean.
        return this;
    }

    @Override
    public RegisterTask get(CreationalContext<RegisterTask> creationalContext) {
        // The creational context is ignored: every caller gets the one shared proxy, which reaches
        // the actual RegisterTask through the application context on each call.
        return proxy();
    }

    @Override
    public String getIdentifier() {
        return "3OA_BHNM4Lb6Eu1_2dVqfH1RJwg";
    }

    public java.util.Set<java.lang.reflect.Type> getTypes() {
        return types;
    }

    @Override
    public java.lang.Class<? extends java.lang.annotation.Annotation> getScope() {
        return ApplicationScoped.class;
    }

    public java.lang.Class<?> getBeanClass() {
        return com.melrinia.transporter.cdcreader.task.RegisterTask.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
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
        InjectableBean other = (InjectableBean) obj;
        // Equality rests only on the identifier, so any InjectableBean reporting the same
        // identifier counts as equal, whatever its class.
        return "3OA_BHNM4Lb6Eu1_2dVqfH1RJwg".equals(other.getIdentifier());
    }

    @Override
    public int hashCode() {
        // A constant, so all instances of this class hash alike, in keeping with the
        // identifier-based equals.
        return -752637887;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
