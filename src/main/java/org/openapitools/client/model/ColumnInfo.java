/*
 * Holds one column's name, type and nullability, with value equality over all three fields.
 */
package org.openapitools.client.model;

import java.util.Objects;

public class ColumnInfo {
    private String name;
    private String type;
    private Boolean nullable;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public Boolean getNullable() { return nullable; }

    public void setNullable(Boolean nullable) { this.nullable = nullable; }

    @Override
    public boolean equals(Object o) {
        // Objects.equals makes null fields compare equal to null. The check uses instanceof rather
        // than the exact class.
        return o instanceof ColumnInfo c && Objects.equals(name, c.name) && Objects.equals(type, c.type)
                && Objects.equals(nullable, c.nullable);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type, nullable);
    }
}
