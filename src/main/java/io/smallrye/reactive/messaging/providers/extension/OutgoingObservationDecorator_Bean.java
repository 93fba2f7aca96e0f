/*
 * Describes and creates the application-scoped OutgoingObservationDecorator bean for the Arc
 * container. The constructor records its types, including SubscriberDecorator and Prioritized, and
 * prepares one provider for each of the fields enabled, observationCollector and registry.
 * create() makes a new decorator and injects those fields in that order, wrapping each failure
 * with the field's name. Lookups through get(CreationalContext) receive a single lazily created
 * client proxy that delegates to the context-held instance, and equals compares beans by the fixed
 * identifier alone.
 */
package io.smallrye.reactive.messaging.providers.extension;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.WildcardTypeImpl;
import io.smallrye.reactive.messaging.ChannelRegistry;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.literal.InjectLiteral;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/**
 * Supplying itself lets code that takes a Supplier of the bean use this object directly.
 */
public class OutgoingObservationDecorator_Bean implements InjectableBean, Supplier {
  private final Set types;
  /**
   * Volatile so a proxy stored by one thread is visible to others. It stays null until the first
   * get(CreationalContext).
   */
  private volatile OutgoingObservationDecorator_ClientProxy proxy;
  private final Supplier injectProviderSupplier1;
  private final Supplier injectProviderSupplier2;
  private final Supplier injectProviderSupplier3;

  /**
   * The field is copied to a local once, so the check and the return see one reference. The first
   * call creates the proxy for this bean's identifier and stores it, and later calls reuse it.
   */
  private OutgoingObservationDecorator_ClientProxy proxy() {
    OutgoingObservationDecorator_ClientProxy localProxy = this.proxy;
    if (localProxy == null) {
      localProxy = new OutgoingObservationDecorator_ClientProxy("BJVXTNiXPRB0g3HTRwxKEdi0vb8");
      this.proxy = localProxy;
    }
    return localProxy;
  }

