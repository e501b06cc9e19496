/*
 * Completes the main router once earlier steps have stored their values in the StartupContext. It
 * creates a graceful shutdown handler and stores it under proxykey144, and passes the proxykey142
 * router to mountFrameworkRouter with the proxykey63 router and the prefix "/q/". It wraps the
 * handlers under proxykey29, proxykey40 and proxykey43 in SimpleFilters with priorities 300, 200
 * and 100. It then hands those filters, the Config objects and further context values to
 * finalizeRouter. The steps that put proxykey29, proxykey63, proxykey64 and proxykey142 must run
 * before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.Optional;

public class VertxHttpProcessor$finalizeRouter748574549 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // Thirteen slots, indexes 0 to 12; the highest index written is 12, so a smaller array
        // would throw ArrayIndexOutOfBoundsException.
        Object[] slots = new Object[13];
        deploy_0(context, slots);
    }

    public void deploy_0(final StartupContext context, Object[] slots) {
        slots[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        // The handler must be stored here, before the later read of proxykey144 that supplies
        // finalizeRouter's GracefulShutdownFilter argument.
        context.putValue("proxykey144",
                ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).createGracefulShutdownHandler());
        Object router = context.getValue("proxykey63");
        Object frameworkRouter = context.getValue("proxykey142");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).mountFrameworkRouter((io.quarkus.runtime.RuntimeValue) router,
                (io.quarkus.runtime.RuntimeValue) frameworkRouter,
                "/q/");
        // Initial capacity 3 matches the three filters added below; the list keeps insertion
        // order, so the priority-300 filter is first, then 200, then 100.
        slots[7] = new java.util.ArrayList<Object>(3);
        slots[1] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) slots[1]).setHandler(
                (io.vertx.core.Handler) context.getValue("proxykey29"));
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) slots[1])
                .setPriority(
                        300);
        // slots[2] refers to the same filter object as slots[1]; nothing is copied, so the handler
        // and priority set above stay on the instance placed in the list.
        slots[2] = (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) slots[1];
        slots[3] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) slots[3]).setHandler(
                (io.vertx.core.Handler) context.getValue("proxykey40"));
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) slots[3])
                .setPriority(
                        200);
        slots[4] = (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) slots[3];
        slots[5] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) slots[5]).setHandler(
                (io.vertx.core.Handler) context.getValue("proxykey43"));
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) slots[5])
                .setPriority(
                        100);
        slots[6] = (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) slots[5];
        ((java.util.List) slots[7]).add((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) slots[2]);
        ((java.util.List) slots[7]).add((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) slots[4]);
        ((java.util.List) slots[7]).add((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) slots[6]);
        slots[8] = ((java.util.List) slots[7]);
        // Slots 9 to 12 hold the finalizeRouter arguments taken from Config, plus an empty
        // Optional for its sixth parameter.
        slots[9] = Config.LiveReloadConfig;
        slots[10] = Optional.empty();
        slots[11] = Config.HttpConfiguration;
        slots[12] = Config.ShutdownConfig;
        // preinitializeRouter puts proxykey63 and proxykey64, and proxykey144 is put above in this
        // method. The values under proxykey131, proxykey134, proxykey54 and proxykey48 must
        // already be in the context.
        Object beanContainer = context.getValue("proxykey131");
        Object defaultRouteHandler = context.getValue("proxykey134");
        Object vertx = context.getValue("proxykey54");
        // This is the same stored value that mountFrameworkRouter received above as its first
        // argument.
        Object mainRouter = context.getValue("proxykey63");
        Object mutinyRouter = context.getValue("proxykey64");
        Object shutdownHandler = context.getValue("proxykey144");
        Object executor = context.getValue("proxykey48");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).finalizeRouter(
                (io.quarkus.arc.runtime.BeanContainer) beanContainer,
                (java.util.function.Consumer) defaultRouteHandler,
                (java.util.List) slots[8],
                (java.util.function.Supplier) vertx,
                (io.quarkus.runtime.LiveReloadConfig) slots[9],
                (java.util.Optional) slots[10],
                (io.quarkus.runtime.RuntimeValue) mainRouter,
                (io.quarkus.runtime.RuntimeValue) mutinyRouter,
                "/",
                io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),
                false,
                null,
                (io.quarkus.vertx.http.runtime.HttpConfiguration) slots[11],
                (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) shutdownHandler,
                (io.quarkus.runtime.shutdown.ShutdownConfig) slots[12],
                (java.util.concurrent.Executor) executor);
    }

}
