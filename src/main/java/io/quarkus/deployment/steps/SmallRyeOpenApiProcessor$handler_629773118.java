/*
 * Creates the OpenAPI recorder and stores two results in the context for later tasks. The first is
 * an automatic security filter supplier under "proxykey75", and the second is a handler under
 * "proxykey77" built from the OpenAPI runtime config and the HTTP configuration.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

public class SmallRyeOpenApiProcessor$handler_629773118 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new OpenApiRecorder();
        (context).putValue("proxykey75", (((OpenApiRecorder) slots[0]).autoSecurityFilterSupplier(null)));
        slots[1] = Config.OpenApiRuntimeConfig;
        slots[2] = Config.HttpConfiguration;
        (context).putValue("proxykey77", (((OpenApiRecorder) slots[0]).handler(((OpenApiRuntimeConfig) slots[1]), ((HttpConfiguration) slots[2]))));
    }
}
