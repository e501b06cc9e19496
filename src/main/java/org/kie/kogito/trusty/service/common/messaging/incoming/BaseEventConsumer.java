package org.kie.kogito.trusty.service.common.messaging.incoming;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.Function;

import javax.inject.Inject;
import javax.validation.ConstraintViolationException;
import javax.validation.Validator;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.reactive.messaging.Message;
import org.jboss.logging.Logger;
import org.kie.kogito.trusty.service.common.TrustyStorage;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Reads a JSON payload, validates it and stores it, then acks the message. A payload that can't be
 * read or validated is logged and acked, or nacked when trusty.messaging.nack_on_any_exception is
 * true; a failed store always nacks.
 */
public abstract class BaseEventConsumer {

    private static final Logger LOG = Logger.getLogger(BaseEventConsumer.class);

    @ConfigProperty(name = "trusty.messaging.nack_on_any_exception", defaultValue = "false")
    boolean nackOnAnyException;

    @Inject
    ObjectMapper mapper;

    @Inject
    Validator validator;

    @Inject
    TrustyStorage storage;

    /** @param key the key that the event is stored under, which it must hold */
    protected <T> CompletionStage<Void> consume(Message<String> message, Class<T> type, Function<T, String> key,
            Function<T, CompletionStage<?>> store) {
        // Everything that can make the payload unusable is checked before anything is stored.
        T event;
        try {
            // Malformed JSON or an unknown "type" throws here.
            event = mapper.readValue(message.getPayload(), type);
            var violations = validator.validate(event);
            if (!violations.isEmpty()) {
                throw new ConstraintViolationException(violations);
            }
            // Validation may not cover the key, so this is checked separately. A null key is never
            // stored.
            if (key.apply(event) == null) {
                throw new IllegalArgumentException("The payload holds no key to store it under");
            }
        } catch (Exception e) {
            LOG.errorf(e, "Payload that can't be read or validated: %s", message.getPayload());
            // By default a payload that can never be stored is acked and dropped. It is nacked
            // only when configured.
            return nackOnAnyException ? message.nack(e) : message.ack();
        }
        CompletionStage<?> stored;
        // store may throw before it returns a stage. This handles that the same as a failed stage,
        // so both nack.
        try {
            stored = store.apply(event);
        } catch (RuntimeException e) {
            stored = CompletableFuture.failedFuture(e);
        }
        // handle yields the ack or nack stage, and thenCompose flattens it. So the returned stage
        // completes only when the ack or nack does.
        return stored.handle((result, e) -> {
            if (e == null) {
                return message.ack();
            }
            LOG.errorf(e, "Failed to store the payload: %s", message.getPayload());
            return message.nack(e);
        }).thenCompose(done -> done);
    }
}
