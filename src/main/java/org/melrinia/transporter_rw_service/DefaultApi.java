/*
 * Sends JSON requests to the RW service with java.net.http. Each public method builds a path under
 * /api/v1/readers, encodes the reader id, serializes any body with the shared mapper, and passes
 * it to send. send turns transport errors into ApiException code 0 and non-2xx answers into
 * ApiException carrying the status. Responses that are read come back as strings and are parsed by
 * read, which gives null for an empty body.
 */
package org.melrinia.transporter_rw_service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import javax.net.ssl.SSLContext;

import org.openapitools.client.model.ConnectorStatus;
import org.openapitools.client.model.Credentials;
import org.openapitools.client.model.DatabaseInfo;
import org.openapitools.client.model.RegisterRequest;
import org.openapitools.client.model.ServiceConfig;

/**
 * Client of the RW service, the reader's control plane: JSON over HTTP(S) to {@code baseUri}.
 */
public class DefaultApi {
    /**
     * Ignores unknown JSON properties and reads unknown enum names as null, so added server fields
     * do not break parsing. Null fields are left out of request bodies. The mapper is shared by
     * all instances and threads.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true)
            .setSerializationInclusion(JsonInclude.Include.NON_NULL);

    /**
     * Stored without a trailing slash so that baseUri plus a path starting with a slash has no
     * double slash. Only one slash is removed, so a base ending in two slashes keeps one.
     */
    private String baseUri;
    private HttpClient httpClient;

    /**
     * Leaves baseUri and httpClient unset. It is for subclasses such as the client proxy, which
     * forward calls to another instance.
     */
    protected DefaultApi() {
    }

    /**
     * The connect timeout of 10 seconds is separate from the 30-second limit set on each request
     * in send. A null sslContext leaves the HttpClient's default SSL setup in place.
     */
    public DefaultApi(String baseUri, SSLContext sslContext) {
        this.baseUri = baseUri.endsWith("/") ? baseUri.substring(0, baseUri.length() - 1) : baseUri;
        HttpClient.Builder builder = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10));
        if (sslContext != null) {
            builder.sslContext(sslContext);
        }
        this.httpClient = builder.build();
    }

    public void registerReader(RegisterRequest registerRequest) throws ApiException {
        // Registration goes to the collection path and carries no reader id.
        send("POST", "/api/v1/readers", json(registerRequest), "application/json", null);
    }

    public void postDatabaseInfo(String readerId, List<DatabaseInfo> databaseInfo) throws ApiException {
        // Sent with PUT, so it replaces the reader's dbinfo resource.
        send("PUT", reader(readerId) + "/dbinfo", json(databaseInfo), "application/json", null);
    }

    public ServiceConfig getServiceConfig(String readerId) throws ApiException {
        // An empty response body gives null, not an exception.
        return read(send("GET", reader(readerId) + "/config", null, null, null), new TypeReference<>() {
        });
    }

    public void postConnectorStatus(String readerId, List<ConnectorStatus> connectorStatus) throws ApiException {
        send("PUT", reader(readerId) + "/status", json(connectorStatus), "application/json", null);
    }

    public Credentials getCredentials(String readerId) throws ApiException {
        // As with the config call, an empty body yields null credentials.
        return read(send("GET", reader(readerId) + "/credentials", null, null, null), new TypeReference<>() {
        });
    }

    /**
     * Stores a file under the reader and answers where it is kept.
     */
    public String uploadFile(String readerId, String fileName, byte[] content, String bearerToken) throws ApiException {
        // This is the only call that sends a bearer token. It returns the raw response body
        // unparsed. The file name is encoded as one segment: "a b/c.txt" becomes "a%20b%2Fc.txt".
        return send("PUT", reader(readerId) + "/files/" + encode(fileName), content, "application/octet-stream", bearerToken);
    }

    private static String reader(String readerId) {
        return "/api/v1/readers/" + encode(readerId);
    }

    private static String encode(String value) {
        // URLEncoder writes spaces as "+", and these are turned into %20 for a path. A literal "+"
        // in the input was already encoded as %2B, so this replace does not touch it.
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static byte[] json(Object body) throws ApiException {
        try {
            return MAPPER.writeValueAsBytes(body);
        } catch (IOException e) {
            // Serialization failures use code 0, the same code as an unreachable server.
            throw new ApiException(0, "Cannot write request body: " + e.getMessage(), e);
        }
    }

    private static <T> T read(String body, TypeReference<T> type) throws ApiException {
        try {
            // A null or empty body returns null without calling the mapper.
            return body == null || body.isEmpty() ? null : MAPPER.readValue(body, type);
        } catch (IOException e) {
            throw new ApiException(0, "Cannot read response body: " + e.getMessage(), e);
        }
    }

    private String send(String method, String path, byte[] body, String contentType, String bearerToken) throws ApiException {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(baseUri + path))
                .timeout(Duration.ofSeconds(30))
                .header("Accept", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofByteArray(body));
        // Content-Type is set only when a body type is given; the GET calls send none.
        if (contentType != null) {
            request.header("Content-Type", contentType);
        }
        if (bearerToken != null) {
            request.header("Authorization", "Bearer " + bearerToken);
        }
        HttpResponse<String> response;
        try {
            // The whole body is buffered as a String before the status is checked.
            response = httpClient.send(request.build(), HttpResponse.BodyHandlers.ofString());
        } catch (IOException e) {
            // Timeouts arrive here too, as HttpTimeoutException is an IOException.
            throw new ApiException(0, method + " " + path + " failed: " + e, e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers further up still see the interruption.
            Thread.currentThread().interrupt();
            throw new ApiException(0, method + " " + path + " interrupted", e);
        }
        // Integer division keeps only 2xx: 204/100 is 2 and passes, while 302/100 is 3 and throws.
        // Redirects are not followed by default, so they end up here.
        if (response.statusCode() / 100 != 2) {
            throw new ApiException(response.statusCode(), method + " " + path + " answered " + response.statusCode(), null);
        }
        return response.body();
    }
}
