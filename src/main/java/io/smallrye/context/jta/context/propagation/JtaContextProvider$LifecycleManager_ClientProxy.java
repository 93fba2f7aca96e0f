/*
 * Forwards LifecycleManager calls to the instance that the application-scoped context holds for
 * the bean looked up by identifier, resolving it through arc$delegate on every call. The
 * superclass is built with its no-argument constructor. The bean null check sends calls to the
 * superclass only while that constructor runs, before bean is assigned.
 */
package io.smallrye.context.jta.context.propagation;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.context.jta.context.propagation.JtaContextProvider.LifecycleManager;

public class JtaContextProvider$LifecycleManager_ClientProxy extends LifecycleManager implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public JtaContextProvider$LifecycleManager_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // Uses the first context registered for the bean's scope; if container.bean gives null,
        // getScope() throws here.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private LifecycleManager arc$delegate() {
        return (LifecycleManager) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    /**
     * The LifecycleManager returned comes from the delegate's setProvider, not from this proxy.
     */
    public LifecycleManager setProvider(JtaContextProvider jtaContextProvider) {
        return this.bean == null ? super.setProvider(jtaContextProvider) : this.arc$delegate().setProvider(jtaContextProvider);
    }

    public JtaContextProvider getProvider() {
        return this.bean == null ? super.getProvider() : this.arc$delegate().getProvider();
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    public void shutdown() {
        if (this.bean == null) {
            super.shutdown();
        } else {
            this.arc$delegate().shutdown();
        }
    }
}
