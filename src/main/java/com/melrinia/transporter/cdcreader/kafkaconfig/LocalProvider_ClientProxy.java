/*
 * Forwards LocalProvider calls to the current application-scoped instance, which it resolves by
 * identifier through the container. The constructor needs a running container, and each forwarded
 * call looks the instance up again through delegate().
 */
package com.melrinia.transporter.cdcreader.kafkaconfig;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;

public class LocalProvider_ClientProxy extends LocalProvider implements ClientProxy {

  private final InjectableBean bean;
  private final InjectableContext context;

  public LocalProvider_ClientProxy(String identifier) {
    ArcContainer arcContainer = Arc.requireContainer();
    this.bean = arcContainer.bean(identifier);
    // Uses the first context listed for the bean's scope.
    this.context = (InjectableContext) arcContainer.getContexts(bean.getScope()).get(0);
  }

  private LocalProvider delegate() {
    return (LocalProvider)
        ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
  }

  public Object arc_contextualInstance() {
    return this.delegate();
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  /**
   * While LocalProvider's constructor runs, bean is still null, so calls made then execute the
   * superclass method on the proxy itself; after that, each call goes to the contextual instance.
   */
  public Map<String, Object> getBasicConfig() {
    return this.bean == null ? super.getBasicConfig() : this.delegate().getBasicConfig();
  }

  public String toString() {
    return this.bean == null ? super.toString() : this.delegate().toString();
  }

  public Map<String, Object> getDataConfig() {
    return this.bean == null ? super.getDataConfig() : this.delegate().getDataConfig();
  }

  public Map<String, Object> getAvroKafkaSerializerConfig() {
    return this.bean == null
        ? super.getAvroKafkaSerializerConfig()
        : this.delegate().getAvroKafkaSerializerConfig();
  }
}
