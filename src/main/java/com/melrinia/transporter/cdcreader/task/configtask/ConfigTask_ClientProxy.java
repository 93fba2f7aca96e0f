/*
 * Stands in for ConfigTask wherever it is injected: each overridden method looks up the current
 * application-scoped instance and forwards the call to it. The constructor resolves the bean and
 * its context once, by identifier, so the container must already be running when a proxy is made.
 */
package com.melrinia.transporter.cdcreader.task.configtask;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.runtime.ShutdownEvent;

public class ConfigTask_ClientProxy
extends ConfigTask
implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public ConfigTask_ClientProxy(String identifier) {
        ArcContainer arcContainer = Arc.requireContainer();
        this.bean = arcContainer.bean(identifier);
        // Takes the first context registered for the bean's scope.
        this.context = (InjectableContext)arcContainer.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * Resolved again on every call, so the proxy holds no instance, and the context may create one
     * on first use.
     */
    private ConfigTask delegate() {
        return (ConfigTask)ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return this.delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public void onRegisterSuccess(String readerId) {
        // bean is still null while ConfigTask's constructor runs for this subclass, so a call made
        // from there runs the inherited method on the proxy itself.
        if (this.bean == null) {
            super.onRegisterSuccess(readerId);
        } else {
            this.delegate().onRegisterSuccess(readerId);
        }
    }

    @Override
    public void handleServiceConfig() {
        if (this.bean == null) {
            super.handleServiceConfig();
        } else {
            this.delegate().handleServiceConfig();
        }
    }

    @Override
    public String toString() {
        if (this.bean == null) {
            return super.toString();
        }
        return this.delegate().toString();
    }

    @Override
    public void onStop(ShutdownEvent shutdownEvent) {
        if (this.bean == null) {
            super.onStop(shutdownEvent);
        } else {
            this.delegate().onStop(shutdownEvent);
        }
    }
}
