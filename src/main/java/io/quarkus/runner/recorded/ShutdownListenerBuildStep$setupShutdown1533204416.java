/*
 * Registers shutdown listeners at startup. It loads the quarkus.shutdown mapping, builds a
 * ShutdownRecorder around it and hands it a list of three listeners. The list holds a new
 * ShutdownReadinessListener followed by the objects stored under proxykey88 and proxykey144. The
 * steps that store those two keys must therefore run before this one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;

import org.eclipse.microprofile.config.ConfigProvider;

public class ShutdownListenerBuildStep$setupShutdown1533204416 implements StartupTask {

    @Override
    @SuppressWarnings("unchecked")
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(final StartupContext context, Object[] args) {
        final Object shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        RuntimeValue shutdownConfigValue = new RuntimeValue(shutdownConfig);

        final ShutdownRecorder rec = new ShutdownRecorder(shutdownConfigValue);
        // The capacity of 3 matches the three adds below, and the order of the adds is the order
        // of the list passed to setListeners.
        java.util.List<io.quarkus.runtime.shutdown.ShutdownListener> listeners = new ArrayList(3);

        {
            // tmpList is the same list object as listeners, so adding to it fills listeners, and
            // the reassignment afterwards leaves the same object.
            java.util.List tmpList = listeners;
            tmpList.add(new ShutdownReadinessListener());
            // These values go in through the raw List, so no cast to ShutdownListener happens
            // here.
            tmpList.add(context.getValue("proxykey88"));
            tmpList.add(context.getValue("proxykey144"));
            listeners = tmpList;
        }
        rec.setListeners(listeners, // List
                false // boolean
        );

    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
