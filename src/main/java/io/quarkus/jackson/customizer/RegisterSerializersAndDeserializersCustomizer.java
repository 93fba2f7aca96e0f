/*
 * ObjectMapper customizer that registers a module named VertxTypes, holding serializer and
 * deserializer pairs for the Vert.x JsonArray and JsonObject types. It then registers Jackson's
 * Java time, JDK 8 and parameter-names modules. priority returns a fixed value near the bottom of
 * the int range.
 */
package io.quarkus.jackson.customizer;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;
import io.quarkus.jackson.ObjectMapperCustomizer;
import io.quarkus.vertx.runtime.jackson.JsonArrayDeserializer;
import io.quarkus.vertx.runtime.jackson.JsonArraySerializer;
import io.quarkus.vertx.runtime.jackson.JsonObjectDeserializer;
import io.quarkus.vertx.runtime.jackson.JsonObjectSerializer;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import jakarta.inject.Singleton;

/** Registers the Vert.x JSON types and the Java time, JDK 8 and parameter-names modules. */
@Singleton
public class RegisterSerializersAndDeserializersCustomizer implements ObjectMapperCustomizer {
    public void customize(ObjectMapper objectMapper) {
        SimpleModule module = new SimpleModule("VertxTypes");
        module.addSerializer(JsonArray.class, new JsonArraySerializer());
        module.addDeserializer(JsonArray.class, new JsonArrayDeserializer());
        module.addSerializer(JsonObject.class, new JsonObjectSerializer());
        module.addDeserializer(JsonObject.class, new JsonObjectDeserializer());
        // Modules are registered in call order, with the Vert.x types module first.
        objectMapper.registerModule(module);
        objectMapper.registerModule(new JavaTimeModule());
        objectMapper.registerModule(new Jdk8Module());
        objectMapper.registerModule(new ParameterNamesModule());
    }

    public int priority() {
        // Equals Integer.MIN_VALUE + 100 (-2147483648 + 100). How this orders customizers is
        // decided by the ObjectMapperCustomizer comparison, not here.
        return -2147483548;
    }
}
