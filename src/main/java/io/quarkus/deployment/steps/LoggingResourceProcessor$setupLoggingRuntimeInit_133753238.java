/*
 * Startup task that builds a LoggingSetupRecorder and calls initializeLogging once. It passes the
 * log, build-time log and console configs, three new empty lists, and a RuntimeValue read from the
 * shared startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.List;

public class LoggingResourceProcessor$setupLoggingRuntimeInit_133753238 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        // Ten slots are used: slot 0 holds the recorder, slots 1 to 3 the configs, and slots 4 to
        // 9 the lists.
        deploy_0(context, new Object[10]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = Config.LogConfig;
        slots[2] = Config.LogBuildTimeConfig;
        slots[3] = Config.ConsoleRuntimeConfig;
        slots[4] = new ArrayList<>();
        // Each new list is stored twice, and only the odd slots 5, 7 and 9 are passed on, so the
        // recorder gets those same three list objects.
        slots[5] = (List) slots[4];
        slots[6] = new ArrayList<>();
        slots[7] = (List) slots[6];
        slots[8] = new ArrayList<>();
        slots[9] = (List) slots[8];
        slots[0] = new LoggingSetupRecorder();
        ((LoggingSetupRecorder) slots[0]).initializeLogging(((LogConfig) slots[1]), ((LogBuildTimeConfig) slots[2]), ((ConsoleRuntimeConfig) slots[3]), false, null, ((List) slots[5]), ((List) slots[7]), ((List) slots[9]), ((RuntimeValue) context.getValue("proxykey33")), LaunchMode.valueOf("NORMAL"));
    }

}
