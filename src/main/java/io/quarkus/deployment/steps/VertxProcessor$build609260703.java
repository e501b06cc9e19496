/*
 * Configures Vert.x through VertxRecorder with the Supplier stored under proxykey54, two new empty
 * HashMaps, the NORMAL launch mode and the ShutdownContext. It then calls forceStart with the
 * Supplier under proxykey54 and stores the result under proxykey109.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxProcessor$build609260703 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        Object[] slots = new Object[5];
        deploy_0(context, slots);
    }

    public void deploy_0(final StartupContext context, Object[] slots) {
        // Two separate empty maps go to configureVertx, as its second and fifth arguments; slots 2
        // and 4 alias slots 1 and 3.
        slots[1] = new java.util.HashMap<Object, Object>();
        slots[2] = ((java.util.HashMap) slots[1]);
        slots[3] = new java.util.HashMap<Object, Object>();
        slots[4] = ((java.util.HashMap) slots[3]);
        slots[0] = new io.quarkus.vertx.runtime.VertxRecorder();
        Object vertx = context.getValue("proxykey54");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        ((io.quarkus.vertx.runtime.VertxRecorder) slots[0]).configureVertx(
                (java.util.function.Supplier) vertx,
                (java.util.Map) slots[2],
                io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),
                (io.quarkus.runtime.ShutdownContext) shutdownContext,
                (java.util.Map) slots[4]);
        // proxykey54 is read a second time here and yields the same Supplier passed to
        // configureVertx above.
        context.putValue("proxykey109",
                ((io.quarkus.vertx.runtime.VertxRecorder) slots[0]).forceStart(
                        (java.util.function.Supplier) context.getValue("proxykey54")));
    }

}
