/*
 * Maps taskinterval.<name> properties to int values, each falling back to the default shown when
 * unset; for example, with no taskinterval.statustask set, statustask() returns 5.
 */
package com.melrinia.transporter.commonlib.configparser;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;

/**
 * The tasks' intervals, in seconds.
 */
@ConfigMapping(prefix = "taskinterval")
public interface TaskIntervalConfig {

    @WithDefault("10")
    int registertask();

    @WithDefault("60")
    int dbinfotask();

    @WithDefault("600")
    int maxdbinfotaskinterval();

    @WithDefault("5")
    int statustask();

    @WithDefault("60")
    int maxstatustaskinterval();

    @WithDefault("30")
    int configtask();

    @WithDefault("15")
    int metricstask();
}
