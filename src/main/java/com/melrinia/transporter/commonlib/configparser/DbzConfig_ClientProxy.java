/*
 * Subclasses DbzConfig so it can stand wherever a DbzConfig is injected, and forwards each
 * overridden call to the real application-scoped instance. Building it needs a running container,
 * because requireContainer is called. The constructor resolves the bean and its context once, and
 * arc$delegate then fetches the contextual instance from that context on every call.
 */
package com.melrinia.transporter.commonlib.configparser;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;

public class DbzConfig_ClientProxy extends com.melrinia.transporter.commonlib.configparser.DbzConfig implements ClientProxy {

    private final InjectableBean<DbzConfig> bean;

    private final InjectableContext context;

    public DbzConfig_ClientProxy(String beanId) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(beanId);
        // Takes the first context registered for the bean's scope.
        this.context = container.getContexts(bean.getScope()).get(0);
    }

    private DbzConfig arc$delegate() {
        return ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public String toString() {
        // bean is still null while DbzConfig's own constructor runs, before this constructor
        // assigns it, so calls made during that time fall back to the superclass.
        return bean == null ? super.toString() : arc$delegate().toString();
    }

    @Override
    public Map<String, String> getDbzConfig() {
        return bean == null ? super.getDbzConfig()
                : arc$delegate().getDbzConfig();
    }

}
