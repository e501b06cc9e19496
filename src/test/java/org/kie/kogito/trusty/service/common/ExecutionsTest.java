/*
 * Drives the running service end to end: JSON decision traces and models go in through in-memory
 * messaging channels, and REST calls read them back. Consumption is asynchronous, so sendTrace
 * blocks until a trace is readable before later assertions rely on it. The tests cover listing by
 * time window with paging, reading one decision, reading the model of an execution, the
 * acknowledgement of an unreadable payload and the LIME request sent once a decision is stored.
 * Each test uses its own execution ids and year, so one listing's window keeps out traces sent by
 * other tests.
 */
package org.kie.kogito.trusty.service.common;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.enterprise.inject.Any;
import javax.inject.Inject;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.path.json.JsonPath;
import io.smallrye.reactive.messaging.connectors.InMemoryConnector;
import org.eclipse.microprofile.reactive.messaging.Message;
import org.junit.jupiter.api.Test;

import static io.restassured.RestAssured.given;
import static org.awaitility.Awaitility.await;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;

/** Decision traces and models in (J4, J5), read back through ExecutionsApiV1 and DecisionsApiV1 (J6, J7). */
@QuarkusTest
class ExecutionsTest {

    /**
     * Connector that replaces the broker: source(channel) feeds payloads to the service, and
     * sink(channel) records what the service sends.
     */
    @Inject
    @Any
    InMemoryConnector connector;

    /**
     * Builds a trace with a fixed namespace, input age 30 and one succeeded outcome eligible=true.
     * The ISO-8601 timestamp goes in as epoch milliseconds, so 2001-01-01T10:00:00Z becomes
     * 978343200000.
     */
    static String trace(String executionId, String timestamp, String modelName) {
        return "{\"executionId\":\"" + executionId + "\",\"executionTimestamp\":" + java.time.Instant.parse(timestamp).toEpochMilli()
                + ",\"serviceUrl\":\"http://localhost:8081\",\"executedModelName\":\"" + modelName
                + "\",\"executedModelNamespace\":\"https://example.org/loans\",\"hasSucceeded\":true,\"inputs\":{\"age\":30},"
                + "\"outcomes\":[{\"outcomeId\":\"_1\",\"outcomeName\":\"eligible\",\"evaluationStatus\":\"SUCCEEDED\",\"outcomeResult\":true}]}";
    }

    /**
     * Sends a trace and waits up to ten seconds for GET by execution id to answer 200; a trace
     * that is never stored fails the test here with a timeout.
     */
    void sendTrace(String executionId, String timestamp, String modelName) {
        connector.source("kogito-tracing-decision").send(trace(executionId, timestamp, modelName));
        await().atMost(Duration.ofSeconds(10))
                .until(() -> given().get("/executions/decisions/" + executionId).statusCode() == 200);
    }

    @Test
    void tracesAreListedNewestFirstAndReadBack() {
        // Two traces fall inside the 2001 window and the third falls a year later, outside it.
        sendTrace("exec-old", "2001-01-01T10:00:00Z", "loan");
        sendTrace("exec-new", "2001-01-02T10:00:00Z", "loan");
        sendTrace("exec-outside", "2002-01-01T10:00:00Z", "loan");

        // Newest first by executionTimestamp; total counts only the two traces in the window, and
        // list headers carry no inputs.
        given().queryParam("from", "2001-01-01T00:00:00Z").queryParam("to", "2001-12-31T00:00:00Z").get("/executions")
                .then().statusCode(200)
                .body("total", equalTo(2))
                .body("headers.executionId", contains("exec-new", "exec-old"))
                .body("headers[0].inputs", nullValue());
        // With limit 1 and offset 1 the newest is skipped, leaving exactly exec-old.
        given().queryParam("from", "2001-01-01T00:00:00Z").queryParam("to", "2001-12-31T00:00:00Z")
                .queryParam("limit", 1).queryParam("offset", 1).get("/executions")
                .then().statusCode(200).body("headers.executionId", contains("exec-old"));

        // Unlike a list header, the single decision carries its inputs and outcomes.
        given().get("/executions/decisions/exec-new").then().statusCode(200)
                .body("executedModelName", equalTo("loan"))
                .body("inputs.age", equalTo(30))
                .body("outcomes[0].outcomeName", equalTo("eligible"))
                .body("outcomes[0].outcomeResult", equalTo(true));
        given().get("/executions/decisions/unknown").then().statusCode(404);

        // A negative limit, a non-numeric offset and an unparsable from are each rejected with 400
        // rather than replaced by defaults.
        given().queryParam("limit", -1).get("/executions").then().statusCode(400);
        given().queryParam("offset", "x").get("/executions").then().statusCode(400);
        given().queryParam("from", "yesterday").get("/executions").then().statusCode(400);
    }

