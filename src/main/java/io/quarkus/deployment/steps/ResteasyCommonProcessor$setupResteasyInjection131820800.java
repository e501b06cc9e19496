/*
 * Startup task that calls ResteasyInjectorFactoryRecorder.setup with no arguments and stores the
 * result in the startup context under proxykey136.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyCommonProcessor$setupResteasyInjection131820800 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        // One slot is enough because the recorder is the only local value.
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new ResteasyInjectorFactoryRecorder();
        context.putValue("proxykey136", ((ResteasyInjectorFactoryRecorder) slots[0]).setup());
    }

}
