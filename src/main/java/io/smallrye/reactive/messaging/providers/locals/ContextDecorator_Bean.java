/*
 * Defines the container bean whose instances are application-scoped ContextDecorator objects. The
 * container reads its type set, scope and identifier from the getters, and create builds a plain
 * new instance. get(CreationalContext) hands out a lazily built client proxy instead of that
 * instance. The proxy looks this bean up again by the same identifier string, so the value in
 * proxy() and in getIdentifier must stay equal.
 */
package io.smallrye.reactive.messaging.providers.locals;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class ContextDecorator_Bean implements InjectableBean<ContextDecorator>, Supplier<Object> {

  /**
   * Filled once in the constructor with four types: ContextDecorator, PublisherDecorator,
   * Prioritized and Object.
   */
  private final Set types;

  private volatile ContextDecorator_ClientProxy proxy;

  /**
   * Lazy set-up without a lock: two threads may each build a proxy, and the volatile field keeps
   * the last write. Both proxies resolve the same bean by identifier, so either one works.
   */
  private ContextDecorator_ClientProxy proxy() {
    ContextDecorator_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      proxy = new ContextDecorator_ClientProxy("GBAC5MMKXb54uH9heuMJ3uAklGU");
      this.proxy = proxy;
    }
    return proxy;
  }

  public ContextDecorator_Bean() {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      Class type;
      // Passing false loads each class without running its static initializers.
      type = Class.forName("io.smallrye.reactive.messaging.providers.locals.ContextDecorator", false, contextClassLoader);
      Class type_ = null;
      type_ = Class.forName("io.smallrye.reactive.messaging.PublisherDecorator", false, contextClassLoader);
      Class type_1 = null;
      type_1 = Class.forName("jakarta.enterprise.inject.spi.Prioritized", false, contextClassLoader);
      Class type_2 = null;
      type_2 = Object.class;
      this.types = Set.of(type, type_, type_1, type_2);
    } catch (Throwable t) {
      // Rethrows a ClassNotFoundException or any other throwable as it is, without wrapping.
      throw sneakyRethrow(t);
    }
  }

  @Override
  public ContextDecorator create(CreationalContext creationalContext) {
    try {
      return new ContextDecorator();
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      // Runtime exceptions pass through as they are; checked ones are wrapped in
      // CreationException.
      throw new CreationException(e);
    }
  }

  @Override
  public Object get() {
    return this;
  }

  @Override
  public ContextDecorator get(CreationalContext creationalContext) {
    return proxy();
  }

  @Override
  public String getIdentifier() {
    return "GBAC5MMKXb54uH9heuMJ3uAklGU";
  }

  @Override
  public Set getTypes() {
    return this.types;
  }

  @Override
  public Class getScope() {
    return ApplicationScoped.class;
  }

  @Override
  public Class getBeanClass() {
    return ContextDecorator.class;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof InjectableBean)) {
      return false;
    }
    // Two bean objects are equal when their identifiers match, which agrees with the constant
    // hashCode below.
    return getIdentifier().equals(((InjectableBean) obj).getIdentifier());
  }

  public int hashCode() {
    return 1129475;
  }

  public String toString() {
    return Beans.toString(this);
  }

  /**
   * The cast to T does nothing at runtime, so the throwable leaves unchanged. The RuntimeException
   * return type lets callers write throw sneakyRethrow(t) to end a path.
   */
  static private <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable ) throws T {
      throw (T) throwable;
  }
}
