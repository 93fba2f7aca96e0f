/*
 * Starts the reader in process with a few dbconfig, region, transformation and dbz settings. It
 * then reads the config mapping beans from the running container. The checks cover both the values
 * given and the defaults of keys left unset. The id and the disabled credential validation come
 * from the system properties that InProcessApp sets, not from this map.
 */
package com.melrinia.transporter.commonlib.configparser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConnectionConfig;
import com.melrinia.transporter.commonlib.configparser.tlsconfig.KafkaTLSConfig;
import com.melrinia.transporter.commonlib.configparser.tlsconfig.TLSConfig;
import com.melrinia.transporter.commonlib.configparser.tlsconfig.TLSDirConfig;

import io.quarkus.arc.Arc;
import io.quarkus.runner.AppProcess;
import io.quarkus.runner.InProcessApp;

import java.time.Duration;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The settings reach the mappings through the start's own config: the keys, the baked-in defaults,
 * the VERBATIM names of dbconfig and its clusters map, and the dbz.* pass-through.
 */
class ConfigMappingTest {

    @BeforeAll
    static void start() throws Exception {
        // The five pg keys land in the clusters map under the key "pg". dbz.snapshot.mode is the
        // only dbz.* key given.
        InProcessApp.start(Map.of("quarkus.http.port", String.valueOf(AppProcess.freePort()),
                "dbconfig.kafkaProducerThreads", "7",
                "dbconfig.clusters.pg.type", "postgres",
                "dbconfig.clusters.pg.host", "127.0.0.1",
                "dbconfig.clusters.pg.port", "5433",
                "dbconfig.clusters.pg.database", "shop",
                "dbconfig.clusters.pg.username", "reader",
                "region.csp.type", "aws",
                "transformation.nullcharacter.enabled", "false",
                "dbz.snapshot.mode", "never"));
    }

    @AfterAll
    static void stop() {
        InProcessApp.stop();
    }

    /**
     * Resolves a bean through the running container, so it works only between start() and stop().
     */
    private static <T> T bean(Class<T> type) {
        return Arc.container().select(type).get();
    }

    @Test
    void settingsAndDefaultsReachTheMappings() {
        DatabaseConfig db = bean(DatabaseConfig.class);
        // The id "test-reader" comes from InProcessApp; the 7 comes from this class's settings.
        assertEquals(Optional.of("test-reader"), db.id());
        assertEquals(7, db.kafkaProducerThreads());
        assertTrue(db.enabled() && db.kafkaEnabled());
        assertEquals(Duration.ofSeconds(60), db.publicationInterval());
        DatabaseConnectionConfig pg = db.clusters().get("pg");
        assertEquals("postgres 127.0.0.1 5433 shop reader",
                String.join(" ", pg.type(), pg.host(), String.valueOf(pg.port()), pg.database(), pg.username()));
        // No password was given, so it stays an empty Optional.
        assertEquals(Optional.empty(), pg.password());

        TaskIntervalConfig intervals = bean(TaskIntervalConfig.class);
        // Interval keys were left unset, so they keep their defaults of 5, 10 and 600.
        assertEquals(5, intervals.statustask());
        assertEquals(10, intervals.registertask());
        assertEquals(600, intervals.maxdbinfotaskinterval());

        RegionConfig region = bean(RegionConfig.class);
        // region.csp.type was given and region was not.
        assertEquals(Optional.of("aws"), region.cspType());
        assertEquals(Optional.empty(), region.region());

        TransformationConfig transformations = bean(TransformationConfig.class);
        // The given false overrides the null-character switch; the special column name switch
        // keeps its default of true.
        assertFalse(transformations.nullCharacterEnabled());
        assertTrue(transformations.specialColumnNameEnabled());

        // The TLS store type, Kafka truststore password and RW host were not set here, so these
        // are their defaults.
        assertEquals("PKCS12", bean(TLSConfig.class).storeType());
        assertEquals("changeit", bean(KafkaTLSConfig.class).truststorePassword());
        // Comes from InProcessApp's credential.validation.disabled=true.
        assertTrue(bean(TLSDirConfig.class).validationDisabled());
        assertEquals("http://host.docker.internal:8080", bean(RWServiceConfig.class).getHost());
        // Only dbz.* of the active profile (prod): the %test.dbz.* defaults stay out.
        assertEquals(Map.of("snapshot.mode", "never"), bean(DbzConfig.class).getDbzConfig());
    }
}
