/*
 * Passes kogito-tracing-model messages to BaseEventConsumer.consume, using the model id both as
 * the required key and as the cache key.
 */
package org.kie.kogito.trusty.service.common.messaging.incoming;

import java.util.concurrent.CompletionStage;

import javax.enterprise.context.ApplicationScoped;

import org.eclipse.microprofile.reactive.messaging.Incoming;
import org.eclipse.microprofile.reactive.messaging.Message;
import org.kie.kogito.trusty.service.common.TrustyStorage;
import org.kie.kogito.trusty.storage.api.model.DMNModelWithMetadata;

/** Stores each decision model sent on kogito-tracing-model, under namespace:name. */
@ApplicationScoped
public class ModelEventConsumer extends BaseEventConsumer {

    @Incoming("kogito-tracing-model")
    public CompletionStage<Void> handleMessage(Message<String> message) {
        // A later model with the same model id overwrites the stored one, because put replaces by
        // key.
        return consume(message, DMNModelWithMetadata.class, DMNModelWithMetadata::getModelId,
                model -> storage.put(TrustyStorage.MODELS, model.getModelId(), model));
    }
}
