/*
 * Registers KafkaConfigCustomizer as an application-scoped bean. Its types include the generic
 * ClientCustomizer<Map<String, Object>>. create() builds the instance with the no-argument
 * constructor. Injection requests get a shared client proxy instead of an instance, and the proxy
 * looks up the real object in the application context on every method call. Equality and hashing
 * rest on a fixed identifier.
 */
package io.quarkus.smallrye.reactivemessaging.kafka;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class KafkaConfigCustomizer_Bean implements InjectableBean, Supplier {
  
  private final Set<Type> types;
  
  // The field is volatile so a proxy built on one thread is seen by others. Two threads may still
  // each build one, and the last write wins. Both proxies forward to the same bean, because each
  // resolves it by the same identifier.
  private volatile KafkaConfigCustomizer_ClientProxy proxy;

  private KafkaConfigCustomizer_ClientProxy proxy() {
      KafkaConfigCustomizer_ClientProxy v = proxy;
      if (v == null) {
        // This identifier matches getIdentifier(), which lets the proxy constructor find this bean
        // in the container.
        v = new KafkaConfigCustomizer_ClientProxy("ocDQnvVQJhSRTbi_RSh-4yYu0YY");
        proxy = v;
      }
      return v;
  }

  public KafkaConfigCustomizer_Bean() {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      // The ParameterizedTypeImpl entry stands for ClientCustomizer<Map<String, Object>>, so
      // injection points asking for that exact generic type match this bean. Set.of throws if any
      // two entries are equal.
      types = Set.of(new Type[] {
          Class.forName("io.quarkus.smallrye.reactivemessaging.kafka.KafkaConfigCustomizer", false, contextClassLoader),
          Class.forName("jakarta.enterprise.inject.spi.Prioritized", false, contextClassLoader),
          Object.class,
          new ParameterizedTypeImpl(Class.forName("io.smallrye.reactive.messaging.ClientCustomizer", false, contextClassLoader),
              new Type[] {new ParameterizedTypeImpl(Map.class, new Type[] {String.class, Object.class}, null)}, null)});
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override 
  public KafkaConfigCustomizer create(CreationalContext creationalContext) {
      try {
          // No dependencies are injected, so creation is a plain constructor call.
          return new KafkaConfigCustomizer();
      } catch (Exception e) {
          if (e instanceof RuntimeException) {
              throw (RuntimeException) e;
          }
          throw new CreationException(e);
      }
  }

  @Override 
  public Object get() {
      return this;
  }

  @Override 
  public KafkaConfigCustomizer get(CreationalContext creationalContext) {
      // The creational context is ignored and the proxy is returned. The application context
      // creates the real instance, through create(), on the first call made via the proxy.
      return proxy();
  }

  @Override 
  public String getIdentifier() {
      return "ocDQnvVQJhSRTbi_RSh-4yYu0YY";
  }

  @Override 
  public Set<Type> getTypes() {
    return types;
  }

  @Override 
  public Class<? extends Annotation> getScope() {
    return ApplicationScoped.class;
  }

  @Override 
  public Class<?> getBeanClass() {
    return KafkaConfigCustomizer.class;
  }

  @Override 
  public boolean isSuppressed() {
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
      }
    if (obj == null) {
      return false;
      }
    if (!(obj instanceof InjectableBean)) {
      return false;
    }
    InjectableBean other = (InjectableBean)obj;
    // Two beans are equal exactly when their identifiers match.
    return getIdentifier().equals(other.getIdentifier());
  }

  @Override
  public int hashCode() {
    return 549252868;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without having to declare checked exceptions.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The erased cast rethrows the throwable unchanged, whether it is checked or not.
    throw (T) thrown;
  }
}
