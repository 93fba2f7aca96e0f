/*
 * Starts the program inside this JVM against an RwStandIn server and takes its DefaultApi bean. It
 * then checks each client call: register, database info, status, config with a one-shot command,
 * credentials and upload. Each result is read back through the server's admin view. It ends with
 * two failures: a wrong path gives HTTP code 404, and a closed server gives code 0.
 */
package org.melrinia.transporter_rw_service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrinia.transporter.cdcreader.task.RwStandIn;

import io.quarkus.arc.Arc;
import io.quarkus.runner.AppProcess;
import io.quarkus.runner.InProcessApp;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.openapitools.client.model.ConnectorConfig;
import org.openapitools.client.model.ConnectorStatus;
import org.openapitools.client.model.DatabaseInfo;
import org.openapitools.client.model.RegisterRequest;
import org.openapitools.client.model.ServiceConfig;
import org.openapitools.client.model.TableInfo;

/** The program's RW service client (RWServiceClientFactory's product) against the stand-in. */
class DefaultApiTest {
    /**
     * Stops the program started in the test, releasing its beans and HTTP port after the class
     * ends.
     */
    @AfterAll
    static void stop() throws Exception {
        InProcessApp.stop();
    }

    @Test
    void eachCallReachesTheServiceAndAnUnreachableOneFailsWithCodeZero() throws Exception {
        try (RwStandIn rw = new RwStandIn().start()) {
            // rw.url must be known before start, because the settings become system properties
            // that are read at start; a free port avoids clashing with other listeners.
            InProcessApp.start(Map.of("rw.service.host", rw.url, "cloud.provider", "local", "quarkus.http.port",
                    String.valueOf(AppProcess.freePort())));
            DefaultApi api = Arc.container().instance(DefaultApi.class).get();

            RegisterRequest register = new RegisterRequest();
            register.setReaderId("client-test");
            register.setRegion("eu-1");
            api.registerReader(register);
            // Checks the registration as JSON text, so the field order readerId then region is
            // part of the test.
            assertTrue(rw.admin("/readers").contains("{\"readerId\":\"client-test\",\"region\":\"eu-1\"}"));

            TableInfo table = new TableInfo();
            table.setSchema("s");
            table.setName("t");
            DatabaseInfo info = new DatabaseInfo();
            info.setClusterName("pg");
            info.setTables(List.of(table));
            api.postDatabaseInfo("client-test", List.of(info));
            assertEquals("[{\"clusterName\":\"pg\",\"tables\":[{\"schema\":\"s\",\"name\":\"t\"}]}]", rw.admin("/readers/client-test/dbinfo"));

            ConnectorStatus status = new ConnectorStatus();
            status.setConnectorId("c1");
            status.setState(ConnectorStatus.StateEnum.FAILED);
            api.postConnectorStatus("client-test", List.of(status));
            // FAILED is expected to travel as the lowercase string "failed".
            assertEquals("[{\"connectorId\":\"c1\",\"state\":\"failed\"}]", rw.admin("/readers/client-test/status"));

            rw.set("/readers/client-test/config", "{\"kafkaBootstrapServers\":\"k:9\",\"connectors\":[{\"id\":\"c1\",\"clusterName\":\"pg\","
                    + "\"tables\":[\"s.t\"],\"state\":\"stopped\",\"version\":2}]}");
            rw.set("/readers/client-test/command", "publish_db_info");
            ServiceConfig config = api.getServiceConfig("client-test");
            assertEquals(ServiceConfig.CommandEnum.PUBLISH_DB_INFO, config.getCommand());
            assertEquals("k:9", config.getKafkaBootstrapServers());
            ConnectorConfig connector = config.getConnectors().get(0);
            assertEquals(List.of("c1", "pg", List.of("s.t"), ConnectorConfig.StateEnum.STOPPED, 2),
                    List.of(connector.getId(), connector.getClusterName(), connector.getTables(), connector.getState(), connector.getVersion()));
            // A second fetch right after the first returns no command.
            assertNull(api.getServiceConfig("client-test").getCommand(), "a command is handed out once");

            rw.set("/readers/client-test/credentials", "{\"username\":\"u\",\"sessionToken\":\"tok\"}");
            assertEquals("tok", api.getCredentials("client-test").getSessionToken());

            String where = api.uploadFile("client-test", "metrics/1.json", "{\"m\":1}".getBytes(StandardCharsets.UTF_8), "tok");
            // The answer is a URL that starts with rw.url + "/admin"; stripping that prefix leaves
            // the admin path, whose content must be the uploaded bytes.
            assertEquals("{\"m\":1}", rw.admin(where.substring((rw.url + "/admin").length())));

            // A separate client aimed at a base path the server lacks gets the server's 404 as the
            // exception code.
            assertEquals(404, assertThrows(ApiException.class, () -> new DefaultApi(rw.url + "/none", null).getCredentials("x")).getCode());
            rw.close();
            // After rw.close() the same client cannot connect at all, so its exception carries
            // code 0 rather than an HTTP status.
            assertEquals(0, assertThrows(ApiException.class, () -> api.getServiceConfig("client-test")).getCode());
        }
    }
}
