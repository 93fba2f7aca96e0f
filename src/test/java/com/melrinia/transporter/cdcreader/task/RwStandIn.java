/*
 * Runs stubs/rw-service/RwServiceStandIn.java as a child JVM in source-file mode on a free port,
 * and talks to its /admin endpoints over HTTP. start() must be called before admin, set or calls
 * can return anything useful; it blocks until /admin/log answers. await is the shared polling
 * helper that the task tests import. close() ends the child process.
 */
package com.melrinia.transporter.cdcreader.task;

import io.quarkus.runner.AppProcess;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The RW service stand-in (stubs/rw-service) run as its own process on a free port, with its admin API.
 */
public class RwStandIn implements AutoCloseable {
    public final int port;
    public final String url;
    private final HttpClient http = HttpClient.newHttpClient();
    /**
     * Null until start(), so close() on an instance that was never started does nothing.
     */
    private Process process;

    public RwStandIn() throws Exception {
        port = AppProcess.freePort();
        url = "http://127.0.0.1:" + port;
    }

    public RwStandIn start() throws Exception {
        // Uses the java launcher of the running JVM; the script path is resolved against the
        // working directory.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The child's output is discarded, so its log can only be read through /admin/log.
        process = new ProcessBuilder(java, "stubs/rw-service/RwServiceStandIn.java", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Ready once /admin/log answers 200; otherwise start fails with AssertionError after 60 s.
        await(() -> admin("/log") != null, 60);
        return this;
    }

    /** The body of GET /admin{path}, or null when it answers otherwise or not at all. */
    public String admin(String path) {
        try {
            HttpResponse<String> response = http.send(HttpRequest.newBuilder(URI.create(url + "/admin" + path)).build(),
                    HttpResponse.BodyHandlers.ofString());
            // Any status other than 200, for example a 404 for a command that is not set, reads as
            // null.
            return response.statusCode() == 200 ? response.body() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * PUTs the body to /admin{path}; the reply is read and not inspected.
     */
    public void set(String path, String body) throws Exception {
        http.send(HttpRequest.newBuilder(URI.create(url + "/admin" + path)).PUT(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    /** How many reader calls of the log's lines contain the text. */
    public long calls(String text) {
        String log = admin("/log");
        // Counts the log lines that contain the text, or 0 when the service does not answer; for
        // example, calls(" ") counts every line that contains a space.
        return log == null ? 0 : log.lines().filter(line -> line.contains(text)).count();
    }

    public static void await(BooleanSupplier condition, int seconds) throws InterruptedException {
        // The deadline uses nanoTime, which is monotonic. The condition is checked before each 200
        // ms sleep, so a condition that is already true returns at once.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("not within " + seconds + " s");
            }
            Thread.sleep(200);
        }
    }

    @Override
    public void close() throws Exception {
        if (process != null) {
            // destroy asks the process to end, and waitFor then waits up to 10 s without forcing
            // it.
            process.destroy();
            process.waitFor(10, TimeUnit.SECONDS);
        }
    }
}
