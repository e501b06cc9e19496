/*
 * Configures context propagation with the executor stored under "proxykey48" and the shutdown
 * context. It then builds a managed executor over that same executor and stores it under
 * "proxykey52" for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // configureRuntime runs before initializeManagedExecutor. Both read the same "proxykey48"
        // value, which must be an ExecutorService, or the casts throw ClassCastException.
        slots[0] = new SmallRyeContextPropagationRecorder();
        ((SmallRyeContextPropagationRecorder) slots[0]).configureRuntime(((ExecutorService) (context).getValue("proxykey48")), ((ShutdownContext) (context).getValue("io.quarkus.runtime.ShutdownContext")));
        (context).putValue("proxykey52", (((SmallRyeContextPropagationRecorder) slots[0]).initializeManagedExecutor(((ExecutorService) (context).getValue("proxykey48")))));
    }
}
