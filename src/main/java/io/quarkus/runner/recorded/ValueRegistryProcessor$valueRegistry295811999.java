/*
 * Creates the ValueRegistry supplier at startup and stores it under proxykey11. It wraps the
 * registry that is stored under its class name in a RuntimeValue, builds a ValueRegistryRecorder
 * and stores the result of valueRegistry(). SyntheticBeansProcessor.initRuntime wraps proxykey11
 * for the ValueRegistry bean.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ValueRegistryRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ValueRegistryProcessor$valueRegistry295811999 implements StartupTask {

    @Override
    @SuppressWarnings("unchecked")
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("ValueRegistryProcessor.valueRegistry");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(final StartupContext context, Object[] args) {
        final Object valueRegistry = context.getValue("io.quarkus.registry.ValueRegistry");
        RuntimeValue valueRegistryValue = new RuntimeValue(valueRegistry);

        final ValueRegistryRecorder rec = new ValueRegistryRecorder(valueRegistryValue);
        final Object valueRegistrySupplier = rec.valueRegistry();

        context.putValue("proxykey11", valueRegistrySupplier);

    }

    /**
     * Returns a new empty array on each call, so deploy_0 receives no arguments.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
