/*
 * Stands in for KafkaConfigFactory wherever it is injected and forwards each listed method to the
 * current application-scoped instance. The constructor finds the bean by identifier and takes the
 * first context registered for its scope. delegate() then asks that context for the instance on
 * every call, so callers holding the proxy reach whatever instance the context currently holds.
 */
package com.melrinia.transporter.cdcreader.kafkaconfig;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;

@SuppressWarnings("unchecked")
public class KafkaConfigFactory_ClientProxy extends KafkaConfigFactory implements ClientProxy {

  private final InjectableBean bean;
  private final InjectableContext context;

  public KafkaConfigFactory_ClientProxy(String identifier) {
    // requireContainer fails unless the ArC container is running, so a proxy can only be built
    // after startup.
    ArcContainer arcContainer = Arc.requireContainer();
    this.bean = arcContainer.bean(identifier);
    // Takes the first context listed for the bean's scope, which for this bean is
    // ApplicationScoped.
    this.context = (InjectableContext) arcContainer.getContexts(bean.getScope()).get(0);
  }

  /**
   * Looks the instance up anew on every call instead of caching it in a field.
   */
  private KafkaConfigFactory delegate() {
    return (KafkaConfigFactory)
        ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
  }

  public Object arc_contextualInstance() {
    return this.delegate();
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  /**
   * The bean == null branch covers calls made while the superclass constructor runs, before bean
   * is assigned; the KafkaConfigFactory method then runs on the proxy itself. The other forwarding
   * methods below follow the same pattern.
   */
  public Map<String, Object> getMetricsConfig() {
    return this.bean == null ? super.getMetricsConfig() : this.delegate().getMetricsConfig();
  }

  public Map<String, Object> getBasicConfig() {
    return this.bean == null ? super.getBasicConfig() : this.delegate().getBasicConfig();
  }

  public String toString() {
    return this.bean == null ? super.toString() : this.delegate().toString();
  }

  public Map<String, Object> getDataConfig() {
    return this.bean == null ? super.getDataConfig() : this.delegate().getDataConfig();
  }

  public Map<String, Object> getTransactionalDataConfig() {
    return this.bean == null ? super.getTransactionalDataConfig() : this.delegate().getTransactionalDataConfig();
  }

  public Map<String, Object> getAvroKafkaSerializerConfig() {
    return this.bean == null
        ? super.getAvroKafkaSerializerConfig()
        : this.delegate().getAvroKafkaSerializerConfig();
  }
}
