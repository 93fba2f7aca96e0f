/*
 * Builds a description of each removed bean and appends it to a list the caller supplies, one
 * RemovedBeanImpl per bean, each carrying a kind or null, a producer description or null, a set of
 * bean types and an optional set of qualifiers. Every bean type is first looked up by a string key
 * in the shared parsedTypes map. Only on a miss is it loaded through the thread context class
 * loader or taken from a class literal, then stored back so that any of the eight methods reuses
 * the same Type object. Each type is resolved in its own try block, so a type that cannot be
 * loaded is reported and left out while its bean is still appended. The methods share no state
 * beyond their two arguments, so calling them in another order changes only which call fills a
 * cache entry and the order of elements in the list.
 */
package io.quarkus.arc.setup;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;
import org.eclipse.microprofile.reactive.messaging.Channel_ArcAnnotationLiteral;

// Registers the beans removed at build time; resolved types are cached in parsedTypes by their descriptor key.
public final class Default_ComponentsProvider_addRemovedBeans1 {

    
    /**
     * Appends five removed beans in a fixed order: four synthetic beans and one with a null kind
     * and a null description. Both arguments are mutated in place and nothing is returned, so the
     * caller owns them and sees the new list entries and cache entries after the call. Because the
     * list is raw, the compiler does not check what it holds. Calling this method twice appends
     * the same five beans again, although the second call resolves every type from the cache.
     */
    public static void addRemovedBeans10(java.util.List removed , java.util.Map<java.lang.String, java.lang.reflect.Type> parsedTypes
    ) {
        // The context loader is read once per call and used for every Class.forName in this
        // method, so names resolve against the loader the calling thread holds at that moment.
        // Cached entries are returned without checking which loader produced them, so a Class
        // cached by an earlier call under a different loader is reused as is.
        java.lang.ClassLoader cl = Thread.currentThread().getContextClassLoader();
        // A fresh HashSet for each bean holds its types. If the only lookup below fails, the set
        // stays empty and is still passed to the constructor after the try block.
        java.util.Set<java.lang.reflect.Type> types0 = new java.util.HashSet<>();
// The result variable is declared inside each try, so the catch cannot see it, which is why the
// catch repeats the type name as a literal string.
try {
    java.lang.reflect.Type result;
    // The cache is checked first. A hit skips loading entirely, so every later resolution of the
    // same key, in this method or any other, returns the identical Type instance that was stored
    // on the first miss.
    result = parsedTypes.get("CLASS:io.quarkus.runtime.console.ConsoleRuntimeConfig");
    if (result == null) {
        // Passing false loads the class without initializing it, so no static initializer of the
        // removed type runs just to describe it. A missing class throws ClassNotFoundException,
        // and a class with absent dependencies can throw a LinkageError; the catch below handles
        // both as Throwable.
        result = java.lang.Class.forName("io.quarkus.runtime.console.ConsoleRuntimeConfig", false, cl);
        // The put runs only after a successful load, so a name that failed is never cached and is
        // tried again at its next lookup in any method.
        parsedTypes.put("CLASS:io.quarkus.runtime.console.ConsoleRuntimeConfig", result);
    }
    types0.add(result);
} catch (java.lang.Throwable t) {
    // Catching Throwable stops one unloadable type from aborting the whole method. The plain type
    // name and the throwable are handed to ComponentsProvider, and control moves on to append this
    // bean with whatever types were collected.
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.console.ConsoleRuntimeConfig", t);
}
        // This call is reached even when types0 is empty. The second and fourth arguments are
        // null, so this synthetic bean has no producer description and no qualifier set.
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.SYNTHETIC,null,types0,null));
        java.util.Set<java.lang.reflect.Type> types1 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:io.quarkus.logging.json.runtime.JsonLogConfig");
    if (result == null) {
        result = java.lang.Class.forName("io.quarkus.logging.json.runtime.JsonLogConfig", false, cl);
        parsedTypes.put("CLASS:io.quarkus.logging.json.runtime.JsonLogConfig", result);
    }
    types1.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.logging.json.runtime.JsonLogConfig", t);
}
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.SYNTHETIC,null,types1,null));
        // This follows the same pattern as the bean above, with its own set, so a failure to load
        // JsonLogConfig cannot affect the ConsoleRuntimeConfig entry already appended.
        java.util.Set<java.lang.reflect.Type> types2 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:io.vertx.ext.web.Router");
    if (result == null) {
        // Router is loaded by name through cl. It is the only type of its bean, so when the
        // library is absent the synthetic entry is appended with an empty type set.
        result = java.lang.Class.forName("io.vertx.ext.web.Router", false, cl);
        parsedTypes.put("CLASS:io.vertx.ext.web.Router", result);
    }
    types2.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.vertx.ext.web.Router", t);
}
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.SYNTHETIC,null,types2,null));
        java.util.Set<java.lang.reflect.Type> types3 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:io.quarkus.arc.runtime.LaunchModeProducer");
    if (result == null) {
        result = java.lang.Class.forName("io.quarkus.arc.runtime.LaunchModeProducer", false, cl);
        parsedTypes.put("CLASS:io.quarkus.arc.runtime.LaunchModeProducer", result);
    }
    types3.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.arc.runtime.LaunchModeProducer", t);
}
        // Both kind and description are null here, unlike the synthetic and producer-method
        // entries around it, so the bean is identified only by its single type.
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(null,null,types3,null));
        // This bean lists three types, each resolved in its own try. With all three present the
        // set holds Executor, ExecutorService and ScheduledExecutorService, and each is cached
        // under its CLASS: key for later calls.
        java.util.Set<java.lang.reflect.Type> types4 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:java.util.concurrent.Executor");
    if (result == null) {
        // JDK types come from class literals instead of Class.forName, so they resolve through the
        // loader that defined this class rather than cl. The result is still cached under the same
        // CLASS: key format as the loaded classes.
        result = java.util.concurrent.Executor.class;
        parsedTypes.put("CLASS:java.util.concurrent.Executor", result);
    }
    types4.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.util.concurrent.Executor", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:java.util.concurrent.ExecutorService");
    if (result == null) {
        result = java.util.concurrent.ExecutorService.class;
        parsedTypes.put("CLASS:java.util.concurrent.ExecutorService", result);
    }
    types4.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.util.concurrent.ExecutorService", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:java.util.concurrent.ScheduledExecutorService");
    if (result == null) {
        result = java.util.concurrent.ScheduledExecutorService.class;
        parsedTypes.put("CLASS:java.util.concurrent.ScheduledExecutorService", result);
    }
    types4.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.util.concurrent.ScheduledExecutorService", t);
}
        // A single RemovedBeanImpl carries all three executor types, so they describe one bean,
        // not three.
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.SYNTHETIC,null,types4,null));
        
        }

    
    /**
     * Appends five removed beans: the LaunchMode producer with five types, a synthetic build-time
     * config bean, a HealthRegistry producer with the Wellness qualifier, a Channel-qualified
     * MutinyEmitter producer, and a ContextProducers entry with a null kind. Several blocks read
     * cache entries that earlier blocks in this same call have just written. The order of those
     * blocks therefore decides which block performs a load and which block finds the cached
     * result.
     */
    public static void addRemovedBeans11(java.util.List removed , java.util.Map<java.lang.String, java.lang.reflect.Type> parsedTypes
    ) {
        java.lang.ClassLoader cl = Thread.currentThread().getContextClassLoader();
        java.util.Set<java.lang.reflect.Type> types5 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    // This is the first lookup of LaunchMode in this call. On a miss it loads and caches the
    // class, which the Enum and Comparable blocks below then find under the same key instead of
    // loading it again.
    result = parsedTypes.get("CLASS:io.quarkus.runtime.LaunchMode");
    if (result == null) {
        result = java.lang.Class.forName("io.quarkus.runtime.LaunchMode", false, cl);
        parsedTypes.put("CLASS:io.quarkus.runtime.LaunchMode", result);
    }
    types5.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.LaunchMode", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:java.io.Serializable");
    if (result == null) {
        // Serializable is cached under CLASS:java.io.Serializable. addRemovedBeans12, 13, 16 and
        // 17 read the same key, so whichever of them runs first stores the instance the others
        // reuse.
        result = java.io.Serializable.class;
        parsedTypes.put("CLASS:java.io.Serializable", result);
    }
    types5.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", t);
}
try {
    java.lang.reflect.Type result;
    // A parameterized type is cached under its full text, raw name plus argument. A hit returns
    // the ready ParameterizedTypeImpl and skips building both the argument and the wrapper.
    result = parsedTypes.get("PARAMETERIZED_TYPE:java.lang.Enum<io.quarkus.runtime.LaunchMode>");
    if (result == null) {
        java.lang.reflect.Type argType = null;
        // The argument is looked up under its plain CLASS: key. If the first block cached
        // LaunchMode, this get returns it. If that block failed, the get returns null, forName is
        // tried again, and a second failure reports the Enum text and leaves it out. LaunchMode's
        // set can then end up with only Serializable and Constable.
        argType = parsedTypes.get("CLASS:io.quarkus.runtime.LaunchMode");
        if (argType == null) {
            argType = java.lang.Class.forName("io.quarkus.runtime.LaunchMode", false, cl);
            parsedTypes.put("CLASS:io.quarkus.runtime.LaunchMode", argType);
        }
        // The array has exactly one slot, matching the single type parameter of Enum, and is built
        // fresh for the constructor.
        java.lang.reflect.Type[] typeArgs = new java.lang.reflect.Type[]{argType};
        // The raw type here is a class literal. The third constructor argument is null, as it is
        // in every ParameterizedTypeImpl built in this class.
        result = new io.quarkus.arc.impl.ParameterizedTypeImpl(java.lang.Enum.class, typeArgs, null);
        // The entry is cached only after the whole type is built, so a failure inside leaves no
        // partial PARAMETERIZED_TYPE entry. A CLASS: entry for the argument may already be stored
        // by then.
        parsedTypes.put("PARAMETERIZED_TYPE:java.lang.Enum<io.quarkus.runtime.LaunchMode>", result);
    }
    types5.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Enum<io.quarkus.runtime.LaunchMode>", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:java.lang.constant.Constable");
    if (result == null) {
        result = java.lang.constant.Constable.class;
        parsedTypes.put("CLASS:java.lang.constant.Constable", result);
    }
    types5.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.Constable", t);
}
try {
    java.lang.reflect.Type result;
    // Comparable<LaunchMode> gets its own key. Its argument comes from the same
    // CLASS:io.quarkus.runtime.LaunchMode entry as the Enum wrapper's, so both wrappers hold one
    // shared argument instance.
    result = parsedTypes.get("PARAMETERIZED_TYPE:java.lang.Comparable<io.quarkus.runtime.LaunchMode>");
    if (result == null) {
        java.lang.reflect.Type argType = null;
        argType = parsedTypes.get("CLASS:io.quarkus.runtime.LaunchMode");
        if (argType == null) {
            argType = java.lang.Class.forName("io.quarkus.runtime.LaunchMode", false, cl);
            parsedTypes.put("CLASS:io.quarkus.runtime.LaunchMode", argType);
        }
        java.lang.reflect.Type[] typeArgs = new java.lang.reflect.Type[]{argType};
        result = new io.quarkus.arc.impl.ParameterizedTypeImpl(java.lang.Comparable.class, typeArgs, null);
        parsedTypes.put("PARAMETERIZED_TYPE:java.lang.Comparable<io.quarkus.runtime.LaunchMode>", result);
    }
    types5.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<io.quarkus.runtime.LaunchMode>", t);
}
        // With every lookup successful, types5 holds five entries: LaunchMode, Serializable,
        // Enum<LaunchMode>, Constable and Comparable<LaunchMode>. The description names the
        // producer as Class#method().
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD,"io.quarkus.arc.runtime.LaunchModeProducer#mode()",types5,null));
        java.util.Set<java.lang.reflect.Type> types6 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig");
    if (result == null) {
        result = java.lang.Class.forName("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig", false, cl);
        parsedTypes.put("CLASS:io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig", result);
    }
    types6.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig", t);
}
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.SYNTHETIC,null,types6,null));
        java.util.Set<java.lang.reflect.Type> types7 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:io.smallrye.health.api.HealthRegistry");
    if (result == null) {
        result = java.lang.Class.forName("io.smallrye.health.api.HealthRegistry", false, cl);
        parsedTypes.put("CLASS:io.smallrye.health.api.HealthRegistry", result);
    }
    types7.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.smallrye.health.api.HealthRegistry", t);
}
        // A qualifier set is built only for beans that carry a qualifier. Beans without one pass
        // null instead of an empty set.
        java.util.Set<java.lang.annotation.Annotation> qualifiers0 = new java.util.HashSet<>();
