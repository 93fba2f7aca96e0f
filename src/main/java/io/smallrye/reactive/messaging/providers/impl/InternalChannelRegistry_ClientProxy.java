package io.smallrye.reactive.messaging.providers.impl;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.reactive.messaging.MutinyEmitter;
import io.smallrye.reactive.messaging.PausableChannel;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Flow.Publisher;
import java.util.concurrent.Flow.Subscriber;

import org.eclipse.microprofile.reactive.messaging.Emitter;

public class InternalChannelRegistry_ClientProxy extends InternalChannelRegistry implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public InternalChannelRegistry_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private InternalChannelRegistry arc$delegate() {
        return (InternalChannelRegistry) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public List getPublishers(String str) {
        return this.bean == null ? super.getPublishers(str) : this.arc$delegate().getPublishers(str);
    }

    public void register(String str, Class type, Object value) {
        if (this.bean == null) {
            super.register(str, type, value);
        } else {
            this.arc$delegate().register(str, type, value);
        }
    }

    public void register(String str, MutinyEmitter mutinyEmitter) {
        if (this.bean == null) {
            super.register(str, mutinyEmitter);
        } else {
            this.arc$delegate().register(str, mutinyEmitter);
        }
    }

    public Map getOutgoingChannels() {
        return this.bean == null ? super.getOutgoingChannels() : this.arc$delegate().getOutgoingChannels();
    }

    public Set getEmitterNames() {
        return this.bean == null ? super.getEmitterNames() : this.arc$delegate().getEmitterNames();
    }

    public Object getEmitter(String str, Class type) {
        return this.bean == null ? super.getEmitter(str, type) : this.arc$delegate().getEmitter(str, type);
    }

    public Set getIncomingNames() {
        return this.bean == null ? super.getIncomingNames() : this.arc$delegate().getIncomingNames();
    }

    public Publisher register(String str, Publisher publisher, boolean value) {
        return this.bean == null ? super.register(str, publisher, value) : this.arc$delegate().register(str, publisher, value);
    }

    public Set getOutgoingNames() {
        return this.bean == null ? super.getOutgoingNames() : this.arc$delegate().getOutgoingNames();
    }

    public Map getIncomingChannels() {
        return this.bean == null ? super.getIncomingChannels() : this.arc$delegate().getIncomingChannels();
    }

    public void register(String str, Emitter emitter) {
        if (this.bean == null) {
            super.register(str, emitter);
        } else {
            this.arc$delegate().register(str, emitter);
        }
    }

    public Subscriber register(String str, Subscriber subscriber, boolean value) {
        return this.bean == null ? super.register(str, subscriber, value) : this.arc$delegate().register(str, subscriber, value);
    }

    public PausableChannel getPausable(String str) {
        return this.bean == null ? super.getPausable(str) : this.arc$delegate().getPausable(str);
    }

    public MutinyEmitter getMutinyEmitter(String str) {
        return this.bean == null ? super.getMutinyEmitter(str) : this.arc$delegate().getMutinyEmitter(str);
    }

    public void register(String str, PausableChannel pausableChannel) {
        if (this.bean == null) {
            super.register(str, pausableChannel);
        } else {
            this.arc$delegate().register(str, pausableChannel);
        }
    }

    public Emitter getEmitter(String str) {
        return this.bean == null ? super.getEmitter(str) : this.arc$delegate().getEmitter(str);
    }

    public List getSubscribers(String str) {
        return this.bean == null ? super.getSubscribers(str) : this.arc$delegate().getSubscribers(str);
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }
}
