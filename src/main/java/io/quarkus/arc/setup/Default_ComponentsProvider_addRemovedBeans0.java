/*
 * Builds a list of records for beans that were removed, appending one RemovedBeanImpl per bean
 * into the caller's list; each record carries a kind, an optional producer-method string, a set of
 * bean types and an optional set of qualifiers. The work is split over ten static methods that
 * share no fields, only the two arguments they receive. Each bean type is first looked up in the
 * shared map, built on a miss and written back, so later lookups in any of the methods return the
 * same Type object. Generic types are assembled from cached parts, and the type variable T is
 * bounded by java.lang.Object. A type that fails to resolve is reported through ComponentsProvider
 * and left out of its set, and the bean is still appended once that report returns.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.RemovedBeanImpl;
import io.quarkus.arc.impl.TypeVariableImpl;
import io.quarkus.virtual.threads.VirtualThreads_ArcAnnotationLiteral;
import io.smallrye.reactive.messaging.annotations.Channel_ArcAnnotationLiteral;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.constant.Constable;
import java.lang.constant.ConstantDesc;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Flow;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;
import org.eclipse.microprofile.health.Liveness_ArcAnnotationLiteral;
import org.eclipse.microprofile.health.Readiness_ArcAnnotationLiteral;
import org.eclipse.microprofile.health.Startup_ArcAnnotationLiteral;

/**
 * Registers the beans removed at build time. Resolved types are cached in the shared map under keys such as
 * "CLASS:...", "TYPE_VARIABLE:..." and "PARAMETERIZED_TYPE:...".
 */
public final class Default_ComponentsProvider_addRemovedBeans0 {