// This bean uses a shared INSTANCE literal rather than constructing one, unlike the Channel and
// ConfigProperty qualifiers elsewhere in this class.
qualifiers0.add(io.smallrye.health.api.Wellness_ArcAnnotationLiteral.INSTANCE);
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD,"io.smallrye.health.registry.HealthRegistries#getWellnessRegistry()",types7,qualifiers0));
        java.util.Set<java.lang.reflect.Type> types8 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    // The key keeps the type variable's name, T. Every generic type in this class whose argument
    // is written T therefore resolves that argument through one shared entry.
    result = parsedTypes.get("PARAMETERIZED_TYPE:io.smallrye.reactive.messaging.MutinyEmitter<T>");
    if (result == null) {
        java.lang.reflect.Type argType = null;
        // TYPE_VARIABLE:T is a single cache entry for every generic type here that uses T:
        // MutinyEmitter, both Emitter types, Multi, Flow.Publisher, Supplier, ContextualEmitter
        // and the seven reactive-streams operator types. Once it is built, all of them hold the
        // same TypeVariableImpl instance.
        argType = parsedTypes.get("TYPE_VARIABLE:T");
        if (argType == null) {
            java.lang.reflect.Type argBound = null;
            // The variable's bound is Object, which is itself cached under CLASS:java.lang.Object.
            // The bound is wrapped in a one-element array because the constructor takes an array
            // of bounds.
            argBound = parsedTypes.get("CLASS:java.lang.Object");
            if (argBound == null) {
                argBound = java.lang.Object.class;
                parsedTypes.put("CLASS:java.lang.Object", argBound);
            }
            // Whichever generic type first misses TYPE_VARIABLE:T creates the variable, and that
            // instance is stored and reused by all later ones.
            argType = new io.quarkus.arc.impl.TypeVariableImpl("T", new java.lang.reflect.Type[]{argBound});
            parsedTypes.put("TYPE_VARIABLE:T", argType);
        }
        java.lang.reflect.Type[] typeArgs = new java.lang.reflect.Type[]{argType};
        // The raw class is loaded only after the argument has been cached. If MutinyEmitter is
        // missing, TYPE_VARIABLE:T and CLASS:java.lang.Object stay in the cache, the parameterized
        // entry is not stored, and the catch reports the whole MutinyEmitter<T> text.
        result = new io.quarkus.arc.impl.ParameterizedTypeImpl(java.lang.Class.forName("io.smallrye.reactive.messaging.MutinyEmitter", false, cl), typeArgs, null);
        parsedTypes.put("PARAMETERIZED_TYPE:io.smallrye.reactive.messaging.MutinyEmitter<T>", result);
    }
    types8.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.smallrye.reactive.messaging.MutinyEmitter<T>", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:io.smallrye.reactive.messaging.EmitterType");
    if (result == null) {
        // EmitterType is loaded by name. addRemovedBeans14's legacy Emitter bean reads this same
        // key, so only the first of the two loads it.
        result = java.lang.Class.forName("io.smallrye.reactive.messaging.EmitterType", false, cl);
        parsedTypes.put("CLASS:io.smallrye.reactive.messaging.EmitterType", result);
    }
    types8.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.smallrye.reactive.messaging.EmitterType", t);
}
        java.util.Set<java.lang.annotation.Annotation> qualifiers1 = new java.util.HashSet<>();
