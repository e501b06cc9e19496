/*
 * Starts the HTTP server by passing the Supplier under proxykey54, the ShutdownContext, both HTTP
 * configurations from Config, the NORMAL launch mode and the Supplier under proxykey21 to
 * startServer. It also passes an empty list and three boolean flags. Any Throwable from these
 * calls is rethrown unchanged through rethrow.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        Object[] slots = new Object[5];
        deploy_0(context, slots);
    }

    public void deploy_0(final StartupContext context, Object[] slots) {
        try {
            slots[1] = Config.HttpBuildTimeConfig;
            slots[2] = Config.HttpConfiguration;
            // A new empty list, so startServer gets no entries in its list argument.
            slots[3] = new java.util.ArrayList<Object>();
            slots[4] = ((java.util.List) slots[3]);
            slots[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
            Object vertx = context.getValue("proxykey54");
            // The ShutdownContext is looked up with its class name as the key, unlike the proxykey
            // entries.
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            Object ioThreads = context.getValue("proxykey21");
            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).startServer(
                    (java.util.function.Supplier) vertx,
                    (io.quarkus.runtime.ShutdownContext) shutdownContext,
                    (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) slots[1],
                    (io.quarkus.vertx.http.runtime.HttpConfiguration) slots[2],
                    io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),
                    false,
                    true,
                    (java.util.function.Supplier) ioThreads,
                    ((java.util.List) slots[4]),
                    false);
        } catch (Throwable t) {
            // rethrow always throws; its RuntimeException return type only lets this throw
            // statement end the catch block for the compiler.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends java.lang.Throwable> RuntimeException rethrow(
            Throwable t) throws T {
        // The cast to T is unchecked and erased, so it cannot fail at runtime and the original
        // Throwable propagates as is.
        throw (T) (t);
    }

}
