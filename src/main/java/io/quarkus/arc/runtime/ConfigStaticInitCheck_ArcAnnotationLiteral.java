/*
 * Single shared literal for the ConfigStaticInitCheck annotation, which has no members; the
 * private constructor makes INSTANCE the only object. It equals any annotation whose
 * annotationType is ConfigStaticInitCheck. hashCode returns 0 because the annotation contract sums
 * over members and there are none.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.AbstractAnnotationLiteral;

import java.lang.annotation.Annotation;

@SuppressWarnings("all")
public class ConfigStaticInitCheck_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements ConfigStaticInitCheck {

    public static final ConfigStaticInitCheck_ArcAnnotationLiteral INSTANCE = new ConfigStaticInitCheck_ArcAnnotationLiteral();

    private ConfigStaticInitCheck_ArcAnnotationLiteral() {
    }

    public Class annotationType() {
        return ConfigStaticInitCheck.class;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Annotation && ConfigStaticInitCheck.class.equals(((Annotation) obj).annotationType());
    }

    public int hashCode() {
        return 0;
    }

    public String toString() {
        return "@io.quarkus.arc.runtime.ConfigStaticInitCheck()";
    }
}
