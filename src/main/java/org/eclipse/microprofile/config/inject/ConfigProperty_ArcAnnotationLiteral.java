/*
 * Builds a ConfigProperty annotation in code, carrying a name and a defaultValue. Its equals,
 * hashCode and toString follow the java.lang.annotation.Annotation rules, so it compares equal to
 * an annotation read by reflection that has the same two values.
 */
package org.eclipse.microprofile.config.inject;

import io.quarkus.arc.AbstractAnnotationLiteral;

@SuppressWarnings("all")
public class ConfigProperty_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements ConfigProperty {

    /**
     * Both fields must be non-null, because equals and hashCode call methods on them without
     * checks.
     */
    private final String name;
    private final String defaultValue;

    public ConfigProperty_ArcAnnotationLiteral(String name, String defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Class annotationType() {
        return ConfigProperty.class;
    }

    public String name() {
        return name;
    }

    public String defaultValue() {
        return defaultValue;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Accepts any ConfigProperty and not only this class, so a reflected annotation with the
        // same two values is equal.
        if (!(obj instanceof ConfigProperty)) return false;
        ConfigProperty other = (ConfigProperty) obj;
        if (!name.equals(other.name())) return false;
        if (!defaultValue.equals(other.defaultValue())) return false;
        return true;
    }

    public int hashCode() {
        int hash = 0;
        // Multiplication binds before XOR, so each term is (127 times the member-name hash) XOR
        // the value hash, which is the Annotation rule. Summing the terms makes their order
        // irrelevant.
        hash += (127 * "name".hashCode() ^ this.name.hashCode());
        hash += (127 * "defaultValue".hashCode() ^ this.defaultValue.hashCode());
        return hash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("@");
        builder.append("org.eclipse.microprofile.config.inject.ConfigProperty");
        builder.append("(");
        builder.append("name=");
        // Values are written unquoted; name a and defaultValue b give (name=a, defaultValue=b).
        builder.append(this.name);
        builder.append(", ");
        builder.append("defaultValue=");
        builder.append(this.defaultValue);
        builder.append(")");
        return builder.toString();
    }

}
