package com.melrinia.transporter.commonlib.configparser.tlsconfig;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithName;

/**
 * Passwords of the Kafka client's key and trust stores.
 */
@ConfigMapping(prefix = "kafkasecurity")
public interface KafkaTLSConfig {

    @WithName("client.keystore.password")
    String clientKeystorePassword();

    @WithName("truststore.password")
    String truststorePassword();
}
