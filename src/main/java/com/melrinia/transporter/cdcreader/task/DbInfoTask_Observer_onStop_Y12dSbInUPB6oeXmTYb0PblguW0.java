/*
 * Delivers ShutdownEvent to DbInfoTask.onStop. The container matches events by getObservedType.
 * notify then finds the bean's application-scoped instance, creating it if needed, and calls
 * onStop with the event. The bean is reached through the supplier passed to the constructor, and
 * the identifier returned here matches the one the bean reports.
 */
package com.melrinia.transporter.cdcreader.task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.ShutdownEvent;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;
import java.util.function.Supplier;

public class DbInfoTask_Observer_onStop_Y12dSbInUPB6oeXmTYb0PblguW0 implements InjectableObserverMethod<Object> {
   private final Type observedType;
   private final Supplier declaringProviderSupplier;

   public DbInfoTask_Observer_onStop_Y12dSbInUPB6oeXmTYb0PblguW0(Supplier declaringProviderSupplier) {
      try {
         this.declaringProviderSupplier = declaringProviderSupplier;
         // Resolved by name at construction; a missing class is rethrown unchecked from the
         // constructor.
         this.observedType = Class.forName("io.quarkus.runtime.ShutdownEvent", false, Thread.currentThread().getContextClassLoader());
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public Type getObservedType() {
      return this.observedType;
   }

   public Class getBeanClass() {
      return DbInfoTask.class;
   }

   public String getDeclaringBeanIdentifier() {
      return "eMkKypdAUJXXFO8LPP4pr849w28";
   }

   public String toString() {
      return "Observer [method=com.melrinia.transporter.cdcreader.task.DbInfoTask#onStop(io.quarkus.runtime.ShutdownEvent)]";
   }

   public void notify(EventContext eventContext) {
      Contextual contextual = (Contextual)this.declaringProviderSupplier.get();
      Context activeContext = Arc.requireContainer().getActiveContext(ApplicationScoped.class);
      // With no active application context the event is dropped and onStop is not called.
      if (activeContext == null) {
         return;
      } else {
         Object instance = activeContext.get(contextual);
         // If the bean was never created, it is created now just to receive the shutdown event.
         if (instance == null) {
            instance = activeContext.get(contextual, new CreationalContextImpl(contextual));
         }

         ((DbInfoTask)instance).onStop((ShutdownEvent)eventContext.getEvent());
      }
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
