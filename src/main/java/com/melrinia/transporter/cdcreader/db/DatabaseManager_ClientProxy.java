/*
 * Stands in for DatabaseManager at injection points. Each overridden method looks up the current
 * application-scoped instance for the bean and forwards the call to it, so the proxy can be handed
 * out before that instance exists.
 */
package com.melrinia.transporter.cdcreader.db;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.runtime.ShutdownEvent;

/**
 * ClientProxy: DatabaseManager
 */
public class DatabaseManager_ClientProxy extends DatabaseManager implements ClientProxy {
    private final InjectableBean<DatabaseManager> bean;
    private final InjectableContext context;

    /**
     * Needs a running container. The bean is found by identifier, and the first context registered
     * for its scope is kept for every later lookup.
     */
    public DatabaseManager_ClientProxy(String beanId) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(beanId);
        this.context = container.getContexts(bean.getScope()).get(0);
    }

    private DatabaseManager arc$delegate() {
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
    public Database getDb(String clusterName) {
        // bean is still null while the superclass constructor runs, so calls made then use
        // DatabaseManager's own code on the proxy itself.
        if(this.bean == null) {
            return super.getDb(clusterName);
        }
        return arc$delegate().getDb( clusterName);
    }

    @Override
    public String toString() {
        if(this.bean == null) {
            return super.toString();
        }
        return arc$delegate().toString();
    }

    @Override
    public void onStop(ShutdownEvent ign) {
        if(this.bean == null) {
            super.onStop(ign);
            return;
        }
        arc$delegate().onStop( ign);
    }
}
