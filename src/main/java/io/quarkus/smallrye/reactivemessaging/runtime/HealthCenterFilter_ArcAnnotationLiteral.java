/*
 * Provides one shared instance of the element-less HealthCenterFilter annotation, used as the
 * HealthCenterInterceptor binding. Equality is by annotation type alone, and the hash is 0, as the
 * Annotation contract gives when there are no elements.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.AbstractAnnotationLiteral;

import java.lang.annotation.Annotation;

public class HealthCenterFilter_ArcAnnotationLiteral
        extends AbstractAnnotationLiteral
        implements HealthCenterFilter {

    public static final HealthCenterFilter_ArcAnnotationLiteral INSTANCE = new HealthCenterFilter_ArcAnnotationLiteral();

    /**
     * Private so INSTANCE stays the only instance.
     */
    private HealthCenterFilter_ArcAnnotationLiteral() {
    }

    public Class<? extends Annotation> annotationType() {
        return HealthCenterFilter.class;
    }

    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Annotation))
            return false;
        Annotation other = (Annotation) obj;
        return HealthCenterFilter.class.equals(other.annotationType());
    }

    public int hashCode() {
        return 0;
    }

    public String toString() {
        return "@io.quarkus.smallrye.reactivemessaging.runtime.HealthCenterFilter()";
    }
}
