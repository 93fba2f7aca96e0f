/*
 * Provides one shared CommandLineArguments annotation instance, reachable only through INSTANCE
 * because the constructor is private.
 */
package io.quarkus.runtime.annotations;

import io.quarkus.arc.AbstractAnnotationLiteral;

import java.lang.annotation.Annotation;

@SuppressWarnings("all")
public class CommandLineArguments_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements CommandLineArguments {

    public static final CommandLineArguments_ArcAnnotationLiteral INSTANCE = new CommandLineArguments_ArcAnnotationLiteral();

    private CommandLineArguments_ArcAnnotationLiteral() {
    }

    public Class annotationType() {
        return CommandLineArguments.class;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any Annotation whose type is CommandLineArguments is equal, because the annotation has
        // no members to compare. The hash of 0 fits, since an annotation's hash is the sum over
        // its members.
        return obj instanceof Annotation && CommandLineArguments.class.equals(((Annotation) obj).annotationType());
    }

    public int hashCode() {
        return 0;
    }

    public String toString() {
        return "@io.quarkus.runtime.annotations.CommandLineArguments()";
    }
}
