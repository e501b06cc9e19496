/*
 * Collects objects that earlier startup tasks left in the shared context and passes them to
 * ArcRecorder.initRuntimeSupplierBeans in a map keyed by bean identifier. Two of the values are
 * made here: suppliers wrapping the RuntimeValue entries under "proxykey63" and "proxykey64",
 * stored as "proxykey125" and "proxykey126" and then read back into the map. The rest come from
 * other tasks, such as the Vert.x value under "proxykey54" and the two suppliers under
 * "proxykey55" and "proxykey56" that VertxCoreProcessor$build stores, so this task has to run
 * after those.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        final Object[] result = new Object[3];
        deploy_0(context, result);
    }

    public void deploy_0(StartupContext context, Object[] result) {
        // io.quarkus.arc.runtime.ArcRecorder
        result[0] = new ArcRecorder();

        // Read as a plain Object and cast to RuntimeValue only when passed to createSupplier, so a
        // value of any other type fails there with ClassCastException.
        Object routerValue = context.getValue("proxykey63");
        ArcRecorder recorder = (ArcRecorder) (result[0]);

        // java.util.function.Supplier
        context.putValue(
                "proxykey125",
                recorder.createSupplier(((RuntimeValue) routerValue)));

        // java.util.function.Supplier
        context.putValue(
                "proxykey126",
                recorder.createSupplier(((RuntimeValue) (context.getValue("proxykey64")))));

        // java.util.HashMap
        result[1] = new HashMap();

        // Supplier values of the synthetic beans, keyed by bean identifier
        HashMap map = (HashMap) (result[1]);

        // Each value is whatever the context holds for that key at this moment. The "proxykey125"
        // and "proxykey126" entries below depend on the two putValue calls above having run first.
        map.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
                context.getValue("proxykey56"));
        map.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey54"));
        map.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey126"));
        map.put("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey75"));
        map.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey52"));
        map.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey125"));
        map.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey27"));
        // Unlike the other entries, this one takes the raw command line arguments the context
        // holds under a StartupContext key rather than a value stored by another task.
        map.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707",
                context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        map.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                context.getValue("proxykey55"));
        map.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey68"));
        map.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey66"));

        // java.util.HashMap
        result[2] = map;

        // Slot 2 is the same map as slot 1, so the recorder receives all eleven entries put above;
        // the map must be complete before this call.
        recorder.initRuntimeSupplierBeans(((HashMap) (result[2])));
    }
}
