package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        Object[] slots = new Object[31];
        deploy_0(context, slots);
    }

    public void deploy_0(final StartupContext context, Object[] slots) {
        slots[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        Object vertx = context.getValue("proxykey54");
        // The router is stored first so each health and /openapi registration below can read it
        // back from the context; all seven reads of proxykey142 return this same value.
        context.putValue("proxykey142",
                ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).initializeRouter(
                        (java.util.function.Supplier) vertx));
        // Each registration repeats one pattern: a BasicRoute with its path, an alias slot, a
        // handler and its alias. It then calls addRoute with the router, the route as the Function
        // argument, the handler and a HandlerType.
        slots[1] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute) slots[1]).setPath("/health");
        slots[2] = (io.quarkus.vertx.http.runtime.BasicRoute) slots[1];
        slots[3] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        slots[4] = (io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler) slots[3];
        // HandlerType.valueOf resolves BLOCKING by name and throws IllegalArgumentException if the
        // enum has no such constant.
        Object healthRouter = context.getValue("proxykey142");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) healthRouter,
                (java.util.function.Function) slots[2],
                (io.vertx.core.Handler) slots[4],
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        slots[5] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute) slots[5]).setPath("/health/live");
        slots[6] = (io.quarkus.vertx.http.runtime.BasicRoute) slots[5];
        slots[7] = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        slots[8] = (io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler) slots[7];
        Object livenessRouter = context.getValue("proxykey142");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) livenessRouter,
                (java.util.function.Function) slots[6],
                (io.vertx.core.Handler) slots[8],
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        slots[9] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute) slots[9]).setPath("/health/ready");
        slots[10] = (io.quarkus.vertx.http.runtime.BasicRoute) slots[9];
        slots[11] = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        slots[12] = (io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler) slots[11];
        Object readinessRouter = context.getValue("proxykey142");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) readinessRouter,
                (java.util.function.Function) slots[10],
                (io.vertx.core.Handler) slots[12],
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        // /health/group and /health/well follow the same pattern with their own handler classes;
        // each handler instance is created once and registered on one path only.
        slots[13] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute) slots[13]).setPath("/health/group");
        slots[14] = (io.quarkus.vertx.http.runtime.BasicRoute) slots[13];
        slots[15] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        slots[16] = (io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler) slots[15];
        Object groupRouter = context.getValue("proxykey142");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) groupRouter,
                (java.util.function.Function) slots[14],
                (io.vertx.core.Handler) slots[16],
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        slots[17] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute) slots[17]).setPath("/health/well");
        slots[18] = (io.quarkus.vertx.http.runtime.BasicRoute) slots[17];
        slots[19] = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
        slots[20] = (io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler) slots[19];
        Object wellnessRouter = context.getValue("proxykey142");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) wellnessRouter,
                (java.util.function.Function) slots[18],
                (io.vertx.core.Handler) slots[20],
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        slots[21] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute) slots[21]).setPath("/health/started");
        slots[22] = (io.quarkus.vertx.http.runtime.BasicRoute) slots[21];
        // /health/started is the last health route; slots 21 to 24 close the health block.
        slots[23] = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();
        slots[24] = (io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler) slots[23];
        Object startupRouter = context.getValue("proxykey142");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) startupRouter,
                (java.util.function.Function) slots[22],
                (io.vertx.core.Handler) slots[24],
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        // /openapi creates no handler here: it registers whatever was stored under proxykey77, so
        // it takes only slots 25 and 26.
        slots[25] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute) slots[25]).setPath("/openapi");
        slots[26] = (io.quarkus.vertx.http.runtime.BasicRoute) slots[25];
        Object openApiRouter = context.getValue("proxykey142");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) openApiRouter,
                (java.util.function.Function) slots[26],
                (io.vertx.core.Handler) context.getValue("proxykey77"),
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        // Unlike the routes above, this one goes to the proxykey63 router with an explicit order
        // of 10001 and a NORMAL handler type; the health routes set no order.
        slots[27] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute) slots[27]).setPath("/");
        ((io.quarkus.vertx.http.runtime.BasicRoute) slots[27]).setOrder(10001);
        slots[28] = (io.quarkus.vertx.http.runtime.BasicRoute) slots[27];
        // rootRouter reads proxykey63, the router from preinitializeRouter, not the proxykey142
        // router created in this method.
        Object rootRouter = context.getValue("proxykey63");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) rootRouter,
                (java.util.function.Function) slots[28],
                (io.vertx.core.Handler) context.getValue("proxykey140"),
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        slots[29] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute) slots[29]).setPath("/*");
        ((io.quarkus.vertx.http.runtime.BasicRoute) slots[29]).setOrder(10001);
        slots[30] = (io.quarkus.vertx.http.runtime.BasicRoute) slots[29];
        Object wildcardRouter = context.getValue("proxykey63");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) wildcardRouter,
                (java.util.function.Function) slots[30],
                (io.vertx.core.Handler) context.getValue("proxykey140"),
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
    }

}
