/*
 * Registers ConnectorContextPropagationDecorator as an application-scoped bean that is both a
 * SubscriberDecorator and a PublisherDecorator. Its only constructor argument is an
 * Optional<List<String>> taken from the config property
 * quarkus.messaging.connector-context-propagation. That argument is supplied through a
 * CurrentInjectionPointProvider wrapped around the given supplier, so the producer can see the
 * injection point's type, qualifiers and constructor parameter. create() resolves the value and
 * builds the decorator, while callers receive a shared client proxy.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class ConnectorContextPropagationDecorator_Bean implements InjectableBean, Supplier {
  
  private final Set<Type> types;
  
  // The proxy is built lazily and volatile for visibility. A race may build two, and both forward
  // to the same bean.
  private volatile ConnectorContextPropagationDecorator_ClientProxy proxy;

  // This holds the FixedValueSupplier built in the constructor, not the supplier passed in.
  private final Supplier propertyProviderSupplier;

  private ConnectorContextPropagationDecorator_ClientProxy proxy() {
      ConnectorContextPropagationDecorator_ClientProxy v = proxy;
      if (v == null) {
        v = new ConnectorContextPropagationDecorator_ClientProxy("E42Q-9bG9cz9gpyYGbV-y3b9VsQ");
        proxy = v;
      }
      return v;
  }

  public ConnectorContextPropagationDecorator_Bean(Supplier propertyProviderSupplier) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      // Set.of rejects duplicate entries, so each of the five types must appear only once. The
      // order of the array does not matter.
      Type[] types = new Type[5];
        types[0] = Class.forName("io.smallrye.reactive.messaging.SubscriberDecorator", false, contextClassLoader);
        types[1] = Class.forName("io.smallrye.reactive.messaging.PublisherDecorator", false, contextClassLoader);
        types[2] = Class.forName("jakarta.enterprise.inject.spi.Prioritized", false, contextClassLoader);
        types[3] = Object.class;
        types[4] = Class.forName("io.quarkus.smallrye.reactivemessaging.runtime.ConnectorContextPropagationDecorator", false, contextClassLoader);
      this.types = Set.of(types);
  
        HashSet<java.lang.annotation.Annotation> qualifiers0 = new HashSet<>();
                // The ConfigProperty literal carries the property name plus the MicroProfile
                // Config marker that means no default value is given.
                qualifiers0.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.messaging.connector-context-propagation","org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
  
        // A second set holding the same literal is passed to CurrentInjectionPointProvider as a
        // separate argument from the first.
        HashSet<java.lang.annotation.Annotation> qualifiers1 = new HashSet<>();
                qualifiers1.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.messaging.connector-context-propagation","org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
  
        // The constructor taking a single Optional is found reflectively, so the injection point
        // can report its member. The index 0 passed below marks the first parameter.
        Constructor ctor = Reflections.findConstructor(ConnectorContextPropagationDecorator.class, new Class[]{Optional.class});

        // The required type is Optional<List<String>>. FixedValueSupplier wraps one
        // CurrentInjectionPointProvider, so every get() returns that same provider. Any failure
        // here, including a missing class or constructor, leaves through rethrow$.
        this.propertyProviderSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this, propertyProviderSupplier, new ParameterizedTypeImpl(Optional.class, new Type[] {new ParameterizedTypeImpl(List.class, new Type[] {String.class}, null)}, null), qualifiers0, qualifiers1, ctor, 0, false));
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override 
  public ConnectorContextPropagationDecorator create(CreationalContext creationalContext) {
      try {
          // get() returns the fixed CurrentInjectionPointProvider, which delegates to the provider
          // from the original supplier.
          InjectableReferenceProvider propertyProvider = (InjectableReferenceProvider) propertyProviderSupplier.get();
          CreationalContextImpl childCtx = CreationalContextImpl.child(propertyProvider, creationalContext);
    Object property = propertyProvider.get(childCtx);
    
    // The raw cast to Optional relies on the provider producing the type declared above.
    return new ConnectorContextPropagationDecorator((Optional) property);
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
  public ConnectorContextPropagationDecorator get(CreationalContext creationalContext) {
      // Callers never get the instance directly. The proxy routes each call to whatever instance
      // the application context holds, and that context calls create() the first time.
      return proxy();
  }

  @Override 
  public String getIdentifier() {
      return "E42Q-9bG9cz9gpyYGbV-y3b9VsQ";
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
    return ConnectorContextPropagationDecorator.class;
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
    // Only the identifier decides equality.
    return getIdentifier().equals(other.getIdentifier());
  }

  @Override
  public int hashCode() {
    return -1994787744;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without having to declare checked exceptions.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The erased cast lets checked exceptions escape without being declared.
    throw (T) thrown;
  }
}
