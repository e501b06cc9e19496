package org.kie.kogito.explainability.api;

import java.util.List;

import javax.validation.constraints.NotNull;

/** The saliencies of an execution's outcomes. */
public class LIMEExplainabilityResultDto extends BaseExplainabilityResultDto {

    /**
     * The list may be empty. The result is stored under its execution id.
     */
    @NotNull
    public List<SaliencyDto> saliencies;
}
