/*
 * Puts the value that an earlier task stored under proxykey31 into a one-element list and passes
 * that list to the recorder's control method. Nothing is written back to the context afterwards.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        
            // The list is sized for its single entry. Slot 2 later refers to this same list
            // object, so slots 1 and 2 name one list.
            slots[1] = new ArrayList(1);
        List list = (List)slots[1];

                Object value = context.getValue("proxykey31");
                list.add(value);

            
                slots[2] = list;
            slots[0] = new BlockingOperationRecorder();
        List controls = (List)slots[2];
        BlockingOperationRecorder recorder = (BlockingOperationRecorder)slots[0];
        recorder.control(controls);
    }
}
