/*
 * Passes two objects to ArcRecorder.initStaticSupplierBeans in a map keyed by bean identifier: the
 * reactive messaging context that SmallRyeReactiveMessagingProcessor$build stores under
 * "proxykey123", and the value under "proxykey35". Because it reads those keys, this task must run
 * after the tasks that store them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        final Object[] result = new Object[3];
        deploy_0(context, result);
    }

    public void deploy_0(StartupContext context, Object[] result) {
        // java.util.HashMap
        result[1] = new HashMap();

        // The map is filled in place through this local and then stored again in slot 2, so slots
        // 1 and 2 refer to one map.
        HashMap map = (HashMap) (result[1]);

        map.put(
                "io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey123"));
        // The map is complete after these two puts, and the recorder is created only after that,
        // just before it receives the map.
        map.put(
                "io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey35"));

        // java.util.HashMap
        result[2] = map;

        // io.quarkus.arc.runtime.ArcRecorder
        result[0] = new ArcRecorder();

        ((ArcRecorder) (result[0])).initStaticSupplierBeans(((HashMap) (result[2])));
    }
}