  /**
   * delegateSupplier feeds the provider of the enabled field. injectProviderSupplier3 is kept as
   * given and must supply an InjectableReferenceProvider whose value is a ChannelRegistry, as
   * create() casts it that way.
   */
  public OutgoingObservationDecorator_Bean(Supplier delegateSupplier,
      Supplier injectProviderSupplier3) {
    try {
      // Types are loaded without running static initialisers, because Class.forName is called with
      // initialize set to false, through the thread context class loader.
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      Class clazz = null;
      clazz = Class.forName("io.smallrye.reactive.messaging.providers.extension.OutgoingObservationDecorator", 
      false, classLoader);
      Class clazz2 = null;
      clazz2 = Class.forName("io.smallrye.reactive.messaging.SubscriberDecorator", false, classLoader);
      Class clazz3 = null;
      clazz3 = Class.forName("jakarta.enterprise.inject.spi.Prioritized", false, classLoader);
      Class clazz4 = null;
      clazz4 = Object.class;
      // The four types must all differ, since Set.of throws on duplicates. A missing class ends in
      // the catch block and is rethrown.
      this.types = Set.of(new Object[]{clazz, clazz2, clazz3, clazz4});
      // The enabled injection point is qualified by ConfigProperty for
      // smallrye.messaging.observation.enabled with default "true". Its annotations are that
      // literal plus @Inject, and HashSet makes their insertion order irrelevant.
      Set qualifiers = new HashSet();
      qualifiers.add(new ConfigProperty_ArcAnnotationLiteral("smallrye.messaging.observation.enabled",
          "true"));
      Set annotations = new HashSet();
      annotations.add(new ConfigProperty_ArcAnnotationLiteral("smallrye.messaging.observation.enabled",
          "true"));
      annotations.add(InjectLiteral.INSTANCE);
      Field enabledField = Reflections.findField(OutgoingObservationDecorator.class, "enabled");
      Class clazz6 = null;
      clazz6 = boolean.class;
      // The provider is built with the bean, the delegate supplier, the boolean type, qualifiers,
      // annotations and the reflected field, so lookups can see the current injection point.
      Object enabledProvider = new CurrentInjectionPointProvider(this, delegateSupplier, clazz6, qualifiers, annotations,
          enabledField, -1, false);
      // Wrapping the provider in a FixedValueSupplier means create() receives the same provider
      // object on every call.
      this.injectProviderSupplier1 = new FixedValueSupplier(enabledProvider);
      // The next steps assemble the type Instance<MessageObservationCollector<?>>. The wildcard is
      // bounded above by Object, which makes it the unbounded ?, and the provider resolves against
      // this full parameterized type.
      WildcardType wildcard = WildcardTypeImpl.withUpperBound(Object.class);
      Type[] collectorTypeArguments = new Type[] { wildcard };
      Class clazz11 = Class.forName(
          "io.smallrye.reactive.messaging.observation.MessageObservationCollector", false,
          Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl collectorType = new ParameterizedTypeImpl(clazz11,
          collectorTypeArguments, null);
      Type[] instanceTypeArguments = new Type[] { collectorType };
      Class clazz12 = Class.forName("jakarta.enterprise.inject.Instance", false,
          Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl(clazz12,
          instanceTypeArguments, null);
      // Default qualifiers and no annotations, so candidate collectors are selected by type alone.
      Object collectorProvider = new InstanceProvider(instanceType, Qualifiers.IP_DEFAULT_QUALIFIERS, null,
          Set.of(), null, -1, false);
      this.injectProviderSupplier2 = new FixedValueSupplier(collectorProvider);
      this.injectProviderSupplier3 = injectProviderSupplier3;
    } catch (Throwable undeclared$) {
      // Rethrows the original throwable unchanged, whether checked or unchecked, without declaring
      // it.
      throw rethrow$(undeclared$);
    }
  }

  @Override
  public OutgoingObservationDecorator create(CreationalContext context) {
    try {
      OutgoingObservationDecorator decorator = new OutgoingObservationDecorator();
      try {
        Object enabledProvider = injectProviderSupplier1.get();

        Object enabled = ((InjectableReferenceProvider) enabledProvider).get(
            CreationalContextImpl.child((InjectableReferenceProvider) enabledProvider, context));
        // A null value defaults to false; for example, an absent result gives enabled = false. A
        // value of another type fails the Boolean cast, and the catch below wraps that failure.
        decorator.enabled = (Boolean) (enabled != null ? enabled : false);
      } catch (RuntimeException e) {
        // The wrapper's message names the enabled field, so the cause can be traced to this
        // injection.
        throw new RuntimeException(
            "Error injecting boolean io.smallrye.reactive.messaging.providers.extension.OutgoingObservationDecorator.enabled",
            e);
      }
      try {
        Object collectorProvider = injectProviderSupplier2.get();
        decorator.observationCollector = (Instance) ((InjectableReferenceProvider) collectorProvider)
            .get(CreationalContextImpl.child((InjectableReferenceProvider) collectorProvider, context));
      } catch (RuntimeException e) {
        throw new RuntimeException(
            "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.observation.MessageObservationCollector<?>> io.smallrye.reactive.messaging.providers.extension.OutgoingObservationDecorator.observationCollector",
            e);
      }
      try {
        Object registryProvider = injectProviderSupplier3.get();
        decorator.registry = (ChannelRegistry) ((InjectableReferenceProvider) registryProvider)
            .get(CreationalContextImpl.child((InjectableReferenceProvider) registryProvider, context));
        // The decorator is returned only once all three fields hold their values.
        return decorator;
      } catch (RuntimeException e) {
        throw new RuntimeException(
            "Error injecting io.smallrye.reactive.messaging.ChannelRegistry io.smallrye.reactive.messaging.providers.extension.OutgoingObservationDecorator.registry",
            e);
      }
    } catch (Exception e2) {
      // Runtime exceptions, including the field wrappers above, are rethrown as they are; any
      // other exception becomes a CreationException.
      if (e2 instanceof RuntimeException) {
        throw (RuntimeException) e2;
      }
      throw new CreationException(e2);
    }
  }

  @Override
  public Object get() {
    // Returns this bean, fulfilling the Supplier contract declared on the class.
    return this;
  }

  @Override
  public OutgoingObservationDecorator get(CreationalContext context) {
    return this.proxy();
  }

  @Override
  public String getIdentifier() {
    return "BJVXTNiXPRB0g3HTRwxKEdi0vb8";
  }

  @Override
  public Set getTypes() {
    return this.types;
  }

  @Override
  public Class getScope() {
    // The proxy constructor uses this scope to pick the context from which it later fetches the
    // decorator instance.
    return ApplicationScoped.class;
  }

  @Override
  public Class getBeanClass() {
    return OutgoingObservationDecorator.class;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof InjectableBean)) {
      return false;
    }
    return "BJVXTNiXPRB0g3HTRwxKEdi0vb8".equals(((InjectableBean) other).getIdentifier());
  }

  @Override
  public int hashCode() {
    // A fixed hash agrees with equals, because equal beans share the one identifier.
    return -1382381805;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without declaring checked exceptions.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
