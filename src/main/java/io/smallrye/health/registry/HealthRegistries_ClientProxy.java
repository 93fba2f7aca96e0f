/*
 * Subclass of HealthRegistries that forwards each registry getter and toString to the
 * application-scoped instance resolved from the container. The bean and its context are fixed in
 * the constructor, while the instance itself is fetched again on every call through arc$delegate.
 */
package io.smallrye.health.registry;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.health.api.HealthRegistry;

public class HealthRegistries_ClientProxy extends HealthRegistries implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * If the lookup yields null, bean.getScope() throws, so a finished proxy has a non-null bean;
     * get(0) takes the first context registered for the scope.
     */
    public HealthRegistries_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private HealthRegistries arc$delegate() {
        return (HealthRegistries) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    /**
     * The bean is null only if the HealthRegistries constructor calls this getter before the field
     * is set, and then the inherited getter runs on the proxy itself.
     */
    public HealthRegistry getStartupRegistry() {
        return this.bean == null ? super.getStartupRegistry() : this.arc$delegate().getStartupRegistry();
    }

    public HealthRegistry getWellnessRegistry() {
        return this.bean == null ? super.getWellnessRegistry() : this.arc$delegate().getWellnessRegistry();
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    public HealthRegistry getReadinessRegistry() {
        return this.bean == null ? super.getReadinessRegistry() : this.arc$delegate().getReadinessRegistry();
    }

    public HealthRegistry getLivenessRegistry() {
        return this.bean == null ? super.getLivenessRegistry() : this.arc$delegate().getLivenessRegistry();
    }
}
