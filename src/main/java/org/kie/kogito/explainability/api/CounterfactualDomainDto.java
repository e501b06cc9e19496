package org.kie.kogito.explainability.api;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/** The values a searched input may take; "type" tells its kind in JSON. */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
        // A domain must carry "type" RANGE or CATEGORICAL. Jackson can't read one without a known
        // type.
        @JsonSubTypes.Type(value = CounterfactualDomainRangeDto.class, name = "RANGE"),
        @JsonSubTypes.Type(value = CounterfactualDomainCategoricalDto.class, name = "CATEGORICAL") })
public abstract class CounterfactualDomainDto {
}
