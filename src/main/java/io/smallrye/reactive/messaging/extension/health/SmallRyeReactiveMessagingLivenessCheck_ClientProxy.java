/*
 * Stands in for the liveness check wherever it is injected. Each call to call() or toString()
 * looks up the current application-scoped instance of the bean named by the given identifier and
 * forwards to it.
 */
package io.smallrye.reactive.messaging.extension.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.eclipse.microprofile.health.HealthCheckResponse;

public class SmallRyeReactiveMessagingLivenessCheck_ClientProxy
        extends
            SmallRyeReactiveMessagingLivenessCheck
        implements
            ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;
    public SmallRyeReactiveMessagingLivenessCheck_ClientProxy(String beanId) {
        ArcContainer arcContainer = Arc.requireContainer();
        this.bean = arcContainer.bean(beanId);
        // The first context registered for the bean's scope is used; get(0) throws if none is
        // registered.
        this.context = (InjectableContext) arcContainer
                .getContexts(this.bean.getScope())
                .get(0);
    }
    private SmallRyeReactiveMessagingLivenessCheck delegate() {
        return (SmallRyeReactiveMessagingLivenessCheck) ClientProxies
                .getApplicationScopedDelegate(this.context, this.bean);
    }
    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }
    public InjectableBean arc_bean() {
        return bean;
    }
    @Override
    public String toString() {
        // bean is still null while the superclass constructor runs, so calls made from that
        // constructor fall back to the inherited behaviour instead of a lookup.
        if (bean == null) {
            return super.toString();
        }
        return delegate().toString();
    }
    public HealthCheckResponse call() {
        if (bean == null) {
            return super.call();
        }
        // Each call resolves the delegate anew rather than caching it, so it always reaches
        // whatever instance the context currently holds.
        return delegate().call();
    }
}
