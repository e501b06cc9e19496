/*
 * Feeds explainability results to the service on the in-memory result channel and reads them back
 * over REST: LIME results come back as saliencies, and counterfactual requests are posted over
 * REST and then answered with solutions. Results are consumed in the order they are sent, so once
 * a later valid result is readable, the earlier invalid ones have been processed. The
 * counterfactual test first stores a decision trace, because a request for an unknown execution
 * answers 404.
 */
package org.kie.kogito.trusty.service.common;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import javax.enterprise.inject.Any;
import javax.inject.Inject;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.path.json.JsonPath;
import io.smallrye.reactive.messaging.connectors.InMemoryConnector;
import org.junit.jupiter.api.Test;

import static io.restassured.RestAssured.given;
import static org.awaitility.Awaitility.await;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.equalTo;
import static org.junit.jupiter.api.Assertions.assertEquals;

/** Explainability results in (J9), saliencies (J10), counterfactual requests (J11) and their results (J12). */
@QuarkusTest
class ExplainabilityTest {

    /**
     * A single search domain for input age: a number, not fixed, ranging from 18 to 80. The
     * outgoing request is checked to carry upperBound 80.
     */
    static final String SEARCH_DOMAINS = "{\"age\":{\"type\":\"UNIT\",\"typeRef\":\"number\",\"fixed\":false,"
            + "\"domain\":{\"type\":\"RANGE\",\"lowerBound\":18,\"upperBound\":80}}}";

    @Inject
    @Any
    InMemoryConnector connector;

    /**
     * Sends without waiting; each test waits on its REST read instead.
     */
    void sendResult(String json) {
        connector.source("trusty-explainability-result").send(json);
    }

    @Test
    void limeResultIsReadBackAsSaliencies() {
        // This result has an executionId but no saliencies, and the test expects it not to be
        // stored.
        sendResult("{\"type\":\"LIME\",\"executionId\":\"exec-invalid\",\"status\":\"SUCCEEDED\"}");
        // This one has saliencies but no executionId.
        sendResult("{\"type\":\"LIME\",\"status\":\"SUCCEEDED\",\"saliencies\":[]}");
        sendResult("{\"type\":\"LIME\",\"executionId\":\"exec-saliencies\",\"status\":\"SUCCEEDED\",\"saliencies\":[{\"outcomeId\":\"_1\","
                + "\"outcomeName\":\"eligible\",\"featureImportance\":[{\"featureName\":\"age\",\"score\":0.75}]}]}");

        // Waiting on the last, valid result also covers the two results sent before it.
        await().atMost(Duration.ofSeconds(10))
                .until(() -> given().get("/executions/decisions/exec-saliencies/explanations/saliencies").statusCode() == 200);
        // RestAssured reads decimal JSON numbers as Float by default, so the score is compared
        // with 0.75f.
        given().get("/executions/decisions/exec-saliencies/explanations/saliencies").then()
                .body("status", equalTo("SUCCEEDED"))
                .body("saliencies[0].outcomeName", equalTo("eligible"))
                .body("saliencies[0].featureImportance[0].featureName", equalTo("age"))
                .body("saliencies[0].featureImportance[0].score", equalTo(0.75f));
        // Results are consumed in order: the invalid one, sent first, was not stored
        given().get("/executions/decisions/exec-invalid/explanations/saliencies").then().statusCode(404);
    }

    @Test
    void counterfactualRequestIsSentAndItsNewestResultsReadBack() {
        // ExecutionsTest.sendTrace is an instance method bound to that class's connector, so the
        // trace is sent here and awaited inline.
        connector.source("kogito-tracing-decision").send(ExecutionsTest.trace("exec-cf", "2006-01-01T10:00:00Z", "loan"));
        await().atMost(Duration.ofSeconds(10))
                .until(() -> given().get("/executions/decisions/exec-cf").statusCode() == 200);
        String base = "/executions/decisions/exec-cf/explanations/counterfactuals";

        // A request without goals is rejected with 400.
        given().contentType(ContentType.JSON).body("{\"searchDomains\":" + SEARCH_DOMAINS + "}").post(base).then().statusCode(400);
        given().contentType(ContentType.JSON).body("{\"goals\":{\"eligible\":false},\"searchDomains\":" + SEARCH_DOMAINS + "}")
                .post("/executions/decisions/unknown/explanations/counterfactuals").then().statusCode(404);
        // A valid request answers with a new counterfactualId, which every later step uses.
        String counterfactualId = given().contentType(ContentType.JSON)
                .body("{\"goals\":{\"eligible\":false},\"searchDomains\":" + SEARCH_DOMAINS + "}").post(base)
                .then().statusCode(200).body("executionId", equalTo("exec-cf")).extract().path("counterfactualId");

        await().atMost(Duration.ofSeconds(10)).until(() -> sentRequest(counterfactualId) != null);
        JsonPath sent = JsonPath.from(sentRequest(counterfactualId));
        assertEquals("COUNTERFACTUAL", sent.getString("type"));
        // The posted body sets no maxRunningTimeSeconds, so the 30 here is filled in by the
        // service.
        assertEquals(30, sent.getInt("maxRunningTimeSeconds"));
        // originalInputs come from the stored trace, whose age is 30.
        assertEquals(30, sent.getInt("originalInputs.age"));
        assertEquals(false, sent.getBoolean("goals.eligible"));
        assertEquals(80, sent.getInt("searchDomains.age.domain.upperBound"));

        // The execution's list holds exactly this one counterfactual.
        given().get(base).then().statusCode(200).body("counterfactualId", contains(counterfactualId));

        // Sequence ids are sent from 12 down to 1, so read-back order cannot come from arrival
        // order. Each solution's age is 40 plus its sequence id.
        for (int sequenceId = 12; sequenceId >= 1; sequenceId--) {
            sendResult("{\"type\":\"COUNTERFACTUAL\",\"executionId\":\"exec-cf\",\"status\":\"SUCCEEDED\",\"counterfactualId\":\""
                    + counterfactualId + "\",\"solutionId\":\"s" + sequenceId + "\",\"sequenceId\":" + sequenceId
                    + ",\"isValid\":true,\"stage\":\"INTERMEDIATE\",\"inputs\":{\"age\":" + (40 + sequenceId)
                    + "},\"outputs\":{\"eligible\":false}}");
        }
        // The default results window is 10: the newest ten of twelve, in sequence order
        await().atMost(Duration.ofSeconds(10)).until(() -> given().get(base + "/" + counterfactualId).path("results.sequenceId"),
                equalTo(List.of(3, 4, 5, 6, 7, 8, 9, 10, 11, 12)));
        // results[9] is sequence 12, so its age is 40 + 12 = 52.
        given().get(base + "/" + counterfactualId).then().statusCode(200)
                .body("request.counterfactualId", equalTo(counterfactualId))
                .body("results[9].inputs.age", equalTo(52));
        given().get("/executions/decisions/exec-cf/explanations/counterfactuals/unknown").then().statusCode(404);
    }

    /**
     * Returns the first payload on the request sink whose raw text contains the id, or null while
     * none has arrived, which await polls for.
     */
    String sentRequest(String counterfactualId) {
        List<String> sent = connector.sink("trusty-explainability-request").received().stream()
                .map(message -> message.getPayload().toString()).filter(json -> json.contains(counterfactualId))
                .collect(Collectors.toList());
        return sent.isEmpty() ? null : sent.get(0);
    }
}
