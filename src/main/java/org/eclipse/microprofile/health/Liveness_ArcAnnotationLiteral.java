/*
 * Represents the member-less Liveness annotation as a single shared object whose equality and hash
 * follow the Annotation contract.
 */
package org.eclipse.microprofile.health;

import io.quarkus.arc.AbstractAnnotationLiteral;

import java.lang.annotation.Annotation;

@SuppressWarnings("all")
public class Liveness_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Liveness {

    /**
     * The private constructor leaves this as the only instance.
     */
    public static final Liveness_ArcAnnotationLiteral INSTANCE = new Liveness_ArcAnnotationLiteral();

    private Liveness_ArcAnnotationLiteral() {
    }

    public Class annotationType() {
        return Liveness.class;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal to any annotation whose type is Liveness, including one obtained by reflection.
        if (!(obj instanceof Annotation)) return false;
        Annotation other = (Annotation) obj;
        if (!Liveness.class.equals(other.annotationType())) return false;
        return true;
    }

    public int hashCode() {
        // Zero because the hash is a sum over members and Liveness has none.
        int hash = 0;
        return hash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("@");
        builder.append("org.eclipse.microprofile.health.Liveness");
        builder.append("(");
        builder.append(")");
        return builder.toString();
    }

}
