/*
 * Registers ApplianceProvider with the ArC container as an application-scoped bean that can be
 * found under ApplianceProvider, KafkaConfigProvider and Object. The constructor resolves those
 * types and stores suppliers for discovery info, the credential config service and the RW service
 * config. get(CreationalContext) hands every caller one shared client proxy, while create() builds
 * the real instance from the three dependencies. AwsProvider_Bean exposes the same
 * KafkaConfigProvider type and reads the same cloud.provider property, comparing it with a
 * different value in its isSuppressed check.
 */
package com.melrinia.transporter.cdcreader.kafkaconfig;

import io.quarkus.arc.runtime.SuppressConditions;

public class ApplianceProvider_Bean implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {

  /**
   * Type set returned by getTypes; it includes the shared KafkaConfigProvider interface.
   */
  private final java.util.Set types;
  /**
   * Volatile so a proxy built on one thread is visible to others; it stays null until the first
   * get(CreationalContext).
   */
  private volatile ApplianceProvider_ClientProxy proxy;
  /**
   * Dependency suppliers are only unwrapped inside create(), when an instance is actually built.
   */
  private final java.util.function.Supplier discoveryInfoProviderSupplier;
  private final java.util.function.Supplier credentialConfigServiceProviderSupplier;
  private final java.util.function.Supplier rwServiceConfigProviderSupplier;

  private ApplianceProvider_ClientProxy proxy() {
    // Single read of the volatile field, so the check and the return use the same reference.
    ApplianceProvider_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      // This identifier must match getIdentifier, since the proxy finds this bean in the container
      // by it.
      proxy = new ApplianceProvider_ClientProxy("VtSEB_uKB76BsRbLO5PEbp9HOjA");
      this.proxy = proxy;
    }
    return proxy;
  }

  public ApplianceProvider_Bean(java.util.function.Supplier discoveryInfoProviderSupplier,
      java.util.function.Supplier credentialConfigServiceProviderSupplier,
      java.util.function.Supplier rwServiceConfigProviderSupplier) {
    try {
      java.lang.ClassLoader classLoader = java.lang.Thread.currentThread().getContextClassLoader();
      // Loaded without initialization through the context class loader; a missing class surfaces
      // as ClassNotFoundException.
      java.lang.Class applianceProviderClass = java.lang.Class.forName("com.melrinia.transporter.cdcreader.kafkaconfig.ApplianceProvider", false, classLoader);
      java.lang.Class kafkaConfigProviderClass = java.lang.Class.forName("com.melrinia.transporter.cdcreader.kafkaconfig.KafkaConfigProvider", false, classLoader);
      // Set.of throws on duplicates, so the three classes must differ.
      types = java.util.Set.of(applianceProviderClass, java.lang.Object.class, kafkaConfigProviderClass);
      this.discoveryInfoProviderSupplier = discoveryInfoProviderSupplier;
      this.credentialConfigServiceProviderSupplier = credentialConfigServiceProviderSupplier;
      this.rwServiceConfigProviderSupplier = rwServiceConfigProviderSupplier;
    } catch (java.lang.Throwable thrown) {
      // Rethrows undeclared checked exceptions; the throw form also satisfies the compiler about
      // the final fields.
      throw rethrow(thrown);
    }
  }

  public ApplianceProvider create(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
    try {
      io.quarkus.arc.InjectableReferenceProvider discoveryInfoProvider = (io.quarkus.arc.InjectableReferenceProvider)discoveryInfoProviderSupplier.get();
      // A child context per dependency ties the objects created for it to this instance's
      // lifecycle.
      io.quarkus.arc.impl.CreationalContextImpl discoveryInfoContext = io.quarkus.arc.impl.CreationalContextImpl.child(discoveryInfoProvider, creationalContext);
      java.lang.Object discoveryInfo = discoveryInfoProvider.get(discoveryInfoContext);
      io.quarkus.arc.InjectableReferenceProvider credentialConfigServiceProvider = (io.quarkus.arc.InjectableReferenceProvider)credentialConfigServiceProviderSupplier.get();
      io.quarkus.arc.impl.CreationalContextImpl credentialConfigServiceContext = io.quarkus.arc.impl.CreationalContextImpl.child(credentialConfigServiceProvider, creationalContext);
      java.lang.Object credentialConfigService = credentialConfigServiceProvider.get(credentialConfigServiceContext);
      io.quarkus.arc.InjectableReferenceProvider rwServiceConfigProvider = (io.quarkus.arc.InjectableReferenceProvider)rwServiceConfigProviderSupplier.get();
      io.quarkus.arc.impl.CreationalContextImpl rwServiceConfigContext = io.quarkus.arc.impl.CreationalContextImpl.child(rwServiceConfigProvider, creationalContext);
      java.lang.Object rwServiceConfig = rwServiceConfigProvider.get(rwServiceConfigContext);
      // The casts and argument order follow the ApplianceProvider constructor: discovery info,
      // credential config service, RW service config.
      return new ApplianceProvider((com.melrinia.transporter.commonlib.data.DiscoveryInfo)discoveryInfo, (com.melrinia.transporter.commonlib.configparser.tlsconfig.CredentialConfigService)credentialConfigService, (com.melrinia.transporter.commonlib.configparser.RWServiceConfig)rwServiceConfig);
    } catch (java.lang.Exception exception) {
      // Unchecked exceptions propagate as they are; checked ones become CreationException.
      if (exception instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException)exception;
      } else {
        throw new jakarta.enterprise.inject.CreationException(exception);
      }
    }
  }

  /**
   * Returns the bean itself so it can serve as a Supplier to other beans.
   */
  public java.lang.Object get() {
    return this;
  }

  /**
   * The context is not used; all callers share one proxy.
   */
  public ApplianceProvider get(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
    return proxy();
  }


  public java.lang.String getIdentifier() {
    return "VtSEB_uKB76BsRbLO5PEbp9HOjA";
  }

  public java.util.Set getTypes() {
    return types;
  }

  public java.lang.Class getScope() {
    return jakarta.enterprise.context.ApplicationScoped.class;
  }

  public java.lang.Class getBeanClass() {
    return com.melrinia.transporter.cdcreader.kafkaconfig.ApplianceProvider.class;
  }

  public boolean isSuppressed() {
    // Suppression depends on cloud.provider checked against "appliance", with false as the flag
    // for an absent property.
    if (SuppressConditions.suppressIfProperty("cloud.provider","appliance",false)) {
      return true;
    }

    return false;
  }

  public boolean equals(java.lang.Object other) {
    if (this ==  other) {
      return true;
    } else {
      if (other ==  null) {
        return false;
      }

      if (!(other instanceof io.quarkus.arc.InjectableBean)) {
        return false;
      }

      // Equality rests only on the identifier of any InjectableBean.
      return "VtSEB_uKB76BsRbLO5PEbp9HOjA".equals(((io.quarkus.arc.InjectableBean)other).getIdentifier());
    }
  }

  public int hashCode() {
    // Constant, so every instance of this class has the same hash.
    return 572341665;
  }

  public java.lang.String toString() {
    // Text is built by Beans.toString from this bean's metadata.
    return io.quarkus.arc.impl.Beans.toString(this);
  }

  // Rethrows any throwable without declaring it
  private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable x) throws T {
    throw (T)x;
  }

}
