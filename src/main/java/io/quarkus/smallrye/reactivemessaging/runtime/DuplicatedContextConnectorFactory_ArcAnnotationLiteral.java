/*
 * Supplies one reusable instance of the DuplicatedContextConnectorFactory annotation for places
 * that need an Annotation object, such as an interceptor binding set.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

public class DuplicatedContextConnectorFactory_ArcAnnotationLiteral
        extends
        io.quarkus.arc.AbstractAnnotationLiteral
        implements
        io.quarkus.smallrye.reactivemessaging.runtime.DuplicatedContextConnectorFactory {

    /**
     * Shared singleton; the private constructor keeps it the only instance.
     */
    public static final DuplicatedContextConnectorFactory_ArcAnnotationLiteral INSTANCE = new DuplicatedContextConnectorFactory_ArcAnnotationLiteral();

    private DuplicatedContextConnectorFactory_ArcAnnotationLiteral() {
    }

    @Override
    public Class<? extends java.lang.annotation.Annotation> annotationType() {
        return io.quarkus.smallrye.reactivemessaging.runtime.DuplicatedContextConnectorFactory.class;
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof java.lang.annotation.Annotation))
            return false;
        java.lang.annotation.Annotation other = (java.lang.annotation.Annotation) obj;
        // The class implements no annotation elements, so two such annotations are equal exactly
        // when their types match.
        return io.quarkus.smallrye.reactivemessaging.runtime.DuplicatedContextConnectorFactory.class
                .equals(other.annotationType());
    }

    @Override
    public int hashCode() {
        // With no elements, the Annotation hashCode contract (a sum over element hashes) gives 0.
        return 0;
    }

    @Override
    public String toString() {
        return "@io.quarkus.smallrye.reactivemessaging.runtime.DuplicatedContextConnectorFactory()";
    }
}