// A new Channel literal is created for this bean rather than shared, so the qualifier set holds
// exactly one element.
qualifiers1.add(new Channel_ArcAnnotationLiteral(""));
        // types8 ends with up to two entries, MutinyEmitter<T> and EmitterType. If one load fails,
        // the bean is added with the other. If both fail, it is added with an empty type set and
        // only its qualifier.
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD,"io.smallrye.reactive.messaging.providers.extension.ChannelProducer#produceMutinyEmitter()",types8,qualifiers1));
        java.util.Set<java.lang.reflect.Type> types9 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:org.jboss.resteasy.cdi.ContextProducers");
    if (result == null) {
        result = java.lang.Class.forName("org.jboss.resteasy.cdi.ContextProducers", false, cl);
        parsedTypes.put("CLASS:org.jboss.resteasy.cdi.ContextProducers", result);
    }
    types9.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.resteasy.cdi.ContextProducers", t);
}
        // The kind and description are null again, as in the LaunchModeProducer entry.
        // ContextProducers appears here as a type, while its request(), resourceInfo() and
        // httpHeaders() producers are added as separate PRODUCER_METHOD entries in later methods.
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(null,null,types9,null));
        
        }

    
    /**
     * Appends five removed beans: two ConfigProperty-qualified producers for OptionalDouble and
     * Short, the LoggerProducer class with a null kind, a synthetic locales config, and an
     * XATerminator producer with two types and no qualifier. The Short bean's types overlap with
     * those of the Double bean in addRemovedBeans13. Whichever method runs first fills those
     * shared cache entries.
     */
    public static void addRemovedBeans12(java.util.List removed , java.util.Map<java.lang.String, java.lang.reflect.Type> parsedTypes
    ) {
        // Each method reads the loader separately. A loader change between calls therefore affects
        // only names that are not yet in the cache.
        java.lang.ClassLoader cl = Thread.currentThread().getContextClassLoader();
        java.util.Set<java.lang.reflect.Type> types10 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:java.util.OptionalDouble");
    if (result == null) {
        result = java.util.OptionalDouble.class;
        parsedTypes.put("CLASS:java.util.OptionalDouble", result);
    }
    types10.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.util.OptionalDouble", t);
}
        java.util.Set<java.lang.annotation.Annotation> qualifiers2 = new java.util.HashSet<>();
// The ConfigProperty literal takes two string arguments. The same pair is repeated for every
// ConfigProperty-qualified producer in this class, with a new literal object each time.
qualifiers2.add(new ConfigProperty_ArcAnnotationLiteral("", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
        // OptionalDouble is the bean's only type, so when its lookup fails the entry keeps only
        // its description and qualifier.
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD,"io.smallrye.config.inject.ConfigProducer#produceOptionalDoubleConfigProperty()",types10,qualifiers2));
        java.util.Set<java.lang.reflect.Type> types11 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:io.quarkus.arc.runtime.LoggerProducer");
    if (result == null) {
        result = java.lang.Class.forName("io.quarkus.arc.runtime.LoggerProducer", false, cl);
        parsedTypes.put("CLASS:io.quarkus.arc.runtime.LoggerProducer", result);
    }
    types11.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.arc.runtime.LoggerProducer", t);
}
        // The kind and description are null, like the other class-level entries. The
        // LoggerProducer's own producer methods are recorded separately in addRemovedBeans16 and
        // 17.
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(null,null,types11,null));
        java.util.Set<java.lang.reflect.Type> types12 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:io.quarkus.runtime.LocalesBuildTimeConfig");
    if (result == null) {
        result = java.lang.Class.forName("io.quarkus.runtime.LocalesBuildTimeConfig", false, cl);
        parsedTypes.put("CLASS:io.quarkus.runtime.LocalesBuildTimeConfig", result);
    }
    types12.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.LocalesBuildTimeConfig", t);
}
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.SYNTHETIC,null,types12,null));
        java.util.Set<java.lang.reflect.Type> types13 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:org.jboss.tm.JBossXATerminator");
    if (result == null) {
        // Both XATerminator names are loaded by name through cl, so each can be absent on its own.
        // With only one present, types13 has one entry and the bean is still recorded.
        result = java.lang.Class.forName("org.jboss.tm.JBossXATerminator", false, cl);
        parsedTypes.put("CLASS:org.jboss.tm.JBossXATerminator", result);
    }
    types13.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.tm.JBossXATerminator", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:jakarta.resource.spi.XATerminator");
    if (result == null) {
        result = java.lang.Class.forName("jakarta.resource.spi.XATerminator", false, cl);
        parsedTypes.put("CLASS:jakarta.resource.spi.XATerminator", result);
    }
    types13.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("jakarta.resource.spi.XATerminator", t);
}
        // Null is passed for the qualifiers rather than an empty set, unlike the ConfigProperty
        // producers in this method, which pass a one-element set.
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD,"io.quarkus.narayana.jta.runtime.NarayanaJtaProducers#xaTerminator()",types13,null));
        java.util.Set<java.lang.reflect.Type> types14 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    // The Short producer's types are Short together with the supertypes listed here: Number,
    // Serializable, Constable and Comparable<Short>. The HashSet keeps none of this insertion
    // order.
    result = parsedTypes.get("CLASS:java.lang.Number");
    if (result == null) {
        result = java.lang.Number.class;
        parsedTypes.put("CLASS:java.lang.Number", result);
    }
    types14.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Number", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:java.io.Serializable");
    if (result == null) {
        result = java.io.Serializable.class;
        parsedTypes.put("CLASS:java.io.Serializable", result);
    }
    types14.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:java.lang.Short");
    if (result == null) {
        result = java.lang.Short.class;
        parsedTypes.put("CLASS:java.lang.Short", result);
    }
    types14.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Short", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:java.lang.constant.Constable");
    if (result == null) {
        result = java.lang.constant.Constable.class;
        parsedTypes.put("CLASS:java.lang.constant.Constable", result);
    }
    types14.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.Constable", t);
}
try {
    java.lang.reflect.Type result;
    // The key embeds the argument's name, so Comparable<Short> gets an entry separate from
    // Comparable<LaunchMode> and Comparable<Double>. Its argument is the Short literal cached a
    // few statements earlier in this method.
    result = parsedTypes.get("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Short>");
    if (result == null) {
        java.lang.reflect.Type argType = null;
        argType = parsedTypes.get("CLASS:java.lang.Short");
        if (argType == null) {
            argType = java.lang.Short.class;
            parsedTypes.put("CLASS:java.lang.Short", argType);
        }
        java.lang.reflect.Type[] typeArgs = new java.lang.reflect.Type[]{argType};
        result = new io.quarkus.arc.impl.ParameterizedTypeImpl(java.lang.Comparable.class, typeArgs, null);
        parsedTypes.put("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Short>", result);
    }
    types14.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Short>", t);
}
        java.util.Set<java.lang.annotation.Annotation> qualifiers3 = new java.util.HashSet<>();
