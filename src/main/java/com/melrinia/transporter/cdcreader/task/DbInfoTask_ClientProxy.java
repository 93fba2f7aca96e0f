/*
 * Stands in for the application-scoped DbInfoTask by subclassing it. It finds the bean and its
 * scope context once, by identifier, and forwards each overridden call to whatever instance that
 * context currently holds, creating it on first use.
 */
package com.melrinia.transporter.cdcreader.task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.runtime.ShutdownEvent;

public class DbInfoTask_ClientProxy extends DbInfoTask implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext context;

   public DbInfoTask_ClientProxy(String identifier) {
      ArcContainer container = Arc.requireContainer();
      InjectableBean bean = container.bean(identifier);
      this.bean = bean;
      // The first context registered for the bean's scope is the one all calls use.
      this.context = (InjectableContext)container.getContexts(bean.getScope()).get(0);
   }

   private DbInfoTask arc$delegate() {
      return (DbInfoTask)ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
   }

   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public void onRegisterSuccess(String message) {
      // bean is null only while the superclass constructor runs, before this constructor assigns
      // it, so calls made then fall through to DbInfoTask's own code.
      if (this.bean == null) {
         super.onRegisterSuccess(message);
      } else {
         this.arc$delegate().onRegisterSuccess(message);
      }
   }

   public String toString() {
      return this.bean == null ? super.toString() : this.arc$delegate().toString();
   }

   public void onStop(ShutdownEvent event) {
      if (this.bean == null) {
         super.onStop(event);
      } else {
         this.arc$delegate().onStop(event);
      }
   }
}
