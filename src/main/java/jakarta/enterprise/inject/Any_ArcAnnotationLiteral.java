/*
 * Provides one shared object for the member-less @Any annotation, to use wherever an Any instance
 * has to be supplied or compared.
 */
package jakarta.enterprise.inject;

import io.quarkus.arc.AbstractAnnotationLiteral;

import java.lang.annotation.Annotation;

@SuppressWarnings("all")
public class Any_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Any {

    public static final Any_ArcAnnotationLiteral INSTANCE = new Any_ArcAnnotationLiteral();

    private Any_ArcAnnotationLiteral() {
    }

    public Class annotationType() {
        return Any.class;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any Annotation whose annotationType is Any counts as equal, whatever class implements
        // it.
        if (!(obj instanceof Annotation)) return false;
        Annotation other = (Annotation) obj;
        if (!Any.class.equals(other.annotationType())) return false;
        return true;
    }

    public int hashCode() {
        // With no members the Annotation hash sum has no terms, so the hash is always zero.
        int hash = 0;
        return hash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("@");
        builder.append("jakarta.enterprise.inject.Any");
        builder.append("(");
        builder.append(")");
        return builder.toString();
    }

}
