/*
 * Reads the same quarkus.transaction-manager mapping as the Narayana build task and builds a new
 * NarayanaJtaRecorder from it. It then calls startRecoveryService with an empty HashMap and an
 * empty HashSet.
 */
package io.quarkus.runner.recorded;

import io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import java.util.HashMap;
import java.util.HashSet;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Starts the Narayana recovery service when quarkus.transaction-manager enables it; no datasource takes part.
 */
public class NarayanaJtaProcessor$startRecoveryService2033814215 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("NarayanaJtaProcessor.startRecoveryService");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        TransactionManagerConfiguration config = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(TransactionManagerConfiguration.class, "quarkus.transaction-manager");
        // A fresh recorder is built instead of reusing the build task's instance. Both tasks take
        // their settings from the same config mapping, so the two stay in step only through that
        // config.
        new NarayanaJtaRecorder(new RuntimeValue<>(config)).startRecoveryService(new HashMap<>(), new HashSet<>());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