    @Test
    void modelOfAnExecutionIsReadBack() {
        // The model is sent under the namespace that trace() uses, so its name alone ties it to
        // exec-model.
        connector.source("kogito-tracing-model").send(
                "{\"namespace\":\"https://example.org/loans\",\"name\":\"stored-model\",\"definition\":\"<definitions name=\\\"stored-model\\\"/>\"}");
        sendTrace("exec-model", "2003-01-01T10:00:00Z", "stored-model");
        // This execution exists, but no model with its name is ever sent.
        sendTrace("exec-no-model", "2003-01-01T10:00:00Z", "never-sent");

        // Models come in on their own channel, so a stored trace does not prove that the model is
        // stored; the test waits on the model endpoint itself.
        await().atMost(Duration.ofSeconds(10))
                .until(() -> given().get("/executions/exec-model/model").statusCode() == 200);
        // The escaped quotes of the JSON payload come back as plain quotes in the definition.
        given().get("/executions/exec-model/model").then()
                .body("name", equalTo("stored-model"))
                .body("definition", equalTo("<definitions name=\"stored-model\"/>"));
        // A missing model answers 404, the same as an unknown execution.
        given().get("/executions/exec-no-model/model").then().statusCode(404);
        given().get("/executions/unknown/model").then().statusCode(404);
    }

    /** Sends a payload on a channel; the answer completes with "ack" or "nack" as the service settles it. */
    static CompletableFuture<String> sendSettled(InMemoryConnector connector, String channel, String payload) {
        CompletableFuture<String> settled = new CompletableFuture<>();
        // Both callbacks must return a CompletionStage, so runAsync completes the future and also
        // supplies that stage; the service's ack runs the first, and its nack runs the second.
        connector.source(channel).send(Message.of(payload,
                () -> CompletableFuture.runAsync(() -> settled.complete("ack")),
                failure -> CompletableFuture.runAsync(() -> settled.complete("nack"))));
        // The future completes only once the service settles the message, so callers bound their
        // wait with get(10, SECONDS).
        return settled;
    }

    @Test
    void unreadablePayloadIsAckedAndNotStored() throws Exception {
        // Removing the brace after "inputs": leaves the payload as invalid JSON.
        String payload = trace("exec-unreadable", "2004-01-01T10:00:00Z", "loan").replace("\"inputs\":{", "\"inputs\":");

        // Under default settings the unreadable payload is acknowledged, and nothing is stored
        // under its id.
        assertEquals("ack", sendSettled(connector, "kogito-tracing-decision", payload).get(10, TimeUnit.SECONDS));
        given().get("/executions/decisions/exec-unreadable").then().statusCode(404);
    }

    @Test
    void storedDecisionSendsLimeRequest() {
        sendTrace("exec-lime", "2005-01-01T10:00:00Z", "loan");

        // The request sink can also hold requests caused by other tests, so the test waits for one
        // naming exec-lime and picks that one.
        await().atMost(Duration.ofSeconds(10)).until(() -> connector.sink("trusty-explainability-request").received().stream()
                .anyMatch(message -> message.getPayload().toString().contains("\"exec-lime\"")));
        String payload = connector.sink("trusty-explainability-request").received().stream()
                .map(message -> message.getPayload().toString()).filter(json -> json.contains("\"exec-lime\"")).findFirst().get();
        JsonPath request = JsonPath.from(payload);
        assertEquals("LIME", request.getString("type"));
        assertEquals("http://localhost:8081", request.getString("serviceUrl"));
        assertEquals("https://example.org/loans:loan", request.getString("modelIdentifier.resourceId"));
        assertEquals(30, request.getInt("inputs.age"));
        // Outputs are keyed by outcome name and hold each outcome's result.
        assertEquals(true, request.getBoolean("outputs.eligible"));
    }
}
