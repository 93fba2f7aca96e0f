/*
 * Stands in for the application-scoped MetricsTask by subclassing it and finding the bean and its
 * scope context once, by identifier. It forwards scheduleMetricsEmit, toString and onStop to the
 * instance that context currently holds, creating it on first use.
 */
package com.melrinia.transporter.cdcreader.task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.runtime.ShutdownEvent;

public class MetricsTask_ClientProxy extends MetricsTask implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext context;

   public MetricsTask_ClientProxy(String identifier) {
      ArcContainer container = Arc.requireContainer();
      InjectableBean bean = container.bean(identifier);
      this.bean = bean;
      // The first context registered for the bean's scope serves every call.
      this.context = (InjectableContext)container.getContexts(bean.getScope()).get(0);
   }

   private MetricsTask arc$delegate() {
      return (MetricsTask)ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
   }

   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public void scheduleMetricsEmit(String readerId) {
      // bean is null only while the MetricsTask constructor runs, before this constructor assigns
      // it, so calls made then run MetricsTask's own code.
      if (this.bean == null) {
         super.scheduleMetricsEmit(readerId);
      } else {
         this.arc$delegate().scheduleMetricsEmit(readerId);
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
