package com.melrinia.transporter.commonlib.configparser.databaseconfig;

import java.util.Optional;

/**
 * How to reach one database cluster.
 */
public interface DatabaseConnectionConfig {

    /** "postgres" or "oracle". */
    String type();

    String host();

    int port();

    /** Database name; for Oracle the service name. */
    String database();

    String username();

    Optional<String> password();
}
