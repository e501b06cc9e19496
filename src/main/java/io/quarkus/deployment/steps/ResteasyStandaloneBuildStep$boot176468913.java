/*
 * Builds the Vert.x request handler for standalone RESTEasy at boot, then starts the recorder.
 * deploy_0 reads a Supplier under "proxykey54" and an Executor under "proxykey48" from the
 * context, so the tasks that put those values must run first. The handler is stored under
 * "proxykey140" for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot176468913 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        Object[] slots = new Object[4];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = Config.HttpConfiguration;
        // The response buffer size is fixed at 8191 here and is not read from Config.
        slots[2] = new ResteasyVertxConfig();
        ((ResteasyVertxConfig) slots[2]).responseBufferSize = 8191;
        slots[3] = ((ResteasyVertxConfig) slots[2]);
        slots[0] = new ResteasyStandaloneRecorder();
        (context).putValue("proxykey140", (((ResteasyStandaloneRecorder) slots[0]).vertxRequestHandler(((Supplier) (context).getValue("proxykey54")), ((Executor) (context).getValue("proxykey48")), ((HttpConfiguration) slots[1]), ((ResteasyVertxConfig) slots[3]))));
        ((ResteasyStandaloneRecorder) slots[0]).start(((ShutdownContext) (context).getValue("io.quarkus.runtime.ShutdownContext")), false);
    }
}
