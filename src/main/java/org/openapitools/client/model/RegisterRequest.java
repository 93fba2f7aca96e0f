/*
 * Plain mutable bean of four strings naming a reader and where it runs; it has no validation or
 * equality, and each field stays null until its setter is called.
 */
package org.openapitools.client.model;

/**
 * The reader's registration with the RW service.
 */
public class RegisterRequest {
    private String readerId;
    private String region;
    private String cspType;
    private String hostType;

    public String getReaderId() { return readerId; }

    public void setReaderId(String readerId) { this.readerId = readerId; }

    public String getRegion() { return region; }

    public void setRegion(String region) { this.region = region; }

    public String getCspType() { return cspType; }

    public void setCspType(String cspType) { this.cspType = cspType; }

    public String getHostType() { return hostType; }

    public void setHostType(String hostType) { this.hostType = hostType; }
}
