/*
 * Builds the CORS handler from the HttpConfiguration in Config and stores it under proxykey29. The
 * finalizeRouter step reads it back as the handler of its priority-300 filter, so this step must
 * run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

public class VertxHttpProcessor$cors_1956812358 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        // Sized two: slot 0 takes the recorder and slot 1 the configuration.
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(final StartupContext context, Object[] slots) {
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        slots[1] = httpConfiguration;
        slots[0] = new io.quarkus.vertx.http.runtime.cors.CORSRecorder();
        context.putValue("proxykey29",
                ((io.quarkus.vertx.http.runtime.cors.CORSRecorder) slots[0]).corsHandler(httpConfiguration));
    }

}
