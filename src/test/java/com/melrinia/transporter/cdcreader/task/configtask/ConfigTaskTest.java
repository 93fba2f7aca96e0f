/*
 * Exercises ConfigTask.handleServiceConfig directly, with collaborators that record what they are
 * asked to do. Each connector, database and command action appends a line to calls, so each poll's
 * actions can be compared as an ordered list. poll() puts the given connectors into the next
 * ServiceConfig, marks the db info as published, clears calls and runs one handling round. Fields
 * such as next, enabled and prepareFails steer the collaborators between polls. Whatever
 * ConfigTask remembers about its connectors carries over from one poll to the next within a test.
 */
package com.melrinia.transporter.cdcreader.task.configtask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrinia.transporter.cdcreader.db.Database;
import com.melrinia.transporter.cdcreader.db.DatabaseManager;
import com.melrinia.transporter.cdcreader.debezium.DebeziumConsumerManager;
import com.melrinia.transporter.cdcreader.task.configtask.command.CommandFactory;
import com.melrinia.transporter.cdcreader.task.configtask.command.CommandPublishDbInfo;
import com.melrinia.transporter.cdcreader.task.configtask.command.CommandRestart;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;
import com.melrinia.transporter.commonlib.credentialrefresher.CredentialRefresherFactory;
import com.melrinia.transporter.commonlib.data.ConnectorStatusManager;
import com.melrinia.transporter.commonlib.data.DbInfoManager;
import com.melrinia.transporter.commonlib.data.DiscoveryInfo;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;
import org.melrinia.transporter_rw_service.ApiException;
import org.melrinia.transporter_rw_service.DefaultApi;
import org.openapitools.client.model.ConnectorConfig;
import org.openapitools.client.model.ConnectorStatus;
import org.openapitools.client.model.ServiceConfig;

/** ConfigTask's rules: how it brings the connectors to the states the service config asks, runs commands, and fails. */
class ConfigTaskTest {
    /**
     * The ordered actions of the current poll; poll() clears it before each round.
     */
    final List<String> calls = new ArrayList<>();
    final ConnectorStatusManager statuses = new ConnectorStatusManager();
    final DbInfoManager dbInfo = new DbInfoManager();
    final DiscoveryInfo discovery = new DiscoveryInfo();
    /**
     * The config the service returns; when it is null, getServiceConfig throws as an unreachable
     * service would.
     */
    ServiceConfig next;
    /**
     * What the DatabaseConfig proxy answers for enabled.
     */
    boolean enabled = true;
    /**
     * When set, preparePublication throws after recording its call.
     */
    boolean prepareFails;

    /**
     * The DatabaseConfig proxy answers the enabled field for the method named enabled, and
     * Optional.of("r1") for every other method.
     */
    final ConfigTask task = new ConfigTask(null, (DatabaseConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { DatabaseConfig.class }, (proxy, method, args) -> method.getName().equals("enabled") ? enabled : Optional.of("r1")),
            new DefaultApi() {
                @Override
                public ServiceConfig getServiceConfig(String readerId) throws ApiException {
                    if (next == null) {
                        throw new ApiException(0, "down", null);
                    }
                    return next;
                }
            }, discovery, new DebeziumConsumerManager() {
                @Override
                public void start(ConnectorConfig config) {
                    calls.add("start " + config.getId());
                    // Connector ids starting with bad fail to start, after the call has been
                    // recorded.
                    if (config.getId().startsWith("bad")) {
                        throw new UnsupportedOperationException("no capture");
                    }
                }

                @Override
                public void update(ConnectorConfig config) {
                    calls.add("update " + config.getId());
                }

                @Override
                public void stop(ConnectorConfig config) {
                    calls.add("stop " + config.getId());
                }

                @Override
                public void complete(ConnectorConfig config) {
                    calls.add("complete " + config.getId());
                }
            }, new CredentialRefresherFactory(null, null), new CommandFactory(new CommandPublishDbInfo() {
                @Override
                public void run() {
                    calls.add("publish_db_info");
                }
            }, new CommandRestart() {
                @Override
                public void run() {
                    calls.add("restart");
                }
            }), new DatabaseManager() {
                @Override
                public Database getDb(String clusterName) {
                    // A new Database for each getDb call, with only the publication and
                    // replication steps overridden.
                    return new Database(clusterName, null, null) {
                        @Override
                        public void preparePublication(ConnectorConfig connector) {
                            calls.add("prepare " + connector.getId());
                            if (prepareFails) {
                                throw new IllegalStateException("no publication");
                            }
                        }

                        @Override
                        public void dropReplication(ConnectorConfig connector) {
                            calls.add("drop " + connector.getId());
                        }
                    };
                }
            }, dbInfo, statuses, null, null);

    {
        // Set in an instance initializer, so every test instance has a provider without going
        // through configuration.
        task.cloudProvider = "local";
    }

