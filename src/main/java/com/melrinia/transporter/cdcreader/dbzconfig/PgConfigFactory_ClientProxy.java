/*
 * Acts as the injected PgConfigFactory and forwards configFor and toString to the
 * application-scoped instance held by the container's context. That instance is fetched again on
 * each call. The proxy resolves its bean and scope context once, by identifier, in the
 * constructor.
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

public class PgConfigFactory_ClientProxy extends PgConfigFactory implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext context;

   public PgConfigFactory_ClientProxy(String identifier) {
      ArcContainer container = Arc.requireContainer();
      this.bean = container.bean(identifier);
      // Uses the first context registered for the scope; get(0) throws if there is none.
      this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
   }

   private PgConfigFactory delegate() {
      return (PgConfigFactory)ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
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
      // bean is null only inside the superclass constructor, before fields are assigned, so such
      // calls fall back to the inherited method.
      return this.bean == null ? super.configFor(config) : this.delegate().configFor(config);
   }

   @Override
   public String toString() {
      return this.bean == null ? super.toString() : this.delegate().toString();
   }
}
