/*
 * Registers NullCharacterTransformation as an application-scoped bean of types Transformation,
 * Object and itself. The Transformation type is what lets it join the @All list of Transformation
 * beans that DebeziumConsumerManager receives. The constructor wraps the given
 * TransformationConfig supplier in a provider that marks the single constructor parameter as the
 * current injection point. create resolves that provider under a child creational context and
 * passes the result to the one-argument constructor. get(CreationalContext) hands out one client
 * proxy, built on first use, instead of the instance.
 */
package com.melrinia.transporter.cdcreader.debezium.transformations;

import com.melrinia.transporter.commonlib.configparser.TransformationConfig;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Constructor;
import java.util.Set;
import java.util.function.Supplier;

public class NullCharacterTransformation_Bean
        implements
            InjectableBean,
            Supplier {

    private final Supplier transformationConfigSupplier;

    /**
     * Cached proxy, volatile so that other threads see a fully built one.
     */
    private volatile NullCharacterTransformation_ClientProxy proxy;

    /**
     * The first call builds the proxy and later calls reuse it. The local copy keeps the null
     * check and the return consistent with each other.
     */
    private NullCharacterTransformation_ClientProxy proxy() {
        NullCharacterTransformation_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new NullCharacterTransformation_ClientProxy("TYgKi25hV1HuQWv_44xtL3H2fd4");
            this.proxy = proxy;
        }
        return proxy;
    }

    @SuppressWarnings("unchecked")
    public NullCharacterTransformation_Bean(Supplier transformationConfig) {
        // Classes are loaded through the context class loader without initialization. Any
        // throwable, checked or not, leaves through rethrow unchanged.
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Class transformationClass =
                    Class.forName("com.melrinia.transporter.cdcreader.debezium.transformations.Transformation",
                            false, classLoader);
            Class beanClass =
                    Class.forName("com.melrinia.transporter.cdcreader.debezium.transformations.NullCharacterTransformation",
                            false, classLoader);
            this.types = Set.of(transformationClass, Object.class, beanClass);

            // TransformationConfig config, resolved against the current injection point
            Set ips = Set.of();
            // The index 0 passed below refers to this constructor's first and only parameter,
            // TransformationConfig.
            Constructor originalConstructor = Reflections.findConstructor(NullCharacterTransformation.class, new Class[] {
                    TransformationConfig.class });
            Class transformationConfigClass =
                    Class.forName("com.melrinia.transporter.commonlib.configparser.TransformationConfig", false,
                            classLoader);

            // While resolving, the provider exposes that parameter as the current injection point,
            // typed TransformationConfig with default qualifiers.
            this.transformationConfigSupplier =
                    new FixedValueSupplier(new CurrentInjectionPointProvider(this, transformationConfig,
                            transformationConfigClass, Qualifiers.IP_DEFAULT_QUALIFIERS, ips,
                            originalConstructor, 0, false));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The config is resolved under a child of the given creational context, so objects created for
     * it are recorded with this instance. A checked exception is wrapped in CreationException,
     * while unchecked ones pass through with their own type.
     */
    public NullCharacterTransformation create(CreationalContext creationalContext) {
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.transformationConfigSupplier.get();
            CreationalContextImpl context =
                    CreationalContextImpl.child(provider, creationalContext);
            Object transformationConfig = provider.get(context);
            return new NullCharacterTransformation(
                    (com.melrinia.transporter.commonlib.configparser.TransformationConfig) transformationConfig);
        } catch (Exception exception) {
            if (exception instanceof RuntimeException) {
                throw (RuntimeException) exception;
            }
            throw new CreationException(exception);
        }
    }

    public Object get() {
        return this;
    }

    /**
     * Ignores the creational context and returns the shared proxy.
     */
    public NullCharacterTransformation get(CreationalContext creationalcontext) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "TYgKi25hV1HuQWv_44xtL3H2fd4";
    }

    private final Set types;

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return NullCharacterTransformation.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Equal to any InjectableBean with the same identifier, of whatever class. The constant
     * hashCode below keeps equal beans hashing alike.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (!(obj instanceof InjectableBean)) {
                return false;
            }
            InjectableBean inj = (InjectableBean) obj;
            return "TYgKi25hV1HuQWv_44xtL3H2fd4".equals(inj.getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return -628214739;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable unwrapped. The return type only lets
        // callers write throw rethrow(...), so a constructor's final fields still count as
        // assigned.
        throw (T) thrown;
    }
}
