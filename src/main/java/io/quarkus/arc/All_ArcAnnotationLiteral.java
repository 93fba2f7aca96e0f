/*
 * Provides one shared instance of the member-less All annotation for code that needs an All value
 * at runtime.
 */
package io.quarkus.arc;

import io.quarkus.arc.AbstractAnnotationLiteral;

import java.lang.annotation.Annotation;

@SuppressWarnings("all")
public class All_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements All {

    public static final All_ArcAnnotationLiteral INSTANCE = new All_ArcAnnotationLiteral();

    private All_ArcAnnotationLiteral() {
    }

    public Class annotationType() {
        return All.class;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any Annotation whose type is All counts as equal, including instances not made by this
        // class, since there are no members to compare.
        if (!(obj instanceof Annotation)) return false;
        Annotation other = (Annotation) obj;
        if (!All.class.equals(other.annotationType())) return false;
        return true;
    }

    public int hashCode() {
        // Zero follows the Annotation hash rule for a type with no members, so equal values keep
        // equal hashes.
        return 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("@");
        builder.append("io.quarkus.arc.All");
        builder.append("(");
        builder.append(")");
        return builder.toString();
    }

}
