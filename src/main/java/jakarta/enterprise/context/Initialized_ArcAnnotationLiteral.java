/*
 * Represents an @Initialized annotation carrying a given Class value as an ordinary object,
 * comparable and hashable alongside instances obtained by reflection.
 */
package jakarta.enterprise.context;

import io.quarkus.arc.AbstractAnnotationLiteral;

@SuppressWarnings("all")
public class Initialized_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Initialized {

    private final Class value;

    public Initialized_ArcAnnotationLiteral(Class value) {
        this.value = value;
    }

    public Class annotationType() {
        return Initialized.class;
    }

    public Class value() {
        return value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Accepts any Initialized implementation, not only this class, and compares through
        // value(), so a reflective annotation holding the same class is equal.
        if (!(obj instanceof Initialized)) return false;
        Initialized other = (Initialized) obj;
        if (!value.equals(other.value())) return false;
        return true;
    }

    public int hashCode() {
        int hash = 0;
        // Follows the Annotation hashCode rule: 127 times the member name's hash, XORed with the
        // member value's hash, summed over the single member.
        hash += (127 * "value".hashCode() ^ this.value.hashCode());
        return hash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("@");
        builder.append("jakarta.enterprise.context.Initialized");
        builder.append("(");
        builder.append("value=");
        builder.append(this.value);
        builder.append(")");
        return builder.toString();
    }

}
