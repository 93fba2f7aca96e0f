/*
 * Builds and destroys application-scoped Wiring instances for the container. The constructor
 * prepares one supplier per injected field: two int config values, an Instance of EmitterFactory
 * beans, the MediatorManager reference passed in, and Instance lookups of PublisherDecorator and
 * SubscriberDecorator beans. create makes a Wiring and fills each field from its supplier, in that
 * order. destroy terminates the instance's components before releasing what was created for it.
 * Consumers get a lazily built client proxy rather than the instance.
 */
package io.smallrye.reactive.messaging.providers.wiring;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.UncaughtExceptions;
import io.quarkus.arc.impl.WildcardTypeImpl;
import io.smallrye.reactive.messaging.EmitterFactory;
import io.smallrye.reactive.messaging.PublisherDecorator;
import io.smallrye.reactive.messaging.SubscriberDecorator;
import io.smallrye.reactive.messaging.providers.extension.MediatorManager;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.literal.InjectLiteral;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

public class Wiring_Bean implements InjectableBean, Supplier<Object> {

  /**
   * Holds two types: Wiring and Object.
   */
  private final Set<Type> types;

  private volatile Wiring_ClientProxy proxy;

  /**
   * Lazy set-up without a lock; a race may build two proxies, and both resolve the same bean by
   * identifier.
   */
  private Wiring_ClientProxy proxy() {
    Wiring_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      proxy = new Wiring_ClientProxy("m4BFYQJsD9v5Y1wCGllNnIu-Bsg");
      this.proxy = proxy;
    }
    return proxy;
  }

  /**
   * Each supplier in this group returns an InjectableReferenceProvider, which create casts to the
   * field's type before calling it.
   */
  private final Supplier defaultBufferSizeProvider;

  private final Supplier legacyBufferSizeProvider;

  private final Supplier emitterFactoriesProvider;

  private final Supplier mediatorManagerProvider;

  private final Supplier publisherDecoratorsProvider;

  private final Supplier subscriberDecoratorsProvider;

  /**
   * defaultBufferSizeSupplier and legacyBufferSizeSupplier give the injection points for the two
   * buffer-size fields. mediatorManagerSupplier provides the MediatorManager reference.
   */
  public Wiring_Bean(Supplier defaultBufferSizeSupplier, Supplier legacyBufferSizeSupplier, Supplier mediatorManagerSupplier) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      Class type;
      type = Class.forName("io.smallrye.reactive.messaging.providers.wiring.Wiring", false, contextClassLoader);
      Class type_ = null;
      type_ = Object.class;
      this.types = Set.of(type, type_);
      Set<Annotation> qualifiers;
      Set<Annotation> annotations;
      qualifiers = new HashSet<Annotation>();
      annotations = new HashSet<Annotation>();
      // The qualifier set holds only the config literal (property name, default value 128). The
      // annotation set also adds @Inject, so the injection point records both how it was declared
      // and which property it reads.
      qualifiers.add(new ConfigProperty_ArcAnnotationLiteral("mp.messaging.emitter.default-buffer-size", "128"));
      annotations.add(InjectLiteral.INSTANCE);
      annotations.add(new ConfigProperty_ArcAnnotationLiteral("mp.messaging.emitter.default-buffer-size", "128"));
      Field field = Reflections.findField(Wiring.class, "defaultBufferSize");
      // Integer.TYPE is the primitive int class, matching the declared type of the field.
      Class requiredType = Integer.TYPE;
      CurrentInjectionPointProvider localInstanceProvider;
      localInstanceProvider = new CurrentInjectionPointProvider(this, defaultBufferSizeSupplier, requiredType, qualifiers, annotations, field, -1, false);
      // Wrapping in FixedValueSupplier means every later get returns this same provider object.
      this.defaultBufferSizeProvider = new FixedValueSupplier(localInstanceProvider);
      Set<Annotation> annotations_1;
      Set<Annotation> qualifiers_1;
      annotations_1 = new HashSet<Annotation>();
      qualifiers_1 = new HashSet<Annotation>();
      // Same steps as above for the legacy property key, also defaulting to 128, bound to
      // defaultBufferSizeLegacy.
      qualifiers_1.add(new ConfigProperty_ArcAnnotationLiteral("smallrye.messaging.emitter.default-buffer-size", "128"));
      annotations_1.add(InjectLiteral.INSTANCE);
      annotations_1.add(new ConfigProperty_ArcAnnotationLiteral("smallrye.messaging.emitter.default-buffer-size", "128"));
      Field field_1 = Reflections.findField(Wiring.class, "defaultBufferSizeLegacy");
      Class requiredType_3 = Integer.TYPE;
      CurrentInjectionPointProvider localInstanceProvider_5;
      localInstanceProvider_5 = new CurrentInjectionPointProvider(this, legacyBufferSizeSupplier, requiredType_3, qualifiers_1, annotations_1, field_1, -1, false);
      this.legacyBufferSizeProvider = new FixedValueSupplier(localInstanceProvider_5);
      Set<Annotation> additionalQualifiers;
      Type requiredType_6;
      // Builds the type Instance<EmitterFactory<? extends Object>> from the inside out: first the
      // wildcard, then EmitterFactory parameterized by it, then Instance wrapping that.
      WildcardType requiredType_2 = WildcardTypeImpl.withUpperBound(Object.class);
      Type[] asType;
      asType = new Type[]{requiredType_2};
      Class asClass = Class.forName("io.smallrye.reactive.messaging.EmitterFactory", false, Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl asType1;
      asType1 = new ParameterizedTypeImpl(asClass, asType, null);
      Type[] asType_2;
      asType_2 = new Type[]{asType1};
      Class asClass_3 = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl asType_4;
      asType_4 = new ParameterizedTypeImpl(asClass_3, asType_2, null);
      requiredType_6 = asType_4;
      additionalQualifiers = new HashSet<Annotation>();
      // @Any lets the Instance match EmitterFactory beans carrying any qualifier, not just
      // @Default.
      additionalQualifiers.add(Any.Literal.INSTANCE);
      InstanceProvider localInstanceProvider_7;
      localInstanceProvider_7 = new InstanceProvider(requiredType_6, additionalQualifiers, null, Set.of(), null, -1, false);
      this.emitterFactoriesProvider = new FixedValueSupplier(localInstanceProvider_7);
      // Stored as passed in, without a FixedValueSupplier wrapper.
      this.mediatorManagerProvider = mediatorManagerSupplier;
      Set<Annotation> additionalQualifiers_8;
      Type requiredType_9 = null;
      Type[] asType_10;
      // Same pattern as the emitter lookup, but the type argument is the raw PublisherDecorator
      // class, giving Instance<PublisherDecorator> with @Any.
      Class asClass_11 = Class.forName("io.smallrye.reactive.messaging.PublisherDecorator", false, Thread.currentThread().getContextClassLoader());
      asType_10 = new Type[]{asClass_11};
      Class asClass_12 = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl asType_13;
      asType_13 = new ParameterizedTypeImpl(asClass_12, asType_10, null);
      requiredType_9 = asType_13;
      additionalQualifiers_8 = new HashSet<Annotation>();
      additionalQualifiers_8.add(Any.Literal.INSTANCE);
      InstanceProvider localInstanceProvider_14;
      localInstanceProvider_14 = new InstanceProvider(requiredType_9, additionalQualifiers_8, null, Set.of(), null, -1, false);
      this.publisherDecoratorsProvider = new FixedValueSupplier(localInstanceProvider_14);
      Set<Annotation> additionalQualifiers_15;
      Type requiredType_16 = null;
      Type[] asType_17;
      // Same as the publisher lookup, for Instance<SubscriberDecorator>.
      Class asClass_18 = Class.forName("io.smallrye.reactive.messaging.SubscriberDecorator", false, Thread.currentThread().getContextClassLoader());
      asType_17 = new Type[]{asClass_18};
      Class asClass_19 = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl asType_20;
      asType_20 = new ParameterizedTypeImpl(asClass_19, asType_17, null);
      requiredType_16 = asType_20;
      additionalQualifiers_15 = new HashSet<Annotation>();
      additionalQualifiers_15.add(Any.Literal.INSTANCE);
      InstanceProvider localInstanceProvider_21;
      localInstanceProvider_21 = new InstanceProvider(requiredType_16, additionalQualifiers_15, null, Set.of(), null, -1, false);
      this.subscriberDecoratorsProvider = new FixedValueSupplier(localInstanceProvider_21);
    } catch (Throwable t) {
      throw sneakyRethrow(t);
    }
  }

  @Override
  public Wiring create(CreationalContext creationalContext) {
    try {
      Wiring impl = new Wiring();
      try {
        // Each injection gets a child of the given creational context, so objects created for this
        // field are tied to this Wiring and released when it is destroyed.
        InjectableReferenceProvider<Integer> ipProvider = (InjectableReferenceProvider<Integer>) defaultBufferSizeProvider.get();
        Integer localValue = ipProvider.get(CreationalContextImpl.child(ipProvider, creationalContext));
        // Unboxing null into the int field would throw, so a null value becomes 0. For example, a
        // provider returning null leaves defaultBufferSize at 0.
        if (localValue == null) {
          localValue = 0;
        }
        impl.defaultBufferSize = localValue;
      } catch (RuntimeException e) {
        // The message names the field that failed, and the original exception is kept as the
        // cause.
        throw new RuntimeException("Error injecting int io.smallrye.reactive.messaging.providers.wiring.Wiring.defaultBufferSize", e);
      }
      try {
        InjectableReferenceProvider<Integer> ipProvider_1 = (InjectableReferenceProvider<Integer>) legacyBufferSizeProvider.get();
        Integer localValue_3 = ipProvider_1.get(CreationalContextImpl.child(ipProvider_1, creationalContext));
        if (localValue_3 == null) {
          localValue_3 = 0;
        }
        impl.defaultBufferSizeLegacy = localValue_3;
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting int io.smallrye.reactive.messaging.providers.wiring.Wiring.defaultBufferSizeLegacy", e);
      }
      try {
        InjectableReferenceProvider<Instance<EmitterFactory<?>>> ipProvider_4 = (InjectableReferenceProvider<Instance<EmitterFactory<?>>>) emitterFactoriesProvider.get();
        // The field receives the Instance handle; CDI resolves matching beans only when the
        // Instance is iterated or queried.
        impl.emitterFactories = ipProvider_4.get(CreationalContextImpl.child(ipProvider_4, creationalContext));
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.EmitterFactory<?>> io.smallrye.reactive.messaging.providers.wiring.Wiring.emitterFactories", e);
      }
      try {
        InjectableReferenceProvider<MediatorManager> ipProvider_5 = (InjectableReferenceProvider<MediatorManager>) mediatorManagerProvider.get();
        impl.manager = ipProvider_5.get(CreationalContextImpl.child(ipProvider_5, creationalContext));
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting io.smallrye.reactive.messaging.providers.extension.MediatorManager io.smallrye.reactive.messaging.providers.wiring.Wiring.manager", e);
      }
      try {
        InjectableReferenceProvider<Instance<PublisherDecorator>> ipProvider_6 = (InjectableReferenceProvider<Instance<PublisherDecorator>>) publisherDecoratorsProvider.get();
        impl.publisherDecorators = ipProvider_6.get(CreationalContextImpl.child(ipProvider_6, creationalContext));
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.PublisherDecorator> io.smallrye.reactive.messaging.providers.wiring.Wiring.publisherDecorators", e);
      }
      try {
        InjectableReferenceProvider<Instance<SubscriberDecorator>> ipProvider_7 = (InjectableReferenceProvider<Instance<SubscriberDecorator>>) subscriberDecoratorsProvider.get();
        impl.subscriberDecorators = ipProvider_7.get(CreationalContextImpl.child(ipProvider_7, creationalContext));
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.SubscriberDecorator> io.smallrye.reactive.messaging.providers.wiring.Wiring.subscriberDecorators", e);
      }
      // Fields are filled in declaration order. A failure stops at that field and throws, and the
      // half-filled impl is never returned.
      return impl;
    } catch (Exception e) {
      // Field errors arrive here already wrapped and are rethrown unchanged; only checked
      // exceptions become CreationException.
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new CreationException(e);
    }
  }

  public void destroy(Wiring instance, CreationalContext creationalContext) {
    try {
      // Unwrapping means terminateAllComponents runs on the real instance rather than going
      // through a proxy's context lookup.
      Wiring wiring = ClientProxy.unwrap(instance);
      wiring.terminateAllComponents();
      // Released after terminating, so dependents injected into the Wiring stay usable while its
      // components shut down.
      creationalContext.release();
    } catch (Throwable e) {
      // Errors are logged, not thrown. Without debug logging only the message and e.toString()
      // appear; with it, the full stack trace is logged.
      if (!UncaughtExceptions.LOGGER.isDebugEnabled()) {
        UncaughtExceptions.LOGGER.error(
            "Error occurred while destroying instance of CLASS bean [types=[io.smallrye.reactive.messaging.providers.wiring.Wiring, java.lang.Object], qualifiers=[@Any, @Default], target=io.smallrye.reactive.messaging.providers.wiring.Wiring]"
                + ": " + e);
      } else {
        UncaughtExceptions.LOGGER.error(
            "Error occurred while destroying instance of CLASS bean [types=[io.smallrye.reactive.messaging.providers.wiring.Wiring, java.lang.Object], qualifiers=[@Any, @Default], target=io.smallrye.reactive.messaging.providers.wiring.Wiring]",
            e);
      }
    }
  }

  @Override
  public void destroy(Object instance, CreationalContext creationalContext) {
    // The cast sits outside the try in the typed overload, so an instance that is not a Wiring
    // fails here with ClassCastException instead of being logged.
    destroy((Wiring) instance, creationalContext);
  }

  @Override
  public Object get() {
    return this;
  }

  @Override
  public Wiring get(CreationalContext creationalContext) {
    // Callers always get the shared proxy, and each call on it reaches the current contextual
    // instance.
    return proxy();
  }

  @Override
  public String getIdentifier() {
    return "m4BFYQJsD9v5Y1wCGllNnIu-Bsg";
  }

  @Override
  public Set<Type> getTypes() {
    return this.types;
  }

  @Override
  public Class getScope() {
    return ApplicationScoped.class;
  }

  @Override
  public Class getBeanClass() {
    return Wiring.class;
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
    // Equal when the identifiers match, which agrees with the constant hashCode.
    return getIdentifier().equals(((InjectableBean) obj).getIdentifier());
  }

  public int hashCode() {
    return 1078604344;
  }

  public String toString() {
    return Beans.toString(this);
  }

  /**
   * The cast to T is erased, so the throwable propagates unchanged. The RuntimeException return
   * type allows throw sneakyRethrow(t).
   */
  static private <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable ) throws T {
      throw (T) throwable;
  }
}
