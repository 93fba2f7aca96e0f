/*
 * Describes to the container one application-scoped bean whose instances are LifecycleManager
 * objects, and supplies both the real instance and the proxy injected in its place. create builds
 * the instance, and destroy shuts it down and then releases its creational context. get(ctx) hands
 * out one shared LifecycleManager client proxy, which resolves the real instance by the identifier
 * this bean reports. Bean equality rests on that identifier alone.
 */
package io.smallrye.context.jta.context.propagation;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.UncaughtExceptions;
import io.smallrye.context.jta.context.propagation.JtaContextProvider.LifecycleManager;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

import org.jboss.logging.Logger;

public class JtaContextProvider$LifecycleManager_Bean implements InjectableBean, Supplier {
    /**
     * Types this bean can be injected as, LifecycleManager and Object; getTypes returns this set.
     */
    private final Set types;
    /**
     * Cached proxy; volatile so a proxy stored by one thread is visible to others.
     */
    private volatile JtaContextProvider$LifecycleManager_ClientProxy proxy;

    private JtaContextProvider$LifecycleManager_ClientProxy proxy() {
        JtaContextProvider$LifecycleManager_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // Built on first use and then reused. The literal passed here must equal the one from
            // getIdentifier, because the proxy constructor looks this bean up in the container by
            // it.
            proxy = new JtaContextProvider$LifecycleManager_ClientProxy("wSCUtUqFeD_yXgzZhAmN1N5RwlU");
            this.proxy = proxy;
        }

        return proxy;
    }

    public JtaContextProvider$LifecycleManager_Bean() {
        this.types = Set.of(JtaContextProvider.LifecycleManager.class, Object.class);
    }

    public LifecycleManager create(CreationalContext ctx) {
        try {
            return new LifecycleManager();
        } catch (Exception e) {
            // Runtime exceptions from the constructor pass through unchanged; any checked
            // exception is wrapped in CreationException.
            if (e instanceof RuntimeException re) {
                throw re;
            } else {
                throw new CreationException(e);
            }
        }
    }

    public void destroy(LifecycleManager lifecycleManager, CreationalContext ctx) {
        try {
            // Unwrapped so that shutdown reaches the underlying LifecycleManager even when a
            // client proxy is passed in.
            Object unwrapped = ClientProxy.unwrap(lifecycleManager);
            ((LifecycleManager) unwrapped).shutdown();
            ctx.release();
        } catch (Throwable t) {
            Logger logger = UncaughtExceptions.LOGGER;
            // With debug logging off, only the throwable's toString is appended to the message;
            // with it on, the throwable is passed separately so its stack trace is logged.
            if (!logger.isDebugEnabled()) {
                logger.error("Error occurred while destroying instance of CLASS bean [types=[io.smallrye.context.jta.context.propagation.JtaContextProvider$LifecycleManager, java.lang.Object], qualifiers=[@Any, @Default], target=io.smallrye.context.jta.context.propagation.JtaContextProvider$LifecycleManager]: " + t);
            } else {
                logger.error(
                    "Error occurred while destroying instance of CLASS bean [types=[io.smallrye.context.jta.context.propagation.JtaContextProvider$LifecycleManager, java.lang.Object], qualifiers=[@Any, @Default], target=io.smallrye.context.jta.context.propagation.JtaContextProvider$LifecycleManager]",
                    t
                );
            }
        }
    }

    @Override
    public Object get() {
        // The Supplier view returns this bean descriptor itself.
        return this;
    }

    public LifecycleManager get(CreationalContext ctx) {
        // Injection receives the shared client proxy, never the object from create; ctx is not
        // used.
        return this.proxy();
    }

    public String getIdentifier() {
        return "wSCUtUqFeD_yXgzZhAmN1N5RwlU";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return LifecycleManager.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two beans are equal when the other is an InjectableBean reporting the same identifier,
        // whatever its class.
        return other instanceof InjectableBean && "wSCUtUqFeD_yXgzZhAmN1N5RwlU".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // Fixed hash, the same for every instance of this class.
        return -1342239904;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
