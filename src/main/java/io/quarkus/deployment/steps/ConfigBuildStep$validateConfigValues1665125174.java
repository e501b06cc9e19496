/*
 * Registers thirteen configuration properties for validation at startup. Each entry records a
 * property name, the type its value must take, an empty list and a default, which is null for
 * three of the entries. Entries are built in the odd slots 1 to 25 and copied to the next even
 * slot. They are then added from the even slots into one set held in slot 27, and slot 28 holds
 * the same set that validateConfigProperties receives. The 29 slots cover indices 0 to 28, so a
 * new entry needs two more slots and must keep the odd/even pairing.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collections;
import java.util.HashSet;

public class ConfigBuildStep$validateConfigValues1665125174 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ConfigBuildStep.validateConfigValues");
        Object[] slots = new Object[29];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        
            // The set is created before any entry exists, so every later add goes into this one
            // instance. Insertion order carries no meaning because a HashSet keeps none.
            slots[27] = new HashSet();
        
            // The arguments are, in order, the property name, the value type, an empty list and
            // the default text. For example, this entry gives type int and default 60.
            slots[1] = new ConfigRecorder.ConfigValidationMetadata(
        "io.smallrye.health.timeout.seconds",
        "int",
        Collections.emptyList(),
        "60"
        );
            // After this cast, slots 1 and 2 hold the same object. Only the even slot is read when
            // filling the set, so an entry not copied to its even slot would be left out without
            // any error.
            slots[2] = (ConfigRecorder.ConfigValidationMetadata)slots[1];
        
            slots[3] = new ConfigRecorder.ConfigValidationMetadata(
        "trusty.messaging.nack_on_any_exception",
        "boolean",
        Collections.emptyList(),
        "false"
        );
            slots[4] = (ConfigRecorder.ConfigValidationMetadata)slots[3];
        
            slots[5] = new ConfigRecorder.ConfigValidationMetadata(
        "smallrye.messaging.emitter.default-buffer-size",
        "int",
        Collections.emptyList(),
        "128"
        );
            slots[6] = (ConfigRecorder.ConfigValidationMetadata)slots[5];
        
            slots[7] = new ConfigRecorder.ConfigValidationMetadata(
        "smallrye-messaging-strict-binding",
        "boolean",
        Collections.emptyList(),
        "false"
        );
            slots[8] = (ConfigRecorder.ConfigValidationMetadata)slots[7];
        
            // Types appear either as primitive names such as int and boolean or as full class
            // names such as java.lang.Long. This entry uses the boxed Long form with default 60.
            slots[9] = new ConfigRecorder.ConfigValidationMetadata(
        "trusty.explainability.counterfactuals.maxRunningTimeSeconds",
        "java.lang.Long",
        Collections.emptyList(),
        "60"
        );
            slots[10] = (ConfigRecorder.ConfigValidationMetadata)slots[9];
        
            slots[11] = new ConfigRecorder.ConfigValidationMetadata(
        "io.smallrye.health.context.propagation",
        "boolean",
        Collections.emptyList(),
        "false"
        );
            slots[12] = (ConfigRecorder.ConfigValidationMetadata)slots[11];
        
            // The default here is null, unlike the boolean entries above that give false, so no
            // default text is recorded for this property.
            slots[13] = new ConfigRecorder.ConfigValidationMetadata(
        "trusty.explainability.enabled",
        "java.lang.Boolean",
        Collections.emptyList(),
        null
        );
            slots[14] = (ConfigRecorder.ConfigValidationMetadata)slots[13];
        
            slots[15] = new ConfigRecorder.ConfigValidationMetadata(
        "mp.messaging.emitter.default-buffer-size",
        "int",
        Collections.emptyList(),
        "128"
        );
            slots[16] = (ConfigRecorder.ConfigValidationMetadata)slots[15];
        
            slots[17] = new ConfigRecorder.ConfigValidationMetadata(
        "kogito.persistence.type",
        "java.lang.String",
        Collections.emptyList(),
        null
        );
            slots[18] = (ConfigRecorder.ConfigValidationMetadata)slots[17];
        
            slots[19] = new ConfigRecorder.ConfigValidationMetadata(
        "io.smallrye.health.uncheckedExceptionDataStyle",
        "java.lang.String",
        Collections.emptyList(),
        "rootCause"
        );
            slots[20] = (ConfigRecorder.ConfigValidationMetadata)slots[19];
        
            slots[21] = new ConfigRecorder.ConfigValidationMetadata(
        "io.smallrye.health.emptyChecksOutcome",
        "java.lang.String",
        Collections.emptyList(),
        "UP"
        );
            slots[22] = (ConfigRecorder.ConfigValidationMetadata)slots[21];
        
            slots[23] = new ConfigRecorder.ConfigValidationMetadata(
        "trusty.explainability.counterfactual.results.window.length",
        "int",
        Collections.emptyList(),
        "10"
        );
            slots[24] = (ConfigRecorder.ConfigValidationMetadata)slots[23];
        
            slots[25] = new ConfigRecorder.ConfigValidationMetadata(
        "quarkus.http.proxy.enable-forwarded-prefix",
        "boolean",
        Collections.emptyList(),
        null
        );
            slots[26] = (ConfigRecorder.ConfigValidationMetadata)slots[25];
            // The set from slot 27 is filled in slot order 2, 4, and so on up to 26, one entry per
            // even slot.
            HashSet metadataSet = (HashSet)slots[27];

            ConfigRecorder.ConfigValidationMetadata metadata1 = (ConfigRecorder.ConfigValidationMetadata)slots[2];
            metadataSet.add(metadata1);

            ConfigRecorder.ConfigValidationMetadata metadata2 = (ConfigRecorder.ConfigValidationMetadata)slots[4];
            metadataSet.add(metadata2);

            ConfigRecorder.ConfigValidationMetadata metadata3 = (ConfigRecorder.ConfigValidationMetadata)slots[6];
            metadataSet.add(metadata3);

            ConfigRecorder.ConfigValidationMetadata metadata4 = (ConfigRecorder.ConfigValidationMetadata)slots[8];
            metadataSet.add(metadata4);

            ConfigRecorder.ConfigValidationMetadata metadata5 = (ConfigRecorder.ConfigValidationMetadata)slots[10];
            metadataSet.add(metadata5);

            ConfigRecorder.ConfigValidationMetadata metadata6 = (ConfigRecorder.ConfigValidationMetadata)slots[12];
            metadataSet.add(metadata6);

            ConfigRecorder.ConfigValidationMetadata metadata7 = (ConfigRecorder.ConfigValidationMetadata)slots[14];
            metadataSet.add(metadata7);

            ConfigRecorder.ConfigValidationMetadata metadata8 = (ConfigRecorder.ConfigValidationMetadata)slots[16];
            metadataSet.add(metadata8);

            ConfigRecorder.ConfigValidationMetadata metadata9 = (ConfigRecorder.ConfigValidationMetadata)slots[18];
            metadataSet.add(metadata9);

            ConfigRecorder.ConfigValidationMetadata metadata10 = (ConfigRecorder.ConfigValidationMetadata)slots[20];
            metadataSet.add(metadata10);

            ConfigRecorder.ConfigValidationMetadata metadata11 = (ConfigRecorder.ConfigValidationMetadata)slots[22];
            metadataSet.add(metadata11);

            ConfigRecorder.ConfigValidationMetadata metadata12 = (ConfigRecorder.ConfigValidationMetadata)slots[24];
            metadataSet.add(metadata12);

            ConfigRecorder.ConfigValidationMetadata metadata13 = (ConfigRecorder.ConfigValidationMetadata)slots[26];
            metadataSet.add(metadata13);

            
                // Slot 28 aliases the filled set. The recorder is created only once the set is
                // complete.
                slots[28] = metadataSet;
            slots[0] = new ConfigRecorder();
        HashSet properties = (HashSet)slots[28];
        ConfigRecorder recorder = (ConfigRecorder)slots[0];
        // Validates all thirteen entries in a single call, and no result is stored in the context.
        recorder.validateConfigProperties(properties);
    }
}
