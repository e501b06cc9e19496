package org.kie.kogito.trusty.storage.api.model;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import org.kie.kogito.explainability.api.BaseExplainabilityResultDto;
import org.kie.kogito.explainability.api.SaliencyDto;

/** The saliencies of an execution's outcomes, stored under the execution id. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LIMEExplainabilityResult {

    public String executionId;
    public BaseExplainabilityResultDto.Status status;
    public String statusDetails;
    /**
     * A LIME result without this list is not stored, as ExplainabilityTest shows.
     */
    public List<SaliencyDto> saliencies;
}