qualifiers3.add(new ConfigProperty_ArcAnnotationLiteral("", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
        // When every type resolves, this bean carries five types and one qualifier.
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD,"io.smallrye.config.inject.ConfigProducer#produceShortConfigProperty()",types14,qualifiers3));
        
        }

    
    /**
     * Appends five removed beans: the Double config-property producer with six types, two
     * synthetic config beans, a Kafka request-reply emitter producer typed with two type
     * variables, and the jakarta.ws.rs Request producer. Number, Serializable and Constable may
     * already be cached by the Short bean in addRemovedBeans12. In that case this call only reads
     * them.
     */
    public static void addRemovedBeans13(java.util.List removed , java.util.Map<java.lang.String, java.lang.reflect.Type> parsedTypes
    ) {
        java.lang.ClassLoader cl = Thread.currentThread().getContextClassLoader();
        java.util.Set<java.lang.reflect.Type> types15 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    // If addRemovedBeans12 ran first, this lookup hits the entry stored by its Short bean.
    // Otherwise this call stores it.
    result = parsedTypes.get("CLASS:java.lang.Number");
    if (result == null) {
        result = java.lang.Number.class;
        parsedTypes.put("CLASS:java.lang.Number", result);
    }
    types15.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Number", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:java.io.Serializable");
    if (result == null) {
        result = java.io.Serializable.class;
        parsedTypes.put("CLASS:java.io.Serializable", result);
    }
    types15.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:java.lang.Double");
    if (result == null) {
        result = java.lang.Double.class;
        parsedTypes.put("CLASS:java.lang.Double", result);
    }
    types15.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Double", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Double>");
    if (result == null) {
        java.lang.reflect.Type argType = null;
        argType = parsedTypes.get("CLASS:java.lang.Double");
        if (argType == null) {
            argType = java.lang.Double.class;
            parsedTypes.put("CLASS:java.lang.Double", argType);
        }
        java.lang.reflect.Type[] typeArgs = new java.lang.reflect.Type[]{argType};
        result = new io.quarkus.arc.impl.ParameterizedTypeImpl(java.lang.Comparable.class, typeArgs, null);
        parsedTypes.put("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Double>", result);
    }
    types15.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Double>", t);
}
try {
    java.lang.reflect.Type result;
    // ConstantDesc is listed for Double but not for Short, in line with the interfaces each class
    // implements. The key follows the same CLASS: pattern.
    result = parsedTypes.get("CLASS:java.lang.constant.ConstantDesc");
    if (result == null) {
        result = java.lang.constant.ConstantDesc.class;
        parsedTypes.put("CLASS:java.lang.constant.ConstantDesc", result);
    }
    types15.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.ConstantDesc", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:java.lang.constant.Constable");
    if (result == null) {
        result = java.lang.constant.Constable.class;
        parsedTypes.put("CLASS:java.lang.constant.Constable", result);
    }
    types15.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.Constable", t);
}
        java.util.Set<java.lang.annotation.Annotation> qualifiers4 = new java.util.HashSet<>();
qualifiers4.add(new ConfigProperty_ArcAnnotationLiteral("", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
        // When all lookups resolve, types15 holds six types: Number, Serializable, Double,
        // Comparable<Double>, ConstantDesc and Constable.
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD,"io.smallrye.config.inject.ConfigProducer#produceDoubleConfigProperty()",types15,qualifiers4));
        java.util.Set<java.lang.reflect.Type> types16 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:io.quarkus.runtime.ConfigConfig");
    if (result == null) {
        result = java.lang.Class.forName("io.quarkus.runtime.ConfigConfig", false, cl);
        parsedTypes.put("CLASS:io.quarkus.runtime.ConfigConfig", result);
    }
    types16.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.ConfigConfig", t);
}
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.SYNTHETIC,null,types16,null));
        java.util.Set<java.lang.reflect.Type> types17 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:io.quarkus.runtime.BannerRuntimeConfig");
    if (result == null) {
        result = java.lang.Class.forName("io.quarkus.runtime.BannerRuntimeConfig", false, cl);
        parsedTypes.put("CLASS:io.quarkus.runtime.BannerRuntimeConfig", result);
    }
    types17.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.BannerRuntimeConfig", t);
}
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.SYNTHETIC,null,types17,null));
        java.util.Set<java.lang.reflect.Type> types18 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    // The key spells both variable names in declaration order, Req then Rep, separated by a comma
    // and a space. A lookup hits only with exactly this text.
    result = parsedTypes.get("PARAMETERIZED_TYPE:io.smallrye.reactive.messaging.kafka.reply.KafkaRequestReply<Req, Rep>");
    if (result == null) {
        java.lang.reflect.Type argType = null;
        // Req and Rep are cached under their own TYPE_VARIABLE keys, separate from T, and each is
        // bounded by the shared Object entry.
        argType = parsedTypes.get("TYPE_VARIABLE:Req");
        if (argType == null) {
            java.lang.reflect.Type argBound = null;
            argBound = parsedTypes.get("CLASS:java.lang.Object");
            if (argBound == null) {
                argBound = java.lang.Object.class;
                parsedTypes.put("CLASS:java.lang.Object", argBound);
            }
            argType = new io.quarkus.arc.impl.TypeVariableImpl("Req", new java.lang.reflect.Type[]{argBound});
            parsedTypes.put("TYPE_VARIABLE:Req", argType);
        }
        java.lang.reflect.Type argType2 = null;
        // The second variable needs its own local and its own bound lookup. The Object bound
        // stored or found for Req is simply read from the cache again.
        argType2 = parsedTypes.get("TYPE_VARIABLE:Rep");
        if (argType2 == null) {
            java.lang.reflect.Type argBound = null;
            argBound = parsedTypes.get("CLASS:java.lang.Object");
            if (argBound == null) {
                argBound = java.lang.Object.class;
                parsedTypes.put("CLASS:java.lang.Object", argBound);
            }
            argType2 = new io.quarkus.arc.impl.TypeVariableImpl("Rep", new java.lang.reflect.Type[]{argBound});
            parsedTypes.put("TYPE_VARIABLE:Rep", argType2);
        }
        // Argument order matters: Req fills the first slot and Rep the second, matching the order
        // in the cache key.
        java.lang.reflect.Type[] typeArgs = new java.lang.reflect.Type[]{argType, argType2};
        // The raw class is loaded last, so both type variables may end up cached even when
        // KafkaRequestReply itself is absent.
        result = new io.quarkus.arc.impl.ParameterizedTypeImpl(java.lang.Class.forName("io.smallrye.reactive.messaging.kafka.reply.KafkaRequestReply", false, cl), typeArgs, null);
        parsedTypes.put("PARAMETERIZED_TYPE:io.smallrye.reactive.messaging.kafka.reply.KafkaRequestReply<Req, Rep>", result);
    }
    types18.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.smallrye.reactive.messaging.kafka.reply.KafkaRequestReply<Req, Rep>", t);
}
        java.util.Set<java.lang.annotation.Annotation> qualifiers5 = new java.util.HashSet<>();
