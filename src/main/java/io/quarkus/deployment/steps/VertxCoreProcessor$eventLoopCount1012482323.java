/*
 * Computes the number of event loop threads from the Vert.x configuration through
 * VertxCoreRecorder.calculateEventLoopThreads and stores the result under "proxykey21". It reads
 * nothing from the context, so it does not depend on any earlier task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        final Object[] result = new Object[2];
        deploy_0(context, result);
    }

    public void deploy_0(StartupContext context, Object[] result) {
        // io.quarkus.vertx.core.runtime.config.VertxConfiguration
        result[1] = Config.VertxConfiguration;

        // io.quarkus.vertx.core.runtime.VertxCoreRecorder
        result[0] = new VertxCoreRecorder();

        // The configuration comes from the static Config holder rather than from the context, and
        // the recorder created here is not kept once this call finishes.
        context.putValue(
                "proxykey21",
                ((VertxCoreRecorder) (result[0])).calculateEventLoopThreads(((VertxConfiguration) (result[1]))));
    }
}
