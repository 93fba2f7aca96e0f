/*
 * Converts Kafka Connect structs captured by Debezium into Avro GenericRecords. It first derives
 * an Avro schema from the Connect schema, caching it per Connect schema and recursing into fields,
 * array elements and map values. Optional Connect schemas become unions with null first, and
 * value() relies on that order. value() then walks the Connect value and the Avro schema together,
 * turning Connect's logical-type values into the Avro forms declared by logical().
 */
package com.melrinia.transporter.cdcreader.debezium;

import com.melrinia.transporter.cdcreader.debezium.transformations.SpecialColumnNameTransformation;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.apache.avro.JsonProperties;
import org.apache.avro.LogicalTypes;
import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.GenericRecord;
import org.apache.kafka.connect.data.Date;
import org.apache.kafka.connect.data.Decimal;
import org.apache.kafka.connect.data.Field;
import org.apache.kafka.connect.data.Schema;
import org.apache.kafka.connect.data.Struct;
import org.apache.kafka.connect.data.Time;
import org.apache.kafka.connect.data.Timestamp;

/**
 * Kafka Connect structs (what Debezium captures) to Avro records, with an Avro schema made from
 * each Connect schema. Record names are made Avro-legal; field names are taken as they are, so a
 * column name Avro does not allow fails here unless SpecialColumnNameTransformation renamed it.
 */
final class AvroConverter {
    /**
     * Keyed by Connect schema; nested schemas are cached too, since build calls avroSchema for
     * each field, element and map value.
     */
    private final Map<Schema, org.apache.avro.Schema> schemas = new ConcurrentHashMap<>();

    GenericRecord toRecord(Schema schema, Struct struct) {
        return (GenericRecord) value(schema, avroSchema(schema), struct);
    }

    private org.apache.avro.Schema avroSchema(Schema schema) {
        // Get-then-put rather than computeIfAbsent; build recurses into avroSchema for nested
        // schemas, which would update the map during the outer computation.
        org.apache.avro.Schema avro = schemas.get(schema);
        if (avro == null) {
            avro = build(schema);
            schemas.put(schema, avro);
        }
        return avro;
    }

    private org.apache.avro.Schema build(Schema schema) {
        org.apache.avro.Schema avro = switch (schema.type()) {
            // Avro has no 8- or 16-bit integers, so both widen to int; value() widens the numbers
            // to match.
            case INT8, INT16 -> org.apache.avro.Schema.create(org.apache.avro.Schema.Type.INT);
            case INT32 -> logical(schema, org.apache.avro.Schema.Type.INT);
            case INT64 -> logical(schema, org.apache.avro.Schema.Type.LONG);
            case FLOAT32 -> org.apache.avro.Schema.create(org.apache.avro.Schema.Type.FLOAT);
            case FLOAT64 -> org.apache.avro.Schema.create(org.apache.avro.Schema.Type.DOUBLE);
            case BOOLEAN -> org.apache.avro.Schema.create(org.apache.avro.Schema.Type.BOOLEAN);
            case STRING -> org.apache.avro.Schema.create(org.apache.avro.Schema.Type.STRING);
            case BYTES -> logical(schema, org.apache.avro.Schema.Type.BYTES);
            case ARRAY -> org.apache.avro.Schema.createArray(avroSchema(schema.valueSchema()));
            case MAP -> org.apache.avro.Schema.createMap(avroSchema(schema.valueSchema()));
            case STRUCT -> {
                List<org.apache.avro.Schema.Field> fields = new ArrayList<>();
                for (Field field : schema.fields()) {
                    org.apache.avro.Schema fieldSchema = avroSchema(field.schema());
                    // An optional field defaults to null so a record can leave it out; its schema
                    // is already a union with null first, which Avro requires for a null default.
                    fields.add(field.schema().isOptional()
                            ? new org.apache.avro.Schema.Field(field.name(), fieldSchema, null, JsonProperties.NULL_VALUE)
                            : new org.apache.avro.Schema.Field(field.name(), fieldSchema));
                }
                // A struct without a name gets "ConnectDefault" plus the current cache size, for
                // example "ConnectDefault3" when three schemas are cached, so unnamed records get
                // distinct names as the cache grows.
                String name = schema.name() != null ? schema.name() : "ConnectDefault" + schemas.size();
                yield org.apache.avro.Schema.createRecord(avroName(name), schema.doc(), null, false, fields);
            }
        };
        // NULL is placed first in the union; value() depends on this when it picks index 1 as the
        // real type.
        return schema.isOptional()
                ? org.apache.avro.Schema.createUnion(org.apache.avro.Schema.create(org.apache.avro.Schema.Type.NULL), avro)
                : avro;
    }

