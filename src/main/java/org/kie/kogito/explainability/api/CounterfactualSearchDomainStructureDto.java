package org.kie.kogito.explainability.api;

import java.util.Map;

import javax.validation.constraints.NotNull;

/** A structured input: the search domain of each field by name. */
public class CounterfactualSearchDomainStructureDto extends CounterfactualSearchDomainDto {

    /**
     * Field domains are keyed by field name and nest like collection elements.
     */
    @NotNull
    public Map<String, CounterfactualSearchDomainDto> value;
}
