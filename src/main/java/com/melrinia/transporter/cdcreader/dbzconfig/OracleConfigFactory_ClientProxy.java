/*
 * Forwards calls made on an injected OracleConfigFactory to the application-scoped instance held
 * by the container's context. That instance is looked up again on every call. The bean and its
 * scope context are found once, by identifier, when the proxy is built.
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

public class OracleConfigFactory_ClientProxy extends OracleConfigFactory implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext context;

   public OracleConfigFactory_ClientProxy(String identifier) {
      ArcContainer container = Arc.requireContainer();
      this.bean = container.bean(identifier);
      // The first context for the scope is used; get(0) throws when the list is empty.
      this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
   }

   private OracleConfigFactory delegate() {
      // The context creates the instance through the bean's create the first time it is asked.
      return (OracleConfigFactory)ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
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
      // bean is still null during the superclass constructor, so calls made from it use the
      // inherited code.
      return this.bean == null ? super.configFor(config) : this.delegate().configFor(config);
   }

   @Override
   public String toString() {
      return this.bean == null ? super.toString() : this.delegate().toString();
   }
}