    /** Connect's logical types (Decimal, Date, Time, Timestamp) as Avro's. */
    private static org.apache.avro.Schema logical(Schema schema, org.apache.avro.Schema.Type type) {
        // A Connect schema with no logical name, or one not listed here, keeps the plain primitive
        // type.
        org.apache.avro.Schema avro = org.apache.avro.Schema.create(type);
        if (Decimal.LOGICAL_NAME.equals(schema.name())) {
            Map<String, String> parameters = schema.parameters() == null ? Map.of() : schema.parameters();
            // Scale defaults to 0 and precision to 64 when the parameters are missing; taking the
            // larger of the two keeps precision at least as large as scale, so scale 2 with no
            // precision gives decimal(64, 2).
            int scale = Integer.parseInt(parameters.getOrDefault(Decimal.SCALE_FIELD, "0"));
            int precision = Integer.parseInt(parameters.getOrDefault("connect.decimal.precision", "64"));
            return LogicalTypes.decimal(Math.max(precision, scale), scale).addToSchema(avro);
        } else if (Date.LOGICAL_NAME.equals(schema.name())) {
            return LogicalTypes.date().addToSchema(avro);
        } else if (Time.LOGICAL_NAME.equals(schema.name())) {
            return LogicalTypes.timeMillis().addToSchema(avro);
        } else if (Timestamp.LOGICAL_NAME.equals(schema.name())) {
            return LogicalTypes.timestampMillis().addToSchema(avro);
        }
        return avro;
    }

    /** Each dot-separated part: letters, digits and '_', not starting with a digit. */
    private static String avroName(String name) {
        StringBuilder result = new StringBuilder();
        // Namespace dots are kept; each part goes through
        // SpecialColumnNameTransformation.avroName, so "server1.inventory.customers.Value" keeps
        // its four dot-separated parts, each cleaned separately.
        for (String part : name.split("\\.")) {
            result.append(result.isEmpty() ? "" : ".").append(SpecialColumnNameTransformation.avroName(part));
        }
        return result.toString();
    }

    private Object value(Schema schema, org.apache.avro.Schema avroOrUnion, Object value) {
        // A null value stays null whatever the schema, which fits the null branch of an optional
        // field's union.
        if (value == null) {
            return null;
        }
        // For a union, index 1 is the non-null branch because build always puts NULL at index 0.
        org.apache.avro.Schema avro = avroOrUnion.getType() == org.apache.avro.Schema.Type.UNION
                ? avroOrUnion.getTypes().get(1) : avroOrUnion;
        switch (schema.type()) {
            case STRUCT:
                Struct struct = (Struct) value;
                GenericData.Record record = new GenericData.Record(avro);
                for (Field field : schema.fields()) {
                    // The Avro field is looked up by the Connect field name, which works because
                    // build copies field names unchanged.
                    record.put(field.name(), value(field.schema(), avro.getField(field.name()).schema(), struct.get(field)));
                }
                return record;
            case ARRAY:
                List<Object> list = new ArrayList<>();
                for (Object element : (List<?>) value) {
                    list.add(value(schema.valueSchema(), avro.getElementType(), element));
                }
                return list;
            case MAP:
                Map<String, Object> map = new HashMap<>();
                ((Map<?, ?>) value).forEach((k, v) -> map.put(String.valueOf(k), value(schema.valueSchema(), avro.getValueType(), v)));
                return map;
            case INT8:
            case INT16:
                return ((Number) value).intValue();
            case INT32:
            case INT64:
                // Connect's Date, Time and Timestamp values arrive as java.util.Date; plain
                // integers pass through unchanged.
                if (value instanceof java.util.Date date) {
                    long millis = date.getTime();
                    // Date becomes whole days since the epoch to match Avro's date type: 2 days
                    // after the epoch is 172800000 ms, giving 2. Time becomes int milliseconds for
                    // time-millis, and Timestamp stays long milliseconds for timestamp-millis.
                    return Date.LOGICAL_NAME.equals(schema.name()) ? (int) TimeUnit.MILLISECONDS.toDays(millis)
                            : Time.LOGICAL_NAME.equals(schema.name()) ? (int) millis : millis;
                }
                return value;
            case BYTES:
                if (value instanceof BigDecimal decimal) {
                    // Avro decimals hold the unscaled value as big-endian two's-complement bytes,
                    // with the scale taken from the schema: 12.34 at scale 2 is unscaled 1234,
                    // stored as bytes 0x04 0xD2.
                    return ByteBuffer.wrap(decimal.unscaledValue().toByteArray());
                }
                // Avro's generic bytes are ByteBuffers, so raw arrays are wrapped; any other value
                // is passed on unchanged.
                return value instanceof byte[] bytes ? ByteBuffer.wrap(bytes) : value;
            default:
                return value;
        }
    }
}
