package org.kie.kogito.explainability.api;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/** A request sent to the explainability service about one execution; "type" tells its kind in JSON. */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
        // The names LIME and COUNTERFACTUAL are the "type" values in JSON. The sender and the
        // reader of a request must both use the same names.
        @JsonSubTypes.Type(value = LIMEExplainabilityRequestDto.class, name = "LIME"),
        @JsonSubTypes.Type(value = CounterfactualExplainabilityRequestDto.class, name = "COUNTERFACTUAL") })
public abstract class BaseExplainabilityRequestDto {

    // executionId, serviceUrl and modelIdentifier are checked on every kind of request.
    @NotBlank
    public String executionId;

    @NotBlank
    public String serviceUrl;

    @NotNull
    public ModelIdentifierDto modelIdentifier;
}
