/*
 * Registers OracleConfigFactory with the Quarkus ArC container as an application-scoped bean whose
 * constructor needs a single DatabaseConfig. The constructor records the bean types and wraps the
 * one provider supplier, so the injection point is visible while DatabaseConfig is produced.
 * create asks that provider for the value and builds the factory. get(CreationalContext) hands out
 * a cached client proxy, and the proxy obtains the real instance, built by create, from the
 * application context.
 */
package com.melrinia.transporter.cdcreader.dbzconfig;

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

public class OracleConfigFactory_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Null until proxy() first runs; volatile so other threads see the stored proxy fully
    * constructed.
    */
   private volatile OracleConfigFactory_ClientProxy proxy;
   private final Supplier injectProviderSupplier1;

   private OracleConfigFactory_ClientProxy proxy() {
      OracleConfigFactory_ClientProxy result = this.proxy;
      if (result == null) {
         // The identifier passed here must equal getIdentifier, because the proxy looks this bean
         // up by it.
         result = new OracleConfigFactory_ClientProxy("sXxn_Q8sze_Q0Rj85AEZdyrhZbA");
         this.proxy = result;
      }
      return result;
   }

   public OracleConfigFactory_Bean(Supplier providerSupplier1) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         // Loaded without static initialization, through the thread's context class loader.
         Class configFactoryClass = Class.forName("com.melrinia.transporter.cdcreader.dbzconfig.ConfigFactory", false, classLoader);
         Class beanClass = Class.forName("com.melrinia.transporter.cdcreader.dbzconfig.OracleConfigFactory", false, classLoader);
         // These types are used for matching injection points. Set.of rejects duplicates, so the
         // three entries must differ.
         this.types = Set.of(new Object[]{configFactoryClass, beanClass, Object.class});
         Set annotations = Set.of();
         Constructor constructor = Reflections.findConstructor(OracleConfigFactory.class, new Class[]{DatabaseConfig.class});
         Class databaseConfigClass = Class.forName("com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig", false, classLoader);
         // Describes index 0 of the OracleConfigFactory(DatabaseConfig) constructor as the
         // injection point. FixedValueSupplier returns the same wrapping provider each time.
         this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, providerSupplier1, databaseConfigClass, Qualifiers.IP_DEFAULT_QUALIFIERS, annotations, constructor, 0, false));
      } catch (Throwable thrown) {
         // Passes on the original throwable unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public OracleConfigFactory create(CreationalContext context) {
      try {
         InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
         // The child context ties objects created for DatabaseConfig to this bean's creation.
         CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
         DatabaseConfig databaseConfig = (DatabaseConfig)provider.get(childContext);
         return new OracleConfigFactory(databaseConfig);
      } catch (Exception e) {
         // Unchecked exceptions propagate as they are; checked ones become CreationException.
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
   public OracleConfigFactory get(CreationalContext context) {
      return this.proxy();
   }

   @Override
   public String getIdentifier() {
      return "sXxn_Q8sze_Q0Rj85AEZdyrhZbA";
   }

   public Set getTypes() {
      return this.types;
   }

   @Override
   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Class getBeanClass() {
      return OracleConfigFactory.class;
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
         // identifier.
         return !(other instanceof InjectableBean) ? false : "sXxn_Q8sze_Q0Rj85AEZdyrhZbA".equals(((InjectableBean)other).getIdentifier());
      }
   }

   @Override
   public int hashCode() {
      // A fixed value, so it agrees with the identifier-based equals for instances of this class.
      return -536390536;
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
