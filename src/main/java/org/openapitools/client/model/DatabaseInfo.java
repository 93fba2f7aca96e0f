/*
 * Describes one database cluster by name, type, product version and its TableInfo list, with value
 * equality over all four fields, so two reports with the same contents compare equal.
 */
package org.openapitools.client.model;

import java.util.List;

/**
 * What the reader found in one configured database cluster.
 */
public class DatabaseInfo {
    private String clusterName;
    private String databaseType;
    private String productVersion;
    private List<TableInfo> tables;

    public String getClusterName() { return clusterName; }

    public void setClusterName(String clusterName) { this.clusterName = clusterName; }

    public String getDatabaseType() { return databaseType; }

    public void setDatabaseType(String databaseType) { this.databaseType = databaseType; }

    public String getProductVersion() { return productVersion; }

    public void setProductVersion(String productVersion) { this.productVersion = productVersion; }

    public List<TableInfo> getTables() { return tables; }

    public void setTables(List<TableInfo> tables) { this.tables = tables; }

    /**
     * The type pattern makes a null or non-DatabaseInfo argument yield false; Objects.equals
     * counts two null fields as equal, and the tables lists compare in order through
     * TableInfo.equals.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseInfo d && java.util.Objects.equals(clusterName, d.clusterName)
                && java.util.Objects.equals(databaseType, d.databaseType)
                && java.util.Objects.equals(productVersion, d.productVersion) && java.util.Objects.equals(tables, d.tables);
    }

    /**
     * Hashes exactly the fields equals compares, so equal objects get equal hash codes; a null
     * field simply contributes zero.
     */
    @Override
    public int hashCode() {
        return java.util.Objects.hash(clusterName, databaseType, productVersion, tables);
    }
}
