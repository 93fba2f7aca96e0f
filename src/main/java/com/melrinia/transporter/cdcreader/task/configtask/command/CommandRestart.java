package com.melrinia.transporter.cdcreader.task.configtask.command;

import io.quarkus.runtime.Quarkus;

import jakarta.enterprise.context.ApplicationScoped;

import org.jboss.logging.Logger;

/**
 * The restart command: the reader shuts down, so that what runs it starts it again.
 */
@ApplicationScoped
public class CommandRestart implements Runnable {
    private static final Logger LOG = Logger.getLogger(CommandRestart.class);

    @Override
    public void run() {
        LOG.info("Restart requested by the RW service: shutting down");
        Quarkus.asyncExit();
    }
}
