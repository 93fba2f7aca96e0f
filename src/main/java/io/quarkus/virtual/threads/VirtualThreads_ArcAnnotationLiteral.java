/*
 * Provides one shared instance of the member-less VirtualThreads annotation, for code that needs
 * an annotation object rather than a declaration.
 */
package io.quarkus.virtual.threads;

import io.quarkus.arc.AbstractAnnotationLiteral;

import java.lang.annotation.Annotation;

@SuppressWarnings("all")
public class VirtualThreads_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements VirtualThreads {

    /**
     * The only instance there is, since the constructor is private.
     */
    public static final VirtualThreads_ArcAnnotationLiteral INSTANCE = new VirtualThreads_ArcAnnotationLiteral();

    private VirtualThreads_ArcAnnotationLiteral() {
    }

    public Class annotationType() {
        return VirtualThreads.class;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any Annotation whose annotationType is VirtualThreads is equal, whatever class
        // implements it.
        if (!(obj instanceof Annotation)) return false;
        Annotation other = (Annotation) obj;
        if (!VirtualThreads.class.equals(other.annotationType())) return false;
        return true;
    }

    public int hashCode() {
        // With no members the annotation hash, a sum over members, is 0.
        int hash = 0;
        return hash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("@");
        builder.append("io.quarkus.virtual.threads.VirtualThreads");
        builder.append("(");
        builder.append(")");
        return builder.toString();
    }

}
