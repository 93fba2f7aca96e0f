/*
 * Describes to the ArC container a singleton bean whose instance comes from calling
 * getAllThreadContext on a SmallRyeContextPropagationProvider obtained through the supplier given
 * to the constructor. get(CreationalContext) asks the active Singleton context for the instance.
 * Under CDI rules that context calls create when it holds none yet, and create borrows a
 * declaring-bean instance for the producer call. The constructor resolves the bean types
 * reflectively. Equality rests only on the identifier string, and hashCode returns a fixed value
 * that matches it.
 */
package io.quarkus.smallrye.context.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.smallrye.context.SmallRyeThreadContext;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Location: io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider#getAllThreadContext
 */
public class SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_CXanFCUDqo_iyJu37z8mE6Hx6SE_Bean
        implements InjectableBean, Supplier {

    /**
     * Holds exactly three classes: ThreadContext, Object and SmallRyeThreadContext, all fixed when
     * the constructor runs.
     */
    private final Set types;
    /**
     * The object it returns must be both an InjectableReferenceProvider, as create needs, and an
     * InjectableBean, as create and getDeclaringBean need.
     */
    private final Supplier declaringProviderSupplier;

    /**
     * Each call makes a fresh CreationalContextImpl for the declaring bean, so destroying that
     * bean afterwards only releases what was created for this one call.
     */
    @SuppressWarnings("unchecked")
    @Override
    public SmallRyeThreadContext create(CreationalContext creationalContext) {
        try {
            Object declaringProvider = declaringProviderSupplier.get();
            CreationalContext declaringContext = new CreationalContextImpl<>(this);
            SmallRyeContextPropagationProvider declaringBean = ((InjectableReferenceProvider<SmallRyeContextPropagationProvider>) declaringProvider)
                    .get(declaringContext);
            // Invoke the producer method and destroy the dependent instance afterwards
            SmallRyeThreadContext instance = declaringBean.getAllThreadContext();
            ((InjectableBean) declaringProvider).destroy(declaringBean, declaringContext);
            return instance;
        } catch (Exception e) {
            // Unchecked exceptions pass through unchanged, while checked ones are wrapped in
            // CreationException, because create declares no checked exceptions.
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

    public SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_CXanFCUDqo_iyJu37z8mE6Hx6SE_Bean(
            Supplier declaringProviderSupplier) {
        // Both classes are looked up through the thread context class loader with initialize set
        // to false, so neither class's static initializer runs here.
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        Class<?> threadContextClass = null;
        Class<?> smallRyeThreadContextClass = null;
        try {
            threadContextClass = Class.forName("org.eclipse.microprofile.context.ThreadContext",
                    false, classLoader);
            smallRyeThreadContextClass = Class.forName("io.smallrye.context.SmallRyeThreadContext", false,
                    classLoader);
        } catch (Throwable t) {
            // sneakyThrow rethrows any Throwable, including a ClassNotFoundException, without
            // wrapping it. Java's unchecked generic cast lets a checked exception escape even
            // though the constructor declares none.
            throw sneakyThrow(t);
        }
        this.types = Set.of(threadContextClass, Object.class, smallRyeThreadContextClass);
        this.declaringProviderSupplier = declaringProviderSupplier;
    }

    @Override
    public SmallRyeThreadContext get(CreationalContext creationalContext) {
        // requireContainer and the Singleton context are resolved on every call rather than
        // cached, so this needs a running container with an active Singleton context.
        Context context = Arc.requireContainer()
                .getActiveContext(Singleton.class);
        // The context returns the instance it already holds, or creates one through this bean's
        // create using the new CreationalContextImpl.
        return (SmallRyeThreadContext) context.get(this,
                new CreationalContextImpl<SmallRyeThreadContext>(this));
    }

    @Override
    public String getIdentifier() {
        return "hh-DombErEfoFS8YN4k9lXl8TK4";
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    /**
     * Calls the supplier again on each invocation rather than caching its result.
     */
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return SmallRyeContextPropagationProvider.class;
    }

    public Class getImplementationClass() {
        return SmallRyeThreadContext.class;
    }

    @Override
    public boolean isDefaultBean() {
        // Being a default bean means another bean with the same types can take its place.
        return true;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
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
        InjectableBean other = (InjectableBean) obj;
        // Any InjectableBean reporting the same identifier counts as equal, even if it is a
        // different class.
        return "hh-DombErEfoFS8YN4k9lXl8TK4".equals(other.getIdentifier());
    }

    @Override
    public int hashCode() {
        // Returns a constant, which keeps hashCode consistent with equals, since equal beans share
        // the one identifier.
        return 383787599;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * The cast to T is unchecked and erased at runtime, so t is thrown as it is and this method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

}
