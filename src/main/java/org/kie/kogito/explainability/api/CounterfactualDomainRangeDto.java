/*
 * A search domain given by its two bounds, both required, held as JSON.
 */
package org.kie.kogito.explainability.api;

import javax.validation.constraints.NotNull;

import com.fasterxml.jackson.databind.JsonNode;

public class CounterfactualDomainRangeDto extends CounterfactualDomainDto {

    @NotNull
    public JsonNode lowerBound;

    @NotNull
    public JsonNode upperBound;
}
