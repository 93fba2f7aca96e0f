package com.melrinia.transporter.commonlib.configparser.tlsconfig;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import io.smallrye.config.WithName;

import java.util.Optional;

/**
 * The credential directory: key and trust stores, and files of other credentials.
 */
@ConfigMapping(prefix = "credential")
public interface TLSDirConfig {

    @WithName("directory.path")
    Optional<String> directoryPath();

    @WithName("validation.disabled")
    @WithDefault("false")
    boolean validationDisabled();
}
