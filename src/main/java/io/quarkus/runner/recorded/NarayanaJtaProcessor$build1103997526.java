/*
 * Builds a NarayanaJtaRecorder from the quarkus.transaction-manager mapping and runs its setup
 * calls in a fixed order. Shutdown handling comes first. The recorder then applies default
 * properties from an empty Properties, disables the transaction status manager, and sets the node
 * name, default timeout and config.
 */
package io.quarkus.runner.recorded;

import io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import java.util.Properties;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Configures the Narayana transaction manager and registers its shutdown.
 */
public class NarayanaJtaProcessor$build1103997526 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("NarayanaJtaProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        TransactionManagerConfiguration config = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(TransactionManagerConfiguration.class, "quarkus.transaction-manager");
        NarayanaJtaRecorder rec = new NarayanaJtaRecorder(new RuntimeValue<>(config));
        // handleShutdown runs before the setters, so it has already run if any later call throws.
        rec.handleShutdown((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
        // An empty Properties object is passed, so no extra default properties are supplied here.
        rec.setDefaultProperties(new Properties());
        rec.disableTransactionStatusManager();
        rec.setNodeName();
        rec.setDefaultTimeout();
        rec.setConfig();
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
