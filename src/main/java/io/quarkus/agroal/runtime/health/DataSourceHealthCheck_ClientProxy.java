/*
 * Stands in for DataSourceHealthCheck. Each overridden method forwards to the current
 * application-scoped instance, which is fetched from the context on every call rather than stored.
 * The constructor resolves the bean by identifier and keeps the first context registered for its
 * scope.
 */
package io.quarkus.agroal.runtime.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;

import org.eclipse.microprofile.health.HealthCheckResponse;

public class DataSourceHealthCheck_ClientProxy extends DataSourceHealthCheck implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public DataSourceHealthCheck_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private DataSourceHealthCheck arc$delegate() {
        return (DataSourceHealthCheck) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public Map getCheckedDataSources() {
        // bean is final but still null while the superclass constructor runs, so calls made during
        // construction fall back to the inherited code.
        return this.bean == null ? super.getCheckedDataSources() : this.arc$delegate().getCheckedDataSources();
    }

    public void init() {
        if (this.bean == null) {
            super.init();
        } else {
            this.arc$delegate().init();
        }
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    public HealthCheckResponse call() {
        return this.bean == null ? super.call() : this.arc$delegate().call();
    }
}
