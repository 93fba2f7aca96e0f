/*
 * Describes DebeziumConfigFactory to the Quarkus ArC container as an application-scoped bean and
 * builds its instances. The constructor records the bean types and keeps one provider supplier per
 * constructor argument. create pulls a value from each supplier and passes them to the
 * DebeziumConfigFactory constructor. Callers asking through get(CreationalContext) receive a
 * client proxy, cached in a volatile field. The proxy later asks the container's application
 * context for the real instance, and that is where create runs. Equality depends only on the
 * identifier string.
 */
package com.melrinia.transporter.cdcreader.dbzconfig;

import com.melrinia.transporter.cdcreader.kafkaconfig.KafkaConfigFactory;
import com.melrinia.transporter.commonlib.configparser.DbzConfig;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;
import com.melrinia.transporter.commonlib.data.DiscoveryInfo;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Constructor;
import java.util.Set;
import java.util.function.Supplier;

public class DebeziumConfigFactory_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Null until the first proxy() call; volatile so a proxy stored by one thread is seen fully
    * constructed by others.
    */
   private volatile DebeziumConfigFactory_ClientProxy proxy;
   private final Supplier injectProviderSupplier1;
   private final Supplier injectProviderSupplier2;
   private final Supplier injectProviderSupplier3;
   private final Supplier injectProviderSupplier4;
   private final Supplier injectProviderSupplier5;
   private final Supplier injectProviderSupplier6;

   private DebeziumConfigFactory_ClientProxy proxy() {
      // Reads the field once into a local so the null check and the return see the same value.
      DebeziumConfigFactory_ClientProxy result = this.proxy;
      if (result == null) {
         // The proxy looks this bean up by the identifier passed here, so it has to match
         // getIdentifier.
         result = new DebeziumConfigFactory_ClientProxy("o0H7ZuRS1xJyPO3me61YfyiCJPw");
         this.proxy = result;
      }
      return result;
   }

   /**
    * Each supplier yields the provider for one constructor argument, in the order of
    * DebeziumConfigFactory's constructor: DatabaseConfig, OracleConfigFactory, PgConfigFactory,
    * DiscoveryInfo, KafkaConfigFactory, DbzConfig.
    */
   public DebeziumConfigFactory_Bean(Supplier providerSupplier1, Supplier providerSupplier2, Supplier providerSupplier3, Supplier providerSupplier4, Supplier providerSupplier5, Supplier providerSupplier6) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         // Passing false loads the classes without running their static initializers, using the
         // thread's context class loader.
         Class configFactoryClass = Class.forName("com.melrinia.transporter.cdcreader.dbzconfig.ConfigFactory", false, classLoader);
         Class beanClass = Class.forName("com.melrinia.transporter.cdcreader.dbzconfig.DebeziumConfigFactory", false, classLoader);
         // These are the bean types the container matches injection points against: ConfigFactory,
         // the class itself and Object. Set.of throws on duplicate entries, so the three must stay
         // distinct.
         this.types = Set.of(new Object[]{configFactoryClass, beanClass, Object.class});
         Set annotations = Set.of();
         // This is the constructor taking these six parameter types. With index 0 below, it names
         // the DatabaseConfig parameter as the injection point.
         Constructor constructor = Reflections.findConstructor(DebeziumConfigFactory.class, new Class[]{DatabaseConfig.class, OracleConfigFactory.class, PgConfigFactory.class, DiscoveryInfo.class, KafkaConfigFactory.class, DbzConfig.class});
         Class databaseConfigClass = Class.forName("com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig", false, classLoader);
         // Only the first argument is wrapped. CurrentInjectionPointProvider exposes this
         // injection point while DatabaseConfig is produced, and FixedValueSupplier returns that
         // one wrapper on every get.
         this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, providerSupplier1, databaseConfigClass, Qualifiers.IP_DEFAULT_QUALIFIERS, annotations, constructor, 0, false));
         this.injectProviderSupplier2 = providerSupplier2;
         this.injectProviderSupplier3 = providerSupplier3;
         this.injectProviderSupplier4 = providerSupplier4;
         this.injectProviderSupplier5 = providerSupplier5;
         this.injectProviderSupplier6 = providerSupplier6;
      } catch (Throwable thrown) {
         // Rethrows the original throwable, checked or not, without wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public DebeziumConfigFactory create(CreationalContext context) {
      try {
         InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
         CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
         DatabaseConfig databaseConfig = (DatabaseConfig)provider.get(childContext);
         provider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
         childContext = CreationalContextImpl.child(provider, context);
         OracleConfigFactory oracleConfigFactory = (OracleConfigFactory)provider.get(childContext);
         provider = (InjectableReferenceProvider)this.injectProviderSupplier3.get();
         childContext = CreationalContextImpl.child(provider, context);
         PgConfigFactory pgConfigFactory = (PgConfigFactory)provider.get(childContext);
         provider = (InjectableReferenceProvider)this.injectProviderSupplier4.get();
         childContext = CreationalContextImpl.child(provider, context);
         DiscoveryInfo discoveryInfo = (DiscoveryInfo)provider.get(childContext);
         provider = (InjectableReferenceProvider)this.injectProviderSupplier5.get();
         childContext = CreationalContextImpl.child(provider, context);
         KafkaConfigFactory kafkaConfigFactory = (KafkaConfigFactory)provider.get(childContext);
         provider = (InjectableReferenceProvider)this.injectProviderSupplier6.get();
         childContext = CreationalContextImpl.child(provider, context);
         DbzConfig dbzConfig = (DbzConfig)provider.get(childContext);
         return new DebeziumConfigFactory(databaseConfig, oracleConfigFactory, pgConfigFactory, discoveryInfo, kafkaConfigFactory, dbzConfig);
      } catch (Exception e) {
         // Runtime exceptions pass through unchanged; checked ones are wrapped in
         // CreationException.
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   @Override
   public Object get() {
      return this;
   }

   @Override
   public DebeziumConfigFactory get(CreationalContext context) {
      return this.proxy();
   }

   @Override
   public String getIdentifier() {
      return "o0H7ZuRS1xJyPO3me61YfyiCJPw";
   }

   public Set getTypes() {
      return this.types;
   }

   @Override
   public Class getScope() {
      // Application scope means one instance per container, reached through the proxy.
      return ApplicationScoped.class;
   }

   public Class getBeanClass() {
      return DebeziumConfigFactory.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         // The other object counts as equal when it is any InjectableBean reporting the same
         // identifier, whatever its class.
         return !(other instanceof InjectableBean) ? false : "o0H7ZuRS1xJyPO3me61YfyiCJPw".equals(((InjectableBean)other).getIdentifier());
      }
   }

   @Override
   public int hashCode() {
      // A fixed value, so it stays the same for every instance of this class and agrees with the
      // identifier-based equals among them.
      return -405219536;
   }

   @Override
   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without declaring it as checked.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
