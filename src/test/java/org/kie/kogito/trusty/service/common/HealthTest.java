/*
 * Starts the service against the Infinispan server that InfinispanServerResource launches, then
 * checks that every health endpoint reports UP and that the OpenAPI document lists the REST paths.
 */
package org.kie.kogito.trusty.service.common;

import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;

@QuarkusTest
@QuarkusTestResource(InfinispanServerResource.class)
class HealthTest {

    @Test
    void startsAndAnswersHealth() {
        // The base path plus each health group must answer 200 with status UP.
        for (String path : new String[] { "", "/live", "/ready", "/started", "/group", "/well" }) {
            given().get("/q/health" + path).then().statusCode(200).body("status", equalTo("UP"));
        }
    }

    @Test
    void openApiDescribesTheThreeResources() {
        // Matches the YAML keys as raw text; each path ends with a colon, so "/executions:" cannot
        // match a longer path such as "/executions/{executionId}/model:".
        given().get("/q/openapi").then().statusCode(200)
                .body(containsString("/executions:"))
                .body(containsString("/executions/{executionId}/model:"))
                .body(containsString("/executions/decisions/{executionId}:"))
                .body(containsString("/executions/decisions/{executionId}/explanations/saliencies:"))
                .body(containsString("/executions/decisions/{executionId}/explanations/counterfactuals/{counterfactualId}:"));
    }
}
