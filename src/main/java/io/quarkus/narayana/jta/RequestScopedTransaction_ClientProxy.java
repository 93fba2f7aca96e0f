/*
 * Forwards calls on RequestScopedTransaction to the instance in the request context. The
 * constructor finds the bean by identifier and keeps the first context of its scope. Each override
 * runs the superclass body while bean is still null, as during superclass construction. Otherwise
 * it resolves the current instance and calls the same method on it.
 */
package io.quarkus.narayana.jta;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class RequestScopedTransaction_ClientProxy extends RequestScopedTransaction implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public RequestScopedTransaction_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private RequestScopedTransaction arc$delegate() {
        // Uses the single-context lookup rather than the application-scoped one. The lookup runs
        // on every call, so the target follows whichever request context is active.
        return (RequestScopedTransaction) ClientProxies.getSingleContextDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public void begin(BeginOptions beginOptions) {
        if (this.bean == null) {
            super.begin(beginOptions);
        } else {
            this.arc$delegate().begin(beginOptions);
        }
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    public void destroy() {
        if (this.bean == null) {
            super.destroy();
        } else {
            this.arc$delegate().destroy();
        }
    }
}
