/*
 * Takes messages from the trusty-explainability-result channel through BaseEventConsumer.consume,
 * which parses the JSON into the subtype named by its type property before store runs.
 */
package org.kie.kogito.trusty.service.common.messaging.incoming;

import java.util.concurrent.CompletionStage;

import javax.enterprise.context.ApplicationScoped;

import org.eclipse.microprofile.reactive.messaging.Incoming;
import org.eclipse.microprofile.reactive.messaging.Message;
import org.kie.kogito.explainability.api.BaseExplainabilityResultDto;
import org.kie.kogito.explainability.api.LIMEExplainabilityResultDto;
import org.kie.kogito.trusty.service.common.TrustyStorage;
import org.kie.kogito.trusty.storage.api.model.CounterfactualExplainabilityResult;
import org.kie.kogito.trusty.storage.api.model.LIMEExplainabilityResult;

/**
 * Stores each result of the explainability service: a LIME result under its execution id, a
 * counterfactual result under its counterfactual id and sequence.
 */
@ApplicationScoped
public class ExplainabilityResultConsumer extends BaseEventConsumer {

    @Incoming("trusty-explainability-result")
    public CompletionStage<Void> handleMessage(Message<String> message) {
        // The execution id is the key that consume requires, so a result without one is rejected
        // before store is reached.
        return consume(message, BaseExplainabilityResultDto.class, result -> result.executionId, this::store);
    }

    private CompletionStage<?> store(BaseExplainabilityResultDto result) {
        // Any result that is not LIME is handled as a counterfactual result; LIME and
        // COUNTERFACTUAL are the only two registered subtypes.
        if (result instanceof LIMEExplainabilityResultDto) {
            return storage.put(TrustyStorage.LIME_RESULTS, result.executionId,
                    mapper.convertValue(result, LIMEExplainabilityResult.class));
        }
        CounterfactualExplainabilityResult counterfactual = mapper.convertValue(result, CounterfactualExplainabilityResult.class);
        // For counterfactual id c1 and sequence 3, the key is c1:3, so each solution gets its own
        // entry, and a resent solution with the same sequence replaces the earlier one.
        return storage.put(TrustyStorage.COUNTERFACTUAL_RESULTS,
                counterfactual.counterfactualId + ":" + counterfactual.sequenceId, counterfactual);
    }
}
