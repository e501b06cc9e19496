package org.kie.kogito.trusty.storage.api.model;

import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;

/** One execution of a decision model: its inputs by name and its outcomes. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Decision {

    public String executionId;
    /** Epoch milliseconds. */
    public Long executionTimestamp;
    public String serviceUrl;
    public String executedModelName;
    public String executedModelNamespace;
    public Boolean hasSucceeded;
    public Map<String, JsonNode> inputs;
    public List<Outcome> outcomes;

    /**
     * Repeated on purpose: the outer class's annotation does not reach this nested type.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Outcome {
        public String outcomeId;
        public String outcomeName;
        public String evaluationStatus;
        public JsonNode outcomeResult;
    }

    /** The key of the executed model in the models cache. */
    @JsonIgnore
    public String getModelId() {
        // Built like DMNModelWithMetadata.getModelId, so a decision finds its model. Null when the
        // namespace or name is missing.
        return DMNModelWithMetadata.modelId(executedModelNamespace, executedModelName);
    }
}
