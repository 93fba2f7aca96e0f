/*
 * Registers SpecialColumnNameTransformation as an application-scoped bean whose types are itself,
 * Transformation and Object. Being a Transformation places it in the @All list that
 * DebeziumConsumerManager receives. The constructor turns the passed TransformationConfig supplier
 * into a provider that reports the constructor's only parameter as the current injection point.
 * create resolves that provider under a child creational context and builds the instance with the
 * result. Requests through get(CreationalContext) receive one client proxy, created on first use
 * and shared afterward.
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

public class SpecialColumnNameTransformation_Bean
        implements
            InjectableBean,
            Supplier {

    private final Supplier transformationConfigSupplier;

    /**
     * Holds the shared proxy. Volatile publication means a thread reading it sees a fully
     * constructed object.
     */
    private volatile SpecialColumnNameTransformation_ClientProxy proxy;

    /**
     * Copies the field into a local so the null test and the return agree. The proxy is created on
     * the first call and kept for all later ones.
     */
    private SpecialColumnNameTransformation_ClientProxy proxy() {
        SpecialColumnNameTransformation_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new SpecialColumnNameTransformation_ClientProxy("W1kbKu5uprev71-LBF2836pbwyQ");
            this.proxy = proxy;
        }
        return proxy;
    }

    @SuppressWarnings("unchecked")
    public SpecialColumnNameTransformation_Bean(Supplier transformationConfig) {
        // Names are resolved through the context class loader with initialization disabled, so no
        // static initializer runs here. Checked and unchecked failures alike escape through
        // rethrow unwrapped.
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Class beanClass =
                    Class.forName("com.melrinia.transporter.cdcreader.debezium.transformations.SpecialColumnNameTransformation",
                            false, classLoader);
            Class transformationClass =
                    Class.forName("com.melrinia.transporter.cdcreader.debezium.transformations.Transformation",
                            false, classLoader);
            this.types = Set.of(beanClass, transformationClass, Object.class);

            // TransformationConfig config, resolved against the current injection point
            Set ips = Set.of();
            // The constructor has exactly one parameter, TransformationConfig, which is why the
            // injection point index passed below is 0.
            Constructor originalConstructor = Reflections.findConstructor(
                    SpecialColumnNameTransformation.class,
                    new Class[] {
                            TransformationConfig.class });
            Class transformationConfigClass =
                    Class.forName("com.melrinia.transporter.commonlib.configparser.TransformationConfig", false,
                            classLoader);

            // During resolution the provider presents constructor parameter 0 as the current
            // injection point, with default qualifiers and no extra annotations.
            this.transformationConfigSupplier =
                    new FixedValueSupplier(
                            new CurrentInjectionPointProvider(this, transformationConfig,
                                    transformationConfigClass,
                                    Qualifiers.IP_DEFAULT_QUALIFIERS, ips,
                                    originalConstructor, 0, false));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The config is resolved under a child of the given creational context, so whatever is created
     * for it belongs with this instance. Unchecked exceptions propagate with their own type, and
     * checked ones become CreationException.
     */
    public SpecialColumnNameTransformation create(CreationalContext creationalContext) {
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.transformationConfigSupplier.get();
            CreationalContextImpl context =
                    CreationalContextImpl.child(provider, creationalContext);
            Object transformationConfig = provider.get(context);
            return new SpecialColumnNameTransformation(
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
     * The creational context is not used; every caller receives the same proxy.
     */
    public SpecialColumnNameTransformation get(CreationalContext creationalcontext) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "W1kbKu5uprev71-LBF2836pbwyQ";
    }

    private final Set types;

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return SpecialColumnNameTransformation.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Only the identifier decides equality, so any InjectableBean returning this identifier
     * matches, regardless of its class. The fixed hashCode keeps such equal beans in the same
     * bucket.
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
            return "W1kbKu5uprev71-LBF2836pbwyQ".equals(inj.getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return 391911433;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time and the original throwable is
        // thrown unwrapped. The return type only lets the constructor write throw rethrow(...).
        throw (T) thrown;
    }
}
