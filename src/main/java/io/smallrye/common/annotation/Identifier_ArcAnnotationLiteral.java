/*
 * Represents an Identifier annotation instance carrying one string value, with equals, hashCode
 * and toString following the Annotation contract for a single member.
 */
package io.smallrye.common.annotation;

import io.quarkus.arc.AbstractAnnotationLiteral;

@SuppressWarnings("all")
public class Identifier_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Identifier {

    /**
     * Must be non-null: equals and hashCode both call methods on it.
     */
    private final String value;

    public Identifier_ArcAnnotationLiteral(String value) {
        this.value = value;
    }

    public Class annotationType() {
        return Identifier.class;
    }

    public String value() {
        return value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any Identifier with an equal value matches, whatever class implements it.
        if (!(obj instanceof Identifier)) return false;
        Identifier other = (Identifier) obj;
        if (!value.equals(other.value())) return false;
        return true;
    }

    public int hashCode() {
        int hash = 0;
        // Per the Annotation contract: 127 times the member name's hash, XORed with the value's
        // hash; * binds tighter than ^, so the product is taken first.
        hash += (127 * "value".hashCode() ^ this.value.hashCode());
        return hash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("@");
        builder.append("io.smallrye.common.annotation.Identifier");
        builder.append("(");
        builder.append("value=");
        builder.append(this.value);
        builder.append(")");
        return builder.toString();
    }

}