qualifiers5.add(new Channel_ArcAnnotationLiteral(""));
        // The bean has only one type, so a failure above leaves types18 empty while the bean and
        // its Channel qualifier are still recorded.
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD,"io.smallrye.reactive.messaging.kafka.reply.KafkaRequestReplyFactory#produceEmitter()",types18,qualifiers5));
        java.util.Set<java.lang.reflect.Type> types19 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:jakarta.ws.rs.core.Request");
    if (result == null) {
        result = java.lang.Class.forName("jakarta.ws.rs.core.Request", false, cl);
        parsedTypes.put("CLASS:jakarta.ws.rs.core.Request", result);
    }
    types19.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("jakarta.ws.rs.core.Request", t);
}
        // This Request producer has no qualifier set. It is the first of the three
        // ContextProducers producer methods recorded across these methods.
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD,"org.jboss.resteasy.cdi.ContextProducers#request()",types19,null));
        
        }

    
    /**
     * Appends five removed beans: two synthetic config beans and three Channel-qualified
     * producers, for the MicroProfile Emitter, the io.smallrye annotations Emitter, and Multi with
     * Flow.Publisher. Every generic type here is over T. After the first of them builds or finds
     * TYPE_VARIABLE:T, the rest reuse it from the cache.
     */
    public static void addRemovedBeans14(java.util.List removed , java.util.Map<java.lang.String, java.lang.reflect.Type> parsedTypes
    ) {
        java.lang.ClassLoader cl = Thread.currentThread().getContextClassLoader();
        java.util.Set<java.lang.reflect.Type> types20 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:io.quarkus.vertx.http.runtime.management.ManagementConfig");
    if (result == null) {
        result = java.lang.Class.forName("io.quarkus.vertx.http.runtime.management.ManagementConfig", false, cl);
        parsedTypes.put("CLASS:io.quarkus.vertx.http.runtime.management.ManagementConfig", result);
    }
    types20.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.vertx.http.runtime.management.ManagementConfig", t);
}
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.SYNTHETIC,null,types20,null));
        java.util.Set<java.lang.reflect.Type> types21 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:io.quarkus.resteasy.runtime.ResteasyVertxConfig");
    if (result == null) {
        result = java.lang.Class.forName("io.quarkus.resteasy.runtime.ResteasyVertxConfig", false, cl);
        parsedTypes.put("CLASS:io.quarkus.resteasy.runtime.ResteasyVertxConfig", result);
    }
    types21.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.resteasy.runtime.ResteasyVertxConfig", t);
}
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.SYNTHETIC,null,types21,null));
        java.util.Set<java.lang.reflect.Type> types22 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    // This Emitter key uses the org.eclipse.microprofile package, so it does not collide with the
    // io.smallrye annotations Emitter cached below. Both share the T argument.
    result = parsedTypes.get("PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.messaging.Emitter<T>");
    if (result == null) {
        java.lang.reflect.Type argType = null;
        argType = parsedTypes.get("TYPE_VARIABLE:T");
        if (argType == null) {
            java.lang.reflect.Type argBound = null;
            argBound = parsedTypes.get("CLASS:java.lang.Object");
            if (argBound == null) {
                argBound = java.lang.Object.class;
                parsedTypes.put("CLASS:java.lang.Object", argBound);
            }
            argType = new io.quarkus.arc.impl.TypeVariableImpl("T", new java.lang.reflect.Type[]{argBound});
            parsedTypes.put("TYPE_VARIABLE:T", argType);
        }
        java.lang.reflect.Type[] typeArgs = new java.lang.reflect.Type[]{argType};
        result = new io.quarkus.arc.impl.ParameterizedTypeImpl(java.lang.Class.forName("org.eclipse.microprofile.reactive.messaging.Emitter", false, cl), typeArgs, null);
        parsedTypes.put("PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.messaging.Emitter<T>", result);
    }
    types22.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("org.eclipse.microprofile.reactive.messaging.Emitter<T>", t);
}
        java.util.Set<java.lang.annotation.Annotation> qualifiers6 = new java.util.HashSet<>();
qualifiers6.add(new Channel_ArcAnnotationLiteral(""));
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD,"io.smallrye.reactive.messaging.providers.extension.ChannelProducer#produceEmitter()",types22,qualifiers6));
        java.util.Set<java.lang.reflect.Type> types23 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    // The key and raw class differ from the Emitter above, but the argument is the same
    // TypeVariableImpl read from TYPE_VARIABLE:T.
    result = parsedTypes.get("PARAMETERIZED_TYPE:io.smallrye.reactive.messaging.annotations.Emitter<T>");
    if (result == null) {
        java.lang.reflect.Type argType = null;
        argType = parsedTypes.get("TYPE_VARIABLE:T");
        if (argType == null) {
            java.lang.reflect.Type argBound = null;
            argBound = parsedTypes.get("CLASS:java.lang.Object");
            if (argBound == null) {
                argBound = java.lang.Object.class;
                parsedTypes.put("CLASS:java.lang.Object", argBound);
            }
            argType = new io.quarkus.arc.impl.TypeVariableImpl("T", new java.lang.reflect.Type[]{argBound});
            parsedTypes.put("TYPE_VARIABLE:T", argType);
        }
        java.lang.reflect.Type[] typeArgs = new java.lang.reflect.Type[]{argType};
        result = new io.quarkus.arc.impl.ParameterizedTypeImpl(java.lang.Class.forName("io.smallrye.reactive.messaging.annotations.Emitter", false, cl), typeArgs, null);
        parsedTypes.put("PARAMETERIZED_TYPE:io.smallrye.reactive.messaging.annotations.Emitter<T>", result);
    }
    types23.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.smallrye.reactive.messaging.annotations.Emitter<T>", t);
}
try {
    java.lang.reflect.Type result;
    // EmitterType is also a type of the MutinyEmitter bean in addRemovedBeans11, and both read one
    // cache entry.
    result = parsedTypes.get("CLASS:io.smallrye.reactive.messaging.EmitterType");
    if (result == null) {
        result = java.lang.Class.forName("io.smallrye.reactive.messaging.EmitterType", false, cl);
        parsedTypes.put("CLASS:io.smallrye.reactive.messaging.EmitterType", result);
    }
    types23.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.smallrye.reactive.messaging.EmitterType", t);
}
        java.util.Set<java.lang.annotation.Annotation> qualifiers7 = new java.util.HashSet<>();
// This literal is fully qualified because its simple name clashes with the imported Channel
// literal. This one producer is qualified with the io.smallrye annotations version; every other
// Channel qualifier in this class uses the imported one.
qualifiers7.add(new io.smallrye.reactive.messaging.annotations.Channel_ArcAnnotationLiteral(""));
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD,"io.smallrye.reactive.messaging.providers.extension.ChannelProducer#produceEmitterLegacy()",types23,qualifiers7));
        java.util.Set<java.lang.reflect.Type> types24 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("PARAMETERIZED_TYPE:io.smallrye.mutiny.Multi<T>");
    if (result == null) {
        java.lang.reflect.Type argType = null;
        argType = parsedTypes.get("TYPE_VARIABLE:T");
        if (argType == null) {
            java.lang.reflect.Type argBound = null;
            argBound = parsedTypes.get("CLASS:java.lang.Object");
            if (argBound == null) {
                argBound = java.lang.Object.class;
                parsedTypes.put("CLASS:java.lang.Object", argBound);
            }
            argType = new io.quarkus.arc.impl.TypeVariableImpl("T", new java.lang.reflect.Type[]{argBound});
            parsedTypes.put("TYPE_VARIABLE:T", argType);
        }
        java.lang.reflect.Type[] typeArgs = new java.lang.reflect.Type[]{argType};
        result = new io.quarkus.arc.impl.ParameterizedTypeImpl(java.lang.Class.forName("io.smallrye.mutiny.Multi", false, cl), typeArgs, null);
        parsedTypes.put("PARAMETERIZED_TYPE:io.smallrye.mutiny.Multi<T>", result);
    }
    types24.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.smallrye.mutiny.Multi<T>", t);
}
try {
    java.lang.reflect.Type result;
    // The key uses the binary name Flow$Publisher for the nested interface, while the raw type
    // below comes from the source-form literal Flow.Publisher.class. Only the key text matters for
    // cache hits.
    result = parsedTypes.get("PARAMETERIZED_TYPE:java.util.concurrent.Flow$Publisher<T>");
    if (result == null) {
        java.lang.reflect.Type argType = null;
        argType = parsedTypes.get("TYPE_VARIABLE:T");
        if (argType == null) {
            java.lang.reflect.Type argBound = null;
            argBound = parsedTypes.get("CLASS:java.lang.Object");
            if (argBound == null) {
                argBound = java.lang.Object.class;
                parsedTypes.put("CLASS:java.lang.Object", argBound);
            }
            argType = new io.quarkus.arc.impl.TypeVariableImpl("T", new java.lang.reflect.Type[]{argBound});
            parsedTypes.put("TYPE_VARIABLE:T", argType);
        }
        java.lang.reflect.Type[] typeArgs = new java.lang.reflect.Type[]{argType};
        // Flow.Publisher is a JDK type taken from a literal, so in this bean only the Multi raw
        // class goes through cl.
        result = new io.quarkus.arc.impl.ParameterizedTypeImpl(java.util.concurrent.Flow.Publisher.class, typeArgs, null);
        parsedTypes.put("PARAMETERIZED_TYPE:java.util.concurrent.Flow$Publisher<T>", result);
    }
    types24.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.util.concurrent.Flow$Publisher<T>", t);
}
        java.util.Set<java.lang.annotation.Annotation> qualifiers8 = new java.util.HashSet<>();
