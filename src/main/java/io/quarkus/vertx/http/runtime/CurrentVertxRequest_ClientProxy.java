/*
 * Stands in for the request-scoped CurrentVertxRequest. It extends the class rather than an
 * interface, so each public method is overridden to forward to arc$delegate. arc$delegate asks
 * ClientProxies for the instance of the current request, using the single context that the
 * constructor took for the bean's scope. When bean is null, a call runs on the proxy's own
 * inherited state instead.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.ext.web.RoutingContext;

public class CurrentVertxRequest_ClientProxy extends CurrentVertxRequest implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public CurrentVertxRequest_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // The first context registered for the request scope is kept and later passed to
        // getSingleContextDelegate.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private CurrentVertxRequest arc$delegate() {
        // Resolves the instance belonging to the request active at call time, so the same proxy
        // serves different requests.
        return (CurrentVertxRequest) ClientProxies.getSingleContextDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public RoutingContext getCurrent() {
        // bean is null only while the superclass constructor runs, before this constructor assigns
        // the field. Any overridden method called from there therefore falls back to the inherited
        // implementation instead of failing.
        return this.bean == null ? super.getCurrent() : this.arc$delegate().getCurrent();
    }

    public CurrentVertxRequest setCurrent(RoutingContext routingContext) {
        return this.bean == null ? super.setCurrent(routingContext) : this.arc$delegate().setCurrent(routingContext);
    }

    public Object getOtherHttpContextObject() {
        return this.bean == null ? super.getOtherHttpContextObject() : this.arc$delegate().getOtherHttpContextObject();
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    /**
     * Same null guard as the other overrides. After construction every call is forwarded to the
     * current request's instance.
     */
    public CurrentVertxRequest setCurrent(RoutingContext routingContext, Object otherHttpContextObject) {
        return this.bean == null ? super.setCurrent(routingContext, otherHttpContextObject) : this.arc$delegate().setCurrent(routingContext, otherHttpContextObject);
    }

    public void setOtherHttpContextObject(Object otherHttpContextObject) {
        if (this.bean == null) {
            super.setOtherHttpContextObject(otherHttpContextObject);
        } else {
            this.arc$delegate().setOtherHttpContextObject(otherHttpContextObject);
        }
    }
}
