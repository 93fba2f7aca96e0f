/*
 * Describes a synthetic bean of types String[] and Object, qualified by CommandLineArguments and
 * Any. Its instance comes from a function registered in ArcRecorder.syntheticBeanProviders under a
 * fixed key. create wraps the container's creational context in a SyntheticCreationalContextImpl
 * with empty params, and createSynthetic looks up that function and applies it. get(ctx) creates a
 * new array on each call and attaches it to the parent context only when dependents were recorded.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.annotations.CommandLineArguments_ArcAnnotationLiteral;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * The Supplier view returns this descriptor itself, so callers can hold it as a lazy reference to
 * the bean.
 */
public class Object_nGQSPoU0mrMYWLu586fbJU5BNwI_Synthetic_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;
    private final Map params;

    public Object_nGQSPoU0mrMYWLu586fbJU5BNwI_Synthetic_Bean() {
        this.types = Set.of(String[].class, Object.class);
        this.qualifiers = Set.of(CommandLineArguments_ArcAnnotationLiteral.INSTANCE, Any.Literal.INSTANCE);
        this.params = Map.of();
    }

    /**
     * Throws CreationException when no function is registered under the key yet. Otherwise it
     * casts the registered value to Function; a value of another type causes a ClassCastException,
     * which create rewraps.
     */
    public Object createSynthetic(SyntheticCreationalContext syntheticCtx) {
        Object provider = ArcRecorder.syntheticBeanProviders.get("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a");
        if (provider == null) {
            throw new CreationException(
                "Synthetic bean instance for java.lang.Object not initialized yet: java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem"
            );
        } else {
            return ((Function) provider).apply(syntheticCtx);
        }
    }

    public String[] create(CreationalContext ctx) {
        try {
            SyntheticCreationalContextImpl syntheticCtx = new SyntheticCreationalContextImpl(ctx, this.params, Map.of());
            try {
                return (String[]) this.createSynthetic(syntheticCtx);
            } catch (Exception e) {
                // Any failure, including the missing-provider CreationException, is wrapped again
                // with the bean identifier and the cause text in the message.
                throw new CreationException("Error creating synthetic bean [nGQSPoU0mrMYWLu586fbJU5BNwI]: " + e, e);
            }
        } catch (Exception e2) {
            // This catch only sees errors raised outside the inner try, such as from building the
            // context. RuntimeExceptions pass through unchanged, and checked ones become
            // CreationException.
            if (e2 instanceof RuntimeException re) {
                throw re;
            } else {
                throw new CreationException(e2);
            }
        }
    }

    @Override
    public Object get() {
        return this;
    }

    public String[] get(CreationalContext ctx) {
        String[] strings = this.create(ctx);
        // Casts the context to CreationalContextImpl. When dependent instances were created, it
        // registers this bean and the array with the parent context.
        if (!((CreationalContextImpl) ctx).hasDependentInstances()) {
            return strings;
        } else {
            CreationalContextImpl.addDependencyToParent(this, strings, ctx);
            return strings;
        }
    }

    public String getIdentifier() {
        return "nGQSPoU0mrMYWLu586fbJU5BNwI";
    }

    public Set getTypes() {
        return this.types;
    }

    public Set getQualifiers() {
        return this.qualifiers;
    }

    public Class getBeanClass() {
        return Object.class;
    }

    public Class getImplementationClass() {
        return Object.class;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality is by identifier alone, so any InjectableBean reporting the same identifier is
        // equal. The fixed hashCode keeps every such instance in the same hash bucket, which
        // matches this rule.
        return other instanceof InjectableBean && "nGQSPoU0mrMYWLu586fbJU5BNwI".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1769711213;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
