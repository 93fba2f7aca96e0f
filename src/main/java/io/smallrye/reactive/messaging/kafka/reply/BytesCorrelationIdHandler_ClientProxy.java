/*
 * Subclasses the handler so that it can be injected wherever the handler is. Each call looks up
 * the current application-scoped instance through the container's context and forwards to it.
 * Building one requires a running container.
 */
package io.smallrye.reactive.messaging.kafka.reply;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.eclipse.microprofile.reactive.messaging.Message;

public class BytesCorrelationIdHandler_ClientProxy extends BytesCorrelationIdHandler
        implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public BytesCorrelationIdHandler_ClientProxy(String beanId) {
        ArcContainer container = Arc.requireContainer();

        InjectableBean bean = container.bean(beanId);

        this.bean = bean;
        // Takes the first context registered for the bean's scope.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private BytesCorrelationIdHandler arc$delegate() {
        return (BytesCorrelationIdHandler) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public CorrelationId generate(Message<?> message) {
        // bean is null only while the superclass constructor runs, before the field is set; in
        // that case the inherited code runs instead of delegating.
        return this.bean == null ? super.generate(message) : this.arc$delegate().generate(message);
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    public CorrelationId parse(byte[] bytes) {
        return this.bean == null ? super.parse(bytes) : this.arc$delegate().parse(bytes);
    }
}
