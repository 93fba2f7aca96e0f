/*
 * Gives the member-less Readiness annotation one shared instance whose equals and hashCode obey
 * the Annotation contract.
 */
package org.eclipse.microprofile.health;

import io.quarkus.arc.AbstractAnnotationLiteral;

import java.lang.annotation.Annotation;

@SuppressWarnings("all")
public class Readiness_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Readiness {

    /**
     * The only instance, since the constructor is private.
     */
    public static final Readiness_ArcAnnotationLiteral INSTANCE = new Readiness_ArcAnnotationLiteral();

    private Readiness_ArcAnnotationLiteral() {
    }

    public Class annotationType() {
        return Readiness.class;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any Annotation whose annotationType is Readiness counts as equal, whether it comes from
        // this class or from reflection.
        if (!(obj instanceof Annotation)) return false;
        Annotation other = (Annotation) obj;
        if (!Readiness.class.equals(other.annotationType())) return false;
        return true;
    }

    public int hashCode() {
        // With no members, the Annotation hash sum is empty, which gives 0.
        int hash = 0;
        return hash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("@");
        builder.append("org.eclipse.microprofile.health.Readiness");
        builder.append("(");
        builder.append(")");
        return builder.toString();
    }

}
