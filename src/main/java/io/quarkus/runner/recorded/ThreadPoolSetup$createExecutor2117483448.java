/*
 * Creates the main executor at startup from the quarkus.thread-pool mapping and stores it under
 * proxykey68. The RESTEasy boot step, the context-propagation step and the runtime synthetic-bean
 * step all read that key, so this step must run before them. ExecutorRecorder receives the mapping
 * wrapped in a RuntimeValue, and setupRunTime receives the shutdown context, the launch mode, a
 * thread factory and a context handler.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    @Override
    @SuppressWarnings("unchecked")
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(final StartupContext context, Object[] args) {
        final Object threadPoolConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        RuntimeValue threadPoolConfigValue = new RuntimeValue(threadPoolConfig);

        final ExecutorRecorder rec = new ExecutorRecorder(threadPoolConfigValue);
        final Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // LaunchMode.valueOf resolves the NORMAL constant by name and throws
        // IllegalArgumentException if there is no such constant. proxykey45 and proxykey61 must
        // hold a ThreadFactory and a ContextHandler, or the casts throw ClassCastException.
        final Object executor = rec.setupRunTime(((io.quarkus.runtime.ShutdownContext) shutdownContext), // ShutdownContext
                io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), // LaunchMode
                ((java.util.concurrent.ThreadFactory) context.getValue("proxykey45")), // ThreadFactory
                ((org.jboss.threads.ContextHandler) context.getValue("proxykey61")) // ContextHandler
        );

        context.putValue("proxykey68", executor);

    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
