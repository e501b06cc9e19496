/*
 * Configures Vert.x at startup through VertxCoreRecorder.configureVertx, using the Vert.x
 * configuration, the NORMAL launch mode, the shutdown context, an empty list and the executor that
 * ThreadPoolSetup$createExecutor stores under "proxykey48". The result goes under "proxykey54",
 * and the recorder's main and boss suppliers under "proxykey55" and "proxykey56".
 * SyntheticBeansProcessor$initRuntime reads all three keys, so this task must run after the
 * executor task and before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build_1776260624 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        final Object[] result = new Object[4];
        deploy_0(context, result);
    }

    /**
     * The list in slot 2 is created empty, and slot 3 refers to that same list; it is passed to
     * configureVertx with no entries.
     */
    public void deploy_0(StartupContext context, Object[] result) {
        // io.quarkus.vertx.core.runtime.config.VertxConfiguration
        result[1] = Config.VertxConfiguration;

        // java.util.ArrayList
        result[2] = new ArrayList();

        // java.util.List
        result[3] = (List) (result[2]);

        // io.quarkus.vertx.core.runtime.VertxCoreRecorder
        result[0] = new VertxCoreRecorder();

        // io.quarkus.runtime.ShutdownContext
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");

        // java.util.concurrent.ExecutorService
        Object executor = context.getValue("proxykey48");

        // One recorder serves all three calls, so the suppliers below come from the same instance
        // that has just run configureVertx.
        VertxCoreRecorder recorder = (VertxCoreRecorder) (result[0]);

        context.putValue(
                "proxykey54",
                recorder.configureVertx(((VertxConfiguration) (result[1])),
                        LaunchMode.NORMAL,
                        ((ShutdownContext) shutdownContext),
                        ((List) (result[3])),
                        ((ExecutorService) executor)));

        // Asked for only after configureVertx returns. SyntheticBeansProcessor$initRuntime maps
        // the main supplier, stored under "proxykey55", to an EventLoopGroup bean identifier.
        context.putValue("proxykey55", recorder.mainSupplier());
        // The boss supplier under "proxykey56" likewise becomes the value of the other
        // EventLoopGroup entry in that map.
        context.putValue("proxykey56", recorder.bossSupplier());
    }
}
