/*
 * Binds two boolean switches under the transformation prefix, nullcharacter.enabled and
 * specialcolumnname.enabled; each reads true when its key is absent.
 */
package com.melrinia.transporter.commonlib.configparser;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import io.smallrye.config.WithName;

/**
 * Which transformations the reader applies to captured records.
 */
@ConfigMapping(prefix = "transformation")
public interface TransformationConfig {

    @WithName("nullcharacter.enabled")
    @WithDefault("true")
    boolean nullCharacterEnabled();

    @WithName("specialcolumnname.enabled")
    @WithDefault("true")
    boolean specialColumnNameEnabled();
}
