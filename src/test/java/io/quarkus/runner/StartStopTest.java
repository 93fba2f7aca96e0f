/*
 * Runs the program as a child process with no extra settings. It checks for a 404 on an unknown
 * path, then stops the process with SIGTERM and expects the start and stop lines in the log.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.Map;

import org.junit.jupiter.api.Test;

class StartStopTest {

    @Test
    void startsAnswersHttpAndStopsOnSigterm() throws Exception {
        try (AppProcess app = new AppProcess(Map.of())) {
            app.awaitHttp(Duration.ofSeconds(90));
            assertEquals(404, app.get("/no/such/path").statusCode());
            int exit = app.stop();
            String output = app.output();
            assertTrue(output.contains("started in"), output);
            assertTrue(output.contains("stopped in"), output);
            // 143 is 128 + 15, the exit status of a process that ends on signal 15, SIGTERM.
            assertEquals(143, exit, output);
        }
    }
}
