/*
 * Represents an @Connector annotation with a given connector name as an ordinary object, so code
 * can compare or hash it against Connector annotations read by reflection.
 */
package org.eclipse.microprofile.reactive.messaging.spi;

import io.quarkus.arc.AbstractAnnotationLiteral;

@SuppressWarnings("all")
public class Connector_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Connector {

    private final String value;

    public Connector_ArcAnnotationLiteral(String value) {
        this.value = value;
    }

    public Class annotationType() {
        return Connector.class;
    }

    public String value() {
        return value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any Connector implementation is accepted, and equality depends only on the value()
        // strings.
        if (!(obj instanceof Connector)) return false;
        Connector other = (Connector) obj;
        if (!value.equals(other.value())) return false;
        return true;
    }

    public int hashCode() {
        int hash = 0;
        // Multiplication binds tighter than XOR, which gives the Annotation rule (127 * member
        // name hash) ^ member value hash.
        hash += (127 * "value".hashCode() ^ this.value.hashCode());
        return hash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("@");
        builder.append("org.eclipse.microprofile.reactive.messaging.spi.Connector");
        builder.append("(");
        builder.append("value=");
        // The value is appended without quotes, so a name such as my-connector appears as
        // value=my-connector.
        builder.append(this.value);
        builder.append(")");
        return builder.toString();
    }

}
