/*
 * Runtime instance of the LoggerName annotation carrying one string value. equals accepts any
 * LoggerName implementation with an equal value. hashCode follows the
 * java.lang.annotation.Annotation rule for a single member: (127 times the hash of "value") XOR
 * the value's hash.
 */
package io.quarkus.arc.log;

import io.quarkus.arc.AbstractAnnotationLiteral;

@SuppressWarnings("all")
public class LoggerName_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements LoggerName {

    private final String value;

    public LoggerName_ArcAnnotationLiteral(String value) {
        this.value = value;
    }

    public Class annotationType() {
        return LoggerName.class;
    }

    public String value() {
        return value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares against the interface, not this class, so a JDK-made LoggerName proxy with the
        // same value is equal.
        if (!(obj instanceof LoggerName)) return false;
        LoggerName other = (LoggerName) obj;
        if (!value.equals(other.value())) return false;
        return true;
    }

    public int hashCode() {
        int hash = 0;
        // Multiplication binds tighter than XOR, giving (127 * "value".hashCode()) ^
        // value.hashCode(), as the annotation contract requires.
        hash += (127 * "value".hashCode() ^ this.value.hashCode());
        return hash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("@");
        builder.append("io.quarkus.arc.log.LoggerName");
        builder.append("(");
        builder.append("value=");
        builder.append(this.value);
        builder.append(")");
        return builder.toString();
    }

}
