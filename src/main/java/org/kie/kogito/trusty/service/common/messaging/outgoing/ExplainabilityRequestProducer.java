/*
 * Turns plain method calls into messages on a reactive channel: sendEvent serializes a request
 * with Jackson and pushes the string into a broadcast processor, which the framework subscribes to
 * as the publisher of trusty-explainability-request.
 */
package org.kie.kogito.trusty.service.common.messaging.outgoing;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.eclipse.microprofile.reactive.messaging.Outgoing;
import org.kie.kogito.explainability.api.BaseExplainabilityRequestDto;
import org.reactivestreams.Processor;
import org.reactivestreams.Publisher;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.smallrye.mutiny.operators.multi.processors.BroadcastProcessor;

/** Sends each explainability request, as JSON, on the trusty-explainability-request channel. */
@ApplicationScoped
public class ExplainabilityRequestProducer {

    /**
     * serialized() orders onNext calls made from several threads, such as REST threads and message
     * stages; a broadcast processor passes items only to its current subscribers.
     */
    private final Processor<String, String> eventSubject = BroadcastProcessor.<String> create().serialized();

    @Inject
    ObjectMapper mapper;

    @Outgoing("trusty-explainability-request")
    public Publisher<String> getEventPublisher() {
        return eventSubject;
    }

    public void sendEvent(BaseExplainabilityRequestDto request) {
        try {
            // The JSON carries the type property from the base class's JsonTypeInfo, so the
            // receiver can tell LIME from COUNTERFACTUAL; a write failure reaches the caller as
            // IllegalArgumentException.
            eventSubject.onNext(mapper.writeValueAsString(request));
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("Cannot write the explainability request as JSON", e);
        }
    }
}