qualifiers8.add(new Channel_ArcAnnotationLiteral(""));
        // The bean ends with up to two types, Multi<T> and Flow.Publisher<T>, and each can fail
        // without removing the other.
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD,"io.smallrye.reactive.messaging.providers.extension.ChannelProducer#produceMulti()",types24,qualifiers8));
        
        }

    
    /**
     * Appends five removed beans: a Supplier config-property producer, the ResourceInfo producer,
     * a ContextualEmitter producer, a synthetic reactive-messaging config bean, and a
     * request-context-controller entry with a null kind. Supplier and ContextualEmitter both take
     * their argument from the shared TYPE_VARIABLE:T entry.
     */
    public static void addRemovedBeans15(java.util.List removed , java.util.Map<java.lang.String, java.lang.reflect.Type> parsedTypes
    ) {
        java.lang.ClassLoader cl = Thread.currentThread().getContextClassLoader();
        java.util.Set<java.lang.reflect.Type> types25 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    // Supplier<T> reuses TYPE_VARIABLE:T, the same variable instance the Channel producers use,
    // even though the generic types are unrelated. The cache matches by key text only.
    result = parsedTypes.get("PARAMETERIZED_TYPE:java.util.function.Supplier<T>");
    if (result == null) {
        java.lang.reflect.Type argType = null;
        argType = parsedTypes.get("TYPE_VARIABLE:T");
        if (argType == null) {
            java.lang.reflect.Type argBound = null;
            argBound = parsedTypes.get("CLASS:java.lang.Object");
            if (argBound == null) {
                argBound = java.lang.Object.class;
                parsedTypes.put("CLASS:java.lang.Object", argBound);
            }
            argType = new io.quarkus.arc.impl.TypeVariableImpl("T", new java.lang.reflect.Type[]{argBound});
            parsedTypes.put("TYPE_VARIABLE:T", argType);
        }
        java.lang.reflect.Type[] typeArgs = new java.lang.reflect.Type[]{argType};
        // Supplier comes from a class literal, so only its type variable and bound go through the
        // cache before the wrapper is built.
        result = new io.quarkus.arc.impl.ParameterizedTypeImpl(java.util.function.Supplier.class, typeArgs, null);
        parsedTypes.put("PARAMETERIZED_TYPE:java.util.function.Supplier<T>", result);
    }
    types25.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.util.function.Supplier<T>", t);
}
        java.util.Set<java.lang.annotation.Annotation> qualifiers9 = new java.util.HashSet<>();
qualifiers9.add(new ConfigProperty_ArcAnnotationLiteral("", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD,"io.smallrye.config.inject.ConfigProducer#produceSupplierConfigProperty()",types25,qualifiers9));
        java.util.Set<java.lang.reflect.Type> types26 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:jakarta.ws.rs.container.ResourceInfo");
    if (result == null) {
        result = java.lang.Class.forName("jakarta.ws.rs.container.ResourceInfo", false, cl);
        parsedTypes.put("CLASS:jakarta.ws.rs.container.ResourceInfo", result);
    }
    types26.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("jakarta.ws.rs.container.ResourceInfo", t);
}
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD,"org.jboss.resteasy.cdi.ContextProducers#resourceInfo()",types26,null));
        java.util.Set<java.lang.reflect.Type> types27 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("PARAMETERIZED_TYPE:io.quarkus.smallrye.reactivemessaging.runtime.ContextualEmitter<T>");
    if (result == null) {
        java.lang.reflect.Type argType = null;
        argType = parsedTypes.get("TYPE_VARIABLE:T");
        if (argType == null) {
            java.lang.reflect.Type argBound = null;
            argBound = parsedTypes.get("CLASS:java.lang.Object");
            if (argBound == null) {
                argBound = java.lang.Object.class;
                parsedTypes.put("CLASS:java.lang.Object", argBound);
            }
            argType = new io.quarkus.arc.impl.TypeVariableImpl("T", new java.lang.reflect.Type[]{argBound});
            parsedTypes.put("TYPE_VARIABLE:T", argType);
        }
        java.lang.reflect.Type[] typeArgs = new java.lang.reflect.Type[]{argType};
        // ContextualEmitter is loaded by name through cl after T is cached. A missing class drops
        // the bean's only type but keeps the Channel-qualified entry.
        result = new io.quarkus.arc.impl.ParameterizedTypeImpl(java.lang.Class.forName("io.quarkus.smallrye.reactivemessaging.runtime.ContextualEmitter", false, cl), typeArgs, null);
        parsedTypes.put("PARAMETERIZED_TYPE:io.quarkus.smallrye.reactivemessaging.runtime.ContextualEmitter<T>", result);
    }
    types27.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.smallrye.reactivemessaging.runtime.ContextualEmitter<T>", t);
}
        java.util.Set<java.lang.annotation.Annotation> qualifiers10 = new java.util.HashSet<>();
qualifiers10.add(new Channel_ArcAnnotationLiteral(""));
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD,"io.quarkus.smallrye.reactivemessaging.runtime.ContextualEmitterFactory#produceEmitter()",types27,qualifiers10));
        java.util.Set<java.lang.reflect.Type> types28 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:io.quarkus.smallrye.reactivemessaging.runtime.ReactiveMessagingRuntimeConfig");
    if (result == null) {
        result = java.lang.Class.forName("io.quarkus.smallrye.reactivemessaging.runtime.ReactiveMessagingRuntimeConfig", false, cl);
        parsedTypes.put("CLASS:io.quarkus.smallrye.reactivemessaging.runtime.ReactiveMessagingRuntimeConfig", result);
    }
    types28.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.smallrye.reactivemessaging.runtime.ReactiveMessagingRuntimeConfig", t);
}
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.SYNTHETIC,null,types28,null));
        java.util.Set<java.lang.reflect.Type> types29 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    // One bean has two types here: the jakarta interface and an arc implementation class. Both are
    // loaded by name, and either can be missing without affecting the other.
    result = parsedTypes.get("CLASS:jakarta.enterprise.context.control.RequestContextController");
    if (result == null) {
        result = java.lang.Class.forName("jakarta.enterprise.context.control.RequestContextController", false, cl);
        parsedTypes.put("CLASS:jakarta.enterprise.context.control.RequestContextController", result);
    }
    types29.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("jakarta.enterprise.context.control.RequestContextController", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:io.quarkus.arc.impl.InjectableRequestContextController");
    if (result == null) {
        result = java.lang.Class.forName("io.quarkus.arc.impl.InjectableRequestContextController", false, cl);
        parsedTypes.put("CLASS:io.quarkus.arc.impl.InjectableRequestContextController", result);
    }
    types29.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.arc.impl.InjectableRequestContextController", t);
}
        // The kind and description are null, so this entry is identified only by its two types.
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(null,null,types29,null));
        
        }

    
    /**
     * Appends five removed beans: a LoggerName-qualified logger producer, the HttpHeaders
     * producer, two synthetic config beans, and a ConfigValue producer whose two types come from
     * different packages. The logger types cached here are the same keys addRemovedBeans17 reads
     * for its own logger bean.
     */
    public static void addRemovedBeans16(java.util.List removed , java.util.Map<java.lang.String, java.lang.reflect.Type> parsedTypes
    ) {
        java.lang.ClassLoader cl = Thread.currentThread().getContextClassLoader();
        java.util.Set<java.lang.reflect.Type> types30 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:java.io.Serializable");
    if (result == null) {
        result = java.io.Serializable.class;
        parsedTypes.put("CLASS:java.io.Serializable", result);
    }
    types30.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", t);
}
try {
    java.lang.reflect.Type result;
    // BasicLogger and Logger are loaded by name and cached. addRemovedBeans17 builds the same
    // three-type set for another producer and reads these entries if this method ran first.
    result = parsedTypes.get("CLASS:org.jboss.logging.BasicLogger");
    if (result == null) {
        result = java.lang.Class.forName("org.jboss.logging.BasicLogger", false, cl);
        parsedTypes.put("CLASS:org.jboss.logging.BasicLogger", result);
    }
    types30.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.logging.BasicLogger", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:org.jboss.logging.Logger");
    if (result == null) {
        result = java.lang.Class.forName("org.jboss.logging.Logger", false, cl);
        parsedTypes.put("CLASS:org.jboss.logging.Logger", result);
    }
    types30.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.logging.Logger", t);
}
        java.util.Set<java.lang.annotation.Annotation> qualifiers11 = new java.util.HashSet<>();
