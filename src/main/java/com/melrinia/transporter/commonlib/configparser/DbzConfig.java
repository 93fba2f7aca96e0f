/*
 * Collects every configuration property whose name starts with dbz., strips that prefix and
 * returns the rest in a new map, so dbz.snapshot.mode=never becomes snapshot.mode=never.
 */
package com.melrinia.transporter.commonlib.configparser;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Debezium settings given as {@code dbz.<debezium property>}, handed to every connector.
 */
@ApplicationScoped
public class DbzConfig {
    private static final String PREFIX = "dbz.";

    public Map<String, String> getDbzConfig() {
        Config config = ConfigProvider.getConfig();
        Map<String, String> result = new HashMap<>();
        for (String name : config.getPropertyNames()) {
            if (name.startsWith(PREFIX)) {
                // Names listed without a readable value are skipped instead of being stored as
                // null.
                config.getOptionalValue(name, String.class).ifPresent(v -> result.put(name.substring(PREFIX.length()), v));
            }
        }
        return result;
    }
}
