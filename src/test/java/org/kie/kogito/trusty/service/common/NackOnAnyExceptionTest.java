/*
 * Runs the service under a test profile that flips two settings: nack on any exception on, and
 * explainability off. A LIME result without saliencies, which ExplainabilityTest expects to be
 * skipped, is negatively acknowledged here, and a stored decision sends no LIME request. A Quarkus
 * test profile starts an application of its own, so these overrides do not reach the other test
 * classes.
 */
package org.kie.kogito.trusty.service.common;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.enterprise.inject.Any;
import javax.inject.Inject;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;
import io.smallrye.reactive.messaging.connectors.InMemoryConnector;
import org.junit.jupiter.api.Test;

import static io.restassured.RestAssured.given;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The other side of two settings: trusty.messaging.nack_on_any_exception on, explainability off. */
@QuarkusTest
@TestProfile(NackOnAnyExceptionTest.Settings.class)
class NackOnAnyExceptionTest {

    public static class Settings implements QuarkusTestProfile {
        @Override
        public Map<String, String> getConfigOverrides() {
            // Only these two keys differ from the default configuration the other tests run with.
            return Map.of("trusty.messaging.nack_on_any_exception", "true", "trusty.explainability.enabled", "false");
        }
    }

    @Inject
    @Any
    InMemoryConnector connector;

    @Test
    void invalidPayloadIsNacked() throws Exception {
        // The same shape as the invalid result in ExplainabilityTest: it has no saliencies.
        String result = "{\"type\":\"LIME\",\"executionId\":\"exec-nacked\",\"status\":\"SUCCEEDED\"}";

        // With the setting on, the failure on this result becomes a nack rather than an ack.
        assertEquals("nack", ExecutionsTest.sendSettled(connector, "trusty-explainability-result", result).get(10, TimeUnit.SECONDS));
        given().get("/executions/decisions/exec-nacked/explanations/saliencies").then().statusCode(404);
    }

    @Test
    void storedDecisionSendsNoLimeRequestWhenExplainabilityIsOff() throws Exception {
        String trace = ExecutionsTest.trace("exec-no-lime", "2007-01-01T10:00:00Z", "loan");

        // A valid trace is still acknowledged and stored under this profile.
        assertEquals("ack", ExecutionsTest.sendSettled(connector, "kogito-tracing-decision", trace).get(10, TimeUnit.SECONDS));
        given().get("/executions/decisions/exec-no-lime").then().statusCode(200);
        // The sink is checked only after the trace is stored; with explainability off, storing it
        // sent no request.
        assertTrue(connector.sink("trusty-explainability-request").received().isEmpty());
    }
}
