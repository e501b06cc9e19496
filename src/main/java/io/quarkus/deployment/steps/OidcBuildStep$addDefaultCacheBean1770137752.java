/*
 * Startup task that builds the OIDC token cache from OidcConfig and a Supplier read from the
 * context. It then publishes the result under proxykey66 for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$addDefaultCacheBean1770137752 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.addDefaultCacheBean");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = Config.OidcConfig;
        slots[0] = new OidcRecorder();
        // The OIDC setup step reads proxykey54 too, so both steps use the same Supplier.
        context.putValue("proxykey66", ((OidcRecorder) slots[0]).setupTokenCache(((OidcConfig) slots[1]), ((Supplier) context.getValue("proxykey54"))));
    }

}
