/*
 * Checks both file uploaders the app chooses by cloud.provider, within one app started once. A JDK
 * HttpServer on a random port answers the reader's credentials request and records each file PUT
 * in puts. Each test sets cloud.provider as a system property and then selects FileUploader. The
 * uploader's return value is compared with what the server or S3 received.
 */
package com.melrinia.transporter.cdcreader.kafka.fileuploader;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrinia.transporter.commonlib.data.DiscoveryInfo;
import com.sun.net.httpserver.HttpServer;

import io.quarkus.arc.Arc;
import io.quarkus.runner.AppProcess;
import io.quarkus.runner.InProcessApp;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.openapitools.client.model.ConnectorConfig;
import org.openapitools.client.model.ServiceConfig;

import software.amazon.awssdk.services.s3.S3Client;

/**
 * The uploader that cloud.provider selects stores the file and answers where it is:
 * appliance through the upload endpoint (here a JDK HttpServer that records the PUT and also answers
 * the credentials call), aws in S3 (s3rver at aws.endpoint.url.s3's default).
 */
class UploadersTest {
    static HttpServer server;
    /**
     * Copy-on-write, because the server's handler thread adds entries while the test thread reads
     * them.
     */
    static List<String> puts = new CopyOnWriteArrayList<>();
    static String uploadUrl;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the OS choose a free port, which is read back into uploadUrl after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getRawPath();
            String answer = null;
            // Answers with fixed credentials for reader test-reader; its sessionToken tok is what
            // the appliance test later finds in the PUT's Authorization header.
            if (path.equals("/api/v1/readers/test-reader/credentials")) {
                answer = "{\"username\":\"reader\",\"password\":\"pw\",\"sessionToken\":\"tok\"}";
            } else if (exchange.getRequestMethod().equals("PUT") && path.startsWith("/api/v1/readers/test-reader/files/")) {
                // Joins path, Authorization header and body with spaces for the test to split. The
                // header "Bearer tok" itself contains a space, which is why it takes two slots
                // after splitting.
                puts.add(path + " " + exchange.getRequestHeaders().getFirst("Authorization") + " " + new String(body, StandardCharsets.UTF_8));
                answer = "stored:" + path;
            }
            byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer that no body follows; any unmatched path gets 404
            // and an empty body.
            exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        uploadUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        // rw.service.host points at this server, so the reader's credentials request lands here;
        // the aws.* keys give the access key, secret key and region for the aws case.
        InProcessApp.start(Map.of("quarkus.http.port", String.valueOf(AppProcess.freePort()), "cloud.provider", "appliance",
                "rw.service.host", uploadUrl, "aws.accessKeyId", "S3RVER", "aws.secretAccessKey", "S3RVER", "aws.region", "us-east-1"));
        // test-reader must match the reader id in the paths the handler accepts.
        Arc.container().instance(DiscoveryInfo.class).get().setReaderId("test-reader");
    }

    @AfterAll
    static void stop() {
        InProcessApp.stop();
        server.stop(0);
    }

    /**
     * With no upload URL known, the appliance uploader reports upload as disabled; once a URL is
     * set, it is enabled. One upload must then PUT the bytes with a Bearer session token, and the
     * uploader must return the server's answer as the location.
     */
    @Test
    void applianceUploadPutsTheFileWithTheSessionTokenOnlyWhenThereIsAnEndpoint() {
        // The property is set before select so that the chosen uploader follows it.
        System.setProperty("cloud.provider", "appliance");
        FileUploader uploader = Arc.container().select(FileUploader.class).get();
        discover(null);
        assertFalse(uploader.enableFileUpload());
        discover(uploadUrl);
        assertTrue(uploader.enableFileUpload());
        ConnectorConfig connector = new ConnectorConfig();
        connector.setId("up-c1");
        String location = uploader.uploadFile(connector, "change".getBytes(StandardCharsets.UTF_8));
        assertEquals(1, puts.size());
        String[] put = puts.get(0).split(" ");
        // %2F is an encoded slash, so up-c1/, digits, a dash, a UUID and .avro travel as one path
        // segment after files/.
        assertTrue(put[0].matches("/api/v1/readers/test-reader/files/up-c1%2F\\d+-[0-9a-f-]+\\.avro"), put[0]);
        assertEquals(List.of("Bearer", "tok", "change"), List.of(put[1], put[2], put[3]));
        // The location is whatever the server answered: stored: plus the path.
        assertEquals("stored:" + put[0], location);
    }

    /**
     * Needs an S3-compatible server at the local default endpoint; for aws the uploader is enabled
     * without any discover call.
     */
    @Test
    void awsUploadPutsTheObjectInTheBucket() {
        System.setProperty("cloud.provider", "aws");
        FileUploader uploader = Arc.container().select(FileUploader.class).get();
        assertTrue(uploader.enableFileUpload());
        byte[] metrics = "{\"readerId\":\"test-reader\"}".getBytes(StandardCharsets.UTF_8);
        String location = uploader.uploadMetricsFile(metrics);
        // Metrics go to bucket cdcreader under the reader id, then metrics/, then digits and
        // .json.
        assertTrue(location.matches("s3://cdcreader/test-reader/metrics/\\d+\\.json"), location);
        try (S3Client s3 = S3Client.builder().endpointOverride(URI.create("http://127.0.0.1:9000")).forcePathStyle(true).build()) {
            assertArrayEquals(metrics, s3.getObjectAsBytes(b -> b.bucket("cdcreader").key(location.substring("s3://cdcreader/".length())))
                    .asByteArray());
        }
    }

    /**
     * Sends a ServiceConfig in which only the upload URL is set; passing null leaves appliance
     * upload disabled, as the first test checks.
     */
    static void discover(String fileUploadUrl) {
        ServiceConfig serviceConfig = new ServiceConfig();
        serviceConfig.setFileUploadUrl(fileUploadUrl);
        Arc.container().instance(DiscoveryInfo.class).get().update(serviceConfig);
    }
}
