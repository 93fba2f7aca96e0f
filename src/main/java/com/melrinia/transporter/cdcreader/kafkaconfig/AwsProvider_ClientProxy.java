/*
 * Stands in for AwsProvider wherever it is injected. Each call to getBasicConfig, getDataConfig,
 * getAvroKafkaSerializerConfig or toString resolves the application-scoped instance and forwards
 * to it, so the provider is created only on first use.
 */
package com.melrinia.transporter.cdcreader.kafkaconfig;

public class AwsProvider_ClientProxy extends com.melrinia.transporter.cdcreader.kafkaconfig.AwsProvider implements io.quarkus.arc.ClientProxy {

  private final io.quarkus.arc.InjectableBean bean;
  private final io.quarkus.arc.InjectableContext context;

  public AwsProvider_ClientProxy(java.lang.String beanId) {
    // requireContainer fails when no ArC container is running.
    io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.requireContainer();
    this.bean = container.bean(beanId);
    // Keeps the first context registered for the bean's scope.
    this.context = ((io.quarkus.arc.InjectableContext)container.getContexts(bean.getScope()).get(0));
  }

  private com.melrinia.transporter.cdcreader.kafkaconfig.AwsProvider delegate() {
    // Looked up on each call rather than stored, so the proxy always reaches the context's current
    // instance.
    return (com.melrinia.transporter.cdcreader.kafkaconfig.AwsProvider)io.quarkus.arc.impl.ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public java.lang.Object arc_contextualInstance() {
    return delegate();
  }

  public io.quarkus.arc.InjectableBean arc_bean() {
    return bean;
  }

  // bean is still null while the superclass constructor runs
  public java.util.Map<java.lang.String, java.lang.Object> getBasicConfig() {
    if (bean ==  null) {
      // On this branch the call runs on the proxy object itself rather than on a delegate.
      return super.getBasicConfig();
    }
    return delegate().getBasicConfig();
  }

  public java.lang.String toString() {
    if (bean ==  null) {
      return super.toString();
    }
    return delegate().toString();
  }

  public java.util.Map<java.lang.String, java.lang.Object> getDataConfig() {
    if (bean ==  null) {
      return super.getDataConfig();
    }
    return delegate().getDataConfig();
  }

  public java.util.Map<java.lang.String, java.lang.Object> getAvroKafkaSerializerConfig() {
    if (bean ==  null) {
      return super.getAvroKafkaSerializerConfig();
    }
    return delegate().getAvroKafkaSerializerConfig();
  }


}
