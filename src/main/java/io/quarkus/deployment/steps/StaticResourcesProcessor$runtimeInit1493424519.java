/*
 * Creates a StaticResourcesRecorder at startup and stores what its start method returns in the
 * shared context under "proxykey134", where later tasks can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

public class StaticResourcesProcessor$runtimeInit1493424519 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        final Object[] result = new Object[1];
        deploy_0(context, result);
    }

    public void deploy_0(StartupContext context, Object[] result) {
        // io.quarkus.vertx.http.runtime.StaticResourcesRecorder
        result[0] = new StaticResourcesRecorder();

        // The recorder is not kept after this call; only the value start returns outlives the
        // task, through the context.
        context.putValue("proxykey134", ((StaticResourcesRecorder) (result[0])).start());
    }
}
