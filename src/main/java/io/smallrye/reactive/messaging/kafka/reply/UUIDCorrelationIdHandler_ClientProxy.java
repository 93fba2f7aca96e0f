/*
 * Stands in for the application-scoped UUIDCorrelationIdHandler and routes generate, parse and
 * toString to the instance that the bean's context holds when the call is made. The bean and
 * context are fixed at construction, and delegate() looks the instance up again on every call.
 */
package io.smallrye.reactive.messaging.kafka.reply;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.eclipse.microprofile.reactive.messaging.Message;

public class UUIDCorrelationIdHandler_ClientProxy extends UUIDCorrelationIdHandler implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public UUIDCorrelationIdHandler_ClientProxy(String beanId) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(beanId);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private UUIDCorrelationIdHandler delegate() {
        return (UUIDCorrelationIdHandler) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public CorrelationId generate(Message<?> message) {
        if (bean == null) {
            return super.generate(message);
        }
        return delegate().generate(message);
    }

    @Override
    public String toString() {
        if (bean == null) {
            return super.toString();
        }
        return delegate().toString();
    }

    @Override
    public CorrelationId parse(byte[] correlationId) {
        // The byte array reaches whichever implementation answers unchanged. The null-bean branch
        // covers calls made while the superclass constructor runs, before the fields are set.
        if (bean == null) {
            return super.parse(correlationId);
        }
        return delegate().parse(correlationId);
    }
}
