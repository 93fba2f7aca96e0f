/*
 * Stands in for the application-scoped QuarkusWorkerPoolRegistry wherever it is injected. The
 * constructor finds the bean by identifier and keeps the first context registered for its scope.
 * Each overridden method then fetches the current contextual instance through ClientProxies and
 * calls the same method on it, so the proxy can be handed out before any registry instance exists.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.mutiny.Uni;
import io.vertx.mutiny.core.Context;
import io.vertx.mutiny.core.WorkerExecutor;

import jakarta.enterprise.inject.spi.AnnotatedType;

public class QuarkusWorkerPoolRegistry_ClientProxy extends QuarkusWorkerPoolRegistry implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public QuarkusWorkerPoolRegistry_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // Only the first context returned for the scope is kept; any further context registered
        // for that scope is not consulted.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private QuarkusWorkerPoolRegistry arc$delegate() {
        // The delegate is resolved again on every call rather than cached, so each call reaches
        // whatever instance the context holds at that moment.
        return (QuarkusWorkerPoolRegistry) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public void init() {
        // bean is null only while the superclass constructor runs, before this constructor has set
        // the field, and calls made then go to the inherited code. Every method below repeats this
        // check.
        if (this.bean == null) {
            super.init();
        } else {
            this.arc$delegate().init();
        }
    }

    public void terminate(Object event) {
        if (this.bean == null) {
            super.terminate(event);
        } else {
            this.arc$delegate().terminate(event);
        }
    }

    public WorkerExecutor getWorker(String workerName) {
        return this.bean == null ? super.getWorker(workerName) : this.arc$delegate().getWorker(workerName);
    }

    public void analyzeWorker(AnnotatedType annotatedType) {
        if (this.bean == null) {
            super.analyzeWorker(annotatedType);
        } else {
            this.arc$delegate().analyzeWorker(annotatedType);
        }
    }

    public void defineWorker(String className, String method, String poolName) {
        if (this.bean == null) {
            super.defineWorker(className, method, poolName);
        } else {
            this.arc$delegate().defineWorker(className, method, poolName);
        }
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    public Uni executeWork(Context context, Uni uni, String workerName, boolean ordered) {
        return this.bean == null ? super.executeWork(context, uni, workerName, ordered) : this.arc$delegate().executeWork(context, uni, workerName, ordered);
    }

    /**
     * The four-argument overload is forwarded separately from the three-argument one, so both
     * reach the delegate with their arguments unchanged.
     */
    public void defineWorker(String className, String method, String poolName, boolean virtualThread) {
        if (this.bean == null) {
            super.defineWorker(className, method, poolName, virtualThread);
        } else {
            this.arc$delegate().defineWorker(className, method, poolName, virtualThread);
        }
    }
}
