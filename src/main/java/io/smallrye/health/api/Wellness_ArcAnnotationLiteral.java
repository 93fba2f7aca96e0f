/*
 * Provides one reusable value of the Wellness annotation that acts like a real @Wellness instance
 * when compared, hashed and printed.
 */
package io.smallrye.health.api;

import io.quarkus.arc.AbstractAnnotationLiteral;

import java.lang.annotation.Annotation;

@SuppressWarnings("all")
public class Wellness_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Wellness {

    public static final Wellness_ArcAnnotationLiteral INSTANCE = new Wellness_ArcAnnotationLiteral();

    private Wellness_ArcAnnotationLiteral() {
    }

    public Class annotationType() {
        return Wellness.class;
    }

    /**
     * Accepts any Annotation whose type is Wellness, including instances read by reflection, and
     * compares no members.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Annotation)) return false;
        Annotation other = (Annotation) obj;
        if (!Wellness.class.equals(other.annotationType())) return false;
        return true;
    }

    /**
     * Under the java.lang.annotation.Annotation contract a member-less annotation hashes to 0, so
     * this agrees with every instance that equals accepts.
     */
    public int hashCode() {
        int hash = 0;
        return hash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("@");
        builder.append("io.smallrye.health.api.Wellness");
        builder.append("(");
        builder.append(")");
        return builder.toString();
    }

}
