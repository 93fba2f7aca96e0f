/*
 * Maps kafkasecurity.client.keystore.password and kafkasecurity.truststore.password. A key that is
 * absent from configuration reads as the default on its method.
 */
package com.melrinia.transporter.commonlib.configparser.tlsconfig;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import io.smallrye.config.WithName;

/**
 * Passwords of the Kafka client's key and trust stores.
 */
@ConfigMapping(prefix = "kafkasecurity")
public interface KafkaTLSConfig {

    @WithDefault("changeit")
    @WithName("client.keystore.password")
    String clientKeystorePassword();

    @WithDefault("changeit")
    @WithName("truststore.password")
    String truststorePassword();
}
