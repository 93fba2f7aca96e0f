/*
 * Creates and describes SmallRyeReactiveMessagingLifecycle instances for the ArC container. The
 * constructor resolves the bean's type set once. Each create call builds a new lifecycle object
 * and fills its mediatorManager field from a provider fetched through the supplier given at
 * construction. get(context) wraps create and registers the instance with the parent context when
 * dependents were created. Identity rests only on the fixed identifier string, so any
 * InjectableBean reporting the same identifier is equal to this one.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.smallrye.reactive.messaging.providers.extension.MediatorManager;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class SmallRyeReactiveMessagingLifecycle_Bean implements InjectableBean, Supplier {

    /**
     * Holds the lifecycle class and Object, loaded through the context class loader rather than a
     * class literal.
     */
    private final Set types;
    private final Supplier injectProviderSupplier;

    public SmallRyeReactiveMessagingLifecycle_Bean(Supplier injectProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Passing false loads the class without running its static initializers.
            Class beanType = Class.forName("io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingLifecycle", false, classLoader);
            this.types = Set.of(beanType, Object.class);
            this.injectProviderSupplier = injectProviderSupplier;
        } catch (Throwable e) {
            // rethrow lets checked failures such as ClassNotFoundException leave the constructor
            // without being declared.
            throw rethrow(e);
        }
    }

    public SmallRyeReactiveMessagingLifecycle create(CreationalContext context) {
        try {
            SmallRyeReactiveMessagingLifecycle instance = new SmallRyeReactiveMessagingLifecycle();

            try {
                // The provider is fetched on every create call rather than cached in the
                // constructor.
                Object provider = this.injectProviderSupplier.get();
                // A child of the caller's context is used so dependents created for
                // MediatorManager stay tied to this lifecycle instance's creation.
                instance.mediatorManager = (MediatorManager) ((InjectableReferenceProvider) provider).get(CreationalContextImpl.child((InjectableReferenceProvider) provider, context));
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting io.smallrye.reactive.messaging.providers.extension.MediatorManager io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingLifecycle.mediatorManager", e);
            }

            return instance;
        } catch (Exception e) {
            // Runtime exceptions, including the wrapped injection error, pass through unchanged;
            // only checked exceptions become CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    /**
     * As a Supplier the bean returns itself, so it can be handed out wherever a provider supplier
     * is expected.
     */
    public Object get() {
        return this;
    }

    public SmallRyeReactiveMessagingLifecycle get(CreationalContext context) {
        SmallRyeReactiveMessagingLifecycle instance = this.create(context);
        // This casts the context to CreationalContextImpl; if creation produced no dependents,
        // nothing is registered with the parent.
        if (!((CreationalContextImpl) context).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent(this, instance, context);
        return instance;
    }

    public String getIdentifier() {
        return "HjAUArDcaU-IzX2Ffl7ZTUUGN6M";
    }

    public Set getTypes() {
        return types;
    }

    public Class getBeanClass() {
        return SmallRyeReactiveMessagingLifecycle.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof InjectableBean)) {
            return false;
        } else {
            return "HjAUArDcaU-IzX2Ffl7ZTUUGN6M".equals(((InjectableBean) other).getIdentifier());
        }
    }

    public int hashCode() {
        // A constant hash stays consistent with equals, which compares nothing but the identifier.
        return 1454917441;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
