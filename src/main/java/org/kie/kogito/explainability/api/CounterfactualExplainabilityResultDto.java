/*
 * Carries one counterfactual solution back from the explainability service: the inputs it found
 * and the outputs they give.
 */
package org.kie.kogito.explainability.api;

import java.util.Map;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import com.fasterxml.jackson.databind.JsonNode;

/** One solution of a counterfactual request; solutions of a request are numbered by sequenceId. */
public class CounterfactualExplainabilityResultDto extends BaseExplainabilityResultDto {

    public enum Stage {
        INTERMEDIATE,
        FINAL
    }

    @NotBlank
    public String counterfactualId;

    @NotBlank
    public String solutionId;

    /**
     * Required, because TrustyStorage indexes it zero-padded so that the stored results sort by
     * it.
     */
    @NotNull
    public Long sequenceId;

    @NotNull
    public Boolean isValid;

    @NotNull
    public Stage stage;

    @NotNull
    public Map<String, JsonNode> inputs;

    @NotNull
    public Map<String, JsonNode> outputs;
}
