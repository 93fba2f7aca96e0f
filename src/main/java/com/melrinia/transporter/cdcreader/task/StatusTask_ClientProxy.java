/*
 * Stands in for StatusTask wherever it is handed out. At construction the proxy finds the bean by
 * identifier and takes the first context registered for that bean's scope. startReportingStatus,
 * toString and onStop are forwarded to whatever instance that context holds when each call is
 * made. The bean == null branches instead run the inherited StatusTask code on the proxy object
 * itself.
 */
package com.melrinia.transporter.cdcreader.task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.impl.ClientProxies;

public class StatusTask_ClientProxy extends com.melrinia.transporter.cdcreader.task.StatusTask implements ClientProxy {

    private final io.quarkus.arc.InjectableBean bean;
    private final io.quarkus.arc.InjectableContext context;

    public StatusTask_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(beanIdentifier);
        // Takes the first context that the container registers for the bean's scope.
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private com.melrinia.transporter.cdcreader.task.StatusTask arc$delegate() {
        // Fetched on every call, so each forwarded method reaches the instance the context
        // currently holds.
        return (com.melrinia.transporter.cdcreader.task.StatusTask) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    public void startReportingStatus(java.lang.String readerId) {
        if (bean == null) {
            super.startReportingStatus(readerId);
        } else {
            // The readerId argument is passed through unchanged to the held instance.
            arc$delegate().startReportingStatus(readerId);
        }
    }

    public String toString() {
        if (bean == null) {
            return super.toString();
        } else {
            return arc$delegate().toString();
        }
    }

    public void onStop(io.quarkus.runtime.ShutdownEvent event) {
        if (bean == null) {
            super.onStop(event);
        } else {
            arc$delegate().onStop(event);
        }
    }

}
