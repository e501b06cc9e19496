/*
 * Stores the supplier that resteasyConfigSupportSupplier returns when called with true under
 * proxykey35 in the shared context. The recorder in the only slot is used for this one call.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateValidatorProcessor$registerAdditionalBeans1546186032 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.registerAdditionalBeans");
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        
            slots[0] = new HibernateValidatorRecorder();
        HibernateValidatorRecorder recorder = (HibernateValidatorRecorder)slots[0];
        context.putValue("proxykey35", recorder.resteasyConfigSupportSupplier(true));
    }
}