    @Test
    void reconcilesEachConnectorToTheStateAsked() {
        // A new connector with no state has its publication prepared and is then started.
        assertEquals(List.of("prepare c1", "start c1"), poll(connector("c1", null, 1)));
        // Same version and RUNNING: nothing to do.
        assertEquals(List.of(), poll(connector("c1", ConnectorConfig.StateEnum.RUNNING, 1)));
        // poll() marked the db info as published just before this round, so false means this round
        // asked for no refresh.
        assertFalse(dbInfo.hasChanged(List.of()), "no change, no db info refresh");
        // Version 1 to 2 on a running connector: prepare, then update rather than start.
        assertEquals(List.of("prepare c1", "update c1"), poll(connector("c1", null, 2)));
        assertTrue(dbInfo.hasChanged(List.of()), "a change asks for a db info refresh");
        // STOPPED stops the connector once; asking for the same state again does nothing.
        assertEquals(List.of("stop c1"), poll(connector("c1", ConnectorConfig.StateEnum.STOPPED, 2)));
        assertEquals(List.of(), poll(connector("c1", ConnectorConfig.StateEnum.STOPPED, 2)));
        // A stopped connector with no state asked is started again.
        assertEquals(List.of("prepare c1", "start c1"), poll(connector("c1", null, 2)));
        // COMPLETED completes the connector and then drops its replication, only once.
        assertEquals(List.of("complete c1", "drop c1"), poll(connector("c1", ConnectorConfig.StateEnum.COMPLETED, 2)));
        assertEquals(List.of(), poll(connector("c1", ConnectorConfig.StateEnum.COMPLETED, 2)));

        poll(connector("c2", null, null));
        statuses.setStatus("c2", ConnectorStatus.StateEnum.RUNNING, null);
        // c2 is no longer listed, so it is stopped; c1 was already completed and is not stopped
        // again.
        assertEquals(List.of("stop c2"), poll());
        assertEquals(List.of(), statuses.getStatuses(), "a connector no longer listed loses its status");
    }

    @Test
    void aFailedStartIsReportedAndTriedAgainOnTheNextPoll() {
        // bad1 fails to start, but c3 is still handled in the same round.
        assertEquals(List.of("prepare bad1", "start bad1", "prepare c3", "start c3"),
                poll(connector("bad1", null, null), connector("c3", null, null)));
        // The first status is bad1's, carrying the state FAILED and the exception's message.
        ConnectorStatus status = statuses.getStatuses().get(0);
        assertEquals(List.of("bad1", ConnectorStatus.StateEnum.FAILED, "no capture"),
                List.of(status.getConnectorId(), status.getState(), status.getMessage()));
        // bad1 is tried again, while c3 is unchanged and needs nothing.
        assertEquals(List.of("prepare bad1", "start bad1"), poll(connector("bad1", null, null), connector("c3", null, null)));
        prepareFails = true;
        // With version 2 the publication step fails, and c3 is stopped rather than left running on
        // its old config.
        assertEquals(List.of("prepare c3", "stop c3"), poll(connector("c3", null, 2)), "a connector it forgets does not run on");
        prepareFails = false;
        // Once prepare succeeds again, c3 is started rather than updated.
        assertEquals(List.of("prepare c3", "start c3"), poll(connector("c3", null, 2)));
    }

    @Test
    void runsTheCommandAndSurvivesAFailingOrSilentService() {
        next = config(ServiceConfig.CommandEnum.RESTART);
        next.setKafkaBootstrapServers("k:9");
        enabled = false;
        // With enabled false, no connector is prepared or started, yet the command still runs.
        assertEquals(List.of("restart"), poll(connector("c1", null, null)), "dbconfig.enabled=false leaves the connectors");
        // The bootstrap servers from the config reach DiscoveryInfo even when the connectors are
        // skipped.
        assertEquals("k:9", discovery.getKafkaBootstrapServers());
        enabled = true;
        next = config(ServiceConfig.CommandEnum.PUBLISH_DB_INFO);
        // The connectors are handled before the command runs.
        assertEquals(List.of("prepare c1", "start c1", "publish_db_info"), poll(connector("c1", null, null)));
        // calls is cleared directly here, because poll() would replace the null next with a new
        // config.
        next = null;
        calls.clear();
        task.handleServiceConfig();
        assertEquals(List.of(), calls, "an unreachable service stops no connector");
    }

    private List<String> poll(ConnectorConfig... connectors) {
        // A pending command in next is kept for this round; otherwise a fresh config with no
        // command is used.
        if (next == null || next.getCommand() == null) {
            next = config(null);
        }
        next.setConnectors(List.of(connectors));
        // Marks the current db info as published, so hasChanged afterwards shows only what this
        // round asked for.
        dbInfo.published(List.of());
        calls.clear();
        task.handleServiceConfig();
        // The command is cleared after one round, so later polls do not run it again.
        next.setCommand(null);
        return new ArrayList<>(calls);
    }

    private static ServiceConfig config(ServiceConfig.CommandEnum command) {
        ServiceConfig config = new ServiceConfig();
        config.setCommand(command);
        return config;
    }

    /**
     * Every connector is on cluster pg; state and version may be null.
     */
    private static ConnectorConfig connector(String id, ConnectorConfig.StateEnum state, Integer version) {
        ConnectorConfig config = new ConnectorConfig();
        config.setId(id);
        config.setClusterName("pg");
        config.setState(state);
        config.setVersion(version);
        return config;
    }
}