// The LoggerName qualifier sets this producer apart from the getSimpleLogger entry, which has the
// same three types but a null qualifier set.
qualifiers11.add(new io.quarkus.arc.log.LoggerName_ArcAnnotationLiteral(""));
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD,"io.quarkus.arc.runtime.LoggerProducer#getLoggerWithCustomName()",types30,qualifiers11));
        java.util.Set<java.lang.reflect.Type> types31 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:jakarta.ws.rs.core.HttpHeaders");
    if (result == null) {
        result = java.lang.Class.forName("jakarta.ws.rs.core.HttpHeaders", false, cl);
        parsedTypes.put("CLASS:jakarta.ws.rs.core.HttpHeaders", result);
    }
    types31.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("jakarta.ws.rs.core.HttpHeaders", t);
}
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD,"org.jboss.resteasy.cdi.ContextProducers#httpHeaders()",types31,null));
        java.util.Set<java.lang.reflect.Type> types32 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig");
    if (result == null) {
        result = java.lang.Class.forName("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig", false, cl);
        parsedTypes.put("CLASS:io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig", result);
    }
    types32.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig", t);
}
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.SYNTHETIC,null,types32,null));
        java.util.Set<java.lang.reflect.Type> types33 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    // The two ConfigValue types share a simple name but live in different packages, so their keys
    // and Class objects differ and the set holds both.
    result = parsedTypes.get("CLASS:org.eclipse.microprofile.config.ConfigValue");
    if (result == null) {
        result = java.lang.Class.forName("org.eclipse.microprofile.config.ConfigValue", false, cl);
        parsedTypes.put("CLASS:org.eclipse.microprofile.config.ConfigValue", result);
    }
    types33.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("org.eclipse.microprofile.config.ConfigValue", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:io.smallrye.config.ConfigValue");
    if (result == null) {
        result = java.lang.Class.forName("io.smallrye.config.ConfigValue", false, cl);
        parsedTypes.put("CLASS:io.smallrye.config.ConfigValue", result);
    }
    types33.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.smallrye.config.ConfigValue", t);
}
        java.util.Set<java.lang.annotation.Annotation> qualifiers12 = new java.util.HashSet<>();
