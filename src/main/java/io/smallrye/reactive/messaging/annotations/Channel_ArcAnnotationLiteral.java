/*
 * Stands in at runtime for a @Channel annotation that carries one string. Its equality and hash
 * code match any other Channel instance with the same value.
 */
package io.smallrye.reactive.messaging.annotations;

import io.quarkus.arc.AbstractAnnotationLiteral;

@SuppressWarnings("ClassExplicitlyAnnotation")
public class Channel_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Channel {
    private final String value;
    public Channel_ArcAnnotationLiteral(String value) {
        this.value = value;
    }
    public Class annotationType() {
        return Channel.class;
    }
    public String value() {
        return this.value;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any Channel implementation with an equal value() counts as equal, not only this class,
        // so it also matches annotations read by reflection.
        if (!(o instanceof Channel)) {
            return false;
        }
        Channel that = (Channel) o;
        if (!value.equals(that.value())) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int result = 0;
        // This follows the annotation hash rule: multiplication binds before XOR, so 127 *
        // "value".hashCode() wraps to 1335633679 in int arithmetic and is then XORed with the
        // string's hash.
        result += 127 * "value".hashCode() ^ value.hashCode();
        return result;
    }
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // For value "orders" this yields
        // @io.smallrye.reactive.messaging.annotations.Channel(value=orders).
        sb.append("@io.smallrye.reactive.messaging.annotations.Channel" + '(');
        sb.append("value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
