/*
 * Supplies the member-less Startup annotation as one reusable object, with equals and hashCode
 * matching the Annotation contract.
 */
package org.eclipse.microprofile.health;

import io.quarkus.arc.AbstractAnnotationLiteral;

import java.lang.annotation.Annotation;

@SuppressWarnings("all")
public class Startup_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Startup {

    /**
     * Shared instance; the private constructor prevents any other.
     */
    public static final Startup_ArcAnnotationLiteral INSTANCE = new Startup_ArcAnnotationLiteral();

    private Startup_ArcAnnotationLiteral() {
    }

    public Class annotationType() {
        return Startup.class;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matches on annotation type alone, so a reflected Startup annotation is equal to
        // INSTANCE.
        if (!(obj instanceof Annotation)) return false;
        Annotation other = (Annotation) obj;
        if (!Startup.class.equals(other.annotationType())) return false;
        return true;
    }

    public int hashCode() {
        // Startup declares no members, so the sum of member hashes is 0.
        int hash = 0;
        return hash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("@");
        builder.append("org.eclipse.microprofile.health.Startup");
        builder.append("(");
        builder.append(")");
        return builder.toString();
    }

}
