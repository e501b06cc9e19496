/*
 * Public-field data holder for one solution of a counterfactual search, mapped from JSON with
 * unknown properties ignored. Solutions of one request share executionId and counterfactualId and
 * differ by solutionId and sequenceId.
 */
package org.kie.kogito.trusty.storage.api.model;

import java.util.Map;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;
import org.kie.kogito.explainability.api.BaseExplainabilityResultDto;
import org.kie.kogito.explainability.api.CounterfactualExplainabilityResultDto;

/** One solution of a counterfactual request, numbered by sequenceId. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CounterfactualExplainabilityResult {

    public String executionId;
    public String counterfactualId;
    public String solutionId;
    /**
     * Ordering key: the counterfactual test expects results read back in ascending sequenceId,
     * keeping only the newest ten.
     */
    public Long sequenceId;
    public Boolean isValid;
    public CounterfactualExplainabilityResultDto.Stage stage;
    public BaseExplainabilityResultDto.Status status;
    public String statusDetails;
    public Map<String, JsonNode> inputs;
    public Map<String, JsonNode> outputs;
}
