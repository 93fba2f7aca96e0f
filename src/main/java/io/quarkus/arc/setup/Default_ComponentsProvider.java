/*
 * Assembles the container's components in one call and hands them to a new Components object.
 * Beans are collected first, through six helper calls, into a map. Observers are then built from
 * that map, because each observer looks its bean up there. A transaction context, the interceptor
 * binding and qualifier names, and factories for the ApplicationScoped and RequestScoped context
 * instances are added next. Removed beans are described only through a supplier, so their list is
 * built on demand rather than during this call. Failures and resources go out as empty maps.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.CurrentContextFactory;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.RequestScoped;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents(CurrentContextFactory currentContextFactory) {
        // addObservers0 looks beans up by identifier strings, such as the one
        // ConfigStaticInitValues_Bean returns, so all six addBeans calls must run before it or its
        // lookups come back null.
        Map<String, InjectableBean<?>> beans = new HashMap<>();
        Default_ComponentsProvider_addBeans0.addBeans0(beans);
        Default_ComponentsProvider_addBeans0.addBeans1(beans);
        Default_ComponentsProvider_addBeans0.addBeans2(beans);
        Default_ComponentsProvider_addBeans0.addBeans3(beans);
        Default_ComponentsProvider_addBeans0.addBeans4(beans);
        Default_ComponentsProvider_addBeans0.addBeans5(beans);

        // The ArrayList keeps the order in which addObservers0 appends observers.
        List<InjectableObserverMethod<?>> observers = new ArrayList<>();
        Default_ComponentsProvider_addObservers0.addObservers0(beans, observers);

        Collection<InjectableContext> contexts = new ArrayList<>();
        // This is the only InjectableContext put in the collection. The two scopes below are given
        // through contextProviders instead.
        contexts.add(new io.quarkus.narayana.jta.runtime.context.TransactionContext());

        // Bindings are named by fully qualified strings, so none of these annotation classes is
        // loaded here, and the HashSet keeps no order and ignores duplicates.
        Set<String> interceptorBindings = new HashSet<>();
        interceptorBindings.add("io.quarkus.vertx.SafeVertxContext");
        interceptorBindings.add("jakarta.enterprise.context.control.ActivateRequestContext");
        interceptorBindings.add("io.quarkus.arc.Lock");
        interceptorBindings.add("io.smallrye.context.api.CurrentThreadContext");
        interceptorBindings.add("io.quarkus.smallrye.reactivemessaging.runtime.DuplicatedContextConnectorFactory");
        interceptorBindings.add("jakarta.transaction.Transactional");
        interceptorBindings.add("io.quarkus.arc.runtime.ConfigStaticInitCheck");
        interceptorBindings.add("io.quarkus.smallrye.reactivemessaging.runtime.HealthCenterFilter");

        // Passed on empty.
        Map failures = new HashMap<>();
        // Nothing in here runs until get is called. Each call rebuilds the list from scratch by
        // running the eighteen helpers in order. They fill result and share resultTypes as a side
        // map, and only result is returned.
        Supplier removedBeansSupplier = new Supplier() {
            @Override
            public Object get() {
                List result = new ArrayList<>();
                Map resultTypes = new HashMap<>();
                Default_ComponentsProvider_addRemovedBeans0.addRemovedBeans0(result, resultTypes);
                Default_ComponentsProvider_addRemovedBeans0.addRemovedBeans1(result, resultTypes);
                Default_ComponentsProvider_addRemovedBeans0.addRemovedBeans2(result, resultTypes);
                Default_ComponentsProvider_addRemovedBeans0.addRemovedBeans3(result, resultTypes);
                Default_ComponentsProvider_addRemovedBeans0.addRemovedBeans4(result, resultTypes);
                Default_ComponentsProvider_addRemovedBeans0.addRemovedBeans5(result, resultTypes);
                Default_ComponentsProvider_addRemovedBeans0.addRemovedBeans6(result, resultTypes);
                Default_ComponentsProvider_addRemovedBeans0.addRemovedBeans7(result, resultTypes);
                Default_ComponentsProvider_addRemovedBeans0.addRemovedBeans8(result, resultTypes);
                Default_ComponentsProvider_addRemovedBeans0.addRemovedBeans9(result, resultTypes);
                Default_ComponentsProvider_addRemovedBeans1.addRemovedBeans10(result, resultTypes);
                Default_ComponentsProvider_addRemovedBeans1.addRemovedBeans11(result, resultTypes);
                Default_ComponentsProvider_addRemovedBeans1.addRemovedBeans12(result, resultTypes);
                Default_ComponentsProvider_addRemovedBeans1.addRemovedBeans13(result, resultTypes);
                Default_ComponentsProvider_addRemovedBeans1.addRemovedBeans14(result, resultTypes);
                Default_ComponentsProvider_addRemovedBeans1.addRemovedBeans15(result, resultTypes);
                Default_ComponentsProvider_addRemovedBeans1.addRemovedBeans16(result, resultTypes);
                Default_ComponentsProvider_addRemovedBeans1.addRemovedBeans17(result, resultTypes);
                return result;
            }
        };

        // Qualifiers are also listed by name only. The set covers the built-in CDI qualifiers
        // (Any, Default, Named, Intercepted, Decorated, and the context lifecycle ones) together
        // with those from the config, health, messaging, Netty and logging libraries on the
        // classpath.
        Set<String> qualifiers = new HashSet<>();
        qualifiers.add("jakarta.enterprise.inject.Any");
        qualifiers.add("io.quarkus.virtual.threads.VirtualThreads");
        qualifiers.add("org.eclipse.microprofile.health.Liveness");
        qualifiers.add("jakarta.enterprise.inject.Default");
        qualifiers.add("io.smallrye.context.api.NamedInstance");
        qualifiers.add("io.smallrye.health.api.Wellness");
        qualifiers.add("io.quarkus.arc.All");
        qualifiers.add("org.eclipse.microprofile.reactive.messaging.spi.Connector");
        qualifiers.add("jakarta.enterprise.inject.Intercepted");
        qualifiers.add("io.smallrye.reactive.messaging.annotations.Channel");
        qualifiers.add("io.quarkus.netty.BossEventLoopGroup");
        qualifiers.add("io.smallrye.reactive.messaging.annotations.EmitterFactoryFor");
        qualifiers.add("jakarta.enterprise.context.Initialized");
        qualifiers.add("org.eclipse.microprofile.config.inject.ConfigProperties");
        qualifiers.add("io.quarkus.arc.impl.Identified");
        qualifiers.add("org.eclipse.microprofile.health.Startup");
        qualifiers.add("io.quarkus.agroal.runtime.JdbcDriver");
        qualifiers.add("io.smallrye.health.api.HealthGroup");
        qualifiers.add("jakarta.enterprise.context.BeforeDestroyed");
        qualifiers.add("io.quarkus.netty.MainEventLoopGroup");
        qualifiers.add("org.eclipse.microprofile.reactive.messaging.Channel");
        qualifiers.add("io.quarkus.arc.log.LoggerName");
        qualifiers.add("jakarta.enterprise.inject.Decorated");
        qualifiers.add("io.quarkus.runtime.annotations.CommandLineArguments");
        qualifiers.add("org.eclipse.microprofile.health.Readiness");
        qualifiers.add("org.eclipse.microprofile.config.inject.ConfigProperty");
        qualifiers.add("jakarta.enterprise.context.Destroyed");
        qualifiers.add("io.smallrye.common.annotation.Identifier");
        qualifiers.add("jakarta.inject.Named");

        // No resources are registered, so this map stays empty.
        Map resources = new HashMap<>();
        Map contextProviders = new HashMap<>();
        // Each get call makes a new ContextInstances object, so every caller receives a fresh
        // holder for ApplicationScoped rather than a shared one.
        contextProviders.put(ApplicationScoped.class,
                new Supplier() {
                    @Override
                    public Object get() {
                        return new io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances();
                    }
                });

        // The RequestScoped supplier works the same way and returns a new holder per call.
        contextProviders.put(RequestScoped.class,
                new Supplier() {
                    @Override
                    public Object get() {
                        return new io.quarkus.arc.generator.Default_jakarta_enterprise_context_RequestScoped_ContextInstances();
                    }
                });

        // beans.values() is a view of the HashMap, not a copy, so it reflects the map as it stands
        // when read.
        return new Components(beans.values(), observers, contexts, interceptorBindings, failures, removedBeansSupplier,
                resources, qualifiers, contextProviders);
    }
}
