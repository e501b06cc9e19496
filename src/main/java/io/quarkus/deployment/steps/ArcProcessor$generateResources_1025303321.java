/*
 * Builds the bean container at startup and passes it to the recorder together with three values
 * that earlier tasks stored in the shared context. deploy names the step, allocates three slots
 * and calls deploy_0. deploy_0 gets the container using the shutdown context. It then collects the
 * values under proxykey45, proxykey73 and proxykey94, in that order, into a list, and hands the
 * container and the list to initBeanContainer, whose result is stored under proxykey131. The tasks
 * that store those three keys must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$generateResources_1025303321 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        try {
            slots[0] = new ArcRecorder();
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            ArcRecorder recorder = (ArcRecorder)slots[0];
            
            // The container is stored first and read back below, so later lines see it only
            // through the context.
            context.putValue("proxykey129", recorder.getContainer((ShutdownContext)shutdownContext));
            
                slots[1] = new ArrayList(3);
            List list = (List)slots[1];

                list.add(context.getValue("proxykey45"));

            list.add(context.getValue("proxykey73"));

            list.add(context.getValue("proxykey94"));

            
                slots[2] = list;
            Object container = context.getValue("proxykey129");
            List containerInputs = (List)slots[2];
            context.putValue("proxykey131", recorder.initBeanContainer((ArcContainer)container, containerInputs));
        } catch (Throwable t) {
            // Any failure, checked or unchecked, is rethrown as is and not wrapped.
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }
}
