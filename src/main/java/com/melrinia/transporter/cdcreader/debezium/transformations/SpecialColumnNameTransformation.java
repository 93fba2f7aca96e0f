/*
 * Rewrites a record's key and value schemas so every field name is one Avro accepts, then copies
 * the data into structs of the new schemas. schema() rebuilds a struct schema recursively through
 * nested struct fields and caches the result per input schema, storing the input itself when no
 * name changes, so apply can tell by identity whether anything changed. value() then walks the old
 * struct and fills the new one, finding each target field by its renamed name.
 */
package com.melrinia.transporter.cdcreader.debezium.transformations;

import com.melrinia.transporter.commonlib.configparser.TransformationConfig;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.kafka.connect.data.Field;
import org.apache.kafka.connect.data.Schema;
import org.apache.kafka.connect.data.SchemaBuilder;
import org.apache.kafka.connect.data.Struct;
import org.apache.kafka.connect.source.SourceRecord;
import org.openapitools.client.model.ConnectorConfig;

/**
 * Renames columns whose names Avro does not allow: every character outside [A-Za-z0-9_] becomes
 * '_', and a name that starts with a digit gets a leading '_'.
 */
@ApplicationScoped
public class SpecialColumnNameTransformation implements Transformation {
    /**
     * Keyed by the captured schema; each value is either a rebuilt schema or the same instance,
     * shared by all threads using this application-scoped bean.
     */
    private final Map<Schema, Schema> schemas = new ConcurrentHashMap<>();
    private TransformationConfig transformationConfig;

    protected SpecialColumnNameTransformation() {
    }

    @Inject
    public SpecialColumnNameTransformation(TransformationConfig transformationConfig) {
        this.transformationConfig = transformationConfig;
    }

    @Override
    public SourceRecord apply(SourceRecord sourceRecord, ConnectorConfig connectorConfig) {
        if (!transformationConfig.specialColumnNameEnabled()) {
            return sourceRecord;
        }
        Schema keySchema = schema(sourceRecord.keySchema());
        Schema valueSchema = schema(sourceRecord.valueSchema());
        // Both identities hold when no field name changed at any depth, so the record is passed on
        // without copying.
        if (keySchema == sourceRecord.keySchema() && valueSchema == sourceRecord.valueSchema()) {
            return sourceRecord;
        }
        // Topic, partition, timestamp and headers are carried over; only the schemas and the data
        // objects change.
        return sourceRecord.newRecord(sourceRecord.topic(), sourceRecord.kafkaPartition(), keySchema,
                value(sourceRecord.key(), keySchema), valueSchema, value(sourceRecord.value(), valueSchema),
                sourceRecord.timestamp(), sourceRecord.headers());
    }

    /** The name as Avro allows it; AvroConverter applies it to each part of a record name too. */
    public static String avroName(String name) {
        // Example: "order-id" becomes "order_id", "1st" becomes "_1st", and an empty name becomes
        // "_".
        String clean = name.replaceAll("[^A-Za-z0-9_]", "_");
        return clean.isEmpty() || Character.isDigit(clean.charAt(0)) ? "_" + clean : clean;
    }

    /** The schema with Avro names, or the same schema when no name changes. */
    private Schema schema(Schema schema) {
        if (schema == null || schema.type() != Schema.Type.STRUCT) {
            return schema;
        }
        Schema cached = schemas.get(schema);
        if (cached != null) {
            return cached;
        }
        SchemaBuilder builder = SchemaBuilder.struct().name(schema.name()).version(schema.version()).doc(schema.doc());
        if (schema.parameters() != null) {
            builder.parameters(schema.parameters());
        }
        if (schema.isOptional()) {
            builder.optional();
        }
        boolean changed = false;
        for (Field field : schema.fields()) {
            Schema fieldSchema = schema(field.schema());
            // Also true when a nested struct schema was rebuilt, so the parent is rebuilt to point
            // at the new child.
            changed |= fieldSchema != field.schema() || !avroName(field.name()).equals(field.name());
            builder.field(avroName(field.name()), fieldSchema);
        }
        // Unchanged schemas are cached as themselves, which keeps the identity checks in apply and
        // value valid on later records.
        Schema result = changed ? builder.build() : schema;
        schemas.put(schema, result);
        return result;
    }

    private Object value(Object value, Schema schema) {
        // Nulls, primitives and structs already on the target schema pass through unchanged.
        if (!(value instanceof Struct struct) || struct.schema() == schema) {
            return value;
        }
        Struct result = new Struct(schema);
        for (Field field : struct.schema().fields()) {
            // The target schema was built from this struct's own fields, so the renamed field is
            // always present in it.
            Field target = schema.field(avroName(field.name()));
            result.put(target, value(struct.get(field), target.schema()));
        }
        return result;
    }
}
