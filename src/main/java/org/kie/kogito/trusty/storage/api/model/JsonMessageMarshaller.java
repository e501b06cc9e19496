package org.kie.kogito.trusty.storage.api.model;

import java.io.IOException;

import org.infinispan.protostream.MessageMarshaller;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Writes a model as the message of the same name in decision.proto: the indexed fields that
 * {@link #writeIndexedFields} writes, then rawObject, the whole object as JSON, from which it is read.
 */
public abstract class JsonMessageMarshaller<T> implements MessageMarshaller<T> {

    /**
     * One mapper is shared by every marshaller. ObjectMapper is thread-safe once configured.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final Class<T> type;

    protected JsonMessageMarshaller(Class<T> type) {
        this.type = type;
    }

    protected abstract void writeIndexedFields(ProtoStreamWriter writer, T value) throws IOException;

    @Override
    public T readFrom(ProtoStreamReader reader) throws IOException {
        // Only rawObject is read back. The indexed fields exist for queries.
        return MAPPER.readValue(reader.readString("rawObject"), type);
    }

    @Override
    public void writeTo(ProtoStreamWriter writer, T value) throws IOException {
        writeIndexedFields(writer, value);
        writer.writeString("rawObject", MAPPER.writeValueAsString(value));
    }

    @Override
    public Class<? extends T> getJavaClass() {
        return type;
    }

    @Override
    public String getTypeName() {
        // This is the fully qualified class name, so decision.proto must declare the message under
        // that package and name.
        return type.getName();
    }
}
