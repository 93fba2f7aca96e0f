/*
 * Represents an @Channel annotation with a given channel name as an ordinary object, equal to and
 * hashing like reflective instances with the same name.
 */
package org.eclipse.microprofile.reactive.messaging;

import io.quarkus.arc.AbstractAnnotationLiteral;

@SuppressWarnings("all")
public class Channel_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Channel {

    private final String value;

    public Channel_ArcAnnotationLiteral(String value) {
        this.value = value;
    }

    public Class annotationType() {
        return Channel.class;
    }

    public String value() {
        return value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matches any Channel implementation by comparing the value() strings.
        if (!(obj instanceof Channel)) return false;
        Channel other = (Channel) obj;
        if (!value.equals(other.value())) return false;
        return true;
    }

    public int hashCode() {
        int hash = 0;
        // Annotation hashCode rule for one member: (127 * "value".hashCode()) ^ value.hashCode(),
        // with the multiplication done before the XOR.
        hash += (127 * "value".hashCode() ^ this.value.hashCode());
        return hash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("@");
        builder.append("org.eclipse.microprofile.reactive.messaging.Channel");
        builder.append("(");
        builder.append("value=");
        // For a name such as prices the result is
        // @org.eclipse.microprofile.reactive.messaging.Channel(value=prices).
        builder.append(this.value);
        builder.append(")");
        return builder.toString();
    }

}
