/*
 * Asks a VertxCoreRecorder for a thread factory for the NORMAL launch mode and stores it under
 * "proxykey38", where ThreadPoolSetup$createExecutor reads it, so this task must run before that
 * one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        final Object[] result = new Object[1];
        deploy_0(context, result);
    }

    /**
     * The array has one slot, for the recorder. No context value is read here, so this task
     * depends on no earlier task.
     */
    public void deploy_0(StartupContext context, Object[] result) {
        // io.quarkus.vertx.core.runtime.VertxCoreRecorder
        result[0] = new VertxCoreRecorder();

        // java.util.concurrent.ThreadFactory
        context.putValue(
                "proxykey38",
                ((VertxCoreRecorder) (result[0])).createThreadFactory(LaunchMode.NORMAL));
    }
}
