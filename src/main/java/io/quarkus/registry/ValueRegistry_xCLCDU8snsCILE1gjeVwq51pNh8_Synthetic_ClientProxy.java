/*
 * Stands in for the application-scoped ValueRegistry bean at injection points. The constructor
 * looks up the bean by its identifier and caches the first context for its scope. Every
 * ValueRegistry method, and toString, resolves the current contextual instance through
 * ClientProxies and forwards the call unchanged, so no instance is held between calls.
 */
package io.quarkus.registry;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.value.registry.ValueRegistry;
import io.quarkus.value.registry.ValueRegistry.RuntimeInfo;
import io.quarkus.value.registry.ValueRegistry.RuntimeKey;

public class ValueRegistry_xCLCDU8snsCILE1gjeVwq51pNh8_Synthetic_ClientProxy implements ValueRegistry, ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public ValueRegistry_xCLCDU8snsCILE1gjeVwq51pNh8_Synthetic_ClientProxy(String identifier) {
        // requireContainer means the proxy can only be built once the ArC container is running.
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // Only the first context registered for the bean's scope is used.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private ValueRegistry arc$delegate() {
        // Resolved anew on each call, so building the proxy creates no registry; the first
        // forwarded call is what reaches the instance.
        return (ValueRegistry) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public Object get(RuntimeKey runtimeKey) {
        return this.arc$delegate().get(runtimeKey);
    }

    public void registerInfo(RuntimeKey runtimeKey, RuntimeInfo runtimeInfo) {
        this.arc$delegate().registerInfo(runtimeKey, runtimeInfo);
    }

    public void register(RuntimeKey runtimeKey, Object value) {
        this.arc$delegate().register(runtimeKey, value);
    }

    public RuntimeInfo get(String name) {
        return this.arc$delegate().get(name);
    }

    @Override
    public String toString() {
        return this.arc$delegate().toString();
    }

    public boolean containsKey(RuntimeKey runtimeKey) {
        return this.arc$delegate().containsKey(runtimeKey);
    }

    public Object getOrDefault(RuntimeKey runtimeKey, Object defaultValue) {
        return this.arc$delegate().getOrDefault(runtimeKey, defaultValue);
    }
}
