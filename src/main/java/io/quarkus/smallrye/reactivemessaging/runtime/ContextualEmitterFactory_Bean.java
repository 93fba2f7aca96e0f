/*
 * Registers ContextualEmitterFactory as an application-scoped bean, qualified with @Any and with
 * @EmitterFactoryFor(ContextualEmitter.class). It is exposed as
 * EmitterFactory<ContextualEmitterImpl<Object>>. create() builds the factory with its no-argument
 * constructor and then injects the channelRegistry field. Callers receive a shared client proxy
 * that forwards to the instance in the application context.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.smallrye.reactive.messaging.ChannelRegistry;
import io.smallrye.reactive.messaging.annotations.EmitterFactoryFor_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class ContextualEmitterFactory_Bean implements InjectableBean, Supplier {
  
  private final Set<Type> types;
  
  // Unlike the other beans here, this one declares qualifiers, so getQualifiers() is overridden to
  // return them.
  private final Set<java.lang.annotation.Annotation> qualifiers;
  
  private volatile ContextualEmitterFactory_ClientProxy proxy;

  private final Supplier channelRegistryProviderSupplier;

  private ContextualEmitterFactory_ClientProxy proxy() {
      ContextualEmitterFactory_ClientProxy v = proxy;
      if (v == null) {
        v = new ContextualEmitterFactory_ClientProxy("lKrU7H4VCwlFgBDLPYyeR3Jq45w");
        proxy = v;
      }
      return v;
  }

  public ContextualEmitterFactory_Bean(Supplier channelRegistryProviderSupplier) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      // This builds ContextualEmitterImpl<Object>, which then serves as the type argument of
      // EmitterFactory in types[0].
      Type emitterImplType = new ParameterizedTypeImpl(Class.forName("io.quarkus.smallrye.reactivemessaging.runtime.ContextualEmitterImpl", false, contextClassLoader), new Type[] {Object.class}, null);
      Type[] types = new Type[3];
        types[0] = new ParameterizedTypeImpl(Class.forName("io.smallrye.reactive.messaging.EmitterFactory", false, contextClassLoader), new Type[] {emitterImplType}, null);
        types[1] = Object.class;
        types[2] = Class.forName("io.quarkus.smallrye.reactivemessaging.runtime.ContextualEmitterFactory", false, contextClassLoader);
      this.types = Set.of(types);
  
      java.lang.annotation.Annotation[] qualifiers = new java.lang.annotation.Annotation[2];
        qualifiers[0] = Any.Literal.INSTANCE;
        // This qualifier names ContextualEmitter, so a lookup for the factory of that emitter kind
        // selects this bean. Any.Literal is added so that @Any lookups find it too.
        qualifiers[1] = new EmitterFactoryFor_ArcAnnotationLiteral(ContextualEmitter.class);
      this.qualifiers = Set.of(qualifiers);
  
          this.channelRegistryProviderSupplier = channelRegistryProviderSupplier;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override 
  public ContextualEmitterFactory create(CreationalContext creationalContext) {
      try {
          // The dependency is injected into the field after construction rather than passed to the
          // constructor.
          ContextualEmitterFactory instance = new ContextualEmitterFactory();
      InjectableReferenceProvider channelRegistryProvider = null;
      try {
          channelRegistryProvider = (InjectableReferenceProvider) channelRegistryProviderSupplier.get();
            // The registry reference is created in a child of the caller's creational context,
            // which ties its dependents to this bean's lifecycle.
            instance.channelRegistry = (ChannelRegistry) channelRegistryProvider.get(CreationalContextImpl.child(channelRegistryProvider, creationalContext));
      } catch (RuntimeException e) {
          // A RuntimeException thrown while injecting is rewrapped with a message naming the field
          // and its type. The outer catch then rethrows it as is, because it is already unchecked.
          throw new RuntimeException("Error injecting io.smallrye.reactive.messaging.ChannelRegistry io.quarkus.smallrye.reactivemessaging.runtime.ContextualEmitterFactory.channelRegistry", e);
      }
    
    return instance;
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
  public ContextualEmitterFactory get(CreationalContext creationalContext) {
      // The proxy is returned instead of an instance, and the creational context is not used.
      return proxy();
  }

  @Override 
  public String getIdentifier() {
      return "lKrU7H4VCwlFgBDLPYyeR3Jq45w";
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
  public Set<java.lang.annotation.Annotation> getQualifiers() {
    // The set holds exactly the two qualifiers built in the constructor.
    return qualifiers;
  }

  @Override 
  public Class<?> getBeanClass() {
    return ContextualEmitterFactory.class;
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
    // Beans are equal when their identifiers match, whatever their classes.
    return getIdentifier().equals(other.getIdentifier());
  }

  @Override
  public int hashCode() {
    return 701134355;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without having to declare checked exceptions.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The erased generic cast rethrows any throwable, checked or not, without declaring it.
    throw (T) thrown;
  }
}
