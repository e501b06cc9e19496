/*
 * Startup task that runs OidcRecorder.setup with the OIDC and TLS configs and the Supplier stored
 * under proxykey54. It then puts the return value into the context as proxykey68.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$setup_635434700 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.setup");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = Config.OidcConfig;
        slots[2] = Config.TlsConfig;
        // A new recorder is made here instead of reusing the one from the token-cache step, so the
        // two steps share state only through context keys.
        slots[0] = new OidcRecorder();
        context.putValue("proxykey68", ((OidcRecorder) slots[0]).setup(((OidcConfig) slots[1]), ((Supplier) context.getValue("proxykey54")), ((TlsConfig) slots[2])));
    }

}
