/*
 * Describes the application-scoped MetricsTask bean to the container. The constructor prepares six
 * providers. Five feed the MetricsTask constructor: interval config, metrics resource, Kafka
 * manager, discovery info and an Instance of FileUploader. The sixth fills the metricsEnabled
 * field from config property metrics.task.enabled, with default "false". create builds the task
 * through its constructor and sets the field afterwards. get(CreationalContext) hands out one
 * lazily built client proxy, which asks the scope context for the instance and so triggers create
 * on first use; equality rests on the identifier string only.
 */
package com.melrinia.transporter.cdcreader.task;

import com.melrinia.transporter.cdcreader.kafka.KafkaManager;
import com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig;
import com.melrinia.transporter.commonlib.data.DiscoveryInfo;
import com.melrinia.transporter.commonlib.metrics.MetricsResource;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.literal.InjectLiteral;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

public class MetricsTask_Bean implements InjectableBean, Supplier {
   /**
    * Bean types reported by getTypes: the MetricsTask class and Object.
    */
   private final Set types;
   /**
    * Cached client proxy; volatile so a proxy published by one thread is seen whole by others.
    */
   private volatile MetricsTask_ClientProxy proxy;
   private final Supplier injectProviderSupplier1;
   private final Supplier injectProviderSupplier2;
   private final Supplier injectProviderSupplier3;
   private final Supplier injectProviderSupplier4;
   private final Supplier injectProviderSupplier5;
   private final Supplier injectProviderSupplier6;

   /**
    * Builds the proxy on first call; racing threads may each build one and the last write wins,
    * both looking up the same identifier.
    */
   private MetricsTask_ClientProxy proxy() {
      MetricsTask_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new MetricsTask_ClientProxy("ww1_Yxo9EtHSDgSDIXTz1oA7CCw");
         this.proxy = proxy;
      }

