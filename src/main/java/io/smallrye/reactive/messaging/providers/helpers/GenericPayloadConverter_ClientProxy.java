/*
 * Subclasses the application-scoped GenericPayloadConverter and passes each overridden call on to
 * the contextual instance that the container holds for the bean. Each call looks that instance up
 * again through arc$delegate(), using the bean and context fixed in the constructor.
 */
package io.smallrye.reactive.messaging.providers.helpers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.mutiny.Uni;

import java.lang.reflect.Type;

import org.eclipse.microprofile.reactive.messaging.Message;

/**
 * Client proxy implementation class for {@link io.smallrye.reactive.messaging.providers.helpers.GenericPayloadConverter}
 */
public class GenericPayloadConverter_ClientProxy extends io.smallrye.reactive.messaging.providers.helpers.GenericPayloadConverter
        implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * Resolves the bean by identifier and takes the first context of its scope; this requires an
     * active container.
     */
    public GenericPayloadConverter_ClientProxy(String beanId) {
        ArcContainer container = Arc.requireContainer();
        bean = container.bean(beanId);
        context = (io.quarkus.arc.InjectableContext) container.getContexts(bean.getScope())
                .get(0);
    }

    /**
     * Fetched on every call; the proxy itself keeps no converter instance.
     */
    private io.smallrye.reactive.messaging.providers.helpers.GenericPayloadConverter arc$delegate() {
        return (io.smallrye.reactive.messaging.providers.helpers.GenericPayloadConverter) ClientProxies
                .getApplicationScopedDelegate(
                        context,
                        bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public Message<?> convert(Message<?> message, Type target) {
        // A null bean means the superclass constructor is still running and this object's fields
        // are not yet set, so the inherited conversion runs instead.
        if (bean == null) {
            return super.convert(message, target);
        }
        return arc$delegate().convert(message, target);
    }

    @Override
    public Uni<Message<?>> convertUni(Message<?> message, Type target) {
        if (bean == null) {
            return super.convertUni(message, target);
        }
        return arc$delegate().convertUni(message, target);
    }

    public String toString() {
        if (bean == null) {
            return super.toString();
        }
        return arc$delegate().toString();
    }

    public int getPriority() {
        if (bean == null) {
            return super.getPriority();
        }
        return arc$delegate().getPriority();
    }

    @Override
    public boolean canConvert(Message<?> message, Type target) {
        if (bean == null) {
            return super.canConvert(message, target);
        }
        return arc$delegate().canConvert(message, target);
    }

}
