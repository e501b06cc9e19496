package org.kie.kogito.explainability.api;

import javax.validation.constraints.NotBlank;

/** The model that an explainability request is about: its kind ("dmn") and its id (namespace:name). */
public class ModelIdentifierDto {

    @NotBlank
    public String resourceType;

    @NotBlank
    public String resourceId;

    /**
     * Jackson uses this to build the object when reading JSON.
     */
    public ModelIdentifierDto() {
    }

    /**
     * Both values must be non-blank to pass validation.
     */
    public ModelIdentifierDto(String resourceType, String resourceId) {
        this.resourceType = resourceType;
        this.resourceId = resourceId;
    }
}
