/*
 * Describes ConfigStaticInitCheckInterceptor as an interceptor bean bound by
 * ConfigStaticInitCheck, with priority 0, that applies only to around-invoke. create builds the
 * interceptor and fills its configValues field with a ConfigStaticInitValues reference from the
 * injected provider supplier. get(ctx) creates a new interceptor on each call. intercept casts the
 * given interceptor instance and delegates to its aroundInvoke.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.spi.InterceptionType;
import jakarta.interceptor.InvocationContext;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class ConfigStaticInitCheckInterceptor_Bean implements InjectableInterceptor, Supplier {
    private final Set types;
    private final Set bindings;
    /**
     * Yields an InjectableReferenceProvider for ConfigStaticInitValues. It is read on every
     * create, not in the constructor.
     */
    private final Supplier injectProviderSupplier1;

    public ConfigStaticInitCheckInterceptor_Bean(Supplier injectProviderSupplier1) {
        this.types = Set.of(ConfigStaticInitCheckInterceptor.class, Object.class);
        this.injectProviderSupplier1 = injectProviderSupplier1;
        // The binding set is a mutable HashSet with one element, and getInterceptorBindings
        // returns it directly.
        HashSet bindings = new HashSet();
        bindings.add(ConfigStaticInitCheck_ArcAnnotationLiteral.INSTANCE);
        this.bindings = bindings;
    }

    public ConfigStaticInitCheckInterceptor create(CreationalContext ctx) {
        try {
            ConfigStaticInitCheckInterceptor configStaticInitCheckInterceptor = new ConfigStaticInitCheckInterceptor();

            try {
                Object provider = this.injectProviderSupplier1.get();
                // A child creational context links the injected reference's dependents to the
                // context of the interceptor being built.
                Object reference = ((InjectableReferenceProvider) provider).get(CreationalContextImpl.child((InjectableReferenceProvider) provider, ctx));
                configStaticInitCheckInterceptor.configValues = (ConfigStaticInitValues) reference;
                return configStaticInitCheckInterceptor;
            } catch (RuntimeException re) {
                // Rewraps an injection failure with the target field in the message; the outer
                // catch then rethrows it unchanged as a RuntimeException.
                throw new RuntimeException(
                    "Error injecting io.quarkus.arc.runtime.ConfigStaticInitValues io.quarkus.arc.runtime.ConfigStaticInitCheckInterceptor.configValues", re
                );
            }
        } catch (Exception e) {
            if (e instanceof RuntimeException re2) {
                throw re2;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public Object get() {
        return this;
    }

    public ConfigStaticInitCheckInterceptor get(CreationalContext ctx) {
        ConfigStaticInitCheckInterceptor configStaticInitCheckInterceptor = this.create(ctx);
        // Attaches the new interceptor to the parent context only if dependents were recorded
        // while it was created.
        if (!((CreationalContextImpl) ctx).hasDependentInstances()) {
            return configStaticInitCheckInterceptor;
        } else {
            CreationalContextImpl.addDependencyToParent(this, configStaticInitCheckInterceptor, ctx);
            return configStaticInitCheckInterceptor;
        }
    }

    public String getIdentifier() {
        return "n_nlcnbOE2DR3HKFMS-iFTk3T2U";
    }

    public Set getTypes() {
        return this.types;
    }

    public boolean hasPriority() {
        return true;
    }

    public int getPriority() {
        return 0;
    }

    public Class getBeanClass() {
        return ConfigStaticInitCheckInterceptor.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // As with other bean descriptors here, equality depends only on the identifier string, and
        // the constant hashCode matches this.
        return other instanceof InjectableBean && "n_nlcnbOE2DR3HKFMS-iFTk3T2U".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -677678451;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    public Set getInterceptorBindings() {
        return this.bindings;
    }

    public boolean intercepts(InterceptionType interceptionType) {
        // Must agree with intercept: only AROUND_INVOKE is claimed, and that is the only type
        // intercept dispatches.
        return InterceptionType.AROUND_INVOKE == interceptionType;
    }

    public Object intercept(InterceptionType interceptionType, Object interceptor, InvocationContext invocationContext) throws Exception {
        // For any other interception type it returns null without touching the interceptor
        // instance.
        return InterceptionType.AROUND_INVOKE == interceptionType ? ((ConfigStaticInitCheckInterceptor) interceptor).aroundInvoke(invocationContext) : null;
    }
}
