/*
 * Forwards each Wiring method it overrides to the current application-scoped Wiring instance, so
 * injected references stay valid. Bean and context come from the container once, at construction,
 * using the identifier Wiring_Bean passes in. While bean is still null, as during the Wiring
 * constructor, each method calls the inherited version instead.
 */
package io.smallrye.reactive.messaging.providers.wiring;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.reactive.messaging.ChannelRegistry;
import io.smallrye.reactive.messaging.EmitterConfiguration;
import io.smallrye.reactive.messaging.MediatorConfiguration;
import io.smallrye.reactive.messaging.providers.extension.ChannelConfiguration;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public class Wiring_ClientProxy extends Wiring implements ClientProxy {

  private final InjectableBean bean;

  private final InjectableContext context;

  public Wiring_ClientProxy(String beanId) {
    ArcContainer arcContainer = Arc.requireContainer();
    InjectableBean bean = arcContainer.bean(beanId);
    this.bean = bean;
    // Takes the first context registered for the bean's scope.
    this.context = (io.quarkus.arc.InjectableContext) arcContainer.getContexts(bean.getScope()).get(0);
  }

  private Wiring arc$delegate() {
    // Looked up on every call, so all state lives in the contextual instance and none in this
    // proxy's inherited fields.
    return (Wiring) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  @Override
  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  public Optional<Integer> getChannelConcurrency(String channel) {
    if (this.bean == null) {
      return super.getChannelConcurrency(channel);
    } else {
      return arc$delegate().getChannelConcurrency(channel);
    }
  }

  public Graph resolve() {
    if (this.bean == null) {
      return super.resolve();
    } else {
      return arc$delegate().resolve();
    }
  }

  public Graph getGraph() {
    if (this.bean == null) {
      return super.getGraph();
    } else {
      return arc$delegate().getGraph();
    }
  }

  public String toString() {
    if (this.bean == null) {
      return super.toString();
    } else {
      return arc$delegate().toString();
    }
  }

  public Map<String, Integer> getIncomingConcurrency(MediatorConfiguration configuration) {
    if (this.bean == null) {
      return super.getIncomingConcurrency(configuration);
    } else {
      return arc$delegate().getIncomingConcurrency(configuration);
    }
  }

  /**
   * Arguments pass through unchanged; whatever prepare records is stored in the delegate, and
   * resolve and getGraph later read it from that same delegate.
   */
  public void prepare(boolean strict, ChannelRegistry registry, List<EmitterConfiguration> emitters,
      List<ChannelConfiguration> channels, List<MediatorConfiguration> mediators) {
    if (this.bean == null) {
      super.prepare(strict, registry, emitters, channels, mediators);
    } else {
      arc$delegate().prepare(strict, registry, emitters, channels, mediators);
    }
  }

  /**
   * Wiring_Bean.destroy unwraps the proxy before terminating, so this path serves callers that
   * hold the proxy itself.
   */
  public void terminateAllComponents() {
    if (this.bean == null) {
      super.terminateAllComponents();
    } else {
      arc$delegate().terminateAllComponents();
    }
  }
}
