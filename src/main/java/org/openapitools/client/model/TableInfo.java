/*
 * Names one table by schema and name with its ColumnInfo list, and compares by value over all
 * three fields. DatabaseInfo's list equality relies on this.
 */
package org.openapitools.client.model;

import java.util.List;
import java.util.Objects;

public class TableInfo {
    private String schema;
    private String name;
    private List<ColumnInfo> columns;

    public String getSchema() { return schema; }

    public void setSchema(String schema) { this.schema = schema; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public List<ColumnInfo> getColumns() { return columns; }

    public void setColumns(List<ColumnInfo> columns) { this.columns = columns; }

    /**
     * Two null fields count as equal, and the column lists compare in order through their
     * elements' equals.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof TableInfo t && Objects.equals(schema, t.schema) && Objects.equals(name, t.name)
                && Objects.equals(columns, t.columns);
    }

    /**
     * Hashes the same three fields equals uses, keeping the equals/hashCode contract.
     */
    @Override
    public int hashCode() {
        return Objects.hash(schema, name, columns);
    }
}
