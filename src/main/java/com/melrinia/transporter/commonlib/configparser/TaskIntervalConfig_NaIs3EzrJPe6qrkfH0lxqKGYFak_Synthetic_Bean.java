/*
 * Exposes the TaskIntervalConfig mapping, the configuration under the taskinterval prefix, as a
 * CDI bean. Every call to get runs create, so a new mapping object is built for each caller. The
 * constructor stores the prefix and mapping type as parameters and prepares a provider for the
 * current InjectionPoint. create resolves that injection point, combines it with the parameters in
 * a synthetic creational context, and lets ConfigMappingCreator build the object. Failures surface
 * as unchecked exceptions, and two beans are equal when their identifiers match.
 */
package com.melrinia.transporter.commonlib.configparser;

import io.quarkus.arc.BeanCreator;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl.TypeAndQualifiers;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
/**
 * A synthetic bean that exposes a {@code io.smallrye.config.ConfigMapping} as CDI bean.
 */
public class TaskIntervalConfig_NaIs3EzrJPe6qrkfH0lxqKGYFak_Synthetic_Bean implements InjectableBean<TaskIntervalConfig>, Supplier {

    private final Set<Type> types;

    public TaskIntervalConfig_NaIs3EzrJPe6qrkfH0lxqKGYFak_Synthetic_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.types = Set.of(Class.forName("com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig", false, cl), Object.class);
            this.injectProviderSupplier1 = new FixedValueSupplier(new InjectionPointProvider());
            this.params = new HashMap<String, Object>();
            // The creator receives these entries through the synthetic context: taskinterval as
            // the prefix and TaskIntervalConfig as the type to build.
            params.put("prefix", "taskinterval");
            params.put("type", Class.forName("com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig", false, cl));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public Object createSynthetic(SyntheticCreationalContext<com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig> context) {
        return ((BeanCreator) new ConfigMappingCreator()).create(context);
    }

    public TaskIntervalConfig create(CreationalContext<TaskIntervalConfig> ctx) {
        try {
            // References for the creator, keyed by type and qualifiers; only the InjectionPoint
            // entry is put here.
            Map<TypeAndQualifiers, Object> injectedReferences = new HashMap<>();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            try {
                TypeAndQualifiers injectionPointType = new TypeAndQualifiers(Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl),
                        null);
                // The provider returns the injection point of the current requester, resolved in a
                // child of the caller's context.
                InjectableReferenceProvider<jakarta.enterprise.inject.spi.InjectionPoint> provider = injectProviderSupplier1.get();
                injectedReferences.put(injectionPointType,
                        provider.get(CreationalContextImpl.child(provider, ctx)));
            } catch (RuntimeException e) {
                // Wraps a resolution failure with this bean's identifier, so the error points at
                // this bean.
                throw new RuntimeException(
                        "Error injecting synthetic injection point of bean: " + this.getIdentifier(),
                        e);
            }
            SyntheticCreationalContext<com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig> synCtx = new SyntheticCreationalContextImpl<com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig>(
                    ctx, params,
                    injectedReferences);
            TaskIntervalConfig instance = null;
            try {
                // Any exception thrown by the creator is turned into a CreationException carrying
                // the cause in its message.
                instance = (TaskIntervalConfig) createSynthetic(synCtx);
            } catch (Exception e) {
                throw new CreationException(
                        "Error creating synthetic bean [" + this.getIdentifier() + "]: " + e,
                        e);
            }
            return instance;
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    public Object get() {
        return this;
    }

    public TaskIntervalConfig get(CreationalContext<TaskIntervalConfig> ctx) {
        TaskIntervalConfig instance = create(ctx);
        // The new instance is linked to the parent context only if this context holds dependent
        // instances; otherwise it is returned directly.
        if (!((CreationalContextImpl) ctx).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent(this, instance, ctx);
        return instance;
    }

    public String getIdentifier() {
        return "NaIs3EzrJPe6qrkfH0lxqKGYFak";
    }

    public Set<Type> getTypes() {
        return types;
    }

    public Class<?> getBeanClass() {
        return TaskIntervalConfig.class;
    }

    public Class<?> getImplementationClass() {
        return TaskIntervalConfig.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof InjectableBean)) {
            return false;
        }
        InjectableBean<?> that = (InjectableBean<?>) obj;
        // Equality depends on the identifier alone, not on the class of the other bean.
        return this.getIdentifier().equals(that.getIdentifier());
    }

    public int hashCode() {
        return 1415751126;
    }

    public String toString() {
        return Beans.toString(this);
    }
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Creator parameters, built once in the constructor and reused by every create call.
     */
    private final Map<java.lang.String, java.lang.Object> params;

    /**
     * A fixed supplier that always hands back the same InjectionPoint provider.
     */
    private final Supplier<InjectableReferenceProvider<jakarta.enterprise.inject.spi.InjectionPoint>> injectProviderSupplier1;
}
