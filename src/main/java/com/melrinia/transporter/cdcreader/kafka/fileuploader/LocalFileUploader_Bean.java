/*
 * Registers LocalFileUploader with the ArC container as an application-scoped bean that can be
 * found under LocalFileUploader, FileUploader and Object. The constructor resolves those types and
 * stores three dependency suppliers. Callers of get(CreationalContext) all receive one shared
 * client proxy. The real instance is built by create(), which fetches each dependency through its
 * supplier under a child creational context. isSuppressed ties the bean to the cloud.provider
 * property, and equals and hashCode identify the bean by its fixed identifier string.
 */
package com.melrinia.transporter.cdcreader.kafka.fileuploader;

import io.quarkus.arc.runtime.SuppressConditions;

public class LocalFileUploader_Bean implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {

  /**
   * Type set returned by getTypes; it is fixed once in the constructor.
   */
  private final java.util.Set types;
  /**
   * Volatile so that a proxy built by one thread is visible to others; it stays null until the
   * first get(CreationalContext).
   */
  private volatile LocalFileUploader_ClientProxy proxy;
  /**
   * The suppliers are unwrapped only in create(), so dependency providers are looked up when an
   * instance is built, not when this bean object is constructed.
   */
  private final java.util.function.Supplier discoveryInfoProviderSupplier;
  private final java.util.function.Supplier credentialRefresherProviderSupplier;
  private final java.util.function.Supplier certificateInfoServiceProviderSupplier;

  private LocalFileUploader_ClientProxy proxy() {
    // The field is read once into a local, so the null check and the returned value refer to the
    // same object.
    LocalFileUploader_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      // The proxy looks the bean up by the same identifier that getIdentifier returns, so the two
      // strings must stay equal.
      proxy = new LocalFileUploader_ClientProxy("Ghcb0ayi6qrIgUvaPZS_ILBxWEU");
      this.proxy = proxy;
    }
    return proxy;
  }

  public LocalFileUploader_Bean(java.util.function.Supplier discoveryInfoProviderSupplier,
      java.util.function.Supplier credentialRefresherProviderSupplier,
      java.util.function.Supplier certificateInfoServiceProviderSupplier) {
    try {
      java.lang.ClassLoader classLoader = java.lang.Thread.currentThread().getContextClassLoader();
      // Passing false loads the class through the context class loader without running its static
      // initializers.
      java.lang.Class localFileUploaderClass = java.lang.Class.forName("com.melrinia.transporter.cdcreader.kafka.fileuploader.LocalFileUploader", false, classLoader);
      java.lang.Class fileUploaderClass = java.lang.Class.forName("com.melrinia.transporter.cdcreader.kafka.fileuploader.FileUploader", false, classLoader);
      // Set.of throws on duplicate elements, so each entry must be a distinct class.
      types = java.util.Set.of(localFileUploaderClass, fileUploaderClass, java.lang.Object.class);
      this.discoveryInfoProviderSupplier = discoveryInfoProviderSupplier;
      this.credentialRefresherProviderSupplier = credentialRefresherProviderSupplier;
      this.certificateInfoServiceProviderSupplier = certificateInfoServiceProviderSupplier;
    } catch (java.lang.Throwable thrown) {
      // rethrow lets a checked ClassNotFoundException leave the constructor without being
      // declared. Writing it as a throw also tells the compiler that the final fields need no
      // assignment on this path.
      throw rethrow(thrown);
    }
  }

  public LocalFileUploader create(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
    try {
      io.quarkus.arc.InjectableReferenceProvider discoveryInfoProvider = (io.quarkus.arc.InjectableReferenceProvider)discoveryInfoProviderSupplier.get();
      // Each dependency gets its own child of the caller's context, so the objects made for it are
      // tied to this instance and released with it.
      io.quarkus.arc.impl.CreationalContextImpl discoveryInfoContext = io.quarkus.arc.impl.CreationalContextImpl.child(discoveryInfoProvider, creationalContext);
      java.lang.Object discoveryInfo = discoveryInfoProvider.get(discoveryInfoContext);
      io.quarkus.arc.InjectableReferenceProvider credentialRefresherProvider = (io.quarkus.arc.InjectableReferenceProvider)credentialRefresherProviderSupplier.get();
      io.quarkus.arc.impl.CreationalContextImpl credentialRefresherContext = io.quarkus.arc.impl.CreationalContextImpl.child(credentialRefresherProvider, creationalContext);
      java.lang.Object credentialRefresher = credentialRefresherProvider.get(credentialRefresherContext);
      io.quarkus.arc.InjectableReferenceProvider certificateInfoServiceProvider = (io.quarkus.arc.InjectableReferenceProvider)certificateInfoServiceProviderSupplier.get();
      io.quarkus.arc.impl.CreationalContextImpl certificateInfoServiceContext = io.quarkus.arc.impl.CreationalContextImpl.child(certificateInfoServiceProvider, creationalContext);
      java.lang.Object certificateInfoService = certificateInfoServiceProvider.get(certificateInfoServiceContext);
      // The argument order must match the LocalFileUploader constructor: discovery info,
      // credential refresher, certificate info service.
      return new LocalFileUploader((com.melrinia.transporter.commonlib.data.DiscoveryInfo)discoveryInfo, (com.melrinia.transporter.commonlib.credentialrefresher.ApplianceCredentialRefresher)credentialRefresher, (com.melrinia.transporter.commonlib.configparser.tlsconfig.CertificateInfoService)certificateInfoService);
    } catch (java.lang.Exception exception) {
      // Runtime exceptions pass through unchanged; only checked ones are wrapped in
      // CreationException.
      if (exception instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException)exception;
      } else {
        throw new jakarta.enterprise.inject.CreationException(exception);
      }
    }
  }

  /**
   * Supplier view of the bean itself, so it can be handed to other beans that take suppliers, as
   * this class's constructor does.
   */
  public java.lang.Object get() {
    return this;
  }

  /**
   * The context argument is ignored: every caller gets the same lazily built proxy, which resolves
   * the real instance on each call.
   */
  public LocalFileUploader get(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
    return proxy();
  }


  public java.lang.String getIdentifier() {
    return "Ghcb0ayi6qrIgUvaPZS_ILBxWEU";
  }

  public java.util.Set getTypes() {
    return types;
  }

  public java.lang.Class getScope() {
    return jakarta.enterprise.context.ApplicationScoped.class;
  }

  public java.lang.Class getBeanClass() {
    return com.melrinia.transporter.cdcreader.kafka.fileuploader.LocalFileUploader.class;
  }

  public boolean isSuppressed() {
    // Whether the bean is suppressed depends on the cloud.provider property checked against
    // "local"; false is the flag for when the property is absent.
    if (SuppressConditions.suppressIfProperty("cloud.provider","local",false)) {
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

      // Any InjectableBean with the same identifier counts as equal, whatever its class.
      return "Ghcb0ayi6qrIgUvaPZS_ILBxWEU".equals(((io.quarkus.arc.InjectableBean)other).getIdentifier());
    }
  }

  public int hashCode() {
    // Fixed value, so all instances of this class hash alike.
    return 488545068;
  }

  public java.lang.String toString() {
    // Beans.toString builds the text from this bean's metadata.
    return io.quarkus.arc.impl.Beans.toString(this);
  }

  // Rethrows any throwable without declaring it
  private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable x) throws T {
    throw (T)x;
  }

}
