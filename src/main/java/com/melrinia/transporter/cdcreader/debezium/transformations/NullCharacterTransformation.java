package com.melrinia.transporter.cdcreader.debezium.transformations;

import com.melrinia.transporter.commonlib.configparser.TransformationConfig;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import org.apache.kafka.connect.data.Field;
import org.apache.kafka.connect.data.Schema;
import org.apache.kafka.connect.data.Struct;
import org.apache.kafka.connect.source.SourceRecord;
import org.openapitools.client.model.ConnectorConfig;

/**
 * Removes NUL characters (U+0000) from string values, which many targets cannot store.
 */
@ApplicationScoped
public class NullCharacterTransformation implements Transformation {
    private TransformationConfig transformationConfig;

    protected NullCharacterTransformation() {
    }

    @Inject
    public NullCharacterTransformation(TransformationConfig transformationConfig) {
        this.transformationConfig = transformationConfig;
    }

    @Override
    public SourceRecord apply(SourceRecord sourceRecord, ConnectorConfig connectorConfig) {
        if (transformationConfig.nullCharacterEnabled()) {
            clean(sourceRecord.key());
            clean(sourceRecord.value());
        }
        return sourceRecord;
    }

    private static void clean(Object value) {
        if (!(value instanceof Struct struct)) {
            return;
        }
        for (Field field : struct.schema().fields()) {
            Object fieldValue = struct.get(field);
            if (fieldValue instanceof String text && field.schema().type() == Schema.Type.STRING && text.indexOf('\u0000') >= 0) {
                struct.put(field, text.replace("\u0000", ""));
            } else {
                clean(fieldValue);
            }
        }
    }
}
