/*
 * Stands in for LocalFileUploader wherever it is injected. Each call to uploadFile,
 * uploadMetricsFile, enableFileUpload or toString looks up the current application-scoped instance
 * and forwards to it, so the real uploader is created only on first use.
 */
package com.melrinia.transporter.cdcreader.kafka.fileuploader;

public class LocalFileUploader_ClientProxy extends com.melrinia.transporter.cdcreader.kafka.fileuploader.LocalFileUploader implements io.quarkus.arc.ClientProxy {

  private final io.quarkus.arc.InjectableBean bean;
  private final io.quarkus.arc.InjectableContext context;

  public LocalFileUploader_ClientProxy(java.lang.String beanId) {
    // requireContainer fails when no ArC container is running, so a proxy can only be built after
    // startup.
    io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.requireContainer();
    this.bean = container.bean(beanId);
    // Takes the first context registered for the bean's scope.
    this.context = ((io.quarkus.arc.InjectableContext)container.getContexts(bean.getScope()).get(0));
  }

  private com.melrinia.transporter.cdcreader.kafka.fileuploader.LocalFileUploader delegate() {
    // Resolved on every call rather than cached, so the proxy always follows whatever instance the
    // context currently holds.
    return (com.melrinia.transporter.cdcreader.kafka.fileuploader.LocalFileUploader)io.quarkus.arc.impl.ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public java.lang.Object arc_contextualInstance() {
    return delegate();
  }

  public io.quarkus.arc.InjectableBean arc_bean() {
    return bean;
  }

  // bean is still null while the superclass constructor runs
  public java.lang.String uploadFile(org.openapitools.client.model.ConnectorConfig config,byte[] data) {
    if (bean ==  null) {
      // On this branch the call runs on the proxy object itself rather than on a delegate.
      return super.uploadFile(config,data);
    }
    return delegate().uploadFile(config,data);
  }

  public java.lang.String uploadMetricsFile(byte[] data) {
    if (bean ==  null) {
      return super.uploadMetricsFile(data);
    }
    return delegate().uploadMetricsFile(data);
  }

  public java.lang.String toString() {
    if (bean ==  null) {
      return super.toString();
    }
    return delegate().toString();
  }

  public boolean enableFileUpload() {
    if (bean ==  null) {
      return super.enableFileUpload();
    }
    return delegate().enableFileUpload();
  }


}
