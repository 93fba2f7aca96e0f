/*
 * Starts the program as a separate process against RwStandIn and sets a restart command for
 * test-reader. It then checks that the process ends on its own with exit code 0 and that the
 * command has been cleared. Both resources are closed by try-with-resources even when an assertion
 * fails.
 */
package com.melrinia.transporter.cdcreader.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import io.quarkus.runner.AppProcess;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** The restart command, through the program run as README starts it: it exits, for its supervisor to start it again. */
class RestartCommandTest {

    @Test
    void restartCommandEndsTheProgramWithExitCodeZero() throws Exception {
        try (RwStandIn rw = new RwStandIn().start();
                AppProcess app = new AppProcess(Map.of("rw.service.host", rw.url, "cloud.provider", "local",
                        "taskinterval.registertask", "1", "taskinterval.configtask", "1"))) {
            rw.set("/readers/test-reader/command", "restart");
            // Waits up to 90 s for the program's shutdown line to appear in its output.
            RwStandIn.await(() -> output(app).contains("stopped in"), 90);
            // Gives the process time to exit after logging that line, so that stop() returns the
            // program's own exit code.
            Thread.sleep(1000);
            assertEquals(0, app.stop(), "exited by itself, before any SIGTERM");
            assertNull(rw.admin("/readers/test-reader/command"));
        }
    }

    private static String output(AppProcess app) {
        try {
            return app.output();
        } catch (Exception e) {
            // An output read that fails counts as no output yet, so await keeps polling.
            return "";
        }
    }
}
