package com.melrinia.transporter.commonlib.configparser;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithName;

import java.util.Optional;

/**
 * Where the reader runs, as it tells the RW service when it registers.
 */
@ConfigMapping(prefix = "region")
public interface RegionConfig {

    Optional<String> region();

    @WithName("csp.type")
    Optional<String> cspType();

    @WithName("host.type")
    Optional<String> hostType();
}
