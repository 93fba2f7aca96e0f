/*
 * Registers ApplianceFileUploader as an application-scoped ArC bean, injectable as
 * ApplianceFileUploader, FileUploader or Object. create resolves three dependencies in a fixed
 * order: DiscoveryInfo from the first provider supplier, ApplianceCredentialRefresher from the
 * second and CertificateInfoService from the third. It passes them to the constructor in that same
 * order. Injection points share one ApplianceFileUploader_ClientProxy, which obtains the real
 * uploader from the application context on demand. isSuppressed checks cloud.provider against
 * appliance, so configuration decides whether this uploader or the AWS one is offered as
 * FileUploader.
 */
package com.melrinia.transporter.cdcreader.kafka.fileuploader;

import com.melrinia.transporter.commonlib.configparser.tlsconfig.CertificateInfoService;
import com.melrinia.transporter.commonlib.credentialrefresher.ApplianceCredentialRefresher;
import com.melrinia.transporter.commonlib.data.DiscoveryInfo;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.SuppressConditions;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class ApplianceFileUploader_Bean
implements InjectableBean,
Supplier {

    /**
     * Proxy created on first request and reused afterwards; volatile so other threads see it fully
     * constructed.
     */
    private volatile ApplianceFileUploader_ClientProxy proxy;

    private ApplianceFileUploader_ClientProxy proxy() {
        // Reads the field once so the null check and the return cannot disagree.
        ApplianceFileUploader_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new ApplianceFileUploader_ClientProxy("sl_DSN-9gJBEmtdYaYvHWDvti8I");
            this.proxy = proxy;
        }
        return proxy;
    }

    private final Set types;
    /**
     * Supplies the provider for the DiscoveryInfo argument. The supplier order must match the
     * constructor's parameter order in create.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Supplies the provider for the ApplianceCredentialRefresher argument.
     */
    private final Supplier injectProviderSupplier2;
    /**
     * Supplies the provider for the CertificateInfoService argument.
     */
    private final Supplier injectProviderSupplier3;

    @Override()
    public ApplianceFileUploader create(CreationalContext creationalContext) {
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
            // Each dependency gets its own child of the incoming creational context, so any
            // dependent instance it creates is released with this uploader.
            CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
            Object discoveryInfo = provider.get(ctx);
            InjectableReferenceProvider provider2 = (InjectableReferenceProvider) injectProviderSupplier2.get();
            CreationalContextImpl ctx2 = CreationalContextImpl.child(provider2, creationalContext);
            Object credentialRefresher = provider2.get(ctx2);
            InjectableReferenceProvider provider3 = (InjectableReferenceProvider) injectProviderSupplier3.get();
            CreationalContextImpl ctx3 = CreationalContextImpl.child(provider3, creationalContext);
            Object certificateInfoService = provider3.get(ctx3);
            // The casts rely on each supplier yielding a provider of the matching type. A mismatch
            // raises ClassCastException, which reaches the caller unwrapped because it is
            // unchecked.
            return new ApplianceFileUploader((DiscoveryInfo) discoveryInfo,
            (ApplianceCredentialRefresher) credentialRefresher,
            (CertificateInfoService) certificateInfoService);
        } catch(Exception e) {
            // RuntimeExceptions, including those from any dependency provider, propagate as they
            // are; checked exceptions are wrapped in CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
        
    }

    @Override()
    public  Object get() {
        return this;
    }

    @Override()
    public ApplianceFileUploader get(CreationalContext creationalContext) {
        // Returns the shared proxy instead of building an uploader; the three dependencies are
        // resolved only when the proxy first needs the instance.
        return proxy();
    }

    public String getIdentifier() {
        return "sl_DSN-9gJBEmtdYaYvHWDvti8I";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ApplianceFileUploader.class;
    }

    public boolean isSuppressed() {
        // Returns exactly what SuppressConditions decides for cloud.provider against appliance.
        // false is the setting used when the property is missing.
        if (SuppressConditions.suppressIfProperty(
                "cloud.provider", "appliance",
            false)) {
            return true;
        }
        return false;
    }

    public ApplianceFileUploader_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3) {
        Class beanClass = null;
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        try {
            // Loaded through the context class loader without running static initializers.
            beanClass = Class.forName("com.melrinia.transporter.cdcreader.kafka.fileuploader.ApplianceFileUploader",
            false, classLoader);
        } catch(Exception e) {
            // rethrow never returns; throw makes the constructor stop here.
            throw rethrow(e);
        }
        Class fileUploaderClass = null;
        classLoader = Thread.currentThread().getContextClassLoader();
        try {
            // FileUploader is loaded too so the bean can also be injected under that type.
            fileUploaderClass = Class.forName("com.melrinia.transporter.cdcreader.kafka.fileuploader.FileUploader",
            false, classLoader);
        } catch(Exception e) {
            throw rethrow(e);
        }
        Set typesValue = new HashSet(3);
        typesValue.add(Object.class);
        typesValue.add(beanClass);
        typesValue.add(fileUploaderClass);
        // Set.of throws on duplicate elements, so they are removed by the HashSet first. This
        // leaves an immutable set of three types.
        typesValue = Set.of(typesValue.toArray());
        this.types = typesValue;
        // The three suppliers are stored as given; they are not called until create runs.
        this.injectProviderSupplier1 = injectProviderSupplier1;
        this.injectProviderSupplier2 = injectProviderSupplier2;
        this.injectProviderSupplier3 = injectProviderSupplier3;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof InjectableBean))
            return false;
        // Any InjectableBean reporting this identifier is treated as the same bean.
        return "sl_DSN-9gJBEmtdYaYvHWDvti8I".equals(((InjectableBean) obj).getIdentifier());
    }

    public int hashCode() {
        // Fixed per-class hash, independent of instance state.
        return 1391301118;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

}
