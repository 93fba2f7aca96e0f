/*
 * Launches the program in a child JVM, using the current java.home and class path. The fixed -D
 * defaults come first, then the test's settings, and the combined output goes to a temporary log.
 * Callers construct it, call awaitHttp, then use get() and output(), and end with stop() or
 * close(). close() kills the process forcibly only if it is still alive.
 */
package io.quarkus.runner;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Starts the program as its own process, the way the README does (GeneratedMain on the class path),
 * with settings given as system properties, and stops it with SIGTERM.
 */
public class AppProcess implements AutoCloseable {

    /**
     * Chosen at construction and passed as quarkus.http.port.
     */
    public final int port;
    public final Path log;
    private final Process process;
    private final HttpClient http = HttpClient.newHttpClient();

    public AppProcess(Map<String, String> settings) throws IOException {
        port = freePort();
        // Receives both stdout and stderr, because redirectErrorStream merges them.
        log = Files.createTempFile("cdcreader", ".log");
        List<String> command = new ArrayList<>();
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        command.add("-Dquarkus.http.port=" + port);
        command.add("-Dquarkus.http.host-enabled=true");
        command.add("-Ddbconfig.id=test-reader");
        command.add("-Dcredential.validation.disabled=true");
        // The test's settings follow the fixed flags, so a key given again appears after its
        // default on the command line.
        settings.forEach((key, value) -> command.add("-D" + key + "=" + value));
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.add("io.quarkus.runner.GeneratedMain");
        process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log.toFile()).start();
    }

    /**
     * Binding port 0 lets the OS pick a free port. The socket is closed again, so another process
     * may take the port before the app binds it.
     */
    public static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Waits until the HTTP port answers, failing if the process ends first. */
    public void awaitHttp(Duration timeout) throws Exception {
        // The deadline uses nanoTime, so changes to the wall clock do not shorten or stretch the
        // wait.
        long end = System.nanoTime() + timeout.toNanos();
        while (System.nanoTime() < end) {
            // Checked before each probe, so a dead process fails at once with its exit value and
            // log instead of waiting out the timeout.
            if (!process.isAlive()) {
                throw new IllegalStateException("exited " + process.exitValue() + ":\n" + output());
            }
            try {
                get("/q/health");
                return;
            } catch (IOException notYet) {
                Thread.sleep(250);
            }
        }
        throw new IllegalStateException("no HTTP answer on " + port + ":\n" + output());
    }

    public HttpResponse<String> get(String path) throws IOException, InterruptedException {
        return http.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    public String output() throws IOException {
        return Files.readString(log);
    }

    /** Sends SIGTERM and returns the exit code. */
    public int stop() throws Exception {
        process.destroy();
        // Waits up to 60 seconds. If the process is still running, it is killed forcibly and the
        // log is reported.
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new IllegalStateException("did not stop on SIGTERM:\n" + output());
        }
        return process.exitValue();
    }

    @Override
    public void close() throws Exception {
        // Acts only if stop() has not already ended the process, so try-with-resources after
        // stop() does nothing more.
        if (process.isAlive()) {
            process.destroyForcibly().waitFor();
        }
    }
}
