/*
 * Serves an execution's explanations over REST: its stored LIME saliencies, and its counterfactual
 * requests with their results. A new counterfactual request is checked against the stored
 * decision, validated as the DTO the explainability service expects, stored, and only then sent.
 * Its results arrive later through ExplainabilityResultConsumer and are read back here one window
 * at a time, with the newest ones returned in ascending sequence order.
 */
package org.kie.kogito.trusty.service.common.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;
import javax.validation.Validator;
import javax.ws.rs.BadRequestException;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.kie.kogito.explainability.api.CounterfactualExplainabilityRequestDto;
import org.kie.kogito.explainability.api.ModelIdentifierDto;
import org.kie.kogito.trusty.service.common.TrustyStorage;
import org.kie.kogito.trusty.service.common.messaging.outgoing.ExplainabilityRequestProducer;
import org.kie.kogito.trusty.storage.api.model.CounterfactualExplainabilityRequest;
import org.kie.kogito.trusty.storage.api.model.CounterfactualExplainabilityResult;
import org.kie.kogito.trusty.storage.api.model.Decision;
import org.kie.kogito.trusty.storage.api.model.LIMEExplainabilityResult;

@Path("/executions/decisions/{executionId}/explanations")
@Produces(MediaType.APPLICATION_JSON)
public class ExplainabilityApiV1 {

    /**
     * Relies on the request marshaller in TrustyStorage writing executionId.
     */
    private static final String REQUESTS_QUERY = "FROM org.kie.kogito.trusty.storage.api.model.CounterfactualExplainabilityRequest r"
            + " WHERE r.executionId = :executionId";
    /**
     * Sorting by sequenceId descending makes maxResults keep the newest results; the zero-padded
     * string index keeps this order numeric.
     */
    private static final String NEWEST_RESULTS_QUERY = "FROM org.kie.kogito.trusty.storage.api.model.CounterfactualExplainabilityResult r"
            + " WHERE r.executionId = :executionId AND r.counterfactualId = :counterfactualId ORDER BY r.sequenceId DESC";

    /**
     * Applied to every new request, replacing any value sent in the POST body.
     */
    @ConfigProperty(name = "trusty.explainability.counterfactuals.maxRunningTimeSeconds", defaultValue = "60")
    Long maxRunningTimeSeconds;

    /**
     * Caps how many results getCounterfactualResults returns; with the default of 10, sequences 1
     * to 25 give 16 to 25.
     */
    @ConfigProperty(name = "trusty.explainability.counterfactual.results.window.length", defaultValue = "10")
    int resultsWindowLength;

    @Inject
    TrustyStorage storage;

    @Inject
    Validator validator;

    @Inject
    ExplainabilityRequestProducer explainabilityRequestProducer;

    /** The LIME result of the execution. */
    @GET
    @Path("/saliencies")
    public LIMEExplainabilityResult getSaliencies(@PathParam("executionId") String executionId) {
        return storage.find(TrustyStorage.LIME_RESULTS, executionId);
    }

    /**
     * Stores a counterfactual request for the execution under a new counterfactual id and sends it
     * to the explainability service. The body gives the goals and the search domains.
     */
    @POST
    @Path("/counterfactuals")
    @Consumes(MediaType.APPLICATION_JSON)
    public CounterfactualExplainabilityRequest requestCounterfactuals(@PathParam("executionId") String executionId,
            CounterfactualExplainabilityRequest body) {
        // Looked up first, so an unknown execution answers 404 before anything is stored or sent;
        // it also supplies the service URL, the model id and the original inputs.
        Decision decision = storage.find(TrustyStorage.DECISIONS, executionId);
        // A missing body still yields a request, which then fails validation below because its
        // goals and searchDomains are null.
        CounterfactualExplainabilityRequest request = body == null ? new CounterfactualExplainabilityRequest() : body;
        // These three fields are set on the server whatever the body held, so a client can't
        // choose the counterfactual id or the running time.
        request.executionId = executionId;
        request.counterfactualId = UUID.randomUUID().toString();
        request.maxRunningTimeSeconds = maxRunningTimeSeconds;

        CounterfactualExplainabilityRequestDto dto = new CounterfactualExplainabilityRequestDto();
        dto.executionId = executionId;
        dto.serviceUrl = decision.serviceUrl;
        // The model identifier uses the kind "dmn" and the decision's model id, as the LIME
        // requests in TraceEventConsumer do.
        dto.modelIdentifier = new ModelIdentifierDto("dmn", decision.getModelId());
        dto.counterfactualId = request.counterfactualId;
        dto.originalInputs = decision.inputs;
        dto.goals = request.goals;
        dto.searchDomains = request.searchDomains;
        dto.maxRunningTimeSeconds = request.maxRunningTimeSeconds;
        // Validation runs before the put and the send, so an invalid body leaves nothing stored
        // and nothing sent.
        var violations = validator.validate(dto);
        if (!violations.isEmpty()) {
            throw new BadRequestException("Invalid counterfactual request: " + violations);
        }
        // join waits until the entry is stored, so a failed store throws here, no event is sent,
        // and the request is in the cache before the explainability service can answer it.
        storage.put(TrustyStorage.COUNTERFACTUAL_REQUESTS, request.counterfactualId, request).join();
        explainabilityRequestProducer.sendEvent(dto);
        return request;
    }

    /** The counterfactual requests of the execution. */
    @GET
    @Path("/counterfactuals")
    public List<CounterfactualExplainabilityRequest> getCounterfactualRequests(@PathParam("executionId") String executionId) {
        // The returned decision is discarded; the call only makes an unknown execution answer 404
        // rather than an empty list.
        storage.find(TrustyStorage.DECISIONS, executionId);
        return storage.<CounterfactualExplainabilityRequest> query(TrustyStorage.COUNTERFACTUAL_REQUESTS, REQUESTS_QUERY,
                Map.of("executionId", executionId), 0, -1).list();
    }

    /** The counterfactual request and its newest results, at most the results window of them, in sequence order. */
    @GET
    @Path("/counterfactuals/{counterfactualId}")
    public Map<String, Object> getCounterfactualResults(@PathParam("executionId") String executionId,
            @PathParam("counterfactualId") String counterfactualId) {
        // The request is found by counterfactual id alone, then checked against the path's
        // execution, so one execution's path can't reach another execution's request. A mismatch
        // answers 404, as a missing request does.
        CounterfactualExplainabilityRequest request = storage.find(TrustyStorage.COUNTERFACTUAL_REQUESTS, counterfactualId);
        if (!executionId.equals(request.executionId)) {
            throw new NotFoundException("No counterfactual request " + counterfactualId + " for execution " + executionId);
        }
        // Copied into an ArrayList, which Collections.reverse can change in place.
        List<CounterfactualExplainabilityResult> results = new ArrayList<>(storage.<CounterfactualExplainabilityResult> query(
                TrustyStorage.COUNTERFACTUAL_RESULTS, NEWEST_RESULTS_QUERY,
                Map.of("executionId", executionId, "counterfactualId", counterfactualId), 0, resultsWindowLength).list());
        // The query returns the newest first; reversing gives ascending order, so a window of 3
        // over sequences 1 to 5 fetches 5, 4, 3 and answers 3, 4, 5.
        Collections.reverse(results);
        return Map.of("request", request, "results", results);
    }
}
