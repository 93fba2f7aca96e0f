package com.melrinia.transporter.commonlib.configparser.tlsconfig;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import io.smallrye.config.WithName;

/**
 * Format of the stores in the credential directory.
 */
@ConfigMapping(prefix = "tls")
public interface TLSConfig {

    /** KeyStore type of every store, e.g. PKCS12, or BCFKS with the FIPS provider. */
    @WithName("store.type")
    @WithDefault("PKCS12")
    String storeType();
}
