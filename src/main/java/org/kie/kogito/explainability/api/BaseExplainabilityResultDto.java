/*
 * Holds the fields that every explainability result shares, whatever its kind; Jackson picks the
 * concrete subclass from the "type" property and rejects any type name not listed below.
 */
package org.kie.kogito.explainability.api;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/** A result of the explainability service about one execution; "type" tells its kind in JSON. */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
        @JsonSubTypes.Type(value = LIMEExplainabilityResultDto.class, name = "LIME"),
        @JsonSubTypes.Type(value = CounterfactualExplainabilityResultDto.class, name = "COUNTERFACTUAL") })
public abstract class BaseExplainabilityResultDto {

    // Tells whether the run gave a result; statusDetails carries no constraint, so it may be null
    // in either case.
    public enum Status {
        SUCCEEDED,
        FAILED
    }

    @NotBlank
    public String executionId;

    @NotNull
    public Status status;

    public String statusDetails;
}
