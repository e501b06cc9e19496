package org.kie.kogito.trusty.storage.api.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A decision model: its namespace, its name and its definition text. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DMNModelWithMetadata {

    public String namespace;
    public String name;
    public String definition;

    /** The key of this model in the models cache. */
    @JsonIgnore
    public String getModelId() {
        return modelId(namespace, name);
    }

    /**
     * Shared with Decision, so a decision and its model build the same key: "ns" and "loan" give
     * "ns:loan". Null if either part is null.
     */
    static String modelId(String namespace, String name) {
        return namespace == null || name == null ? null : namespace + ":" + name;
    }
}
