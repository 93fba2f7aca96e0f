package com.melrinia.transporter.cdcreader.debezium.transformations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.melrinia.transporter.commonlib.configparser.TransformationConfig;

import java.util.Map;

import org.apache.kafka.connect.data.Schema;
import org.apache.kafka.connect.data.SchemaBuilder;
import org.apache.kafka.connect.data.Struct;
import org.apache.kafka.connect.source.SourceRecord;
import org.junit.jupiter.api.Test;

/**
 * The rules of the two transformations, on a Debezium-shaped change (key, and an envelope with
 * nested before/after rows), each on and off as TransformationConfig says.
 */
class TransformationsTest {
    static final Schema KEY = SchemaBuilder.struct().name("p.public.t.Key").field("code", Schema.STRING_SCHEMA).build();
    static final Schema ROW = SchemaBuilder.struct().name("p.public.t.Value").optional().field("id", Schema.INT32_SCHEMA)
            .field("2nd-name", Schema.OPTIONAL_STRING_SCHEMA).field("note", Schema.OPTIONAL_STRING_SCHEMA).build();
    static final Schema ENVELOPE = SchemaBuilder.struct().name("p.public.t.Envelope").field("before", ROW).field("after", ROW)
            .field("op", Schema.STRING_SCHEMA).build();

    @Test
    void nulCharactersAreRemovedFromStringsAtEveryDepthWhenEnabled() {
        SourceRecord record = record("k\u0000ey", "a\u0000b\u0000");
        assertSame(record, new NullCharacterTransformation(config(false, true)).apply(record, null));
        assertEquals("a\u0000b\u0000", after(record).get("note"));
        assertSame(record, new NullCharacterTransformation(config(true, false)).apply(record, null));
        assertEquals("ab", after(record).get("note"));
        assertEquals("key", ((Struct) record.key()).get("code"));
        assertEquals(7, after(record).get("id"));
    }

    @Test
    void columnNamesAvroRefusesAreRenamedKeepingTheirValuesWhenEnabled() {
        SourceRecord record = record("k", "n");
        assertSame(record, new SpecialColumnNameTransformation(config(true, false)).apply(record, null));
        SpecialColumnNameTransformation transformation = new SpecialColumnNameTransformation(config(false, true));
        SourceRecord renamed = transformation.apply(record, null);
        Struct after = after(renamed);
        assertEquals("x", after.get("_2nd_name"));
        assertEquals("n", after.get("note"));
        assertEquals("p.public.t.Value", after.schema().name());
        assertNull(((Struct) renamed.value()).get("before"));
        assertSame(after.schema(), renamed.valueSchema().field("before").schema());
        assertSame(renamed, transformation.apply(renamed, null));
    }

    static SourceRecord record(String code, String note) {
        Struct row = new Struct(ROW).put("id", 7).put("2nd-name", "x").put("note", note);
        return new SourceRecord(Map.of(), Map.of(), "p.public.t", null, KEY, new Struct(KEY).put("code", code), ENVELOPE,
                new Struct(ENVELOPE).put("after", row).put("op", "c"));
    }

    static Struct after(SourceRecord record) {
        return ((Struct) record.value()).getStruct("after");
    }

    static TransformationConfig config(boolean nullCharacter, boolean specialColumnName) {
        return new TransformationConfig() {
            @Override
            public boolean nullCharacterEnabled() {
                return nullCharacter;
            }

            @Override
            public boolean specialColumnNameEnabled() {
                return specialColumnName;
            }
        };
    }
}
