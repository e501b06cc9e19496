package org.kie.kogito.explainability.api;

import javax.validation.constraints.NotNull;

/** A simple input: fixed, or searched within its domain. */
public class CounterfactualSearchDomainUnitDto extends CounterfactualSearchDomainDto {

    @NotNull
    public Boolean fixed;

    /**
     * The domain may be null, whatever fixed says.
     */
    public CounterfactualDomainDto domain;
}
