package com.melrinia.transporter.commonlib.configparser;

import io.smallrye.config.ConfigMapping;

/**
 * The tasks' intervals, in seconds.
 */
@ConfigMapping(prefix = "taskinterval")
public interface TaskIntervalConfig {

    int registertask();

    int dbinfotask();

    int maxdbinfotaskinterval();

    int statustask();

    int maxstatustaskinterval();

    int configtask();

    int metricstask();
}
