package org.kie.kogito.explainability.api;

import javax.validation.constraints.NotBlank;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/** Where a counterfactual search may look for an input's value; "type" tells its kind in JSON. */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
        // The type names UNIT, COLLECTION and STRUCTURE must match in sender and reader, or the
        // domain can't be read.
        @JsonSubTypes.Type(value = CounterfactualSearchDomainUnitDto.class, name = "UNIT"),
        @JsonSubTypes.Type(value = CounterfactualSearchDomainCollectionDto.class, name = "COLLECTION"),
        @JsonSubTypes.Type(value = CounterfactualSearchDomainStructureDto.class, name = "STRUCTURE") })
public abstract class CounterfactualSearchDomainDto {

    // typeRef is required at every level of nesting.
    @NotBlank
    public String typeRef;
}
