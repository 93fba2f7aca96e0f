/*
 * Registers LocalProvider as an application-scoped bean under the types LocalProvider, Object and
 * KafkaConfigProvider, the last of which lets it satisfy KafkaConfigFactory's
 * Instance<KafkaConfigProvider> lookup. Its three dependency providers arrive ready-made in the
 * constructor and are stored as given. create resolves them in order as CredentialConfigService,
 * DiscoveryInfo and RWServiceConfig and passes them to LocalProvider's constructor. get returns
 * one lazily built client proxy, and isSuppressed ties the bean's availability to the
 * cloud.provider property.
 */
package com.melrinia.transporter.cdcreader.kafkaconfig;

import com.melrinia.transporter.commonlib.configparser.RWServiceConfig;
import com.melrinia.transporter.commonlib.configparser.tlsconfig.CredentialConfigService;
import com.melrinia.transporter.commonlib.data.DiscoveryInfo;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.SuppressConditions;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

@SuppressWarnings("unchecked")
public class LocalProvider_Bean implements InjectableBean, Supplier {

  private final Set types;

  /**
   * Supplier of the provider for constructor argument 0, CredentialConfigService; it is called on
   * each create.
   */
  private final Supplier injectProviderSupplier1;

  /**
   * Supplier of the provider for constructor argument 1, DiscoveryInfo.
   */
  private final Supplier injectProviderSupplier2;

  /**
   * Supplier of the provider for constructor argument 2, RWServiceConfig.
   */
  private final Supplier injectProviderSupplier3;

  private volatile LocalProvider_ClientProxy proxy;

  /**
   * Unlocked lazy creation: concurrent first calls may each build a proxy, and each one targets
   * the same identifier.
   */
  private LocalProvider_ClientProxy proxy() {
    LocalProvider_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      proxy = new LocalProvider_ClientProxy("99TDFlcDSL1ooCCog9mMwAi_O1M");
      this.proxy = proxy;
    }
    return proxy;
  }

  public LocalProvider_Bean(
      Supplier injectProvider1, Supplier injectProvider2, Supplier injectProvider3) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      Class localProviderClass =
          Class.forName(
              "com.melrinia.transporter.cdcreader.kafkaconfig.LocalProvider", false, cl);
      Class kafkaConfigProviderClass =
          Class.forName(
          "com.melrinia.transporter.cdcreader.kafkaconfig.KafkaConfigProvider",
          false,
          cl);
      
      // Set.of throws on duplicates, so the three classes must stay distinct.
      types = Set.of(new Object[]{localProviderClass, Object.class, kafkaConfigProviderClass});
      injectProviderSupplier1 = injectProvider1;
      injectProviderSupplier2 = injectProvider2;
      injectProviderSupplier3 = injectProvider3;
    
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
  
  /**
   * Supplier order matters. The casts below assume that suppliers 1, 2 and 3 yield
   * CredentialConfigService, DiscoveryInfo and RWServiceConfig; a mismatch fails with
   * ClassCastException, which passes through as a RuntimeException.
   */
  public LocalProvider create(CreationalContext creationalContext) {
    try {
      InjectableReferenceProvider provider  = ((InjectableReferenceProvider) injectProviderSupplier1.get());
      CreationalContextImpl child = CreationalContextImpl.child(provider, creationalContext);
      Object credentialConfigService = provider.get(child);
      
      InjectableReferenceProvider provider2 = ((InjectableReferenceProvider) injectProviderSupplier2.get());
      // The child variable is reused, but each dependency gets a fresh child context of the same
      // parent.
      child = CreationalContextImpl.child(provider2, creationalContext);
      Object discoveryInfo = provider2.get(child);
      
      InjectableReferenceProvider provider3 = ((InjectableReferenceProvider) injectProviderSupplier3.get());
      child = CreationalContextImpl.child(provider3, creationalContext);
      Object rwServiceConfig = provider3.get(child);
      
      return new LocalProvider((CredentialConfigService) credentialConfigService, (DiscoveryInfo) discoveryInfo, (RWServiceConfig) rwServiceConfig);
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      } else {
        throw new CreationException(e);
      }
    }
  }
  
  public Object get() {
    return this;
  }
  
  public LocalProvider get(CreationalContext creationalContext) {
    return this.proxy();
  }
  
  public String getIdentifier() {
    return "99TDFlcDSL1ooCCog9mMwAi_O1M";
  }
  
  public Set getTypes() {
    return types;
  }
  
  public Class getScope() {
    return ApplicationScoped.class;
  }
  
  public Class getBeanClass() {
    return LocalProvider.class;
  }
  
  /**
   * Delegates to SuppressConditions.suppressIfProperty with property cloud.provider, value local,
   * and false for the missing-property flag. A true result hides the bean from resolution,
   * including from the Instance<KafkaConfigProvider> that KafkaConfigFactory receives.
   */
  public boolean isSuppressed() {
    if (SuppressConditions.suppressIfProperty(
        "cloud.provider", "local", false)) {
      return true;
    }
    return false;
  }
  
  /**
   * Equality rests on the identifier alone.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null) {
      return false;
    } else if (!(obj instanceof InjectableBean)) {
      return false;
    } else {
      return "99TDFlcDSL1ooCCog9mMwAi_O1M".equals(((InjectableBean) obj).getIdentifier());
    }
  }
  
  public int hashCode() {
    return -1027463061;
  }
  
  public String toString() {
    return Beans.toString(this);
  }
  
  /**
   * Throws t unchanged through an unchecked generic cast, so checked exceptions leave the
   * constructor without being wrapped.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
