/*
 * Makes DataSourceHealthCheck an application-scoped readiness HealthCheck bean. The constructor
 * prepares two Instance providers, one for AgroalDataSourceSupport and one for DataSourceSupport.
 * create() builds the check, assigns both Instance handles to its fields and then calls init().
 * Callers never receive that object from get(ctx): they get one shared
 * DataSourceHealthCheck_ClientProxy, created lazily, which reaches the real instance through the
 * application context each time a method is called.
 */
package io.quarkus.agroal.runtime.health;

import io.quarkus.agroal.runtime.AgroalDataSourceSupport;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.datasource.runtime.DataSourceSupport;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Readiness_ArcAnnotationLiteral;

public class DataSourceHealthCheck_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;
    /**
     * Volatile, so a proxy written by one thread is seen fully built by other threads that read it
     * without a lock.
     */
    private volatile DataSourceHealthCheck_ClientProxy proxy;
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;

    /**
     * Two threads may both see null and each build a proxy. Either proxy works, since both look up
     * the same bean and context by identifier, and the last write is kept.
     */
    private DataSourceHealthCheck_ClientProxy proxy() {
        DataSourceHealthCheck_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // The identifier passed matches getIdentifier(), which is how the proxy finds this
            // bean in the container.
            proxy = new DataSourceHealthCheck_ClientProxy("Uyu9mq0-D6ixYFVFJgrT7Hx29ew");
            this.proxy = proxy;
        }

        return proxy;
    }

    public DataSourceHealthCheck_Bean() {
        this.types = Set.of(DataSourceHealthCheck.class, Object.class, HealthCheck.class);
        // The Readiness literal places this check among readiness checks rather than liveness
        // checks.
        this.qualifiers = Set.of(Any.Literal.INSTANCE, Readiness_ArcAnnotationLiteral.INSTANCE);
        // Instance handles are injected instead of the supports themselves, so resolving a support
        // is deferred until the check asks for it.
        this.injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, AgroalDataSourceSupport.class), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false));
        this.injectProviderSupplier2 = new FixedValueSupplier(
            new InstanceProvider(new ParameterizedTypeImpl(Instance.class, DataSourceSupport.class), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false)
        );
    }

    public DataSourceHealthCheck create(CreationalContext ctx) {
        try {
            DataSourceHealthCheck dataSourceHealthCheck = new DataSourceHealthCheck();

            try {
                Object provider = this.injectProviderSupplier1.get();
                Object reference = ((InjectableReferenceProvider) provider).get(CreationalContextImpl.child((InjectableReferenceProvider) provider, ctx));
                // Plain field assignment works because this class shares the check's package.
                dataSourceHealthCheck.agroalDataSourceSupport = (Instance) reference;
            } catch (RuntimeException re) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.quarkus.agroal.runtime.AgroalDataSourceSupport> io.quarkus.agroal.runtime.health.DataSourceHealthCheck.agroalDataSourceSupport",
                    re
                );
            }

            try {
                Object provider2 = this.injectProviderSupplier2.get();
                Object reference2 = ((InjectableReferenceProvider) provider2).get(CreationalContextImpl.child((InjectableReferenceProvider) provider2, ctx));
                dataSourceHealthCheck.dataSourceSupport = (Instance) reference2;
            } catch (RuntimeException re2) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.quarkus.datasource.runtime.DataSourceSupport> io.quarkus.agroal.runtime.health.DataSourceHealthCheck.dataSourceSupport",
                    re2
                );
            }

            // init() runs only after both fields are set, so it can use both Instance handles.
            dataSourceHealthCheck.init();
            return dataSourceHealthCheck;
        } catch (Exception e) {
            if (e instanceof RuntimeException re3) {
                throw re3;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * Returns the client proxy, not a built instance; the real check is obtained from the
     * application context when a proxied method needs it.
     */
    public DataSourceHealthCheck get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "Uyu9mq0-D6ixYFVFJgrT7Hx29ew";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Set getQualifiers() {
        return this.qualifiers;
    }

    public Class getBeanClass() {
        return DataSourceHealthCheck.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on the identifier, matching any InjectableBean that reports the
        // same one.
        return other instanceof InjectableBean && "Uyu9mq0-D6ixYFVFJgrT7Hx29ew".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -302512902;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
