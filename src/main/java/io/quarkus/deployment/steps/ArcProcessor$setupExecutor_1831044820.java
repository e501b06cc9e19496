/*
 * Reads the ExecutorService that an earlier task stored under proxykey48 and passes it to a new
 * ArcRecorder through initExecutor. The only slot holds the recorder, and nothing is written back
 * to the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class ArcProcessor$setupExecutor_1831044820 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        
            slots[0] = new ArcRecorder();
        Object executor = context.getValue("proxykey48");
        ArcRecorder recorder = (ArcRecorder)slots[0];
        recorder.initExecutor((ExecutorService)executor);
    }
}
