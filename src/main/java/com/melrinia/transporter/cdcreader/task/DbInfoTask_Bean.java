/*
 * Describes the application-scoped DbInfoTask bean to the container. It records the bean's
 * identifier, types and scope, and builds the real DbInfoTask from five injected dependencies when
 * the scope asks for one. Every caller gets one lazily built DbInfoTask_ClientProxy instead of the
 * instance. The constructor prepares the five providers once, and create pulls them in
 * constructor-parameter order. get(CreationalContext) creates nothing itself: the proxy asks the
 * application-scoped context for the instance, which in turn calls create, and equality and
 * hashing rest only on the identifier string.
 */
package com.melrinia.transporter.cdcreader.task;

import com.melrinia.transporter.cdcreader.task.common.DbInfoHandler;
import com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.vertx.core.eventbus.EventBus;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Constructor;
import java.util.Set;
import java.util.function.Supplier;

import org.melrinia.transporter_rw_service.DefaultApi;

public class DbInfoTask_Bean implements InjectableBean, Supplier {
   /**
    * Bean types reported by getTypes: Object and the DbInfoTask class, loaded by name in the
    * constructor.
    */
   private final Set types;
   /**
    * Cached client proxy; volatile so a proxy published by one thread is seen whole by others.
    */
   private volatile DbInfoTask_ClientProxy proxy;
   /**
    * Providers for the five DbInfoTask constructor parameters, numbered in parameter order:
    * interval config, database config, API client, handler and event bus.
    */
   private final Supplier injectProviderSupplier1;
   private final Supplier injectProviderSupplier2;
   private final Supplier injectProviderSupplier3;
   private final Supplier injectProviderSupplier4;
   private final Supplier injectProviderSupplier5;

   /**
    * Builds the proxy on first call; two threads racing here may each build one and the last write
    * wins, both looking up the same bean identifier.
    */
   private DbInfoTask_ClientProxy proxy() {
      DbInfoTask_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new DbInfoTask_ClientProxy("eMkKypdAUJXXFO8LPP4pr849w28");
         this.proxy = proxy;
      }

      return proxy;
   }

   /**
    * Fields 1 and 2 wrap their suppliers as injection-point providers; the others are stored as
    * given.
    */
   public DbInfoTask_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3, Supplier injectProviderSupplier4, Supplier injectProviderSupplier5) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         // Loaded with initialize set to false, so naming the type here runs none of DbInfoTask's
         // static initialisers.
         Class beanType = Class.forName("com.melrinia.transporter.cdcreader.task.DbInfoTask", false, classLoader);
         this.types = Set.of(Object.class, beanType);
         Set intervalAnnotations = Set.of();
         // The constructor and parameter index (0 here, 1 below) let the wrapped provider report
         // this constructor parameter as the current injection point while the dependency is
         // resolved.
         Constructor intervalConstructor = Reflections.findConstructor(DbInfoTask.class, TaskIntervalConfig.class, DatabaseConfig.class, DefaultApi.class, DbInfoHandler.class, EventBus.class);
         Class intervalType = Class.forName("com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig", false, classLoader);
         // Wrapped once here so every create call reuses the same provider object.
         this.injectProviderSupplier1 = new FixedValueSupplier(
            new CurrentInjectionPointProvider(this, injectProviderSupplier1, intervalType, Qualifiers.IP_DEFAULT_QUALIFIERS, intervalAnnotations, intervalConstructor, 0, false)
         );
         Set databaseAnnotations = Set.of();
         Constructor databaseConstructor = Reflections.findConstructor(DbInfoTask.class, TaskIntervalConfig.class, DatabaseConfig.class, DefaultApi.class, DbInfoHandler.class, EventBus.class);
         Class databaseType = Class.forName("com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig", false, classLoader);
         this.injectProviderSupplier2 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProviderSupplier2, databaseType, Qualifiers.IP_DEFAULT_QUALIFIERS, databaseAnnotations, databaseConstructor, 1, false));
         // The API, handler and event-bus providers need no injection-point data and are used as
         // they arrive.
         this.injectProviderSupplier3 = injectProviderSupplier3;
         this.injectProviderSupplier4 = injectProviderSupplier4;
         this.injectProviderSupplier5 = injectProviderSupplier5;
      } catch (Throwable thrown) {
         // Any failure, such as a missing class or constructor, aborts construction unchecked;
         // writing it as a throw of the call ends this path for the compiler, so the final fields
         // need no assignment on it.
         throw rethrow(thrown);
      }
   }

   /**
    * Resolves each dependency through its own child of the given context, so dependent objects
    * made along the way are recorded against this instance and released with it; the order matches
    * the DbInfoTask constructor.
    */
   public DbInfoTask create(CreationalContext context) {
      try {
         Object intervalProvider = this.injectProviderSupplier1.get();
         CreationalContextImpl intervalContext = CreationalContextImpl.child((InjectableReferenceProvider)intervalProvider, context);
         Object interval = ((InjectableReferenceProvider)intervalProvider).get(intervalContext);
         Object databaseProvider = this.injectProviderSupplier2.get();
         CreationalContextImpl databaseContext = CreationalContextImpl.child((InjectableReferenceProvider)databaseProvider, context);
         Object database = ((InjectableReferenceProvider)databaseProvider).get(databaseContext);
         Object apiProvider = this.injectProviderSupplier3.get();
         CreationalContextImpl apiContext = CreationalContextImpl.child((InjectableReferenceProvider)apiProvider, context);
         Object api = ((InjectableReferenceProvider)apiProvider).get(apiContext);
         Object handlerProvider = this.injectProviderSupplier4.get();
         CreationalContextImpl handlerContext = CreationalContextImpl.child((InjectableReferenceProvider)handlerProvider, context);
         Object handler = ((InjectableReferenceProvider)handlerProvider).get(handlerContext);
         Object eventBusProvider = this.injectProviderSupplier5.get();
         CreationalContextImpl eventBusContext = CreationalContextImpl.child((InjectableReferenceProvider)eventBusProvider, context);
         Object eventBus = ((InjectableReferenceProvider)eventBusProvider).get(eventBusContext);
         return new DbInfoTask((TaskIntervalConfig)interval, (DatabaseConfig)database, (DefaultApi)api, (DbInfoHandler)handler, (EventBus)eventBus);
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   /**
    * As a Supplier the bean yields itself, which is how the onRegisterSuccess invoker, holding it
    * as a Supplier, reaches it as an InjectableReferenceProvider.
    */
   public Object get() {
      return this;
   }

   /**
    * The context argument is ignored: callers always get the shared proxy, and create makes the
    * real instance only when the proxy first needs it.
    */
   public DbInfoTask get(CreationalContext context) {
      return this.proxy();
   }

   public String getIdentifier() {
      return "eMkKypdAUJXXFO8LPP4pr849w28";
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Class getBeanClass() {
      return DbInfoTask.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   /**
    * Two beans are equal when their identifiers match, whatever their class.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (!(other instanceof InjectableBean)) {
         return false;
      } else {
         InjectableBean otherBean = (InjectableBean)other;
         return "eMkKypdAUJXXFO8LPP4pr849w28".equals(otherBean.getIdentifier());
      }
   }

   /**
    * A fixed value, so all instances of this class hash alike, consistent with identifier-based
    * equality among them.
    */
   public int hashCode() {
      return 1657397288;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
