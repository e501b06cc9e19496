/*
 * Passes kogito-tracing-decision messages to BaseEventConsumer.consume, which stores each decision
 * by its execution id. The LIME request is sent in thenRun after the put completes, so a failed
 * put sends nothing, and an exception from sending fails the stage, which consume answers with a
 * nack.
 */
package org.kie.kogito.trusty.service.common.messaging.incoming;

import java.util.HashMap;
import java.util.concurrent.CompletionStage;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.reactive.messaging.Incoming;
import org.eclipse.microprofile.reactive.messaging.Message;
import org.kie.kogito.explainability.api.LIMEExplainabilityRequestDto;
import org.kie.kogito.explainability.api.ModelIdentifierDto;
import org.kie.kogito.trusty.service.common.TrustyStorage;
import org.kie.kogito.trusty.service.common.messaging.outgoing.ExplainabilityRequestProducer;
import org.kie.kogito.trusty.storage.api.model.Decision;

/**
 * Stores each decision execution traced on kogito-tracing-decision; when explainability is
 * enabled, then asks for its LIME explanation.
 */
@ApplicationScoped
public class TraceEventConsumer extends BaseEventConsumer {

    /**
     * The property has no default, so it must be configured; the check below unboxes it.
     */
    @ConfigProperty(name = "trusty.explainability.enabled")
    Boolean explainabilityEnabled;

    @Inject
    ExplainabilityRequestProducer explainabilityRequestProducer;

    @Incoming("kogito-tracing-decision")
    public CompletionStage<Void> handleMessage(Message<String> message) {
        return consume(message, Decision.class, decision -> decision.executionId,
                decision -> storage.put(TrustyStorage.DECISIONS, decision.executionId, decision).thenRun(() -> {
                    if (explainabilityEnabled) {
                        explainabilityRequestProducer.sendEvent(limeRequest(decision));
                    }
                }));
    }

    private static LIMEExplainabilityRequestDto limeRequest(Decision decision) {
        LIMEExplainabilityRequestDto request = new LIMEExplainabilityRequestDto();
        request.executionId = decision.executionId;
        request.serviceUrl = decision.serviceUrl;
        request.modelIdentifier = new ModelIdentifierDto("dmn", decision.getModelId());
        request.inputs = decision.inputs;
        // Outputs are flattened from the decision's outcomes, mapping name to result, so with no
        // outcomes the map is empty rather than null; if two outcomes share a name, the later one
        // wins.
        request.outputs = new HashMap<>();
        if (decision.outcomes != null) {
            decision.outcomes.forEach(outcome -> request.outputs.put(outcome.outcomeName, outcome.outcomeResult));
        }
        return request;
    }
}
