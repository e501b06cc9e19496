/*
 * Loads fifteen classes by name into a set and collects two constraint annotation names in
 * another. Both sets go to the recorder, along with the shutdown context and two build-time
 * configs, to build a validator factory. The factory is stored under proxykey94, which the bean
 * container task reads. Slots 1 and 2 hold the class set, 3 and 4 the annotation set, 5 the locale
 * config, 6 the validator config and 0 the recorder. All steps share one try block, so a failed
 * class load stops the whole task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig;
import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.HashSet;

public class HibernateValidatorProcessor$build539888978 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.build");
        Object[] slots = new Object[7];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // Class.forName throws the checked ClassNotFoundException, so this block must catch it. It
        // is rethrown as is through sneakyThrow and not wrapped.
        try {
            slots[1] = new HashSet();
        // Each block below loads one class with the thread's context class loader and with
        // initialize set to true, so static initializers run at this point. A class that cannot be
        // found ends the task before the recorder is created.
        HashSet constrainedClasses = ( ( HashSet ) slots[1] );

                    {
                        // Declared Class
        Class declaredClass = Class.forName("org.kie.kogito.explainability.api.ModelIdentifierDto", true, Thread.currentThread().getContextClassLoader());
        // Class objects compare by identity, so a class listed twice would still appear only once
        // in the set.
        constrainedClasses.add(declaredClass);
                    }

                    {
                        // Declared Class
        Class declaredClass = Class.forName("org.kie.kogito.explainability.api.FeatureImportanceDto", true, Thread.currentThread().getContextClassLoader());
        constrainedClasses.add(declaredClass);
                    }

                    {
                        // Declared Class
        Class declaredClass = Class.forName("org.kie.kogito.explainability.api.CounterfactualSearchDomainUnitDto", true, Thread.currentThread().getContextClassLoader());
        constrainedClasses.add(declaredClass);
                    }

                    {
                        // Declared Class
        Class declaredClass = Class.forName("org.kie.kogito.explainability.api.LIMEExplainabilityResultDto", true, Thread.currentThread().getContextClassLoader());
        constrainedClasses.add(declaredClass);
                    }

                    {
                        // Declared Class
        Class declaredClass = Class.forName("org.kie.kogito.explainability.api.CounterfactualExplainabilityResultDto", true, Thread.currentThread().getContextClassLoader());
        constrainedClasses.add(declaredClass);
                    }

                    {
                        // Declared Class
        Class declaredClass = Class.forName("org.kie.kogito.explainability.api.LIMEExplainabilityRequestDto", true, Thread.currentThread().getContextClassLoader());
        constrainedClasses.add(declaredClass);
                    }

                    {
                        // Declared Class
        Class declaredClass = Class.forName("org.kie.kogito.explainability.api.CounterfactualDomainRangeDto", true, Thread.currentThread().getContextClassLoader());
        constrainedClasses.add(declaredClass);
                    }

                    {
                        // Declared Class
        Class declaredClass = Class.forName("org.kie.kogito.explainability.api.CounterfactualSearchDomainCollectionDto", true, Thread.currentThread().getContextClassLoader());
        constrainedClasses.add(declaredClass);
                    }

                    {
                        // Declared Class
        Class declaredClass = Class.forName("org.kie.kogito.explainability.api.SaliencyDto", true, Thread.currentThread().getContextClassLoader());
        constrainedClasses.add(declaredClass);
                    }

                    {
                        // Declared Class
        Class declaredClass = Class.forName("org.kie.kogito.explainability.api.CounterfactualDomainCategoricalDto", true, Thread.currentThread().getContextClassLoader());
        constrainedClasses.add(declaredClass);
                    }

                    {
                        // Declared Class
        Class declaredClass = Class.forName("org.kie.kogito.explainability.api.BaseExplainabilityRequestDto", true, Thread.currentThread().getContextClassLoader());
        constrainedClasses.add(declaredClass);
                    }

                    {
                        // Declared Class
        Class declaredClass = Class.forName("org.kie.kogito.explainability.api.CounterfactualSearchDomainStructureDto", true, Thread.currentThread().getContextClassLoader());
        constrainedClasses.add(declaredClass);
                    }

                    {
                        // Declared Class
        Class declaredClass = Class.forName("org.kie.kogito.explainability.api.CounterfactualExplainabilityRequestDto", true, Thread.currentThread().getContextClassLoader());
        constrainedClasses.add(declaredClass);
                    }

                    {
                        // Declared Class
        Class declaredClass = Class.forName("org.kie.kogito.explainability.api.CounterfactualSearchDomainDto", true, Thread.currentThread().getContextClassLoader());
        constrainedClasses.add(declaredClass);
                    }

                    {
                        // Declared Class
        Class declaredClass = Class.forName("org.kie.kogito.explainability.api.BaseExplainabilityResultDto", true, Thread.currentThread().getContextClassLoader());
        constrainedClasses.add(declaredClass);
                    }

                // Slot 2 aliases slot 1, and the recorder later reads the class set through slot
                // 2.
                slots[2] = constrainedClasses;
                slots[3] = new HashSet();
        HashSet annotations = (HashSet)slots[3];

            // The annotations are passed as fully qualified names in the javax.validation package,
            // not as Class objects, so they are not loaded here.
            annotations.add("javax.validation.constraints.NotBlank");
            annotations.add("javax.validation.constraints.NotNull");
            
                slots[4] = annotations;
            // Both configs are read from static fields on Config at this point, before the
            // recorder is created.
            slots[5] = Config.LocalesBuildTimeConfig;
            slots[6] = Config.HibernateValidatorBuildTimeConfig;
            slots[0] = new HibernateValidatorRecorder();
        HashSet classes = (HashSet)slots[2];
        HashSet annotationNames = (HashSet)slots[4];
        // The shutdown context is looked up under its full interface name and is cast only at the
        // call below.
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        LocalesBuildTimeConfig localesConfig = (LocalesBuildTimeConfig)slots[5];
        HibernateValidatorBuildTimeConfig validatorConfig = (HibernateValidatorBuildTimeConfig)slots[6];
        HibernateValidatorRecorder recorder = (HibernateValidatorRecorder)slots[0];
        
            // The two false flags and both configs are passed on unchanged. The returned factory
            // becomes the third element of the container inputs in ArcProcessor.generateResources.
            context.putValue("proxykey94", recorder.initializeValidatorFactory(classes, annotationNames, false, false, (ShutdownContext)shutdownContext, localesConfig, validatorConfig));
        } catch (Throwable t) {
            
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }
}
