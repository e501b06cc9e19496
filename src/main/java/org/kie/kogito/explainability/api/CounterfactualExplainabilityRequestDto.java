package org.kie.kogito.explainability.api;

import java.util.Map;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import com.fasterxml.jackson.databind.JsonNode;

/** Asks for inputs, within the search domains, that give the goals (outcome values by name). */
public class CounterfactualExplainabilityRequestDto extends BaseExplainabilityRequestDto {

    /**
     * The trusty service sets this to a new UUID, never the caller.
     */
    @NotBlank
    public String counterfactualId;

    /**
     * Empty maps pass validation. The trusty service sets maxRunningTimeSeconds from
     * configuration.
     */
    @NotNull
    public Map<String, JsonNode> originalInputs;

    @NotNull
    public Map<String, JsonNode> goals;

    @NotNull
    public Map<String, CounterfactualSearchDomainDto> searchDomains;

    @NotNull
    public Long maxRunningTimeSeconds;
}
