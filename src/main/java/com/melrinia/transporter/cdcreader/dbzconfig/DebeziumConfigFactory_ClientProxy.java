/*
 * Stands in for DebeziumConfigFactory wherever it is injected and forwards each call to the
 * current application-scoped instance. That instance is fetched from the ArC container's context
 * on every call. The bean and its context are resolved once, by identifier, in the constructor.
 */
package com.melrinia.transporter.cdcreader.dbzconfig;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Properties;

import org.openapitools.client.model.ConnectorConfig;

public class DebeziumConfigFactory_ClientProxy extends DebeziumConfigFactory implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext context;

   public DebeziumConfigFactory_ClientProxy(String identifier) {
      ArcContainer container = Arc.requireContainer();
      this.bean = container.bean(identifier);
      // Uses the first context registered for the bean's scope; get(0) throws if there is none.
      this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
   }

   private DebeziumConfigFactory delegate() {
      // Asks the application context for the instance, which the context builds through the bean's
      // create on first use.
      return (DebeziumConfigFactory)ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
   }

   @Override
   public Object arc_contextualInstance() {
      return this.delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   @Override
   public Properties configFor(ConnectorConfig config) {
      // bean is null only while the superclass constructor runs, since fields are assigned after
      // it returns. Calls made then run the inherited method.
      return this.bean == null ? super.configFor(config) : this.delegate().configFor(config);
   }

   @Override
   public String toString() {
      return this.bean == null ? super.toString() : this.delegate().toString();
   }
}
