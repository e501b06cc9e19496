package org.kie.kogito.trusty.storage.api.model;

import java.util.Map;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;
import org.kie.kogito.explainability.api.CounterfactualSearchDomainDto;

/** A counterfactual request about an execution: goals by outcome name, search domains by input name. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CounterfactualExplainabilityRequest {

    public String executionId;
    public String counterfactualId;
    /**
     * Goal values are raw JSON, so an outcome of any type round-trips unchanged through rawObject.
     */
    public Map<String, JsonNode> goals;
    public Map<String, CounterfactualSearchDomainDto> searchDomains;
    public Long maxRunningTimeSeconds;
}
