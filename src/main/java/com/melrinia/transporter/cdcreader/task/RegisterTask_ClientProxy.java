/*
 * Stands in for RegisterTask wherever it is handed out. The constructor looks up the bean by
 * identifier and takes the first context registered for that bean's scope. register, toString and
 * onStart are each forwarded to the instance that context holds at the moment of the call. The
 * bean == null branches run the inherited RegisterTask code on the proxy object itself.
 */
package com.melrinia.transporter.cdcreader.task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.impl.ClientProxies;

public class RegisterTask_ClientProxy extends com.melrinia.transporter.cdcreader.task.RegisterTask implements ClientProxy {

    private final io.quarkus.arc.InjectableBean bean;
    private final io.quarkus.arc.InjectableContext context;

    public RegisterTask_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(beanIdentifier);
        // The first context registered for the bean's scope is taken.
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private com.melrinia.transporter.cdcreader.task.RegisterTask arc$delegate() {
        // The instance is resolved anew on every call, so the proxy keeps no reference of its own
        // to a RegisterTask instance.
        return (com.melrinia.transporter.cdcreader.task.RegisterTask) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    public void register() {
        if (bean == null) {
            super.register();
        } else {
            arc$delegate().register();
        }
    }

    public String toString() {
        if (bean == null) {
            return super.toString();
        } else {
            return arc$delegate().toString();
        }
    }

    public void onStart(io.quarkus.runtime.StartupEvent event) {
        if (bean == null) {
            super.onStart(event);
        } else {
            arc$delegate().onStart(event);
        }
    }

}
