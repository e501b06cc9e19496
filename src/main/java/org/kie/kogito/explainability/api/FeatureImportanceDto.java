/*
 * Pairs a feature's name with its score within one saliency.
 */
package org.kie.kogito.explainability.api;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

public class FeatureImportanceDto {

    @NotBlank
    public String featureName;

    @NotNull
    public Double score;
}
