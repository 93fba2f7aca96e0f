/*
 * Stands in for the application-scoped MediatorManager. The proxy is itself a MediatorManager, and
 * each overridden method finds the real instance through the Arc container and forwards the call
 * to it. The constructor captures the bean by its identifier, along with the first context
 * registered for that bean's scope. Every call then asks that context for the current instance.
 * The null check in each method sends a call to the inherited implementation when the proxy's own
 * fields are not yet assigned.
 */
package io.smallrye.reactive.messaging.providers.extension;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.reactive.messaging.EmitterConfiguration;
import io.smallrye.reactive.messaging.MediatorConfiguration;
import io.smallrye.reactive.messaging.providers.AbstractMediator;

import jakarta.enterprise.inject.spi.AnnotatedType;
import jakarta.enterprise.inject.spi.Bean;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;

public class MediatorManager_ClientProxy extends MediatorManager implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * Needs a running Arc container. If container.bean returns null for the identifier, the call
     * to bean.getScope() throws here, so the proxy cannot exist without its bean.
     */
    public MediatorManager_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * Asks the context for the delegate on every call instead of keeping it in a field, so the
     * proxy always reaches the instance the context currently holds.
     */
    private MediatorManager arc$delegate() {
        return (MediatorManager) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public void addAnalyzed(Collection collection) {
        // bean is null only while the MediatorManager superclass constructor runs, because Java
        // assigns this class's fields after super() returns. Any overridden method called from
        // that constructor lands here and runs the inherited code on the proxy itself.
        if (this.bean == null) {
            super.addAnalyzed(collection);
        } else {
            this.arc$delegate().addAnalyzed(collection);
        }
    }

    public CollectedMediatorMetadata getCollected() {
        return this.bean == null ? super.getCollected() : this.arc$delegate().getCollected();
    }

    public void analyze(AnnotatedType annotatedType, Bean bean) {
        if (this.bean == null) {
            super.analyze(annotatedType, bean);
        } else {
            this.arc$delegate().analyze(annotatedType, bean);
        }
    }

    public void analyze(Class type, Bean bean) {
        if (this.bean == null) {
            super.analyze(type, bean);
        } else {
            this.arc$delegate().analyze(type, bean);
        }
    }

    public void addChannel(ChannelConfiguration channelConfiguration) {
        if (this.bean == null) {
            super.addChannel(channelConfiguration);
        } else {
            this.arc$delegate().addChannel(channelConfiguration);
        }
    }

    public Optional getChannelConcurrency(String name) {
        return this.bean == null ? super.getChannelConcurrency(name) : this.arc$delegate().getChannelConcurrency(name);
    }

    public void start() {
        if (this.bean == null) {
            super.start();
        } else {
            this.arc$delegate().start();
        }
    }

    public AbstractMediator createMediator(MediatorConfiguration mediatorConfiguration) {
        return this.bean == null ? super.createMediator(mediatorConfiguration) : this.arc$delegate().createMediator(mediatorConfiguration);
    }

    /**
     * toString forwards as well, so the proxy prints as the underlying instance once the fields
     * are set.
     */
    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    public void addEmitter(EmitterConfiguration emitterConfiguration) {
        if (this.bean == null) {
            super.addEmitter(emitterConfiguration);
        } else {
            this.arc$delegate().addEmitter(emitterConfiguration);
        }
    }

    public Map getIncomingConcurrency(MediatorConfiguration mediatorConfiguration) {
        return this.bean == null ? super.getIncomingConcurrency(mediatorConfiguration) : this.arc$delegate().getIncomingConcurrency(mediatorConfiguration);
    }
}
