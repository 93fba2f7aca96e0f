/*
 * Stands in for the application-scoped KafkaDeadLetterSerializationHandler. The constructor
 * resolves the bean by identifier and keeps the first context for its scope.
 * handleSerializationFailure, decorateSerialization and toString each fetch the current instance
 * from that context and forward every argument unchanged. When bean is null, they run the
 * superclass body instead.
 */
package io.smallrye.reactive.messaging.kafka.fault;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.mutiny.Uni;

import org.apache.kafka.common.header.Headers;

public class KafkaDeadLetterSerializationHandler_ClientProxy extends KafkaDeadLetterSerializationHandler implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public KafkaDeadLetterSerializationHandler_ClientProxy(String identifier) {
        // The container must already be running when the proxy is constructed.
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // get(0) picks the first context registered for the bean's scope.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private KafkaDeadLetterSerializationHandler arc$delegate() {
        // The instance is looked up again on every call rather than cached in the proxy.
        return (KafkaDeadLetterSerializationHandler) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    /**
     * Arguments are passed through in the same order, and the delegate's byte array is returned as
     * is.
     */
    public byte[] handleSerializationFailure(String str, boolean value, String str2, Object value2, Exception e, Headers headers) {
        return this.bean == null
            ? super.handleSerializationFailure(str, value, str2, value2, e, headers)
            : this.arc$delegate().handleSerializationFailure(str, value, str2, value2, e, headers);
    }

    public byte[] decorateSerialization(Uni uni, String str, boolean value, String str2, Object value2, Headers headers) {
        return this.bean == null
            ? super.decorateSerialization(uni, str, value, str2, value2, headers)
            : this.arc$delegate().decorateSerialization(uni, str, value, str2, value2, headers);
    }
}
