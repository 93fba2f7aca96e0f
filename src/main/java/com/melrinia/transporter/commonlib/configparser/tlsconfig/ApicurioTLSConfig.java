package com.melrinia.transporter.commonlib.configparser.tlsconfig;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import io.smallrye.config.WithName;

/**
 * Passwords of the key and trust stores of the HTTP clients: schema registry, RW service, upload.
 */
@ConfigMapping(prefix = "apicuriorequest")
public interface ApicurioTLSConfig {

    @WithDefault("changeit")
    @WithName("client.keystore.password")
    String clientKeystorePassword();

    @WithDefault("changeit")
    @WithName("truststore.password")
    String truststorePassword();
}