    /**
     * Appends five records in order: the HttpRequest and Sse context producers, the Publisher<T>
     * producer qualified by the legacy channel literal, and synthetic beans for InitRuntimeConfig
     * and VertxHttpConfig. The map is read and written with plain get and put calls and no
     * locking, so it accumulates entries across this method and its siblings. The list is raw, so
     * nothing here checks what else it already holds.
     */
    public static void addRemovedBeans0(List removedBeans, Map reflectiveHierarchyTypes) {
        // The context class loader is read once and used by every Class.forName call in this
        // method. Types from the platform, such as Object, are taken as class literals instead and
        // do not go through this loader.
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        // Each bean starts with a new set. Reassigning the variable rather than clearing the set
        // keeps the next bean's types out of the set already handed to the previous record.
        Set<Type> types = new HashSet<>();
        try {
            // The cache key is a kind prefix joined to the fully qualified name. The get and the
            // later put must use the identical string, or the entry is never found and the class
            // is loaded again on each call. Because the map is raw, a value stored under this key
            // that is not a Type fails the cast and lands in the catch below.
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:org.jboss.resteasy.spi.HttpRequest");
            if (type == null) {
                // Passing false loads the class without initializing it, so recording the type
                // runs no static initializer of the named class. A class missing from the loader
                // raises ClassNotFoundException, which skips both the put and the add.
                type = Class.forName("org.jboss.resteasy.spi.HttpRequest", false, cl);
                // The put only happens after a successful load, so a failure leaves no entry
                // behind. A later block or method that asks for the same key tries the load again
                // instead of reusing a failure.
                reflectiveHierarchyTypes.put("CLASS:org.jboss.resteasy.spi.HttpRequest", type);
            }
            types.add(type);
        } catch (Throwable e) {
            // Catching Throwable covers ClassNotFoundException, linkage errors and cast failures
            // alike. The failure is handed to the reporter together with the plain type name, and
            // the set simply lacks this type.
            ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.resteasy.spi.HttpRequest", e);
        }
        // The record is added whatever happened above. If the only type failed, the record carries
        // an empty set. A producer record names its declaration as Class#method(), and null is
        // passed where a bean has no qualifiers.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "org.jboss.resteasy.cdi.ContextProducers#httpRequest()", types, null));

        types = new HashSet<>();
        try {
            // Sse follows the same cache-or-load steps under its own key. A failure here affects
            // only this record's set, not the HttpRequest record already appended.
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:jakarta.ws.rs.sse.Sse");
            if (type == null) {
                type = Class.forName("jakarta.ws.rs.sse.Sse", false, cl);
                reflectiveHierarchyTypes.put("CLASS:jakarta.ws.rs.sse.Sse", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("jakarta.ws.rs.sse.Sse", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "org.jboss.resteasy.cdi.ContextProducers#sse()", types, null));

        types = new HashSet<>();
        try {
            // The complete Publisher<T> is cached under its own key. On a hit, neither T nor the
            // raw class is looked up again; only a miss walks down to those parts.
            Type type = (Type) reflectiveHierarchyTypes.get("PARAMETERIZED_TYPE:org.reactivestreams.Publisher<T>");
            if (type == null) {
                // One key, TYPE_VARIABLE:T, serves every generic type in these methods. Once any
                // block has built T, they all refer to the same TypeVariableImpl instance,
                // whatever raw type it is paired with.
                Type typeVariable = (Type) reflectiveHierarchyTypes.get("TYPE_VARIABLE:T");
                if (typeVariable == null) {
                    // Object is the single bound of T. It is cached under an ordinary CLASS key
                    // and set from a class literal, so this step needs no class loading by name.
                    Type objectType = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Object");
                    if (objectType == null) {
                        objectType = Object.class;
                        reflectiveHierarchyTypes.put("CLASS:java.lang.Object", objectType);
                    }
                    // On an empty map this block makes three puts in this order: Object, then T
                    // bounded by Object, then Publisher<T>. A second call with the same map finds
                    // Publisher<T> at the first get and makes no puts.
                    typeVariable = new TypeVariableImpl("T", new Type[] { objectType });
                    reflectiveHierarchyTypes.put("TYPE_VARIABLE:T", typeVariable);
                }
                Type[] arguments = { typeVariable };
                // The raw class is loaded by name only after T has been built and cached. If the
                // library is absent, Object and T stay in the map while Publisher<T> is not
                // stored, and the next caller retries only the raw class.
                Class<?> rawType = Class.forName("org.reactivestreams.Publisher", false, cl);
                // Each generic type is built from its raw class and a one-element argument array.
                // The third argument is null for every ParameterizedTypeImpl built in these
                // methods.
                type = new ParameterizedTypeImpl(rawType, arguments, null);
                reflectiveHierarchyTypes.put("PARAMETERIZED_TYPE:org.reactivestreams.Publisher<T>", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("org.reactivestreams.Publisher<T>", e);
        }
        Set<Annotation> qualifiers = new HashSet<>();
        // This channel literal comes from the io.smallrye.reactive.messaging.annotations package
        // and is built with an empty string. It is constructed afresh for this bean rather than
        // shared with the other channel beans.
        qualifiers.add(new Channel_ArcAnnotationLiteral(""));
        // The record pairs the Publisher<T> type with the legacy channel qualifier. If the
        // Publisher class failed to load, the qualifier set is still attached to a record with no
        // types.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.reactive.messaging.providers.extension.ChannelProducer#producePublisherWithLegacyChannelAnnotation()",
                types, qualifiers));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:io.quarkus.runtime.init.InitRuntimeConfig");
            if (type == null) {
                type = Class.forName("io.quarkus.runtime.init.InitRuntimeConfig", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.quarkus.runtime.init.InitRuntimeConfig", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.init.InitRuntimeConfig", e);
        }
        // Synthetic records pass null as the declaration string. Only the kind and the single
        // config type tell them apart in the list.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

        types = new HashSet<>();
        try {
            // VertxHttpConfig is loaded by name like InitRuntimeConfig, under its own CLASS key.
            // It ends up as the only type of the last synthetic record in this method.
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:io.quarkus.vertx.http.runtime.VertxHttpConfig");
            if (type == null) {
                type = Class.forName("io.quarkus.vertx.http.runtime.VertxHttpConfig", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.quarkus.vertx.http.runtime.VertxHttpConfig", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.vertx.http.runtime.VertxHttpConfig", e);
        }
        // This is the fifth and last record appended by this method. Its set is empty if
        // VertxHttpConfig could not be loaded.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
    }

    /**
     * Appends five records: config-property producers for Set, List and Long values, and synthetic
     * beans for VertxConfiguration and LaunchConfig. The generic types here are built from JDK
     * interfaces given as class literals. The only class loaded by name in this method is
     * therefore a synthetic bean's config type.
     */
    public static void addRemovedBeans1(List removedBeans, Map reflectiveHierarchyTypes) {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Set<Type> types = new HashSet<>();
        try {
            // Worked example on an empty map: the Set bean makes five puts, for Object, T,
            // Iterable<T>, Collection<T> and Set<T>. The List bean then hits Iterable<T> and
            // Collection<T> and adds only List<T>, which leaves six cached entries before the
            // Vertx block runs.
            Type type = (Type) reflectiveHierarchyTypes.get("PARAMETERIZED_TYPE:java.lang.Iterable<T>");
            if (type == null) {
                // Inside one bean, only the first generic block can find T missing. After it
                // stores T, the Collection and Set blocks read T from the cache, so all three
                // types share one variable.
                Type typeVariable = (Type) reflectiveHierarchyTypes.get("TYPE_VARIABLE:T");
                if (typeVariable == null) {
                    Type objectType = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Object");
                    if (objectType == null) {
                        objectType = Object.class;
                        reflectiveHierarchyTypes.put("CLASS:java.lang.Object", objectType);
                    }
                    typeVariable = new TypeVariableImpl("T", new Type[] { objectType });
                    reflectiveHierarchyTypes.put("TYPE_VARIABLE:T", typeVariable);
                }
                Type[] arguments = { typeVariable };
                // Iterable is referenced as a class literal, so this block has no
                // ClassNotFoundException path. Its catch can only see a cast failure from the map
                // or an error from the constructors.
                Class<?> rawType = Iterable.class;
                type = new ParameterizedTypeImpl(rawType, arguments, null);
                reflectiveHierarchyTypes.put("PARAMETERIZED_TYPE:java.lang.Iterable<T>", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Iterable<T>", e);
        }
        // Each type of a bean has its own try. A failure drops only that one type, and the
        // remaining types of the same bean are still collected.
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("PARAMETERIZED_TYPE:java.util.Collection<T>");
            if (type == null) {
                Type typeVariable = (Type) reflectiveHierarchyTypes.get("TYPE_VARIABLE:T");
                if (typeVariable == null) {
                    Type objectType = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Object");
                    if (objectType == null) {
                        objectType = Object.class;
                        reflectiveHierarchyTypes.put("CLASS:java.lang.Object", objectType);
                    }
                    typeVariable = new TypeVariableImpl("T", new Type[] { objectType });
                    reflectiveHierarchyTypes.put("TYPE_VARIABLE:T", typeVariable);
                }
                Type[] arguments = { typeVariable };
                Class<?> rawType = Collection.class;
                type = new ParameterizedTypeImpl(rawType, arguments, null);
                reflectiveHierarchyTypes.put("PARAMETERIZED_TYPE:java.util.Collection<T>", type);
            }
            // Collection<T> is cached after its first build, so the List bean below reuses this
            // exact object. The two records then hold the same Type object under the same key.
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.Collection<T>", e);
        }
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("PARAMETERIZED_TYPE:java.util.Set<T>");
            if (type == null) {
                Type typeVariable = (Type) reflectiveHierarchyTypes.get("TYPE_VARIABLE:T");
                if (typeVariable == null) {
                    Type objectType = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Object");
                    if (objectType == null) {
                        objectType = Object.class;
                        reflectiveHierarchyTypes.put("CLASS:java.lang.Object", objectType);
                    }
                    typeVariable = new TypeVariableImpl("T", new Type[] { objectType });
                    reflectiveHierarchyTypes.put("TYPE_VARIABLE:T", typeVariable);
                }
                Type[] arguments = { typeVariable };
                Class<?> rawType = Set.class;
                type = new ParameterizedTypeImpl(rawType, arguments, null);
                reflectiveHierarchyTypes.put("PARAMETERIZED_TYPE:java.util.Set<T>", type);
            }
            // The Set bean's types list the declared type and its supertypes as separate entries:
            // Set<T>, Collection<T> and Iterable<T>. Object is not added to this set even though
            // it is cached as the bound of T.
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.Set<T>", e);
        }
        Set<Annotation> qualifiers = new HashSet<>();
        // One literal instance is built here and added to the qualifier sets of the Set, List and
        // Long beans. Its first argument is an empty string and the second is the string shown,
        // passed in as given.
        ConfigProperty_ArcAnnotationLiteral configProperty = new ConfigProperty_ArcAnnotationLiteral("",
                "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
        qualifiers.add(configProperty);
        // The producer is named as ConfigProducer#method(). Set is paired with the shared
        // config-property qualifier, so the record differs from the List record by its types and
        // its method string.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#producesSetConfigProperty()", types, qualifiers));

        types = new HashSet<>();
        try {
            // The List bean repeats the Iterable and Collection blocks. Whenever the Set bean's
            // blocks above succeeded with this map, both are cache hits here.
            Type type = (Type) reflectiveHierarchyTypes.get("PARAMETERIZED_TYPE:java.lang.Iterable<T>");
            if (type == null) {
                Type typeVariable = (Type) reflectiveHierarchyTypes.get("TYPE_VARIABLE:T");
                if (typeVariable == null) {
                    Type objectType = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Object");
                    if (objectType == null) {
                        objectType = Object.class;
                        reflectiveHierarchyTypes.put("CLASS:java.lang.Object", objectType);
                    }
                    typeVariable = new TypeVariableImpl("T", new Type[] { objectType });
                    reflectiveHierarchyTypes.put("TYPE_VARIABLE:T", typeVariable);
                }
                Type[] arguments = { typeVariable };
                Class<?> rawType = Iterable.class;
                type = new ParameterizedTypeImpl(rawType, arguments, null);
                reflectiveHierarchyTypes.put("PARAMETERIZED_TYPE:java.lang.Iterable<T>", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Iterable<T>", e);
        }
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("PARAMETERIZED_TYPE:java.util.Collection<T>");
            if (type == null) {
                Type typeVariable = (Type) reflectiveHierarchyTypes.get("TYPE_VARIABLE:T");
                if (typeVariable == null) {
                    Type objectType = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Object");
                    if (objectType == null) {
                        objectType = Object.class;
                        reflectiveHierarchyTypes.put("CLASS:java.lang.Object", objectType);
                    }
                    typeVariable = new TypeVariableImpl("T", new Type[] { objectType });
                    reflectiveHierarchyTypes.put("TYPE_VARIABLE:T", typeVariable);
                }
                Type[] arguments = { typeVariable };
                Class<?> rawType = Collection.class;
                type = new ParameterizedTypeImpl(rawType, arguments, null);
                reflectiveHierarchyTypes.put("PARAMETERIZED_TYPE:java.util.Collection<T>", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.Collection<T>", e);
        }
        try {
            // List<T> is the only type in this bean that is new to the cache after the Set bean
            // has run. It is built from the same cached T.
            Type type = (Type) reflectiveHierarchyTypes.get("PARAMETERIZED_TYPE:java.util.List<T>");
            if (type == null) {
                Type typeVariable = (Type) reflectiveHierarchyTypes.get("TYPE_VARIABLE:T");
                if (typeVariable == null) {
                    Type objectType = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Object");
                    if (objectType == null) {
                        objectType = Object.class;
                        reflectiveHierarchyTypes.put("CLASS:java.lang.Object", objectType);
                    }
                    typeVariable = new TypeVariableImpl("T", new Type[] { objectType });
                    reflectiveHierarchyTypes.put("TYPE_VARIABLE:T", typeVariable);
                }
                Type[] arguments = { typeVariable };
                Class<?> rawType = List.class;
                type = new ParameterizedTypeImpl(rawType, arguments, null);
                reflectiveHierarchyTypes.put("PARAMETERIZED_TYPE:java.util.List<T>", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.List<T>", e);
        }
        // A new qualifier set is made for the List bean, holding the same literal object. The Set
        // bean's qualifier set stays exactly as it was handed over.
        qualifiers = new HashSet<>();
        qualifiers.add(configProperty);
        // The List record mirrors the Set record: three generic types sharing T and the shared
        // config-property qualifier.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#producesListConfigProperty()", types, qualifiers));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes
                    .get("CLASS:io.quarkus.vertx.core.runtime.config.VertxConfiguration");
            if (type == null) {
                // VertxConfiguration is the one class in this method that is loaded by name. If it
                // is missing, the synthetic record that follows carries an empty set.
                type = Class.forName("io.quarkus.vertx.core.runtime.config.VertxConfiguration", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.quarkus.vertx.core.runtime.config.VertxConfiguration", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.vertx.core.runtime.config.VertxConfiguration", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

        // The Long bean lists Number, Serializable, Comparable<Long>, ConstantDesc, Constable and
        // Long as separate entries. These are Long and its supertypes; Object is not among them.
        types = new HashSet<>();
        try {
            // Number and Serializable are cached under CLASS keys that other methods also use. If
            // another method ran first with the same map, these gets return the Class already
            // stored there.
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Number");
            if (type == null) {
                type = Number.class;
                reflectiveHierarchyTypes.put("CLASS:java.lang.Number", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Number", e);
        }
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:java.io.Serializable");
            if (type == null) {
                type = Serializable.class;
                reflectiveHierarchyTypes.put("CLASS:java.io.Serializable", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", e);
        }
        try {
            // Comparable<Long> has a concrete argument instead of T. Its key spells that argument
            // out, and building it never reads or writes the TYPE_VARIABLE:T entry.
            Type type = (Type) reflectiveHierarchyTypes.get("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Long>");
            if (type == null) {
                // Long is fetched and cached under its own CLASS key while the argument is built.
                // The Long block further down in this bean is then a hit that returns the same
                // Class.
                Type longType = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Long");
                if (longType == null) {
                    longType = Long.class;
                    reflectiveHierarchyTypes.put("CLASS:java.lang.Long", longType);
                }
                Type[] arguments = { longType };
                Class<?> rawType = Comparable.class;
                type = new ParameterizedTypeImpl(rawType, arguments, null);
                reflectiveHierarchyTypes.put("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Long>", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Long>", e);
        }
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.constant.ConstantDesc");
            if (type == null) {
                // ConstantDesc and Constable are taken as class literals, just like Number and
                // Serializable. They are cached under CLASS keys that the Float and Byte beans in
                // other methods reuse.
                type = ConstantDesc.class;
                reflectiveHierarchyTypes.put("CLASS:java.lang.constant.ConstantDesc", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.ConstantDesc", e);
        }
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.constant.Constable");
            if (type == null) {
                type = Constable.class;
                reflectiveHierarchyTypes.put("CLASS:java.lang.constant.Constable", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.Constable", e);
        }
        try {
            // This block finds Long already cached by the Comparable<Long> block unless that block
            // failed before its put. In either case the set ends up with Long.class.
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Long");
            if (type == null) {
                type = Long.class;
                reflectiveHierarchyTypes.put("CLASS:java.lang.Long", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Long", e);
        }
        // The Long bean's qualifier set holds the same shared literal as the Set and List beans.
        qualifiers = new HashSet<>();
        qualifiers.add(configProperty);
        // This is the only record in this method whose producer string does not follow the
        // produce...ConfigProperty pattern. It is still qualified like the other two
        // config-property records.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#getLongValue()", types, qualifiers));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:io.quarkus.runtime.LaunchConfig");
            if (type == null) {
                // LaunchConfig is loaded without initialization. It becomes the single type of the
                // final synthetic record in this method.
                type = Class.forName("io.quarkus.runtime.LaunchConfig", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.quarkus.runtime.LaunchConfig", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.LaunchConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
    }

    /**
     * Appends five records: a Character config-property producer, the SecurityContext context
     * producer, a producer of seven generic reactive-stream types qualified by the legacy channel
     * literal, and synthetic beans for ManagementInterfaceBuildTimeConfig and
     * ReactiveMessagingConfiguration.
     */
    public static void addRemovedBeans2(List removedBeans, Map reflectiveHierarchyTypes) {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Set<Type> types = new HashSet<>();
        try {
            // Serializable may already be cached if addRemovedBeans1, addRemovedBeans5 or
            // addRemovedBeans6 ran earlier with the same map. Otherwise it is put here. Either way
            // the stored value is Serializable.class.
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:java.io.Serializable");
            if (type == null) {
                type = Serializable.class;
                reflectiveHierarchyTypes.put("CLASS:java.io.Serializable", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", e);
        }
        try {
            // Comparable<Character> is keyed with its concrete argument spelled out, like
            // Comparable<Long>. Character is cached as a side effect of building it.
            Type type = (Type) reflectiveHierarchyTypes
                    .get("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Character>");
            if (type == null) {
                Type characterType = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Character");
                if (characterType == null) {
                    characterType = Character.class;
                    reflectiveHierarchyTypes.put("CLASS:java.lang.Character", characterType);
                }
                Type[] arguments = { characterType };
                Class<?> rawType = Comparable.class;
                type = new ParameterizedTypeImpl(rawType, arguments, null);
                reflectiveHierarchyTypes.put("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Character>", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Character>", e);
        }
        try {
            // Character is normally a cache hit here, because the block above put it before
            // constructing the generic type. If that block failed earlier, this block stores
            // Character itself.
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Character");
            if (type == null) {
                type = Character.class;
                reflectiveHierarchyTypes.put("CLASS:java.lang.Character", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Character", e);
        }
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.constant.Constable");
            if (type == null) {
                type = Constable.class;
                reflectiveHierarchyTypes.put("CLASS:java.lang.constant.Constable", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.Constable", e);
        }
        Set<Annotation> qualifiers = new HashSet<>();
        // A new literal is constructed here with the same two arguments as in addRemovedBeans1.
        // The instance built there is a local of that method and cannot be reused.
        qualifiers.add(new ConfigProperty_ArcAnnotationLiteral("",
                "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
        // The Character bean lists Serializable, Comparable<Character>, Character and Constable.
        // It has no Number entry, unlike the Long, Float and Byte beans.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceCharacterConfigProperty()", types, qualifiers));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:jakarta.ws.rs.core.SecurityContext");
            if (type == null) {
                // SecurityContext is loaded by name with the shared loader. Its record follows the
                // same layout as the other ContextProducers records: one type and no qualifiers.
                type = Class.forName("jakarta.ws.rs.core.SecurityContext", false, cl);
                reflectiveHierarchyTypes.put("CLASS:jakarta.ws.rs.core.SecurityContext", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("jakarta.ws.rs.core.SecurityContext", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "org.jboss.resteasy.cdi.ContextProducers#securityContext()", types, null));

        types = new HashSet<>();
        try {
            // This bean collects seven generic types, each built from a raw class loaded by name
            // and paired with the shared T. Each load can fail on its own and is reported by its
            // generic name, and the others are kept.
            Type type = (Type) reflectiveHierarchyTypes
                    .get("PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder<T>");
            if (type == null) {
                // Once any block in this bean stores T, every later block reads it from the cache.
                // All seven types therefore share one TypeVariableImpl.
                Type typeVariable = (Type) reflectiveHierarchyTypes.get("TYPE_VARIABLE:T");
                if (typeVariable == null) {
                    Type objectType = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Object");
                    if (objectType == null) {
                        objectType = Object.class;
                        reflectiveHierarchyTypes.put("CLASS:java.lang.Object", objectType);
                    }
                    typeVariable = new TypeVariableImpl("T", new Type[] { objectType });
                    reflectiveHierarchyTypes.put("TYPE_VARIABLE:T", typeVariable);
                }
                Type[] arguments = { typeVariable };
                // The PublisherBuilder class is loaded after T is settled. A missing class here
                // leaves T cached but stores no PublisherBuilder<T> entry.
                Class<?> rawType = Class.forName("org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder",
                        false, cl);
                type = new ParameterizedTypeImpl(rawType, arguments, null);
                reflectiveHierarchyTypes.put(
                        "PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder<T>",
                        type);
            }
            types.add(type);
        } catch (Throwable e) {
            // The reported name is the generic form with <T>. It matches the cache key with its
            // PARAMETERIZED_TYPE: prefix removed.
            ComponentsProvider.unableToLoadRemovedBeanType(
                    "org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder<T>", e);
        }
        try {
            Type type = (Type) reflectiveHierarchyTypes.get(
                    "PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.TransformingOperators<T>");
            if (type == null) {
                Type typeVariable = (Type) reflectiveHierarchyTypes.get("TYPE_VARIABLE:T");
                if (typeVariable == null) {
                    Type objectType = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Object");
                    if (objectType == null) {
                        objectType = Object.class;
                        reflectiveHierarchyTypes.put("CLASS:java.lang.Object", objectType);
                    }
                    typeVariable = new TypeVariableImpl("T", new Type[] { objectType });
                    reflectiveHierarchyTypes.put("TYPE_VARIABLE:T", typeVariable);
                }
                Type[] arguments = { typeVariable };
                // TransformingOperators is loaded only when its generic key misses. A hit skips
                // class loading entirely, just as for PublisherBuilder.
                Class<?> rawType = Class.forName(
                        "org.eclipse.microprofile.reactive.streams.operators.TransformingOperators", false, cl);
                type = new ParameterizedTypeImpl(rawType, arguments, null);
                reflectiveHierarchyTypes.put(
                        "PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.TransformingOperators<T>",
                        type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType(
                    "org.eclipse.microprofile.reactive.streams.operators.TransformingOperators<T>", e);
        }
        try {
            Type type = (Type) reflectiveHierarchyTypes.get(
                    "PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.FilteringOperators<T>");
            if (type == null) {
                Type typeVariable = (Type) reflectiveHierarchyTypes.get("TYPE_VARIABLE:T");
                if (typeVariable == null) {
                    Type objectType = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Object");
                    if (objectType == null) {
                        objectType = Object.class;
                        reflectiveHierarchyTypes.put("CLASS:java.lang.Object", objectType);
                    }
                    typeVariable = new TypeVariableImpl("T", new Type[] { objectType });
                    reflectiveHierarchyTypes.put("TYPE_VARIABLE:T", typeVariable);
                }
                Type[] arguments = { typeVariable };
                // FilteringOperators follows the same steps. Its failure is reported separately,
                // and the set still keeps whichever of the other six types succeeded.
                Class<?> rawType = Class.forName(
                        "org.eclipse.microprofile.reactive.streams.operators.FilteringOperators", false, cl);
                type = new ParameterizedTypeImpl(rawType, arguments, null);
                reflectiveHierarchyTypes.put(
                        "PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.FilteringOperators<T>",
                        type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType(
                    "org.eclipse.microprofile.reactive.streams.operators.FilteringOperators<T>", e);
        }
        try {
            Type type = (Type) reflectiveHierarchyTypes.get(
                    "PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.ErrorHandlingOperators<T>");
            if (type == null) {
                Type typeVariable = (Type) reflectiveHierarchyTypes.get("TYPE_VARIABLE:T");
                if (typeVariable == null) {
                    Type objectType = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Object");
                    if (objectType == null) {
                        objectType = Object.class;
                        reflectiveHierarchyTypes.put("CLASS:java.lang.Object", objectType);
                    }
                    typeVariable = new TypeVariableImpl("T", new Type[] { objectType });
                    reflectiveHierarchyTypes.put("TYPE_VARIABLE:T", typeVariable);
                }
                Type[] arguments = { typeVariable };
                // ErrorHandlingOperators is built with the same cached T, so its argument array
                // holds the identical variable object as the other six.
                Class<?> rawType = Class.forName(
                        "org.eclipse.microprofile.reactive.streams.operators.ErrorHandlingOperators", false, cl);
                type = new ParameterizedTypeImpl(rawType, arguments, null);
                reflectiveHierarchyTypes.put(
                        "PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.ErrorHandlingOperators<T>",
                        type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType(
                    "org.eclipse.microprofile.reactive.streams.operators.ErrorHandlingOperators<T>", e);
        }
        try {
            Type type = (Type) reflectiveHierarchyTypes.get(
                    "PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.ConnectingOperators<T>");
            if (type == null) {
                Type typeVariable = (Type) reflectiveHierarchyTypes.get("TYPE_VARIABLE:T");
                if (typeVariable == null) {
                    Type objectType = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Object");
                    if (objectType == null) {
                        objectType = Object.class;
                        reflectiveHierarchyTypes.put("CLASS:java.lang.Object", objectType);
                    }
                    typeVariable = new TypeVariableImpl("T", new Type[] { objectType });
                    reflectiveHierarchyTypes.put("TYPE_VARIABLE:T", typeVariable);
                }
                Type[] arguments = { typeVariable };
                // ConnectingOperators is resolved by name through the context class loader
                // captured at the start of this method.
                Class<?> rawType = Class.forName(
                        "org.eclipse.microprofile.reactive.streams.operators.ConnectingOperators", false, cl);
                type = new ParameterizedTypeImpl(rawType, arguments, null);
                reflectiveHierarchyTypes.put(
                        "PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.ConnectingOperators<T>",
                        type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType(
                    "org.eclipse.microprofile.reactive.streams.operators.ConnectingOperators<T>", e);
        }
        try {
            Type type = (Type) reflectiveHierarchyTypes.get(
                    "PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.ConsumingOperators<T>");
            if (type == null) {
                Type typeVariable = (Type) reflectiveHierarchyTypes.get("TYPE_VARIABLE:T");
                if (typeVariable == null) {
                    Type objectType = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Object");
                    if (objectType == null) {
                        objectType = Object.class;
                        reflectiveHierarchyTypes.put("CLASS:java.lang.Object", objectType);
                    }
                    typeVariable = new TypeVariableImpl("T", new Type[] { objectType });
                    reflectiveHierarchyTypes.put("TYPE_VARIABLE:T", typeVariable);
                }
                Type[] arguments = { typeVariable };
                // ConsumingOperators is cached under its full generic key. Later calls with the
                // same map skip both the class lookup and the construction.
                Class<?> rawType = Class.forName(
                        "org.eclipse.microprofile.reactive.streams.operators.ConsumingOperators", false, cl);
                type = new ParameterizedTypeImpl(rawType, arguments, null);
                reflectiveHierarchyTypes.put(
                        "PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.ConsumingOperators<T>",
                        type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType(
                    "org.eclipse.microprofile.reactive.streams.operators.ConsumingOperators<T>", e);
        }
        try {
            Type type = (Type) reflectiveHierarchyTypes.get(
                    "PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.PeekingOperators<T>");
            if (type == null) {
                Type typeVariable = (Type) reflectiveHierarchyTypes.get("TYPE_VARIABLE:T");
                if (typeVariable == null) {
                    Type objectType = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Object");
                    if (objectType == null) {
                        objectType = Object.class;
                        reflectiveHierarchyTypes.put("CLASS:java.lang.Object", objectType);
                    }
                    typeVariable = new TypeVariableImpl("T", new Type[] { objectType });
                    reflectiveHierarchyTypes.put("TYPE_VARIABLE:T", typeVariable);
                }
                Type[] arguments = { typeVariable };
                // PeekingOperators is the last of the seven types. After it, the set holds up to
                // seven entries, depending on which classes loaded.
                Class<?> rawType = Class.forName(
                        "org.eclipse.microprofile.reactive.streams.operators.PeekingOperators", false, cl);
                type = new ParameterizedTypeImpl(rawType, arguments, null);
                reflectiveHierarchyTypes.put(
                        "PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.PeekingOperators<T>",
                        type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType(
                    "org.eclipse.microprofile.reactive.streams.operators.PeekingOperators<T>", e);
        }
        qualifiers = new HashSet<>();
        // This is the legacy channel literal from the io.smallrye package again, constructed with
        // an empty string. A separate instance is built for this bean.
        qualifiers.add(new Channel_ArcAnnotationLiteral(""));
        // The record attaches all collected reactive-stream types to one producer method string
        // under the legacy channel qualifier.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.reactive.messaging.providers.extension.ChannelProducer#producePublisherBuilderWithLegacyChannelAnnotation()",
                types, qualifiers));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes
                    .get("CLASS:io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig");
            if (type == null) {
                // The management config class is loaded without initialization, so recording it
                // runs none of its static code.
                type = Class.forName("io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig",
                        false, cl);
                reflectiveHierarchyTypes.put(
                        "CLASS:io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType(
                    "io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig", e);
        }
        // The synthetic record for the management config has a single type and no qualifiers.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes
                    .get("CLASS:io.quarkus.smallrye.reactivemessaging.runtime.ReactiveMessagingConfiguration");
            if (type == null) {
                // ReactiveMessagingConfiguration is loaded with the loader read at the start of
                // this method.
                type = Class.forName("io.quarkus.smallrye.reactivemessaging.runtime.ReactiveMessagingConfiguration",
                        false, cl);
                reflectiveHierarchyTypes.put(
                        "CLASS:io.quarkus.smallrye.reactivemessaging.runtime.ReactiveMessagingConfiguration", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType(
                    "io.quarkus.smallrye.reactivemessaging.runtime.ReactiveMessagingConfiguration", e);
        }
        // This record is the last of this method's five. Its set is empty if the class above could
        // not be loaded.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
    }

    /**
     * Appends five records: synthetic beans for VirtualThreadsConfig, DebugRuntimeConfig and
     * ResteasyCommonConfig, the liveness HealthRegistry producer, and an OptionalInt
     * config-property producer.
     */
    public static void addRemovedBeans3(List removedBeans, Map reflectiveHierarchyTypes) {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Set<Type> types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:io.quarkus.virtual.threads.VirtualThreadsConfig");
            if (type == null) {
                // VirtualThreadsConfig is cached under its CLASS key. A failed load stores
                // nothing, so the next call with this map retries it.
                type = Class.forName("io.quarkus.virtual.threads.VirtualThreadsConfig", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.quarkus.virtual.threads.VirtualThreadsConfig", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.virtual.threads.VirtualThreadsConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

        types = new HashSet<>();
        try {
            // The liveness, readiness and startup beans in addRemovedBeans3, 4 and 5 all look up
            // HealthRegistry under this one key. Whichever runs first loads it, and the others
            // reuse that Class.
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:io.smallrye.health.api.HealthRegistry");
            if (type == null) {
                type = Class.forName("io.smallrye.health.api.HealthRegistry", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.smallrye.health.api.HealthRegistry", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.smallrye.health.api.HealthRegistry", e);
        }
        Set<Annotation> qualifiers = new HashSet<>();
        // INSTANCE is a shared constant literal, whereas the ConfigProperty and Channel literals
        // are constructed at each use. The three health records share one type and differ by this
        // qualifier and by their producer method string.
        qualifiers.add(Liveness_ArcAnnotationLiteral.INSTANCE);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.health.registry.HealthRegistries#getLivenessRegistry()", types, qualifiers));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:io.quarkus.runtime.DebugRuntimeConfig");
            if (type == null) {
                // DebugRuntimeConfig is loaded without initialization and becomes the single type
                // of a synthetic record.
                type = Class.forName("io.quarkus.runtime.DebugRuntimeConfig", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.quarkus.runtime.DebugRuntimeConfig", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.DebugRuntimeConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:java.util.OptionalInt");
            if (type == null) {
                // OptionalInt is taken as a class literal, so the only failure this block can hit
                // is a wrong value already stored under its key.
                type = OptionalInt.class;
                reflectiveHierarchyTypes.put("CLASS:java.util.OptionalInt", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.OptionalInt", e);
        }
        qualifiers = new HashSet<>();
        // The config-property literal is rebuilt here with the same arguments used elsewhere, and
        // is added to a fresh qualifier set.
        qualifiers.add(new ConfigProperty_ArcAnnotationLiteral("",
                "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
        // The OptionalInt record has exactly one type and the config-property qualifier.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceOptionalIntConfigProperty()", types, qualifiers));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes
                    .get("CLASS:io.quarkus.resteasy.common.runtime.ResteasyCommonConfig");
            if (type == null) {
                // ResteasyCommonConfig is loaded by name for the last synthetic record in this
                // method.
                type = Class.forName("io.quarkus.resteasy.common.runtime.ResteasyCommonConfig", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.quarkus.resteasy.common.runtime.ResteasyCommonConfig", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.resteasy.common.runtime.ResteasyCommonConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
    }

    /**
     * Appends five records: the UriInfo and Configuration context producers, the readiness
     * HealthRegistry producer, a synthetic DefaultAuthConfig bean, and a synthetic executor bean
     * with a qualifier.
     */
    public static void addRemovedBeans4(List removedBeans, Map reflectiveHierarchyTypes) {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Set<Type> types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:jakarta.ws.rs.core.UriInfo");
            if (type == null) {
                // UriInfo is loaded by name and cached under its CLASS key. The record that
                // follows lists it as its single type.
                type = Class.forName("jakarta.ws.rs.core.UriInfo", false, cl);
                reflectiveHierarchyTypes.put("CLASS:jakarta.ws.rs.core.UriInfo", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("jakarta.ws.rs.core.UriInfo", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "org.jboss.resteasy.cdi.ContextProducers#uriInfo()", types, null));

        types = new HashSet<>();
        try {
            // This get hits if addRemovedBeans3 or addRemovedBeans5 already cached HealthRegistry
            // in the same map; otherwise the class is loaded here.
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:io.smallrye.health.api.HealthRegistry");
            if (type == null) {
                type = Class.forName("io.smallrye.health.api.HealthRegistry", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.smallrye.health.api.HealthRegistry", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.smallrye.health.api.HealthRegistry", e);
        }
        Set<Annotation> qualifiers = new HashSet<>();
        // The Readiness constant distinguishes this record from the liveness and startup records
        // that carry the same type.
        qualifiers.add(Readiness_ArcAnnotationLiteral.INSTANCE);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.health.registry.HealthRegistries#getReadinessRegistry()", types, qualifiers));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:jakarta.ws.rs.core.Configuration");
            if (type == null) {
                // The Configuration class is loaded without initialization, like the other context
                // types.
                type = Class.forName("jakarta.ws.rs.core.Configuration", false, cl);
                reflectiveHierarchyTypes.put("CLASS:jakarta.ws.rs.core.Configuration", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("jakarta.ws.rs.core.Configuration", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "org.jboss.resteasy.cdi.ContextProducers#configuration()", types, null));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:io.quarkus.vertx.http.runtime.DefaultAuthConfig");
            if (type == null) {
                // DefaultAuthConfig is cached under its CLASS key for reuse by any later call with
                // the same map.
                type = Class.forName("io.quarkus.vertx.http.runtime.DefaultAuthConfig", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.quarkus.vertx.http.runtime.DefaultAuthConfig", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.vertx.http.runtime.DefaultAuthConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

        // This is the only synthetic record here that carries a qualifier. It lists Executor and
        // ExecutorService, both given as class literals, under the VirtualThreads constant.
        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:java.util.concurrent.Executor");
            if (type == null) {
                type = Executor.class;
                reflectiveHierarchyTypes.put("CLASS:java.util.concurrent.Executor", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.concurrent.Executor", e);
        }
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:java.util.concurrent.ExecutorService");
            if (type == null) {
                type = ExecutorService.class;
                reflectiveHierarchyTypes.put("CLASS:java.util.concurrent.ExecutorService", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.concurrent.ExecutorService", e);
        }
        qualifiers = new HashSet<>();
        qualifiers.add(VirtualThreads_ArcAnnotationLiteral.INSTANCE);
        // The executor record passes null as its declaration string, like the other synthetic
        // records, but it passes a qualifier set instead of null.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, qualifiers));
    }

    /**
     * Appends five records: the startup HealthRegistry producer, synthetic LogRuntimeConfig and
     * DataSourcesJdbcBuildTimeConfig beans, a Float config-property producer, and a
     * KafkaTransactions producer qualified by the MicroProfile channel literal.
     */
    public static void addRemovedBeans5(List removedBeans, Map reflectiveHierarchyTypes) {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Set<Type> types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:io.smallrye.health.api.HealthRegistry");
            if (type == null) {
                type = Class.forName("io.smallrye.health.api.HealthRegistry", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.smallrye.health.api.HealthRegistry", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.smallrye.health.api.HealthRegistry", e);
        }
        Set<Annotation> qualifiers = new HashSet<>();
        // The Startup constant completes the trio of health qualifiers. The type set is the same
        // HealthRegistry Class used by the other two.
        qualifiers.add(Startup_ArcAnnotationLiteral.INSTANCE);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.health.registry.HealthRegistries#getStartupRegistry()", types, qualifiers));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:io.quarkus.runtime.logging.LogRuntimeConfig");
            if (type == null) {
                // LogRuntimeConfig is loaded by name. If it is missing, the synthetic record still
                // appears with an empty set.
                type = Class.forName("io.quarkus.runtime.logging.LogRuntimeConfig", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.quarkus.runtime.logging.LogRuntimeConfig", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.logging.LogRuntimeConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes
                    .get("CLASS:io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig");
            if (type == null) {
                // The JDBC build-time config class is loaded with initialization turned off,
                // through the loader captured for this method.
                type = Class.forName("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig",
                    e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

        // The Float bean lists Number, Serializable, Comparable<Float>, Float, ConstantDesc and
        // Constable. Apart from the Comparable argument and the class itself, this matches the
        // Long bean.
        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Number");
            if (type == null) {
                type = Number.class;
                reflectiveHierarchyTypes.put("CLASS:java.lang.Number", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Number", e);
        }
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:java.io.Serializable");
            if (type == null) {
                type = Serializable.class;
                reflectiveHierarchyTypes.put("CLASS:java.io.Serializable", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", e);
        }
        try {
            // Comparable<Float> caches Float under its CLASS key as part of building the argument.
            // The Float block below then reads it back.
            Type type = (Type) reflectiveHierarchyTypes.get("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Float>");
            if (type == null) {
                Type floatType = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Float");
                if (floatType == null) {
                    floatType = Float.class;
                    reflectiveHierarchyTypes.put("CLASS:java.lang.Float", floatType);
                }
                Type[] arguments = { floatType };
                Class<?> rawType = Comparable.class;
                type = new ParameterizedTypeImpl(rawType, arguments, null);
                reflectiveHierarchyTypes.put("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Float>", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Float>", e);
        }
        try {
            // Float is usually a cache hit here, for the same reason as Long and Character: the
            // Comparable block stored it first.
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Float");
            if (type == null) {
                type = Float.class;
                reflectiveHierarchyTypes.put("CLASS:java.lang.Float", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Float", e);
        }
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.constant.ConstantDesc");
            if (type == null) {
                type = ConstantDesc.class;
                reflectiveHierarchyTypes.put("CLASS:java.lang.constant.ConstantDesc", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.ConstantDesc", e);
        }
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.constant.Constable");
            if (type == null) {
                type = Constable.class;
                reflectiveHierarchyTypes.put("CLASS:java.lang.constant.Constable", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.Constable", e);
        }
        qualifiers = new HashSet<>();
        // A further config-property literal is built with the same arguments and placed in a fresh
        // set for the Float record.
        qualifiers.add(new ConfigProperty_ArcAnnotationLiteral("",
                "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceFloatConfigProperty()", types, qualifiers));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes
                    .get("PARAMETERIZED_TYPE:io.smallrye.reactive.messaging.kafka.transactions.KafkaTransactions<T>");
            if (type == null) {
                Type typeVariable = (Type) reflectiveHierarchyTypes.get("TYPE_VARIABLE:T");
                if (typeVariable == null) {
                    Type objectType = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Object");
                    if (objectType == null) {
                        objectType = Object.class;
                        reflectiveHierarchyTypes.put("CLASS:java.lang.Object", objectType);
                    }
                    typeVariable = new TypeVariableImpl("T", new Type[] { objectType });
                    reflectiveHierarchyTypes.put("TYPE_VARIABLE:T", typeVariable);
                }
                Type[] arguments = { typeVariable };
                // The KafkaTransactions class is loaded by name after T is settled, so a missing
                // library still leaves T in the map.
                Class<?> rawType = Class.forName("io.smallrye.reactive.messaging.kafka.transactions.KafkaTransactions",
                        false, cl);
                type = new ParameterizedTypeImpl(rawType, arguments, null);
                reflectiveHierarchyTypes.put(
                        "PARAMETERIZED_TYPE:io.smallrye.reactive.messaging.kafka.transactions.KafkaTransactions<T>",
                        type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType(
                    "io.smallrye.reactive.messaging.kafka.transactions.KafkaTransactions<T>", e);
        }
        qualifiers = new HashSet<>();
        // The class name is fully qualified because the simple name Channel_ArcAnnotationLiteral
        // is already imported from the io.smallrye package. These are two different literal
        // classes, each built with an empty string.
        qualifiers.add(new org.eclipse.microprofile.reactive.messaging.Channel_ArcAnnotationLiteral(""));
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.reactive.messaging.kafka.transactions.KafkaTransactionsFactory#produceEmitter()", types,
                qualifiers));
    }

    /**
     * Appends five records: a ChannelProducer entry with no kind, OptionalLong and Byte
     * config-property producers, a synthetic CommandLineRuntimeConfig bean, and the
     * UserTransactionRegistry producer.
     */
    public static void addRemovedBeans6(List removedBeans, Map reflectiveHierarchyTypes) {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Set<Type> types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes
                    .get("CLASS:io.smallrye.reactive.messaging.providers.extension.ChannelProducer");
            if (type == null) {
                // ChannelProducer is the type recorded here. The declaration strings of several
                // channel records in other methods also start with this same class name.
                type = Class.forName("io.smallrye.reactive.messaging.providers.extension.ChannelProducer", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.smallrye.reactive.messaging.providers.extension.ChannelProducer",
                        type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType(
                    "io.smallrye.reactive.messaging.providers.extension.ChannelProducer", e);
        }
        // Both the kind and the declaration are null for this record, so only its single type
        // identifies it. Every other record in these methods names a kind.
        removedBeans.add(new RemovedBeanImpl(null, null, types, null));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:java.util.OptionalLong");
            if (type == null) {
                type = OptionalLong.class;
                reflectiveHierarchyTypes.put("CLASS:java.util.OptionalLong", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.OptionalLong", e);
        }
        Set<Annotation> qualifiers = new HashSet<>();
        // One literal is built here and shared by the OptionalLong and Byte qualifier sets, in the
        // same way addRemovedBeans1 shares its instance.
        ConfigProperty_ArcAnnotationLiteral configProperty = new ConfigProperty_ArcAnnotationLiteral("",
                "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
        qualifiers.add(configProperty);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceOptionalLongConfigProperty()", types, qualifiers));

        types = new HashSet<>();
        try {
            // The Byte bean starts with Comparable<Byte>, which caches Byte before the plain Byte
            // block runs, so that later block is a hit.
            Type type = (Type) reflectiveHierarchyTypes.get("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Byte>");
            if (type == null) {
                Type byteType = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Byte");
                if (byteType == null) {
                    byteType = Byte.class;
                    reflectiveHierarchyTypes.put("CLASS:java.lang.Byte", byteType);
                }
                Type[] arguments = { byteType };
                Class<?> rawType = Comparable.class;
                type = new ParameterizedTypeImpl(rawType, arguments, null);
                reflectiveHierarchyTypes.put("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Byte>", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Byte>", e);
        }
        try {
            // Number and Serializable are read from the cache if any earlier method stored them in
            // this map; otherwise they are put here.
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Number");
            if (type == null) {
                type = Number.class;
                reflectiveHierarchyTypes.put("CLASS:java.lang.Number", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Number", e);
        }
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:java.io.Serializable");
            if (type == null) {
                type = Serializable.class;
                reflectiveHierarchyTypes.put("CLASS:java.io.Serializable", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", e);
        }
        try {
            // Byte.class is read back from the key filled while building Comparable<Byte>. The
            // bean lists Comparable<Byte>, Number, Serializable, Byte and Constable, with no
            // ConstantDesc entry.
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Byte");
            if (type == null) {
                type = Byte.class;
                reflectiveHierarchyTypes.put("CLASS:java.lang.Byte", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Byte", e);
        }
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.constant.Constable");
            if (type == null) {
                type = Constable.class;
                reflectiveHierarchyTypes.put("CLASS:java.lang.constant.Constable", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.Constable", e);
        }
        qualifiers = new HashSet<>();
        // A new qualifier set holds the same literal object as the OptionalLong set.
        qualifiers.add(configProperty);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceByteConfigProperty()", types, qualifiers));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:io.quarkus.runtime.CommandLineRuntimeConfig");
            if (type == null) {
                // CommandLineRuntimeConfig is loaded without initialization for a synthetic record
                // with no qualifiers.
                type = Class.forName("io.quarkus.runtime.CommandLineRuntimeConfig", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.quarkus.runtime.CommandLineRuntimeConfig", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.CommandLineRuntimeConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:org.jboss.tm.usertx.UserTransactionRegistry");
            if (type == null) {
                // UserTransactionRegistry is loaded by name. Its record names a
                // NarayanaJtaProducers method as its declaration and has no qualifiers.
                type = Class.forName("org.jboss.tm.usertx.UserTransactionRegistry", false, cl);
                reflectiveHierarchyTypes.put("CLASS:org.jboss.tm.usertx.UserTransactionRegistry", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.tm.usertx.UserTransactionRegistry", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.quarkus.narayana.jta.runtime.NarayanaJtaProducers#userTransactionRegistry()", types, null));
    }

    /**
     * Appends five records: synthetic beans for Router, DataSourcesBuildTimeConfig,
     * SmallRyeHealthBuildFixedConfig and ThreadPoolConfig, plus the XAResourceRecoveryRegistry
     * producer. Each of these records has a single type loaded by name and no qualifiers.
     */
    public static void addRemovedBeans7(List removedBeans, Map reflectiveHierarchyTypes) {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Set<Type> types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:io.vertx.mutiny.ext.web.Router");
            if (type == null) {
                // The Router class is resolved by name. A failure is reported, and the synthetic
                // record still follows with an empty set.
                type = Class.forName("io.vertx.mutiny.ext.web.Router", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.vertx.mutiny.ext.web.Router", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.vertx.mutiny.ext.web.Router", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes
                    .get("CLASS:io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig");
            if (type == null) {
                // DataSourcesBuildTimeConfig is cached under its CLASS key once it has loaded.
                type = Class.forName("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig",
                    e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes
                    .get("CLASS:io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig");
            if (type == null) {
                // The health build config class is loaded without initialization through the
                // loader read at the start of this method.
                type = Class.forName("io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig",
                        type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType(
                    "io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:org.jboss.tm.XAResourceRecoveryRegistry");
            if (type == null) {
                // XAResourceRecoveryRegistry is the type of a producer record whose declaration
                // string names a NarayanaJtaProducers method.
                type = Class.forName("org.jboss.tm.XAResourceRecoveryRegistry", false, cl);
                reflectiveHierarchyTypes.put("CLASS:org.jboss.tm.XAResourceRecoveryRegistry", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.tm.XAResourceRecoveryRegistry", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.quarkus.narayana.jta.runtime.NarayanaJtaProducers#xaResourceRecoveryRegistry()", types, null));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:io.quarkus.runtime.ThreadPoolConfig");
            if (type == null) {
                // ThreadPoolConfig is the last synthetic type in this method.
                type = Class.forName("io.quarkus.runtime.ThreadPoolConfig", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.quarkus.runtime.ThreadPoolConfig", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.ThreadPoolConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
    }

    /**
     * Appends five records: synthetic beans for BuildAnalyticsConfig, LogBuildTimeConfig and
     * BuilderConfig, the Providers context producer, and a Multi producer qualified by the legacy
     * channel literal.
     */
    public static void addRemovedBeans8(List removedBeans, Map reflectiveHierarchyTypes) {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Set<Type> types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:io.quarkus.runtime.BuildAnalyticsConfig");
            if (type == null) {
                // BuildAnalyticsConfig is loaded by name with initialization turned off.
                type = Class.forName("io.quarkus.runtime.BuildAnalyticsConfig", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.quarkus.runtime.BuildAnalyticsConfig", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.BuildAnalyticsConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:io.quarkus.runtime.logging.LogBuildTimeConfig");
            if (type == null) {
                // LogBuildTimeConfig is cached under its CLASS key once it has loaded.
                type = Class.forName("io.quarkus.runtime.logging.LogBuildTimeConfig", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.quarkus.runtime.logging.LogBuildTimeConfig", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.logging.LogBuildTimeConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:io.quarkus.runtime.BuilderConfig");
            if (type == null) {
                type = Class.forName("io.quarkus.runtime.BuilderConfig", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.quarkus.runtime.BuilderConfig", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.BuilderConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:jakarta.ws.rs.ext.Providers");
            if (type == null) {
                // Providers is loaded like the other context types, and its record carries no
                // qualifiers.
                type = Class.forName("jakarta.ws.rs.ext.Providers", false, cl);
                reflectiveHierarchyTypes.put("CLASS:jakarta.ws.rs.ext.Providers", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("jakarta.ws.rs.ext.Providers", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "org.jboss.resteasy.cdi.ContextProducers#providers()", types, null));

        types = new HashSet<>();
        try {
            // Multi<T> is built from a raw class loaded by name and the shared T. The bean pairs
            // it with Flow.Publisher<T> below.
            Type type = (Type) reflectiveHierarchyTypes.get("PARAMETERIZED_TYPE:io.smallrye.mutiny.Multi<T>");
            if (type == null) {
                Type typeVariable = (Type) reflectiveHierarchyTypes.get("TYPE_VARIABLE:T");
                if (typeVariable == null) {
                    Type objectType = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Object");
                    if (objectType == null) {
                        objectType = Object.class;
                        reflectiveHierarchyTypes.put("CLASS:java.lang.Object", objectType);
                    }
                    typeVariable = new TypeVariableImpl("T", new Type[] { objectType });
                    reflectiveHierarchyTypes.put("TYPE_VARIABLE:T", typeVariable);
                }
                Type[] arguments = { typeVariable };
                Class<?> rawType = Class.forName("io.smallrye.mutiny.Multi", false, cl);
                type = new ParameterizedTypeImpl(rawType, arguments, null);
                reflectiveHierarchyTypes.put("PARAMETERIZED_TYPE:io.smallrye.mutiny.Multi<T>", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.smallrye.mutiny.Multi<T>", e);
        }
        try {
            // The key uses the binary name Flow$Publisher for the nested interface, while the
            // class itself comes from the literal Flow.Publisher. No name lookup is involved, so a
            // load failure is not possible here.
            Type type = (Type) reflectiveHierarchyTypes.get("PARAMETERIZED_TYPE:java.util.concurrent.Flow$Publisher<T>");
            if (type == null) {
                Type typeVariable = (Type) reflectiveHierarchyTypes.get("TYPE_VARIABLE:T");
                if (typeVariable == null) {
                    Type objectType = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Object");
                    if (objectType == null) {
                        objectType = Object.class;
                        reflectiveHierarchyTypes.put("CLASS:java.lang.Object", objectType);
                    }
                    typeVariable = new TypeVariableImpl("T", new Type[] { objectType });
                    reflectiveHierarchyTypes.put("TYPE_VARIABLE:T", typeVariable);
                }
                Type[] arguments = { typeVariable };
                Class<?> rawType = Flow.Publisher.class;
                type = new ParameterizedTypeImpl(rawType, arguments, null);
                reflectiveHierarchyTypes.put("PARAMETERIZED_TYPE:java.util.concurrent.Flow$Publisher<T>", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.concurrent.Flow$Publisher<T>", e);
        }
        Set<Annotation> qualifiers = new HashSet<>();
        // The legacy io.smallrye channel literal is built again with an empty string for the Multi
        // record.
        qualifiers.add(new Channel_ArcAnnotationLiteral(""));
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.reactive.messaging.providers.extension.ChannelProducer#produceMultiWithLegacyChannelAnnotation()",
                types, qualifiers));
    }

    /**
     * Appends five records: a Publisher<T> producer qualified by the MicroProfile channel literal,
     * synthetic beans for DataSourcesRuntimeConfig, DataSourcesJdbcRuntimeConfig and
     * LiveReloadConfig, and the ResourceContext context producer.
     */
    public static void addRemovedBeans9(List removedBeans, Map reflectiveHierarchyTypes) {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Set<Type> types = new HashSet<>();
        try {
            // This key is the same one used by the legacy-channel Publisher bean in
            // addRemovedBeans0. Whichever method runs first with the map builds the
            // ParameterizedTypeImpl, and both records then hold the identical Type object.
            Type type = (Type) reflectiveHierarchyTypes.get("PARAMETERIZED_TYPE:org.reactivestreams.Publisher<T>");
            if (type == null) {
                Type typeVariable = (Type) reflectiveHierarchyTypes.get("TYPE_VARIABLE:T");
                if (typeVariable == null) {
                    Type objectType = (Type) reflectiveHierarchyTypes.get("CLASS:java.lang.Object");
                    if (objectType == null) {
                        objectType = Object.class;
                        reflectiveHierarchyTypes.put("CLASS:java.lang.Object", objectType);
                    }
                    typeVariable = new TypeVariableImpl("T", new Type[] { objectType });
                    reflectiveHierarchyTypes.put("TYPE_VARIABLE:T", typeVariable);
                }
                Type[] arguments = { typeVariable };
                Class<?> rawType = Class.forName("org.reactivestreams.Publisher", false, cl);
                type = new ParameterizedTypeImpl(rawType, arguments, null);
                reflectiveHierarchyTypes.put("PARAMETERIZED_TYPE:org.reactivestreams.Publisher<T>", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("org.reactivestreams.Publisher<T>", e);
        }
        Set<Annotation> qualifiers = new HashSet<>();
        // The MicroProfile channel literal, fully qualified, sets this record apart from the
        // legacy-channel Publisher record, which has the same type but the io.smallrye literal.
        qualifiers.add(new org.eclipse.microprofile.reactive.messaging.Channel_ArcAnnotationLiteral(""));
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.reactive.messaging.providers.extension.ChannelProducer#producePublisher()", types,
                qualifiers));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes
                    .get("CLASS:io.quarkus.datasource.runtime.DataSourcesRuntimeConfig");
            if (type == null) {
                // DataSourcesRuntimeConfig is loaded by name and cached for any later call with
                // the same map.
                type = Class.forName("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.quarkus.datasource.runtime.DataSourcesRuntimeConfig", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes
                    .get("CLASS:io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig");
            if (type == null) {
                // The JDBC runtime config class is resolved with the loader captured at the start
                // of this method.
                type = Class.forName("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:io.quarkus.runtime.LiveReloadConfig");
            if (type == null) {
                // LiveReloadConfig is loaded without initialization for a synthetic record.
                type = Class.forName("io.quarkus.runtime.LiveReloadConfig", false, cl);
                reflectiveHierarchyTypes.put("CLASS:io.quarkus.runtime.LiveReloadConfig", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.LiveReloadConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

        types = new HashSet<>();
        try {
            Type type = (Type) reflectiveHierarchyTypes.get("CLASS:jakarta.ws.rs.container.ResourceContext");
            if (type == null) {
                type = Class.forName("jakarta.ws.rs.container.ResourceContext", false, cl);
                reflectiveHierarchyTypes.put("CLASS:jakarta.ws.rs.container.ResourceContext", type);
            }
            types.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("jakarta.ws.rs.container.ResourceContext", e);
        }
        // This ResourceContext record is the final record appended by this method, named by its
        // ContextProducers method and carrying no qualifiers.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "org.jboss.resteasy.cdi.ContextProducers#resourceContext()", types, null));
    }
}
