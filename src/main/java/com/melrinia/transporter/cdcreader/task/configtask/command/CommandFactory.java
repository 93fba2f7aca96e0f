/*
 * Maps each command value from the service config to the runnable bean that carries it out. Both
 * runnables are injected once, and the same instance is handed back on every call.
 */
package com.melrinia.transporter.cdcreader.task.configtask.command;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import org.openapitools.client.model.ServiceConfig;

/**
 * The command to run for a command of the service config.
 */
@ApplicationScoped
public class CommandFactory {
    private CommandPublishDbInfo commandPublishDbInfo;
    private CommandRestart commandRestart;

    protected CommandFactory() {
    }

    @Inject
    public CommandFactory(CommandPublishDbInfo commandPublishDbInfo, CommandRestart commandRestart) {
        this.commandPublishDbInfo = commandPublishDbInfo;
        this.commandRestart = commandRestart;
    }

    public Runnable getCommand(ServiceConfig.CommandEnum command) {
        // The switch covers both enum constants; a null command throws a NullPointerException.
        return switch (command) {
            case RESTART -> commandRestart;
            case PUBLISH_DB_INFO -> commandPublishDbInfo;
        };
    }
}
