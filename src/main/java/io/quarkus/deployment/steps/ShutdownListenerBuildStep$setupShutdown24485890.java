/*
 * Hands the shutdown recorder a list of listeners together with the shutdown configuration. The
 * list holds a readiness listener created here, followed by a listener read from the context under
 * "proxykey144", which an earlier task must have stored.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

import java.util.ArrayList;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown24485890 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        Object[] slots = new Object[6];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // The list is sized for exactly two listeners and keeps their order, with the readiness
        // listener added first.
        slots[3] = (new ArrayList(2));
        slots[1] = new ShutdownReadinessListener();
        slots[2] = ((ShutdownReadinessListener) slots[1]);
        ((List) slots[3]).add(((ShutdownReadinessListener) slots[2]));
        ((List) slots[3]).add((context).getValue("proxykey144"));
        slots[4] = ((List) slots[3]);
        slots[5] = Config.ShutdownConfig;
        slots[0] = new ShutdownRecorder();
        ((ShutdownRecorder) slots[0]).setListeners(((List) slots[4]), ((ShutdownConfig) slots[5]));
    }
}
