package org.kie.kogito.explainability.api;

import java.util.List;

import javax.validation.constraints.NotNull;

/** A collection input: the search domain of each element. */
public class CounterfactualSearchDomainCollectionDto extends CounterfactualSearchDomainDto {

    /**
     * An element's domain may itself be a collection or structure, nesting to any depth.
     */
    @NotNull
    public List<CounterfactualSearchDomainDto> value;
}
