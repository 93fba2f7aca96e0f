/*
 * Stand-in for the RW service, the control plane of cdcreader: a JDK HttpServer on 127.0.0.1:<port>
 * (first argument, default 8082) that keeps its state in memory. It answers the calls the reader's
 * client (org.melrinia.transporter_rw_service.DefaultApi) makes, keeps what the reader sends, and has
 * an /admin API through which a user sets what the reader is handed and reads back what it sent.
 *
 * Reader API ({id} is the reader id, dbconfig.id):
 *   POST /api/v1/readers                    register (RegisterRequest JSON)
 *   PUT  /api/v1/readers/{id}/dbinfo        database info (JSON array of DatabaseInfo)
 *   PUT  /api/v1/readers/{id}/status        connector statuses (JSON array of ConnectorStatus)
 *   GET  /api/v1/readers/{id}/config        the service config set for {id} (empty when none), with
 *                                           the pending command, which is handed out once
 *   GET  /api/v1/readers/{id}/credentials   the credentials set for {id} (empty when none)
 *   PUT  /api/v1/readers/{id}/files/{name}  an uploaded file; answers the URL it can be read back from
 * Admin API:
 *   PUT  /admin/readers/{id}/config         the service config: ServiceConfig JSON (connectors,
 *                                           kafkaBootstrapServers, schemaRegistryUrl, topicPrefix,
 *                                           metricsTopic, fileUploadUrl)
 *   PUT  /admin/readers/{id}/command        the pending command: restart or publish_db_info
 *   PUT  /admin/readers/{id}/credentials    Credentials JSON (username, password, sessionToken)
 *   GET  /admin/readers                     the registrations received, a JSON array
 *   GET  /admin/readers/{id}/{what}         what the reader sent or a user set: dbinfo, status, config,
 *                                           command, credentials, files/{name}; 404 when there is none
 *   GET  /admin/log                         one line per reader call: epoch millis, method, path, status
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class RwServiceStandIn {
    private static final String READERS = "/api/v1/readers";
    private static final Map<String, byte[]> STORE = new ConcurrentHashMap<>();
    private static final List<String> REGISTRATIONS = new CopyOnWriteArrayList<>();
    private static final List<String> LOG = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8082;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(READERS, RwServiceStandIn::reader);
        server.createContext("/admin", RwServiceStandIn::admin);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("RW service stand-in on 127.0.0.1:" + port);
    }

    private static void reader(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String rest = exchange.getRequestURI().getRawPath().substring(READERS.length());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String key = rest.isEmpty() ? null : key(rest.substring(1));
        String what = key == null ? "" : key.substring(key.indexOf('/') + 1);
        int status = 204;
        byte[] answer = null;
        if (key == null && method.equals("POST")) {
            REGISTRATIONS.add(new String(body, StandardCharsets.UTF_8));
        } else if (method.equals("PUT") && (what.equals("dbinfo") || what.equals("status"))) {
            STORE.put(key, body);
        } else if (method.equals("PUT") && what.startsWith("files/")) {
            STORE.put(key, body);
            status = 200;
            answer = ("http://" + exchange.getRequestHeaders().getFirst("Host") + "/admin/readers" + rest)
                    .getBytes(StandardCharsets.UTF_8);
        } else if (method.equals("GET") && what.equals("config")) {
            status = 200;
            answer = withCommand(STORE.get(key), STORE.remove(key.replaceFirst("config$", "command")));
        } else if (method.equals("GET") && what.equals("credentials")) {
            status = 200;
            answer = STORE.get(key);
        } else {
            status = 404;
        }
        String line = System.currentTimeMillis() + " " + method + " " + exchange.getRequestURI().getRawPath() + " " + status;
        LOG.add(line);
        System.out.println(line);
        send(exchange, status, answer);
    }

    private static void admin(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (method.equals("GET") && path.equals("/admin/log")) {
            send(exchange, 200, String.join("\n", LOG).getBytes(StandardCharsets.UTF_8));
        } else if (method.equals("GET") && path.equals("/admin/readers")) {
            send(exchange, 200, ("[" + String.join(",", REGISTRATIONS) + "]").getBytes(StandardCharsets.UTF_8));
        } else if (!path.startsWith("/admin/readers/")) {
            send(exchange, 404, null);
        } else if (method.equals("GET")) {
            byte[] value = STORE.get(key(path.substring("/admin/readers/".length())));
            send(exchange, value == null ? 404 : 200, value);
        } else if (method.equals("PUT") && path.matches("/admin/readers/[^/]+/(config|command|credentials)")) {
            STORE.put(key(path.substring("/admin/readers/".length())), body);
            send(exchange, 204, null);
        } else {
            send(exchange, 404, null);
        }
    }

    /** "{id}/{what}[/{name}]" of a raw path, each part decoded; the file name may hold an encoded '/'. */
    private static String key(String rawRest) {
        String[] parts = rawRest.split("/", 3);
        StringBuilder key = new StringBuilder();
        for (String part : parts) {
            key.append(key.length() == 0 ? "" : "/").append(URLDecoder.decode(part, StandardCharsets.UTF_8));
        }
        return key.toString();
    }

    /** The service config with the pending command as its "command" field. */
    private static byte[] withCommand(byte[] config, byte[] command) {
        if (command == null) {
            return config;
        }
        String json = config == null ? "{}" : new String(config, StandardCharsets.UTF_8).trim();
        String rest = json.substring(json.indexOf('{') + 1).trim();
        String field = "\"command\":\"" + new String(command, StandardCharsets.UTF_8).trim() + "\"";
        return ("{" + field + (rest.startsWith("}") ? "" : ",") + rest).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        boolean empty = body == null || body.length == 0;
        if (!empty) {
            exchange.getResponseHeaders().set("Content-Type", body[0] == '{' || body[0] == '[' ? "application/json" : "text/plain");
        }
        exchange.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
