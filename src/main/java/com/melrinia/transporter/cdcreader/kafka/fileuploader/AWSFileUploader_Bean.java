/*
 * Offers AWSFileUploader to the ArC container as an application-scoped bean, injectable as
 * AWSFileUploader, FileUploader or Object. Creation needs no dependencies: create calls the
 * no-argument constructor. Injection points receive one shared AWSFileUploader_ClientProxy, which
 * fetches the real instance from the application context when it is used. isSuppressed asks
 * SuppressConditions about the cloud.provider property with the value aws, so configuration
 * decides whether this bean is offered. The appliance uploader bean also lists FileUploader and is
 * checked against the same property.
 */
package com.melrinia.transporter.cdcreader.kafka.fileuploader;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.runtime.SuppressConditions;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class AWSFileUploader_Bean implements InjectableBean, Supplier {

    /**
     * Cached proxy returned for every injection. volatile so a stored proxy is visible to all
     * threads.
     */
    private volatile AWSFileUploader_ClientProxy proxy;

    private AWSFileUploader_ClientProxy proxy() {
        // Single read of the volatile field, so the value tested is the one returned.
        AWSFileUploader_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new AWSFileUploader_ClientProxy("RcAp20w2Xh2zx2cKsX-zwTfXFg4");
            this.proxy = proxy;
        }
        return proxy;
    }

    private final Set types;

    @Override()
    public AWSFileUploader create(CreationalContext creationalContext) {
        try {
            return new AWSFileUploader();
        } catch(Exception e) {
            // Unchecked failures from the constructor are rethrown unchanged; checked ones are
            // wrapped in CreationException.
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
    public AWSFileUploader get(CreationalContext creationalContext) {
        // Returns the shared proxy; no uploader is constructed here.
        return proxy();
    }

    public String getIdentifier() {
        return "RcAp20w2Xh2zx2cKsX-zwTfXFg4";
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return AWSFileUploader.class;
    }

    public boolean isSuppressed() {
        // Whatever SuppressConditions reports for cloud.provider against aws is returned as is.
        // The false argument is what it uses when the property is absent.
        if (SuppressConditions.suppressIfProperty(
                "cloud.provider", "aws",
            false)) {
            return true;
        }
        return false;
    }

    public AWSFileUploader_Bean() {
        Class beanClass = null;
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        try {
            beanClass = Class.forName("com.melrinia.transporter.cdcreader.kafka.fileuploader.AWSFileUploader",
            false, classLoader);
        } catch(Exception e) {
            // rethrow never returns; writing throw ends the constructor here.
            throw rethrow(e);
        }
        Class fileUploaderClass = null;
        classLoader = Thread.currentThread().getContextClassLoader();
        try {
            // FileUploader is loaded the same way so it can join the bean's types; this lets the
            // bean be injected under that type too.
            fileUploaderClass = Class.forName("com.melrinia.transporter.cdcreader.kafka.fileuploader.FileUploader",
            false, classLoader);
        } catch(Exception e) {
            throw rethrow(e);
        }
        Set typesValue = new HashSet(3);
        typesValue.add(beanClass);
        typesValue.add(fileUploaderClass);
        typesValue.add(Object.class);
        // Set.of refuses duplicates, hence the HashSet pass first. The result is an immutable set
        // of AWSFileUploader, FileUploader and Object.
        typesValue = Set.of(typesValue.toArray());
        this.types = typesValue;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof InjectableBean))
            return false;
        // Matches any InjectableBean that reports this identifier.
        return "RcAp20w2Xh2zx2cKsX-zwTfXFg4".equals(((InjectableBean) obj).getIdentifier());
    }

    public int hashCode() {
        // Fixed hash value that does not depend on the instance.
        return -716482817;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

}
