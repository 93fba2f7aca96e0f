package io.quarkus.vertx;

import jakarta.enterprise.util.AnnotationLiteral;

/**
 * A {@code @ConsumeEvent} as the startup task that registers the event-bus consumers hands it to
 * the recorder: its members given in alphabetical order.
 */
@SuppressWarnings("all")
public class ConsumeEvent_Proxy_AnnotationLiteral extends AnnotationLiteral<ConsumeEvent> implements ConsumeEvent {
    private final boolean blocking;
    private final Class codec;
    private final boolean local;
    private final boolean ordered;
    private final String value;

    public ConsumeEvent_Proxy_AnnotationLiteral(boolean blocking, Class codec, boolean local, boolean ordered, String value) {
        this.blocking = blocking;
        this.codec = codec;
        this.local = local;
        this.ordered = ordered;
        this.value = value;
    }

    public boolean blocking() {
        return blocking;
    }

    public Class codec() {
        return codec;
    }

    public boolean local() {
        return local;
    }

    public boolean ordered() {
        return ordered;
    }

    public String value() {
        return value;
    }
}
