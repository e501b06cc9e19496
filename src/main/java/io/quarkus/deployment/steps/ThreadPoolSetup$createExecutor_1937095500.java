/*
 * Builds the executor at startup by passing the shutdown context, the thread pool configuration,
 * the NORMAL launch mode, a thread factory and a context handler to ExecutorRecorder.setupRunTime,
 * and stores the ExecutorService it returns under "proxykey48". The thread factory is read from
 * "proxykey38", which VertxCoreProcessor$createVertxThreadFactory stores, so that task must run
 * first. VertxCoreProcessor$build reads "proxykey48", so this task must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor_1937095500 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        // Two slots: the recorder goes in 0 and the thread pool configuration in 1.
        final Object[] result = new Object[2];
        deploy_0(context, result);
    }

    /**
     * Context values are read as plain Objects and cast only at the setupRunTime call, so a value
     * of the wrong type fails there; the launch mode is fixed at NORMAL rather than read from the
     * context.
     */
    public void deploy_0(StartupContext context, Object[] result) {
        // io.quarkus.runtime.ThreadPoolConfig
        result[1] = Config.ThreadPoolConfig;

        // io.quarkus.runtime.ExecutorRecorder
        result[0] = new ExecutorRecorder();

        // io.quarkus.runtime.ShutdownContext
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");

        // java.util.concurrent.ThreadFactory
        Object threadFactory = context.getValue("proxykey38");

        // org.jboss.threads.ContextHandler
        Object contextHandler = context.getValue("proxykey42");

        // java.util.concurrent.ExecutorService
        context.putValue(
                "proxykey48",
                ((ExecutorRecorder) (result[0])).setupRunTime(((ShutdownContext) shutdownContext),
                        ((ThreadPoolConfig) (result[1])),
                        LaunchMode.NORMAL,
                        ((ThreadFactory) threadFactory),
                        ((ContextHandler) contextHandler)));
    }
}
