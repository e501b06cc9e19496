package org.kie.kogito.explainability.api;

import java.util.Map;

import javax.validation.constraints.NotNull;

import com.fasterxml.jackson.databind.JsonNode;

/** Asks for the saliencies of an execution's outcomes, given its inputs and outputs by name. */
public class LIMEExplainabilityRequestDto extends BaseExplainabilityRequestDto {

    /**
     * Both maps are keyed by name. outputs is built from the execution's outcomes.
     */
    @NotNull
    public Map<String, JsonNode> inputs;

    @NotNull
    public Map<String, JsonNode> outputs;
}
