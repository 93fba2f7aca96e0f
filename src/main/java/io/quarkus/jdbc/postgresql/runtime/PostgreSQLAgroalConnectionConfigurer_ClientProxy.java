/*
 * Stands in for the application-scoped PostgreSQLAgroalConnectionConfigurer instance held by the
 * container, so callers can keep one reference while the real object lives in its context. The
 * constructor resolves the bean from its identifier and keeps the first context registered for
 * that bean's scope. Each override checks bean. While it is null, the superclass body runs on the
 * proxy itself. Otherwise arc$delegate looks up the contextual instance and the call is forwarded
 * there with the same arguments.
 */
package io.quarkus.jdbc.postgresql.runtime;

import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;

public class PostgreSQLAgroalConnectionConfigurer_ClientProxy extends PostgreSQLAgroalConnectionConfigurer implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public PostgreSQLAgroalConnectionConfigurer_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // get(0) takes the first context for the scope. An empty list would make this throw
        // IndexOutOfBoundsException before the proxy could be used.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * The instance is looked up again on every call rather than cached, so the proxy follows
     * whatever instance the context currently holds.
     */
    private PostgreSQLAgroalConnectionConfigurer arc$delegate() {
        return (PostgreSQLAgroalConnectionConfigurer) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    /**
     * Exposes the underlying instance for code that needs the real object behind the proxy.
     */
    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public void setExceptionSorter(String name, AgroalDataSourceConfigurationSupplier agroalDataSourceConfigurationSupplier) {
        // bean is a final field assigned only after the superclass constructor returns. A call
        // made from that constructor therefore sees null and runs the superclass method on this
        // object.
        if (this.bean == null) {
            super.setExceptionSorter(name, agroalDataSourceConfigurationSupplier);
        } else {
            this.arc$delegate().setExceptionSorter(name, agroalDataSourceConfigurationSupplier);
        }
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    /**
     * Three-argument overload. The map is passed unchanged to whichever target is chosen.
     */
    public void disableSslSupport(String name, AgroalDataSourceConfigurationSupplier agroalDataSourceConfigurationSupplier, Map map) {
        if (this.bean == null) {
            super.disableSslSupport(name, agroalDataSourceConfigurationSupplier, map);
        } else {
            this.arc$delegate().disableSslSupport(name, agroalDataSourceConfigurationSupplier, map);
        }
    }

    public void disableSslSupport(String name, AgroalDataSourceConfigurationSupplier agroalDataSourceConfigurationSupplier) {
        if (this.bean == null) {
            super.disableSslSupport(name, agroalDataSourceConfigurationSupplier);
        } else {
            this.arc$delegate().disableSslSupport(name, agroalDataSourceConfigurationSupplier);
        }
    }
}
