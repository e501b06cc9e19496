/*
 * A search domain given as the list of values the input may take.
 */
package org.kie.kogito.explainability.api;

import java.util.List;

import javax.validation.constraints.NotNull;

import com.fasterxml.jackson.databind.JsonNode;

public class CounterfactualDomainCategoricalDto extends CounterfactualDomainDto {

    @NotNull
    public List<JsonNode> categories;
}