      return proxy;
   }

   /**
    * Field 1 serves the metricsEnabled field, field 2 serves constructor parameter 0, and field 6
    * is built here.
    */
   public MetricsTask_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3, Supplier injectProviderSupplier4, Supplier injectProviderSupplier5) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         Class beanType = Class.forName("com.melrinia.transporter.cdcreader.task.MetricsTask", false, classLoader);
         this.types = Set.of(beanType, Object.class);
         HashSet enabledQualifiers = new HashSet();
         // The qualifier carries the property name and its default; the annotation set below also
         // holds @Inject, describing the field as declared.
         enabledQualifiers.add(new ConfigProperty_ArcAnnotationLiteral("metrics.task.enabled", "false"));
         HashSet enabledAnnotations = new HashSet();
         enabledAnnotations.add(InjectLiteral.INSTANCE);
         enabledAnnotations.add(new ConfigProperty_ArcAnnotationLiteral("metrics.task.enabled", "false"));
         // Position -1 below marks a field injection point, unlike the constructor indexes used
         // for the others.
         Field enabledField = Reflections.findField(MetricsTask.class, "metricsEnabled");
         this.injectProviderSupplier1 = new FixedValueSupplier(
            new CurrentInjectionPointProvider(this, injectProviderSupplier1, Boolean.TYPE, enabledQualifiers, enabledAnnotations, enabledField, -1, false)
         );
         Set intervalAnnotations = Set.of();
         // Index 0 below names this constructor's TaskIntervalConfig parameter as the injection
         // point.
         Constructor intervalConstructor = Reflections.findConstructor(
            MetricsTask.class, TaskIntervalConfig.class, MetricsResource.class, KafkaManager.class, DiscoveryInfo.class, Instance.class
         );
         Class intervalType = Class.forName("com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig", false, classLoader);
         this.injectProviderSupplier2 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProviderSupplier2, intervalType, Qualifiers.IP_DEFAULT_QUALIFIERS, intervalAnnotations, intervalConstructor, 0, false));
         // Metrics resource, Kafka manager and discovery info providers need no injection-point
         // data and are stored as given.
         this.injectProviderSupplier3 = injectProviderSupplier3;
         this.injectProviderSupplier4 = injectProviderSupplier4;
         this.injectProviderSupplier5 = injectProviderSupplier5;
         // Builds the type Instance<FileUploader> so the provider can serve FileUploader lookups
         // through the injected Instance; index 4 is that constructor parameter's position.
         Class uploaderType = Class.forName("com.melrinia.transporter.cdcreader.kafka.fileuploader.FileUploader", false, Thread.currentThread().getContextClassLoader());
         Type[] typeArguments = new Type[]{uploaderType};
         Class instanceType = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
         ParameterizedTypeImpl uploaderInstanceType = new ParameterizedTypeImpl(instanceType, typeArguments, null);
         this.injectProviderSupplier6 = new FixedValueSupplier(new InstanceProvider(uploaderInstanceType, Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, 4, false));
      } catch (Throwable thrown) {
         // A missing class, field or constructor aborts construction with the original throwable,
         // unchecked.
         throw rethrow(thrown);
      }
   }

   /**
    * Each dependency is resolved through its own child of the given context, so dependents are
    * released with this instance; providers 2 to 6 feed the constructor in parameter order.
    */
   public MetricsTask create(CreationalContext context) {
      try {
         Object intervalProvider = this.injectProviderSupplier2.get();
         CreationalContextImpl intervalContext = CreationalContextImpl.child((InjectableReferenceProvider)intervalProvider, context);
         Object interval = ((InjectableReferenceProvider)intervalProvider).get(intervalContext);
         Object metricsProvider = this.injectProviderSupplier3.get();
         CreationalContextImpl metricsContext = CreationalContextImpl.child((InjectableReferenceProvider)metricsProvider, context);
         Object metrics = ((InjectableReferenceProvider)metricsProvider).get(metricsContext);
         Object kafkaProvider = this.injectProviderSupplier4.get();
         CreationalContextImpl kafkaContext = CreationalContextImpl.child((InjectableReferenceProvider)kafkaProvider, context);
         Object kafka = ((InjectableReferenceProvider)kafkaProvider).get(kafkaContext);
         Object discoveryProvider = this.injectProviderSupplier5.get();
         CreationalContextImpl discoveryContext = CreationalContextImpl.child((InjectableReferenceProvider)discoveryProvider, context);
         Object discovery = ((InjectableReferenceProvider)discoveryProvider).get(discoveryContext);
         Object uploadersProvider = this.injectProviderSupplier6.get();
         CreationalContextImpl uploadersContext = CreationalContextImpl.child((InjectableReferenceProvider)uploadersProvider, context);
         Object uploaders = ((InjectableReferenceProvider)uploadersProvider).get(uploadersContext);
         MetricsTask task = new MetricsTask((TaskIntervalConfig)interval, (MetricsResource)metrics, (KafkaManager)kafka, (DiscoveryInfo)discovery, (Instance)uploaders);

         // The field is set only after the constructor returns, so code in the MetricsTask
         // constructor sees metricsEnabled at its default, not the configured value.
         try {
            Object enabledProvider = this.injectProviderSupplier1.get();
            CreationalContextImpl enabledContext = CreationalContextImpl.child((InjectableReferenceProvider)enabledProvider, context);
            Object enabled = ((InjectableReferenceProvider)enabledProvider).get(enabledContext);
            // A null value counts as disabled: it becomes false, autoboxed here and unboxed into
            // the boolean field.
            if (enabled == null) {
               enabled = false;
            }
            task.metricsEnabled = (Boolean)enabled;
            return task;
         } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting boolean com.melrinia.transporter.cdcreader.task.MetricsTask.metricsEnabled", e);
         }
      } catch (Exception e) {
         // Checked exceptions become CreationException; runtime ones pass through.
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   /**
    * As a Supplier the bean yields itself, so holders of the supplier reach it as an
    * InjectableReferenceProvider.
    */
   public Object get() {
      return this;
   }

   /**
    * The context is ignored; callers always receive the shared proxy.
    */
   public MetricsTask get(CreationalContext context) {
      return this.proxy();
   }

   public String getIdentifier() {
      return "ww1_Yxo9EtHSDgSDIXTz1oA7CCw";
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Class getBeanClass() {
      return MetricsTask.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   /**
    * Equal to any InjectableBean with the same identifier, whatever its class.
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
         return "ww1_Yxo9EtHSDgSDIXTz1oA7CCw".equals(otherBean.getIdentifier());
      }
   }

   /**
    * A fixed value, so all instances of this class hash alike, consistent with identifier-based
    * equality among them.
    */
   public int hashCode() {
      return 511351337;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
