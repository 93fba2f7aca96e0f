/*
 * Carries a username, password and session token as a plain mutable bean with no checks, so any of
 * the three may be null until set.
 */
package org.openapitools.client.model;

/**
 * Credentials the reader uses for Kafka (SASL) and the upload endpoint.
 */
public class Credentials {
    private String username;
    private String password;
    private String sessionToken;

    public String getUsername() { return username; }

    public void setUsername(String username) { this.username = username; }

    public String getPassword() { return password; }

    public void setPassword(String password) { this.password = password; }

    public String getSessionToken() { return sessionToken; }

    public void setSessionToken(String sessionToken) { this.sessionToken = sessionToken; }
}
