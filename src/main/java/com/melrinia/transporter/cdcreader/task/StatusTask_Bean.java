/*
 * Describes the application-scoped StatusTask bean to the container. It takes four provider
 * suppliers for the StatusTask constructor arguments. The TaskIntervalConfig and DatabaseConfig
 * suppliers are wrapped to record their constructor parameter as the injection point, and the
 * DefaultApi and ConnectorStatusManager suppliers are kept as given. create resolves the four
 * dependencies in parameter order under child creational contexts and builds the task. Lookups
 * through get(CreationalContext) return only the shared client proxy, which finds the real
 * instance in the application context.
 */
package com.melrinia.transporter.cdcreader.task;

import com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;
import com.melrinia.transporter.commonlib.data.ConnectorStatusManager;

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

import java.util.Set;
import java.util.function.Supplier;

import org.melrinia.transporter_rw_service.DefaultApi;

public class StatusTask_Bean implements InjectableBean<StatusTask>, Supplier {

    private final java.util.Set<java.lang.reflect.Type> types;

    /**
     * volatile so a proxy published by one thread is fully visible to others; the check in proxy()
     * takes no lock, so concurrent first calls may each build one, all bound to the same bean
     * identifier.
     */
    private volatile StatusTask_ClientProxy proxy;

    private StatusTask_ClientProxy proxy() {
        StatusTask_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // Must match the identifier returned by getIdentifier, since the proxy finds this bean
            // in the container through it.
            proxy = new StatusTask_ClientProxy("wB00xYtFNLEd-NM_OGlkmAKux-k");
            this.proxy = proxy;
        }
        return proxy;
    }

    private final Supplier<InjectableReferenceProvider<TaskIntervalConfig>> injectProviderSupplier1;
    private final Supplier<InjectableReferenceProvider<DefaultApi>> injectProviderSupplier2;
    private final Supplier<InjectableReferenceProvider<DatabaseConfig>> injectProviderSupplier3;
    private final Supplier<InjectableReferenceProvider<ConnectorStatusManager>> injectProviderSupplier4;

    @SuppressWarnings("unchecked")
    public StatusTask_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3, Supplier injectProviderSupplier4) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.types = Set.of(Class.forName("com.melrinia.transporter.cdcreader.task.StatusTask", false, contextClassLoader), Object.class);
            // Records the injection point as parameter index 0 of the StatusTask constructor
            // taking (TaskIntervalConfig, DefaultApi, DatabaseConfig, ConnectorStatusManager),
            // with default qualifiers and an empty set; FixedValueSupplier returns this single
            // wrapper on each get.
            this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProviderSupplier1, Class.forName("com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig", false, contextClassLoader), Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(), Reflections.findConstructor(com.melrinia.transporter.cdcreader.task.StatusTask.class, TaskIntervalConfig.class, DefaultApi.class, DatabaseConfig.class, ConnectorStatusManager.class), 0, false));
            // Index 1 (DefaultApi) is stored unwrapped, so its lookup carries no injection-point
            // record; the same holds for index 3.
            this.injectProviderSupplier2 = injectProviderSupplier2;
            // Index 2 must match DatabaseConfig's position in the constructor signature passed to
            // findConstructor.
            this.injectProviderSupplier3 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProviderSupplier3, Class.forName("com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig", false, contextClassLoader), Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(), Reflections.findConstructor(com.melrinia.transporter.cdcreader.task.StatusTask.class, TaskIntervalConfig.class, DefaultApi.class, DatabaseConfig.class, ConnectorStatusManager.class), 2, false));
            this.injectProviderSupplier4 = injectProviderSupplier4;
        } catch (Throwable undeclared$) {
            // Class-loading or constructor-lookup failures propagate unchecked and unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public StatusTask create(CreationalContext<StatusTask> creationalContext) {
        try {
            // Resolved in constructor order; each child creational context hangs off this bean's
            // context, so dependents made for an argument are destroyed with the StatusTask
            // instance.
            InjectableReferenceProvider<TaskIntervalConfig> injectProvider1 = this.injectProviderSupplier1.get();
            TaskIntervalConfig taskIntervalConfig = injectProvider1.get(CreationalContextImpl.child(injectProvider1, creationalContext));
            InjectableReferenceProvider<DefaultApi> injectProvider2 = this.injectProviderSupplier2.get();
            DefaultApi defaultApi = injectProvider2.get(CreationalContextImpl.child(injectProvider2, creationalContext));
            InjectableReferenceProvider<DatabaseConfig> injectProvider3 = this.injectProviderSupplier3.get();
            DatabaseConfig databaseConfig = injectProvider3.get(CreationalContextImpl.child(injectProvider3, creationalContext));
            InjectableReferenceProvider<ConnectorStatusManager> injectProvider4 = this.injectProviderSupplier4.get();
            ConnectorStatusManager connectorStatusManager = injectProvider4.get(CreationalContextImpl.child(injectProvider4, creationalContext));
            return new StatusTask(taskIntervalConfig, defaultApi, databaseConfig, connectorStatusManager);
        } catch (Exception e) {
            // Runtime exceptions from the lookups or from the StatusTask constructor are rethrown
            // unchanged; checked exceptions are wrapped in CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public Object get() {
        // Returning itself lets holders of this bean as a Supplier obtain the bean from get().
        return this;
    }

    @Override
    public StatusTask get(CreationalContext<StatusTask> creationalContext) {
        // The creational context is not used; every lookup returns the same proxy instead of a new
        // StatusTask.
        return proxy();
    }

    @Override
    public String getIdentifier() {
        return "wB00xYtFNLEd-NM_OGlkmAKux-k";
    }

    public java.util.Set<java.lang.reflect.Type> getTypes() {
        return types;
    }

    @Override
    public java.lang.Class<? extends java.lang.annotation.Annotation> getScope() {
        return ApplicationScoped.class;
    }

    public java.lang.Class<?> getBeanClass() {
        return com.melrinia.transporter.cdcreader.task.StatusTask.class;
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
        // Any InjectableBean with the same identifier counts as equal, regardless of its class.
        return "wB00xYtFNLEd-NM_OGlkmAKux-k".equals(other.getIdentifier());
    }

    @Override
    public int hashCode() {
        // A constant, so every instance of this class has the same hash, in keeping with the
        // identifier-based equals.
        return 2030834835;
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