qualifiers12.add(new ConfigProperty_ArcAnnotationLiteral("", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD,"io.smallrye.config.inject.ConfigProducer#produceConfigValue()",types33,qualifiers12));
        java.util.Set<java.lang.reflect.Type> types34 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:io.quarkus.tls.runtime.config.TlsConfig");
    if (result == null) {
        result = java.lang.Class.forName("io.quarkus.tls.runtime.config.TlsConfig", false, cl);
        parsedTypes.put("CLASS:io.quarkus.tls.runtime.config.TlsConfig", result);
    }
    types34.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.tls.runtime.config.TlsConfig", t);
}
        // TlsConfig is the bean's single type, loaded by name like the other synthetic config
        // entries in this method.
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.SYNTHETIC,null,types34,null));
        
        }

    
    /**
     * Appends three removed beans: a publisher-builder Channel producer with seven generic types
     * over T, a synthetic shutdown config, and the simple logger producer. Every generic type in
     * this method uses the shared T variable, and the logger types reuse the entries that
     * addRemovedBeans16 may already have cached.
     */
    public static void addRemovedBeans17(java.util.List removed , java.util.Map<java.lang.String, java.lang.reflect.Type> parsedTypes
    ) {
        java.lang.ClassLoader cl = Thread.currentThread().getContextClassLoader();
        java.util.Set<java.lang.reflect.Type> types35 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    // Seven parameterized types follow, one per interface, each with its own key but the same T
    // argument. After this first block builds or finds TYPE_VARIABLE:T, the remaining six only
    // read it.
    result = parsedTypes.get("PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder<T>");
    if (result == null) {
        java.lang.reflect.Type argType = null;
        argType = parsedTypes.get("TYPE_VARIABLE:T");
        if (argType == null) {
            java.lang.reflect.Type argBound = null;
            argBound = parsedTypes.get("CLASS:java.lang.Object");
            if (argBound == null) {
                argBound = java.lang.Object.class;
                parsedTypes.put("CLASS:java.lang.Object", argBound);
            }
            argType = new io.quarkus.arc.impl.TypeVariableImpl("T", new java.lang.reflect.Type[]{argBound});
            parsedTypes.put("TYPE_VARIABLE:T", argType);
        }
        java.lang.reflect.Type[] typeArgs = new java.lang.reflect.Type[]{argType};
        // Each raw class is loaded by name on its own cache miss, so one missing interface drops
        // only its own entry from types35 and leaves the other six.
        result = new io.quarkus.arc.impl.ParameterizedTypeImpl(java.lang.Class.forName("org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder", false, cl), typeArgs, null);
        parsedTypes.put("PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder<T>", result);
    }
    types35.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder<T>", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.TransformingOperators<T>");
    if (result == null) {
        java.lang.reflect.Type argType = null;
        argType = parsedTypes.get("TYPE_VARIABLE:T");
        if (argType == null) {
            java.lang.reflect.Type argBound = null;
            argBound = parsedTypes.get("CLASS:java.lang.Object");
            if (argBound == null) {
                argBound = java.lang.Object.class;
                parsedTypes.put("CLASS:java.lang.Object", argBound);
            }
            argType = new io.quarkus.arc.impl.TypeVariableImpl("T", new java.lang.reflect.Type[]{argBound});
            parsedTypes.put("TYPE_VARIABLE:T", argType);
        }
        java.lang.reflect.Type[] typeArgs = new java.lang.reflect.Type[]{argType};
        result = new io.quarkus.arc.impl.ParameterizedTypeImpl(java.lang.Class.forName("org.eclipse.microprofile.reactive.streams.operators.TransformingOperators", false, cl), typeArgs, null);
        parsedTypes.put("PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.TransformingOperators<T>", result);
    }
    types35.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("org.eclipse.microprofile.reactive.streams.operators.TransformingOperators<T>", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.FilteringOperators<T>");
    if (result == null) {
        java.lang.reflect.Type argType = null;
        argType = parsedTypes.get("TYPE_VARIABLE:T");
        if (argType == null) {
            java.lang.reflect.Type argBound = null;
            argBound = parsedTypes.get("CLASS:java.lang.Object");
            if (argBound == null) {
                argBound = java.lang.Object.class;
                parsedTypes.put("CLASS:java.lang.Object", argBound);
            }
            argType = new io.quarkus.arc.impl.TypeVariableImpl("T", new java.lang.reflect.Type[]{argBound});
            parsedTypes.put("TYPE_VARIABLE:T", argType);
        }
        java.lang.reflect.Type[] typeArgs = new java.lang.reflect.Type[]{argType};
        result = new io.quarkus.arc.impl.ParameterizedTypeImpl(java.lang.Class.forName("org.eclipse.microprofile.reactive.streams.operators.FilteringOperators", false, cl), typeArgs, null);
        parsedTypes.put("PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.FilteringOperators<T>", result);
    }
    types35.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("org.eclipse.microprofile.reactive.streams.operators.FilteringOperators<T>", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.ErrorHandlingOperators<T>");
    if (result == null) {
        java.lang.reflect.Type argType = null;
        argType = parsedTypes.get("TYPE_VARIABLE:T");
        if (argType == null) {
            java.lang.reflect.Type argBound = null;
            argBound = parsedTypes.get("CLASS:java.lang.Object");
            if (argBound == null) {
                argBound = java.lang.Object.class;
                parsedTypes.put("CLASS:java.lang.Object", argBound);
            }
            argType = new io.quarkus.arc.impl.TypeVariableImpl("T", new java.lang.reflect.Type[]{argBound});
            parsedTypes.put("TYPE_VARIABLE:T", argType);
        }
        java.lang.reflect.Type[] typeArgs = new java.lang.reflect.Type[]{argType};
        result = new io.quarkus.arc.impl.ParameterizedTypeImpl(java.lang.Class.forName("org.eclipse.microprofile.reactive.streams.operators.ErrorHandlingOperators", false, cl), typeArgs, null);
        parsedTypes.put("PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.ErrorHandlingOperators<T>", result);
    }
    types35.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("org.eclipse.microprofile.reactive.streams.operators.ErrorHandlingOperators<T>", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.ConnectingOperators<T>");
    if (result == null) {
        java.lang.reflect.Type argType = null;
        argType = parsedTypes.get("TYPE_VARIABLE:T");
        if (argType == null) {
            java.lang.reflect.Type argBound = null;
            argBound = parsedTypes.get("CLASS:java.lang.Object");
            if (argBound == null) {
                argBound = java.lang.Object.class;
                parsedTypes.put("CLASS:java.lang.Object", argBound);
            }
            argType = new io.quarkus.arc.impl.TypeVariableImpl("T", new java.lang.reflect.Type[]{argBound});
            parsedTypes.put("TYPE_VARIABLE:T", argType);
        }
        java.lang.reflect.Type[] typeArgs = new java.lang.reflect.Type[]{argType};
        result = new io.quarkus.arc.impl.ParameterizedTypeImpl(java.lang.Class.forName("org.eclipse.microprofile.reactive.streams.operators.ConnectingOperators", false, cl), typeArgs, null);
        parsedTypes.put("PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.ConnectingOperators<T>", result);
    }
    types35.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("org.eclipse.microprofile.reactive.streams.operators.ConnectingOperators<T>", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.ConsumingOperators<T>");
    if (result == null) {
        java.lang.reflect.Type argType = null;
        argType = parsedTypes.get("TYPE_VARIABLE:T");
        if (argType == null) {
            java.lang.reflect.Type argBound = null;
            argBound = parsedTypes.get("CLASS:java.lang.Object");
            if (argBound == null) {
                argBound = java.lang.Object.class;
                parsedTypes.put("CLASS:java.lang.Object", argBound);
            }
            argType = new io.quarkus.arc.impl.TypeVariableImpl("T", new java.lang.reflect.Type[]{argBound});
            parsedTypes.put("TYPE_VARIABLE:T", argType);
        }
        java.lang.reflect.Type[] typeArgs = new java.lang.reflect.Type[]{argType};
        result = new io.quarkus.arc.impl.ParameterizedTypeImpl(java.lang.Class.forName("org.eclipse.microprofile.reactive.streams.operators.ConsumingOperators", false, cl), typeArgs, null);
        parsedTypes.put("PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.ConsumingOperators<T>", result);
    }
    types35.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("org.eclipse.microprofile.reactive.streams.operators.ConsumingOperators<T>", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.PeekingOperators<T>");
    if (result == null) {
        java.lang.reflect.Type argType = null;
        argType = parsedTypes.get("TYPE_VARIABLE:T");
        if (argType == null) {
            java.lang.reflect.Type argBound = null;
            argBound = parsedTypes.get("CLASS:java.lang.Object");
            if (argBound == null) {
                argBound = java.lang.Object.class;
                parsedTypes.put("CLASS:java.lang.Object", argBound);
            }
            argType = new io.quarkus.arc.impl.TypeVariableImpl("T", new java.lang.reflect.Type[]{argBound});
            parsedTypes.put("TYPE_VARIABLE:T", argType);
        }
        java.lang.reflect.Type[] typeArgs = new java.lang.reflect.Type[]{argType};
        result = new io.quarkus.arc.impl.ParameterizedTypeImpl(java.lang.Class.forName("org.eclipse.microprofile.reactive.streams.operators.PeekingOperators", false, cl), typeArgs, null);
        parsedTypes.put("PARAMETERIZED_TYPE:org.eclipse.microprofile.reactive.streams.operators.PeekingOperators<T>", result);
    }
    types35.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("org.eclipse.microprofile.reactive.streams.operators.PeekingOperators<T>", t);
}
        java.util.Set<java.lang.annotation.Annotation> qualifiers13 = new java.util.HashSet<>();
qualifiers13.add(new Channel_ArcAnnotationLiteral(""));
        // With all lookups resolved, types35 has seven entries. The Channel qualifier is again a
        // new instance of the imported literal.
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD,"io.smallrye.reactive.messaging.providers.extension.ChannelProducer#producePublisherBuilder()",types35,qualifiers13));
        java.util.Set<java.lang.reflect.Type> types36 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:io.quarkus.runtime.shutdown.ShutdownConfig");
    if (result == null) {
        result = java.lang.Class.forName("io.quarkus.runtime.shutdown.ShutdownConfig", false, cl);
        parsedTypes.put("CLASS:io.quarkus.runtime.shutdown.ShutdownConfig", result);
    }
    types36.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.shutdown.ShutdownConfig", t);
}
        // ShutdownConfig is the only type of this synthetic bean, so a failed load leaves an entry
        // with an empty type set.
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.SYNTHETIC,null,types36,null));
        java.util.Set<java.lang.reflect.Type> types37 = new java.util.HashSet<>();
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:java.io.Serializable");
    if (result == null) {
        result = java.io.Serializable.class;
        parsedTypes.put("CLASS:java.io.Serializable", result);
    }
    types37.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:org.jboss.logging.BasicLogger");
    if (result == null) {
        result = java.lang.Class.forName("org.jboss.logging.BasicLogger", false, cl);
        parsedTypes.put("CLASS:org.jboss.logging.BasicLogger", result);
    }
    types37.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.logging.BasicLogger", t);
}
try {
    java.lang.reflect.Type result;
    result = parsedTypes.get("CLASS:org.jboss.logging.Logger");
    if (result == null) {
        result = java.lang.Class.forName("org.jboss.logging.Logger", false, cl);
        parsedTypes.put("CLASS:org.jboss.logging.Logger", result);
    }
    types37.add(result);
} catch (java.lang.Throwable t) {
    io.quarkus.arc.ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.logging.Logger", t);
}
        // This bean has the same three types as the named-logger producer but no qualifier set.
        // types37 is a separate HashSet, while the Type objects inside both sets are shared
        // through the cache.
        removed.add(new io.quarkus.arc.impl.RemovedBeanImpl(io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD,"io.quarkus.arc.runtime.LoggerProducer#getSimpleLogger()",types37,null));
        
        }
    
    }
