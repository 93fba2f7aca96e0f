/*
 * Registers QuarkusAsyncHealthCheckFactory as a singleton bean in the ArC container. The
 * constructor loads the bean types through the context class loader and keeps a supplier for the
 * Vertx dependency. create() resolves that dependency and builds the factory around it.
 * get(CreationalContext) asks the active Singleton context for the instance, and that context
 * calls create() when it holds none yet. Equality rests on the identifier string, so any bean
 * reporting the same identifier counts as equal.
 */
package io.quarkus.smallrye.health.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.core.Vertx;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class QuarkusAsyncHealthCheckFactory_Bean implements InjectableBean, Supplier {
  
  private final Set<Type> types;
  
  // Supplies the InjectableReferenceProvider for Vertx. It is only called inside create(), so the
  // provider is fetched each time an instance is built rather than when this bean is constructed.
  private final Supplier vertxProviderSupplier;

  public QuarkusAsyncHealthCheckFactory_Bean(Supplier vertxProviderSupplier) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      // Passing false to Class.forName loads each class without running its static initializers. A
      // ClassNotFoundException here leaves the constructor through rethrow$ unchanged.
      types = Set.of(new Type[] {
          Class.forName("io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory", false, contextClassLoader),
          Class.forName("io.smallrye.health.AsyncHealthCheckFactory", false, contextClassLoader),
          Object.class});
      
      this.vertxProviderSupplier = vertxProviderSupplier;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override 
  public QuarkusAsyncHealthCheckFactory create(CreationalContext creationalContext) {
      try {
          InjectableReferenceProvider vertxProvider = (InjectableReferenceProvider) vertxProviderSupplier.get();
          // A child creational context records the Vertx reference as a dependent of this bean's
          // creational context, so it is destroyed along with this bean.
          CreationalContextImpl childCtx = CreationalContextImpl.child(vertxProvider, creationalContext);
          Object vertx = vertxProvider.get(childCtx);
          return new QuarkusAsyncHealthCheckFactory((Vertx) vertx);
      } catch (Exception e) {
          // Runtime exceptions pass through untouched, and only checked ones are wrapped in
          // CreationException.
          if (e instanceof RuntimeException) {
              throw (RuntimeException) e;
          }
          throw new CreationException(e);
      }
  }

  @Override 
  public Object get() {
      // As a Supplier, the bean yields itself.
      return this;
  }

  @Override 
  public QuarkusAsyncHealthCheckFactory get(CreationalContext creationalContext) {
      // Each call builds a fresh CreationalContextImpl, but the Singleton context only uses it
      // when no instance exists yet. After that, the stored instance is returned.
      Context context = Arc.requireContainer().getActiveContext(Singleton.class);
      return (QuarkusAsyncHealthCheckFactory) context.get(this, new CreationalContextImpl(this));
  }

  @Override 
  public String getIdentifier() {
      return "ne2cDK_VixaPGe31LlqNBBRYqVc";
  }

  @Override 
  public Set<Type> getTypes() {
    return types;
  }

  @Override 
  public Class<? extends Annotation> getScope() {
    return Singleton.class;
  }

  @Override 
  public Class<?> getBeanClass() {
    return QuarkusAsyncHealthCheckFactory.class;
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
    // Only identifiers are compared, so a different InjectableBean class with the same identifier
    // is equal to this one.
    return getIdentifier().equals(other.getIdentifier());
  }

  @Override
  public int hashCode() {
    return 1142853498;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without having to declare checked exceptions.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable propagates as is. The
    // RuntimeException return type only lets callers write throw rethrow$(...).
    throw (T) thrown;
  }
}
