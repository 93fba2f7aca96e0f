/*
 * Makes ConfigProducer.getConfig available for injection as a SmallRyeConfig, under the types
 * listed in the constructor. create fetches the declaring ConfigProducer bean through the supplied
 * provider, unwraps its client proxy and calls getConfig on the real instance. get(ctx) calls
 * create and, when the caller's context already tracks dependent instances, registers the result
 * with that context. Equality depends only on the identifier string.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.smallrye.config.Config;
import io.smallrye.config.SmallRyeConfig;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.io.Serializable;
import java.util.Set;
import java.util.function.Supplier;

public class ConfigProducer_ProducerMethod_getConfig_n_zvTozRpf_PuPwlkTMGJziY82k_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Supplier declaringProviderSupplier;

    public ConfigProducer_ProducerMethod_getConfig_n_zvTozRpf_PuPwlkTMGJziY82k_Bean(Supplier declaringProviderSupplier) {
        // Both the SmallRyeConfig Config type and the MicroProfile Config interface are listed, so
        // an injection point of either type resolves to this producer.
        this.types = Set.of(Config.class, SmallRyeConfig.class, Serializable.class, Object.class, org.eclipse.microprofile.config.Config.class);
        this.declaringProviderSupplier = declaringProviderSupplier;
    }

    public SmallRyeConfig create(CreationalContext ctx) {
        try {
            Object provider = this.declaringProviderSupplier.get();
            // The lookup uses a new context owned by this bean rather than the caller's ctx, so
            // the ConfigProducer reference obtained here is not added to the caller's dependents.
            CreationalContextImpl child = new CreationalContextImpl(this);
            ConfigProducer configProducer = (ConfigProducer) ((ClientProxy) ((InjectableReferenceProvider) provider).get(child)).arc_contextualInstance();
            return configProducer.getConfig();
        } catch (Exception e) {
            if (e instanceof RuntimeException re) {
                throw re;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public Object get() {
        return this;
    }

    public SmallRyeConfig get(CreationalContext ctx) {
        SmallRyeConfig smallRyeConfig = this.create(ctx);
        if (!((CreationalContextImpl) ctx).hasDependentInstances()) {
            return smallRyeConfig;
        } else {
            CreationalContextImpl.addDependencyToParent(this, smallRyeConfig, ctx);
            return smallRyeConfig;
        }
    }

    public String getIdentifier() {
        return "Cpbmp8PpqVZ-9gJT2ESlyl9KDC8";
    }

    public Set getTypes() {
        return this.types;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return ConfigProducer.class;
    }

    public Class getImplementationClass() {
        return SmallRyeConfig.class;
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any InjectableBean reporting the same identifier counts as equal, even if it is a
        // different object.
        return other instanceof InjectableBean && "Cpbmp8PpqVZ-9gJT2ESlyl9KDC8".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode independent of instance state, in line with equals, which
        // ignores everything but the identifier.
        return -1679910920;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
