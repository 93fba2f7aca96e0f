/*
 * Registers PgConfigFactory with the Quarkus ArC container as an application-scoped bean built
 * from a DatabaseConfig and a PgPubName. The constructor records the bean types and keeps one
 * provider supplier per constructor argument. It wraps only the first, so that injection point can
 * be seen while DatabaseConfig is produced. create resolves both values in argument order and
 * calls the constructor. get(CreationalContext) returns a client proxy cached in a volatile field,
 * and the proxy fetches the real instance, built by create, from the application context.
 */
package com.melrinia.transporter.cdcreader.dbzconfig;

import com.melrinia.transporter.cdcreader.db.PgPubName;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;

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

public class PgConfigFactory_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Null until the first proxy() call; volatile so the stored proxy is seen fully built across
    * threads.
    */
   private volatile PgConfigFactory_ClientProxy proxy;
   private final Supplier injectProviderSupplier1;
   private final Supplier injectProviderSupplier2;

   private PgConfigFactory_ClientProxy proxy() {
      PgConfigFactory_ClientProxy result = this.proxy;
      if (result == null) {
         // Must equal getIdentifier, since the proxy finds this bean by that string.
         result = new PgConfigFactory_ClientProxy("UjsacJRnodSlXXdkHx_DsoC3HoA");
         this.proxy = result;
      }
      return result;
   }

   /**
    * The first supplier gives the DatabaseConfig provider and the second the PgPubName provider,
    * matching the constructor's parameter order.
    */
   public PgConfigFactory_Bean(Supplier providerSupplier1, Supplier providerSupplier2) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         // Passing false skips static initializers; classes come from the thread's context class
         // loader.
         Class configFactoryClass = Class.forName("com.melrinia.transporter.cdcreader.dbzconfig.ConfigFactory", false, classLoader);
         Class beanClass = Class.forName("com.melrinia.transporter.cdcreader.dbzconfig.PgConfigFactory", false, classLoader);
         // These are the types the container matches against. Set.of throws on duplicates, so they
         // must stay distinct.
         this.types = Set.of(new Object[]{configFactoryClass, beanClass, Object.class});
         Set annotations = Set.of();
         Constructor constructor = Reflections.findConstructor(PgConfigFactory.class, new Class[]{DatabaseConfig.class, PgPubName.class});
         Class databaseConfigClass = Class.forName("com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig", false, classLoader);
         // Describes parameter 0 of PgConfigFactory(DatabaseConfig, PgPubName) as the injection
         // point. FixedValueSupplier returns this one wrapper on every get.
         this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, providerSupplier1, databaseConfigClass, Qualifiers.IP_DEFAULT_QUALIFIERS, annotations, constructor, 0, false));
         // Stored unwrapped, so no injection point is exposed while PgPubName is produced.
         this.injectProviderSupplier2 = providerSupplier2;
      } catch (Throwable thrown) {
         // Rethrows the original throwable without wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public PgConfigFactory create(CreationalContext context) {
      try {
         InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
         CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
         DatabaseConfig databaseConfig = (DatabaseConfig)provider.get(childContext);
         provider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
         childContext = CreationalContextImpl.child(provider, context);
         PgPubName pgPubName = (PgPubName)provider.get(childContext);
         return new PgConfigFactory(databaseConfig, pgPubName);
      } catch (Exception e) {
         // Unchecked exceptions pass through; checked ones are wrapped in CreationException.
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
   public PgConfigFactory get(CreationalContext context) {
      return this.proxy();
   }

   @Override
   public String getIdentifier() {
      return "UjsacJRnodSlXXdkHx_DsoC3HoA";
   }

   public Set getTypes() {
      return this.types;
   }

   @Override
   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Class getBeanClass() {
      return PgConfigFactory.class;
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
         // The other object counts as equal when it is any InjectableBean with the same
         // identifier, whatever its class.
         return !(other instanceof InjectableBean) ? false : "UjsacJRnodSlXXdkHx_DsoC3HoA".equals(((InjectableBean)other).getIdentifier());
      }
   }

   @Override
   public int hashCode() {
      // A fixed value, consistent with equals for instances of this class.
      return -2085299554;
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
