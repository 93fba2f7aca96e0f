package com.melrinia.transporter.cdcreader.task;

import java.util.concurrent.ThreadFactory;

/**
 * Threads of the tasks' timers: named, and daemons, so that a timer never holds the JVM.
 */
public final class Tasks {

    private Tasks() {
    }

    public static ThreadFactory daemon(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }
}
