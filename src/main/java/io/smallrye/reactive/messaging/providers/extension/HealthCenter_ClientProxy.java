/*
 * Client proxy for the application-scoped HealthCenter. Every health and reporting method resolves
 * the current instance from the stored context and bean, then runs the call there. Startup,
 * liveness and readiness reports, the initialized flag and failure reports therefore all reach the
 * instance the context holds. The proxy carries no health state of its own once its fields are
 * set.
 */
package io.smallrye.reactive.messaging.providers.extension;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.reactive.messaging.health.HealthReport;

public class HealthCenter_ClientProxy extends HealthCenter implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public HealthCenter_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // Keeps the first context listed for the bean's scope and uses it for every later
        // delegation.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * The instance is looked up on every call rather than cached, so the proxy always reaches
     * whatever instance the context currently holds.
     */
    private HealthCenter arc$delegate() {
        return (HealthCenter) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public HealthReport getStartup() {
        // A null bean means the call came from HealthCenter's constructor, before this
        // constructor's assignments ran. Such calls use the proxy's own inherited state.
        return this.bean == null ? super.getStartup() : this.arc$delegate().getStartup();
    }

    public HealthReport getLiveness() {
        return this.bean == null ? super.getLiveness() : this.arc$delegate().getLiveness();
    }

    public HealthReport getReadiness() {
        return this.bean == null ? super.getReadiness() : this.arc$delegate().getReadiness();
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    public boolean isInitialized() {
        return this.bean == null ? super.isInitialized() : this.arc$delegate().isInitialized();
    }

    /**
     * The void methods follow the same null-bean rule as the getters: call the inherited method
     * during construction, otherwise delegate.
     */
    public void markInitialized() {
        if (this.bean == null) {
            super.markInitialized();
        } else {
            this.arc$delegate().markInitialized();
        }
    }

    public void reportApplicationFailure(String name, Throwable t) {
        if (this.bean == null) {
            super.reportApplicationFailure(name, t);
        } else {
            this.arc$delegate().reportApplicationFailure(name, t);
        }
    }

    public void report(String name, Throwable t) {
        if (this.bean == null) {
            super.report(name, t);
        } else {
            this.arc$delegate().report(name, t);
        }
    }
}
