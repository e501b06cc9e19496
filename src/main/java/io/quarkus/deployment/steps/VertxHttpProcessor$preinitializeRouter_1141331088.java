/*
 * Creates the main router from the Supplier stored under proxykey54 and stores it under
 * proxykey63, then builds a Mutiny router from that stored value and stores it under proxykey64.
 * initializeRouter and finalizeRouter both read proxykey63 later, and finalizeRouter reads
 * proxykey64.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$preinitializeRouter_1141331088 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(final StartupContext context, Object[] slots) {
        slots[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        Object vertx = context.getValue("proxykey54");
        context.putValue("proxykey63",
                ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).initializeRouter(
                        (java.util.function.Supplier) vertx));
        // proxykey63 must be put first, since the Mutiny router is built from the value read back
        // under that key.
        context.putValue("proxykey64",
                ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0])
                        .createMutinyRouter(
                                (io.quarkus.runtime.RuntimeValue) context
                                        .getValue("proxykey63")));
    }

}
