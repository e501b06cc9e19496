/*
 * Wraps the Hot Rod RemoteCacheManager so that the REST resources and the message consumers can
 * store, fetch and query entries in named caches by string key. At startup it refuses to run
 * unless kogito.persistence.type is infinispan. It also produces one ProtoStream MessageMarshaller
 * per stored model class. Each extends JsonMessageMarshaller and overrides writeIndexedFields to
 * write the fields that the Ickle queries in ExecutionsApiV1 and ExplainabilityApiV1 filter and
 * sort on, so those queries and these writers must change together.
 */
package org.kie.kogito.trusty.service.common;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;
import javax.ws.rs.NotFoundException;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.infinispan.client.hotrod.RemoteCacheManager;
import org.infinispan.client.hotrod.Search;
import org.infinispan.protostream.MessageMarshaller;
import org.infinispan.query.dsl.QueryResult;
import org.kie.kogito.trusty.storage.api.model.CounterfactualExplainabilityRequest;
import org.kie.kogito.trusty.storage.api.model.CounterfactualExplainabilityResult;
import org.kie.kogito.trusty.storage.api.model.DMNModelWithMetadata;
import org.kie.kogito.trusty.storage.api.model.Decision;
import org.kie.kogito.trusty.storage.api.model.JsonMessageMarshaller;
import org.kie.kogito.trusty.storage.api.model.LIMEExplainabilityResult;

import io.quarkus.runtime.StartupEvent;

/** Reads and writes the five caches of the Infinispan server through the Hot Rod client. */
@ApplicationScoped
public class TrustyStorage {

    /**
     * Cache names and the keys they are written under: decisions and LIME results by execution id,
     * models by model id, counterfactual requests by counterfactual id, and counterfactual results
     * by counterfactualId:sequenceId.
     */
    public static final String DECISIONS = "decisions";
    public static final String MODELS = "models";
    public static final String LIME_RESULTS = "limeResults";
    public static final String COUNTERFACTUAL_REQUESTS = "counterfactualRequests";
    public static final String COUNTERFACTUAL_RESULTS = "counterfactualResults";

    @ConfigProperty(name = "kogito.persistence.type")
    String persistenceType;

    @Inject
    RemoteCacheManager cacheManager;

    /**
     * Observes the Quarkus startup event, so throwing here stops startup instead of letting the
     * service run against another store.
     */
    void checkPersistenceType(@Observes StartupEvent event) {
        if (!"infinispan".equals(persistenceType)) {
            throw new IllegalStateException("kogito.persistence.type is '" + persistenceType
                    + "', but this service stores only in infinispan: set kogito.persistence.type=infinispan");
        }
    }

    public <V> CompletableFuture<V> put(String cacheName, String key, V value) {
        // Returns the async put without waiting for it. A failure shows only in the returned
        // future, so a caller that must know the entry is stored before going on has to join it,
        // as requestCounterfactuals does.
        return cacheManager.<String, V> getCache(cacheName).putAsync(key, value);
    }

    /** The value stored under the key; answers 404 Not Found to a REST call where there is none. */
    public <V> V find(String cacheName, String key) {
        // A null key is treated like a missing entry and never reaches the cache; either way the
        // caller gets NotFoundException, which JAX-RS answers as 404.
        V value = key == null ? null : cacheManager.<String, V> getCache(cacheName).get(key);
        if (value == null) {
            throw new NotFoundException("No " + cacheName + " entry " + key);
        }
        return value;
    }

    /** Runs an Ickle query with named parameters on a cache, from offset, at most maxResults. */
    public <V> QueryResult<V> query(String cacheName, String ickle, Map<String, Object> parameters, long offset, int maxResults) {
        // Values are bound by name to the :placeholders in the Ickle string, so callers pass
        // parameters instead of splicing values into the query text.
        return Search.getQueryFactory(cacheManager.getCache(cacheName)).<V> create(ickle)
                .setParameters(parameters).startOffset(offset).maxResults(maxResults).execute();
    }

    @Produces
    static MessageMarshaller decisionMarshaller() {
        // Writes executionTimestamp because the ExecutionsApiV1 range query filters and sorts on
        // it.
        return new JsonMessageMarshaller<>(Decision.class) {
            @Override
            protected void writeIndexedFields(ProtoStreamWriter writer, Decision value) throws IOException {
                writer.writeString("executionId", value.executionId);
                writer.writeLong("executionTimestamp", value.executionTimestamp);
            }
        };
    }

    @Produces
    static MessageMarshaller modelMarshaller() {
        // Models are only ever fetched by key in this code, so this marshaller writes no extra
        // field.
        return new JsonMessageMarshaller<>(DMNModelWithMetadata.class) {
            @Override
            protected void writeIndexedFields(ProtoStreamWriter writer, DMNModelWithMetadata value) {
            }
        };
    }

    @Produces
    static MessageMarshaller limeResultMarshaller() {
        return new JsonMessageMarshaller<>(LIMEExplainabilityResult.class) {
            @Override
            protected void writeIndexedFields(ProtoStreamWriter writer, LIMEExplainabilityResult value) throws IOException {
                // Writes only executionId; LIME results are read back by key.
                writer.writeString("executionId", value.executionId);
            }
        };
    }

    @Produces
    static MessageMarshaller counterfactualRequestMarshaller() {
        return new JsonMessageMarshaller<>(CounterfactualExplainabilityRequest.class) {
            @Override
            protected void writeIndexedFields(ProtoStreamWriter writer, CounterfactualExplainabilityRequest value) throws IOException {
                // Writes executionId because ExplainabilityApiV1 lists an execution's requests by
                // it.
                writer.writeString("executionId", value.executionId);
                writer.writeString("counterfactualId", value.counterfactualId);
            }
        };
    }

    @Produces
    static MessageMarshaller counterfactualResultMarshaller() {
        return new JsonMessageMarshaller<>(CounterfactualExplainabilityResult.class) {
            @Override
            protected void writeIndexedFields(ProtoStreamWriter writer, CounterfactualExplainabilityResult value) throws IOException {
                // Both ids are written because the newest-results query filters on them. As plain
                // strings "7" sorts after "10", but padded to 19 digits, 0000000000000000007 sorts
                // before 0000000000000000010.
                writer.writeString("executionId", value.executionId);
                writer.writeString("counterfactualId", value.counterfactualId);
                // The schema indexes sequenceId as a string: zero-padded, it sorts in numeric order
                writer.writeString("sequenceId", String.format("%019d", value.sequenceId));
            }
        };
    }
}
