/*
 * Holds the RW service host read from rw.service.host, injected into the field and returned
 * unchanged.
 */
package com.melrinia.transporter.commonlib.configparser;

import jakarta.inject.Singleton;

import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * Where the RW service is.
 */
@Singleton
public class RWServiceConfig {

    @ConfigProperty(name = "rw.service.host")
    String host;

    public String getHost() {
        return host;
    }
}
