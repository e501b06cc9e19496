package org.kie.kogito.explainability.api;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/** How much each feature (input) weighs in one outcome. */
public class SaliencyDto {

    /**
     * featureImportance may be empty, but it must not be null.
     */
    @NotBlank
    public String outcomeId;

    @NotBlank
    public String outcomeName;

    @NotNull
    public List<FeatureImportanceDto> featureImportance;
}
