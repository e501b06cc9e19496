/*
 * Sets up HTTP security at startup. It stores the authentication mechanism handler under
 * proxykey40 and the permission check handler under proxykey43, both from the same recorder. It
 * then builds a map from policy names to suppliers and passes it, with the HTTP build-time config,
 * to initPermissions. That result is stored under proxykey45 and becomes the first container input
 * read by ArcProcessor.generateResources.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.DenySecurityPolicy;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.SupplierImpl;

import java.util.HashMap;

public class HttpSecurityProcessor$setupAuthenticationMechanisms_1840628556 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        Object[] slots = new Object[16];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        
            slots[0] = new HttpSecurityRecorder();
        HttpSecurityRecorder recorder = (HttpSecurityRecorder)slots[0];
        context.putValue("proxykey40", recorder.authenticationMechanismHandler(true));
        context.putValue("proxykey43", recorder.permissionCheckHandler());
        
            slots[1] = Config.HttpBuildTimeConfig;
            slots[14] = new HashMap();
            // Each policy follows the same pattern: create an empty SupplierImpl, create the
            // policy, copy it to the next slot, then place the policy in the supplier with
            // setValue. Slots 2 to 5 hold the authenticated set, 6 to 9 the deny set and 10 to 13
            // the permit set.
            slots[4] = new SupplierImpl();
            slots[2] = new AuthenticatedHttpSecurityPolicy();
            slots[3] = (AuthenticatedHttpSecurityPolicy)slots[2];
            SupplierImpl authenticatedSupplier = (SupplierImpl)slots[4];
            authenticatedSupplier.setValue((AuthenticatedHttpSecurityPolicy)slots[3]);
            
                slots[5] = authenticatedSupplier;
            slots[8] = new SupplierImpl();
            slots[6] = new DenySecurityPolicy();
            slots[7] = (DenySecurityPolicy)slots[6];
            SupplierImpl denySupplier = (SupplierImpl)slots[8];
            denySupplier.setValue((DenySecurityPolicy)slots[7]);
            
                slots[9] = denySupplier;
            slots[12] = new SupplierImpl();
            slots[10] = new PermitSecurityPolicy();
            slots[11] = (PermitSecurityPolicy)slots[10];
            SupplierImpl permitSupplier = (SupplierImpl)slots[12];
            permitSupplier.setValue((PermitSecurityPolicy)slots[11]);
            
                slots[13] = permitSupplier;
            HashMap policies = (HashMap)slots[14];

            SupplierImpl authenticated = (SupplierImpl)slots[5];
            // The keys authenticated, deny and permit are the names under which initPermissions
            // receives the policies. A second put with the same key would replace the earlier
            // supplier.
            policies.put("authenticated", authenticated);

            SupplierImpl deny = (SupplierImpl)slots[9];
            policies.put("deny", deny);

            SupplierImpl permit = (SupplierImpl)slots[13];
            policies.put("permit", permit);

            
                slots[15] = policies;
            HttpBuildTimeConfig httpConfig = (HttpBuildTimeConfig)slots[1];
            HashMap policyMap = (HashMap)slots[15];
            context.putValue("proxykey45", recorder.initPermissions(httpConfig, policyMap));
    }
}
