package com.melrinia.transporter.commonlib.configparser;

import io.quarkus.runtime.StartupEvent;

import jakarta.enterprise.event.Observes;
import jakarta.inject.Singleton;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.logging.Logger;

/**
 * Refuses to start a reader that has no id: {@code dbconfig.id}, usually given as the environment
 * variable DBCONFIG_ID.
 */
@Singleton
public class ResourceIdEnvVarChecker {
    private static final Logger LOG = Logger.getLogger(ResourceIdEnvVarChecker.class);

    void onStart(@Observes StartupEvent event) {
        String id = ConfigProvider.getConfig().getOptionalValue("dbconfig.id", String.class).orElse("");
        if (id.isBlank()) {
            throw new IllegalStateException("The reader id is not set: set DBCONFIG_ID (dbconfig.id)");
        }
        LOG.infof("Reader id %s", id);
    }
}
