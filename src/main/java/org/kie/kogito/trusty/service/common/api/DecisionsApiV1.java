/*
 * Serves one stored decision execution by its id.
 */
package org.kie.kogito.trusty.service.common.api;

import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.kie.kogito.trusty.service.common.TrustyStorage;
import org.kie.kogito.trusty.storage.api.model.Decision;

@Path("/executions/decisions")
@Produces(MediaType.APPLICATION_JSON)
public class DecisionsApiV1 {

    @Inject
    TrustyStorage storage;

    /** The execution with its inputs and outcomes. */
    @GET
    @Path("/{executionId}")
    public Decision getDecision(@PathParam("executionId") String executionId) {
        // find throws NotFoundException for an unknown id, so the client gets 404 rather than an
        // empty body.
        return storage.find(TrustyStorage.DECISIONS, executionId);
    }
}
