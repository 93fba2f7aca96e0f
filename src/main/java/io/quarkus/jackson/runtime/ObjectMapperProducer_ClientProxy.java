/*
 * Subclasses ObjectMapperProducer to forward calls to the current application-scoped instance. The
 * constructor resolves the bean by identifier and takes the first context registered for that
 * bean's scope. Each forwarded call fetches the delegate again through
 * ClientProxies.getApplicationScopedDelegate.
 */
package io.quarkus.jackson.runtime;

import com.fasterxml.jackson.databind.ObjectMapper;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.enterprise.inject.Instance;

public class ObjectMapperProducer_ClientProxy extends ObjectMapperProducer implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public ObjectMapperProducer_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // Uses the first context returned for the scope; the bean's getScope decides which list is
        // searched.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private ObjectMapperProducer arc$delegate() {
        return (ObjectMapperProducer) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public ObjectMapper objectMapper(Instance instance) {
        // bean is still null while the superclass constructor runs, so calls made during
        // construction use the superclass method instead of a delegate.
        return this.bean == null ? super.objectMapper(instance) : this.arc$delegate().objectMapper(instance);
    }

    public String toString() {
        // Prints the delegate, not the proxy, once the bean is set.
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }
}
