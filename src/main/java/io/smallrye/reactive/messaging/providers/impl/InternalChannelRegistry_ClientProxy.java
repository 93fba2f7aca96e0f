/*
 * Client proxy for the application-scoped InternalChannelRegistry. It subclasses the registry, so
 * it can be injected wherever the registry or ChannelRegistry is expected. Every overridden
 * method, registrations and lookups alike, finds the live instance from the captured context and
 * forwards to it. State written through register therefore lives in that delegate, not in the
 * proxy's inherited fields. While bean is still null during the superclass constructor, calls run
 * the inherited code on the proxy itself.
 */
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

    /**
     * Uses the first context returned for the bean's scope; if that list were empty, get(0) would
     * throw here.
     */
    public InternalChannelRegistry_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * Resolved on every call and never cached.
     */
    private InternalChannelRegistry arc$delegate() {
        return (InternalChannelRegistry) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public List getPublishers(String name) {
        return this.bean == null ? super.getPublishers(name) : this.arc$delegate().getPublishers(name);
    }

    /**
     * The register overloads differ only by argument type. Java picks the overload here at compile
     * time from the declared argument types, and the same overload is then called on the delegate.
     */
    public void register(String name, Class type, Object value) {
        if (this.bean == null) {
            super.register(name, type, value);
        } else {
            this.arc$delegate().register(name, type, value);
        }
    }

    public void register(String name, MutinyEmitter mutinyEmitter) {
        if (this.bean == null) {
            super.register(name, mutinyEmitter);
        } else {
            this.arc$delegate().register(name, mutinyEmitter);
        }
    }

    public Map getOutgoingChannels() {
        return this.bean == null ? super.getOutgoingChannels() : this.arc$delegate().getOutgoingChannels();
    }

    public Set getEmitterNames() {
        return this.bean == null ? super.getEmitterNames() : this.arc$delegate().getEmitterNames();
    }

    public Object getEmitter(String name, Class type) {
        return this.bean == null ? super.getEmitter(name, type) : this.arc$delegate().getEmitter(name, type);
    }

    public Set getIncomingNames() {
        return this.bean == null ? super.getIncomingNames() : this.arc$delegate().getIncomingNames();
    }

    /**
     * The returned Publisher is whatever the delegate's register returns, which may not be the one
     * passed in.
     */
    public Publisher register(String name, Publisher publisher, boolean value) {
        return this.bean == null ? super.register(name, publisher, value) : this.arc$delegate().register(name, publisher, value);
    }

    public Set getOutgoingNames() {
        return this.bean == null ? super.getOutgoingNames() : this.arc$delegate().getOutgoingNames();
    }

    public Map getIncomingChannels() {
        return this.bean == null ? super.getIncomingChannels() : this.arc$delegate().getIncomingChannels();
    }

    public void register(String name, Emitter emitter) {
        if (this.bean == null) {
            super.register(name, emitter);
        } else {
            this.arc$delegate().register(name, emitter);
        }
    }

    /**
     * As with the Publisher overload, the caller gets the delegate's returned Subscriber.
     */
    public Subscriber register(String name, Subscriber subscriber, boolean value) {
        return this.bean == null ? super.register(name, subscriber, value) : this.arc$delegate().register(name, subscriber, value);
    }

    public PausableChannel getPausable(String name) {
        return this.bean == null ? super.getPausable(name) : this.arc$delegate().getPausable(name);
    }

    public MutinyEmitter getMutinyEmitter(String name) {
        return this.bean == null ? super.getMutinyEmitter(name) : this.arc$delegate().getMutinyEmitter(name);
    }

    public void register(String name, PausableChannel pausableChannel) {
        if (this.bean == null) {
            super.register(name, pausableChannel);
        } else {
            this.arc$delegate().register(name, pausableChannel);
        }
    }

    /**
     * getEmitter(name) and getEmitter(name, type) are separate overloads, and each forwards
     * separately.
     */
    public Emitter getEmitter(String name) {
        return this.bean == null ? super.getEmitter(name) : this.arc$delegate().getEmitter(name);
    }

    public List getSubscribers(String name) {
        return this.bean == null ? super.getSubscribers(name) : this.arc$delegate().getSubscribers(name);
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }
}
