package io.quarkus.runner;

import java.util.Map;

/**
 * Runs the program inside the test's JVM through its own start (ApplicationImpl), so a test can
 * reach the beans as the program joins them (Arc.container()). Static init happens once per JVM:
 * surefire gives each test class its own JVM, and the settings must be given before the first start.
 */
public final class InProcessApp {

    private static ApplicationImpl application;

    private InProcessApp() {
    }

    public static synchronized void start(Map<String, String> settings) {
        System.setProperty("quarkus.http.host-enabled", "true");
        System.setProperty("dbconfig.id", "test-reader");
        System.setProperty("credential.validation.disabled", "true");
        settings.forEach(System::setProperty);
        application = new ApplicationImpl();
        application.start(new String[0]);
    }

    public static synchronized void stop() {
        if (application != null) {
            application.stop();
            application = null;
        }
    }
}
