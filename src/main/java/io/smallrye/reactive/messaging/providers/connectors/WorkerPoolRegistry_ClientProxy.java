/*
 * Lets callers hold a stable WorkerPoolRegistry reference while each call runs on the
 * application-scoped instance held by the ArC container. The constructor resolves the bean by
 * identifier and keeps its scope's context. Every overridden method makes the same choice: it runs
 * the inherited code when no bean is set, or forwards the call unchanged to the live instance.
 */
package io.smallrye.reactive.messaging.providers.connectors;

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

public class WorkerPoolRegistry_ClientProxy extends WorkerPoolRegistry implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public WorkerPoolRegistry_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // The identifier must name a registered bean, since getScope() is called on the result
        // without a check.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private WorkerPoolRegistry arc$delegate() {
        // The instance is looked up anew on each call, so the proxy never keeps a reference to the
        // instance.
        return (WorkerPoolRegistry) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    /**
     * Calling init through the proxy runs it on the live registry. create() in the bean descriptor
     * has already called it once on that instance.
     */
    public void init() {
        if (this.bean == null) {
            super.init();
        } else {
            this.arc$delegate().init();
        }
    }

    /**
     * At shutdown the observer calls terminate on the instance directly; this override serves
     * callers that hold the proxy.
     */
    public void terminate(Object event) {
        if (this.bean == null) {
            super.terminate(event);
        } else {
            this.arc$delegate().terminate(event);
        }
    }

    /**
     * The annotated type is passed unchanged, so the live registry sees exactly what the caller
     * supplied.
     */
    public void analyzeWorker(AnnotatedType annotatedType) {
        if (this.bean == null) {
            super.analyzeWorker(annotatedType);
        } else {
            this.arc$delegate().analyzeWorker(annotatedType);
        }
    }

    public WorkerExecutor getWorker(String str) {
        // The worker name is forwarded unchanged; what comes back for an unknown name is decided
        // by the real registry.
        return this.bean == null ? super.getWorker(str) : this.arc$delegate().getWorker(str);
    }

    public void defineWorker(String str, String str2, String str3) {
        if (this.bean == null) {
            super.defineWorker(str, str2, str3);
        } else {
            // All three strings are forwarded in their original order, so their meaning is the one
            // defined by the real registry's method.
            this.arc$delegate().defineWorker(str, str2, str3);
        }
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    public Uni executeWork(Context context, Uni uni, String str, boolean value) {
        // The context, the Uni, the name string and the boolean pass through unchanged, and the
        // Uni returned is the real registry's result.
        return this.bean == null ? super.executeWork(context, uni, str, value) : this.arc$delegate().executeWork(context, uni, str, value);
    }
}
