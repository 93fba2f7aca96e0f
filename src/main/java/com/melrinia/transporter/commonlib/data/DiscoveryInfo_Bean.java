/*
 * Describes DiscoveryInfo to the ArC container as a singleton and builds it with the plain
 * constructor. Because the scan flag is read from configuration in a field initialiser, creating
 * the bean also reads discovery.scan.data. Lookups through get go to the active singleton context,
 * so all injection points share one set of discovered values.
 */
package com.melrinia.transporter.commonlib.data;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Bean: DiscoveryInfo
 */
public class DiscoveryInfo_Bean implements InjectableBean<DiscoveryInfo>, Supplier {
    private final Set<Type> types;

    public DiscoveryInfo_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Looks up the type by name with initialisation deferred; the bean exposes its own
            // class and Object as bean types.
            this.types = Set.of(Class.forName("com.melrinia.transporter.commonlib.data.DiscoveryInfo", false, cl), Object.class);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public DiscoveryInfo create(CreationalContext<DiscoveryInfo> ctx) {
        try {
            // A failure in the config read during construction surfaces here. Unchecked errors
            // pass on as they are, and checked ones become CreationException.
            return new DiscoveryInfo();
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
    public DiscoveryInfo get(CreationalContext<DiscoveryInfo> ctx) {
        // Requires a running container; the singleton context creates the instance once and hands
        // back the stored one on later calls.
        return Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public String getIdentifier() {
        return "JNVjY7mMGLabb7w7Bj93N4lPeX2";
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
        return DiscoveryInfo.class;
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
        if (!(other instanceof InjectableBean)) {
            return false;
        }
        // Matches on identifier only, so equals holds across distinct bean objects that report the
        // same one.
        return "JNVjY7mMGLabb7w7Bj93N4lPeX2".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 456776578;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
