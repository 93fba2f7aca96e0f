/*
 * Stands in at runtime for an @EmitterFactoryFor annotation that holds one Class. Its equality and
 * hash code match any other EmitterFactoryFor instance naming the same class.
 */
package io.smallrye.reactive.messaging.annotations;

import io.quarkus.arc.AbstractAnnotationLiteral;

@SuppressWarnings("ClassExplicitlyAnnotation")
public class EmitterFactoryFor_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements EmitterFactoryFor {
    private final Class value;
    public EmitterFactoryFor_ArcAnnotationLiteral(Class value) {
        this.value = value;
    }
    public Class annotationType() {
        return EmitterFactoryFor.class;
    }
    public Class value() {
        return this.value;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmitterFactoryFor)) {
            return false;
        }
        EmitterFactoryFor that = (EmitterFactoryFor) o;
        // Class equality is identity, so the same class name loaded by two class loaders does not
        // match.
        if (!value.equals(that.value())) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int result = 0;
        // Same annotation hash rule as a single string member: (127 * "value".hashCode()) XORed
        // with the class's identity-based hash.
        result += 127 * "value".hashCode() ^ value.hashCode();
        return result;
    }
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("@io.smallrye.reactive.messaging.annotations.EmitterFactoryFor" + '(');
        sb.append("value=");
        // Class.toString prefixes "class " or "interface ", giving for example value=class
        // com.example.Foo.
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
