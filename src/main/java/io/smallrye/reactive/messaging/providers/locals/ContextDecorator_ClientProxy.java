/*
 * Stands in for the ContextDecorator bean wherever it is injected. Each method fetches the current
 * application-scoped instance through the container context and forwards the call to it. Bean and
 * context are resolved once, in the constructor, from the given identifier, so a running container
 * is required when the proxy is built.
 */
package io.smallrye.reactive.messaging.providers.locals;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.mutiny.Multi;

import java.util.List;

import org.eclipse.microprofile.reactive.messaging.Message;

public class ContextDecorator_ClientProxy extends ContextDecorator implements ClientProxy {

  private final InjectableBean bean;

  private final InjectableContext context;

  public ContextDecorator_ClientProxy(String beanId) {
    ArcContainer arcContainer = Arc.requireContainer();
    InjectableBean bean = arcContainer.bean(beanId);
    this.bean = bean;
    // Uses the first context registered for the bean's scope.
    this.context = (io.quarkus.arc.InjectableContext) arcContainer.getContexts(bean.getScope()).get(0);
  }

  private ContextDecorator arc$delegate() {
    // Resolved on every call, so the proxy keeps no instance of its own.
    return (ContextDecorator) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  public String toString() {
    // bean is still null while the superclass constructor runs, so calls made from there use the
    // inherited code rather than a delegate.
    if (this.bean == null) {
      return super.toString();
    } else {
      return arc$delegate().toString();
    }
  }

  public int getPriority() {
    if (this.bean == null) {
      return super.getPriority();
    } else {
      return arc$delegate().getPriority();
    }
  }

  public Multi<? extends Message<?>> decorate(Multi<? extends Message<?>> multi, List<String> channelNames, boolean isConnector) {
    if (this.bean == null) {
      return super.decorate(multi, channelNames, isConnector);
    } else {
      return arc$delegate().decorate(multi, channelNames, isConnector);
    }
  }

  public Multi<? extends Message<?>> decorate(Multi<? extends Message<?>> multi, String channelName, boolean isConnector) {
    if (this.bean == null) {
      return super.decorate(multi, channelName, isConnector);
    } else {
      return arc$delegate().decorate(multi, channelName, isConnector);
    }
  }
}
