/*
 * Startup task that hands MutinyInfrastructure an ExecutorService and the ShutdownContext, both
 * read from the shared startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class MutinyProcessor$runtimeInit1313183820 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // Both values are looked up when this runs, so this step relies on those keys already
        // being in the context.
        slots[0] = new MutinyInfrastructure();
        ((MutinyInfrastructure) slots[0]).configureMutinyInfrastructure(((ExecutorService) context.getValue("proxykey48")), ((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")));
    }

}
