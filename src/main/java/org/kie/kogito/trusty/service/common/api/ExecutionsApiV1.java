/*
 * Lists stored decision executions within a time window, newest first and paged, as headers
 * without their inputs and outcomes, and serves the model that an execution ran. Query parameters
 * arrive as strings and are parsed here, so a malformed value answers 400 Bad Request with a
 * message that names the parameter.
 */
package org.kie.kogito.trusty.service.common.api;

import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.ws.rs.BadRequestException;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.infinispan.query.dsl.QueryResult;
import org.kie.kogito.trusty.service.common.TrustyStorage;
import org.kie.kogito.trusty.storage.api.model.DMNModelWithMetadata;
import org.kie.kogito.trusty.storage.api.model.Decision;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

@Path("/executions")
@Produces(MediaType.APPLICATION_JSON)
public class ExecutionsApiV1 {

    /**
     * parseDate gives the bounds in epoch milliseconds, so they are compared with
     * executionTimestamp in that unit; both bounds are inclusive.
     */
    private static final String EXECUTIONS_QUERY = "FROM org.kie.kogito.trusty.storage.api.model.Decision d"
            + " WHERE d.executionTimestamp >= :from AND d.executionTimestamp <= :to ORDER BY d.executionTimestamp DESC";

    @Inject
    TrustyStorage storage;

    @Inject
    ObjectMapper mapper;

    /**
     * The headers of the executions between from and to (ISO-8601 date-times, both optional), newest
     * first, skipping offset of them and answering at most limit.
     */
    @GET
    public Map<String, Object> getExecutions(@QueryParam("from") String from, @QueryParam("to") String to,
            @QueryParam("limit") @DefaultValue("100") String limit, @QueryParam("offset") @DefaultValue("0") String offset) {
        // limit must be at least 1 and offset at least 0; for example, limit=0 or offset=-1
        // answers 400.
        int limitValue = parseInt("limit", limit, 1);
        int offsetValue = parseInt("offset", offset, 0);
        // A missing from becomes 0 and a missing to becomes Long.MAX_VALUE, so when neither is
        // given, every execution with a non-negative timestamp matches.
        QueryResult<Decision> result = storage.query(TrustyStorage.DECISIONS, EXECUTIONS_QUERY,
                Map.of("from", parseDate("from", from, 0L), "to", parseDate("to", to, Long.MAX_VALUE)), offsetValue, limitValue);
        // Each Decision becomes a JSON tree with its inputs and outcomes removed to keep the
        // header small; ObjectNode.remove(Collection) returns the node itself, which lets it be
        // mapped directly.
        List<ObjectNode> headers = result.list().stream()
                .map(decision -> mapper.<ObjectNode> valueToTree(decision).remove(List.of("inputs", "outcomes")))
                .collect(Collectors.toList());
        // total is the hit count when the query reports one; otherwise it falls back to the number
        // of headers in this page.
        return Map.of("total", result.hitCount().orElse(headers.size()), "limit", limitValue, "offset", offsetValue,
                "headers", headers);
    }

    /** The model that the execution ran. */
    @GET
    @Path("/{executionId}/model")
    public DMNModelWithMetadata getModel(@PathParam("executionId") String executionId) {
        // Two lookups: the decision gives the model id, and the model is then fetched by it. If
        // either is missing, the answer is 404.
        Decision decision = storage.find(TrustyStorage.DECISIONS, executionId);
        return storage.find(TrustyStorage.MODELS, decision.getModelId());
    }

    /**
     * Returns the parsed value only when it is at least min. A null, a non-number, a value outside
     * the int range or one below min all fall through to the single BadRequestException; for
     * example, parseInt("limit", "0", 1) throws, while "25" returns 25.
     */
    private static int parseInt(String name, String value, int min) {
        try {
            int parsed = Integer.parseInt(value);
            if (parsed >= min) {
                return parsed;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new BadRequestException(name + " must be an integer of at least " + min);
    }

    /**
     * A null value means the bound is absent. Only an ISO-8601 date-time that carries an offset
     * parses; a local date-time without an offset answers 400.
     */
    private static long parseDate(String name, String value, long absent) {
        try {
            return value == null ? absent : OffsetDateTime.parse(value).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            throw new BadRequestException(name + " must be an ISO-8601 date-time with an offset, such as 2021-01-01T00:00:00Z");
        }
    }
}
