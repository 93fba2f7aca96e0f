/*
 * Calls DbInfoTask.onRegisterSuccess for an event-bus message. One shared invoker, made lazily by
 * get, fetches the bean's client proxy and passes it the message body as a String. It then
 * releases the per-call creational context.
 */
package com.melrinia.transporter.cdcreader.task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.core.eventbus.Message;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.invoke.Invoker;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public class DbInfoTask_onRegisterSuccess_Invoker_HzfV22ymph8Fm4Ao_xrYEAXwlEg implements Invoker {
   /**
    * The bean doubles as its own Supplier, so get() here returns the bean, used below as the
    * reference provider; this initialiser needs a running container.
    */
   private final Supplier instance = (Supplier) Arc.requireContainer().bean("eMkKypdAUJXXFO8LPP4pr849w28");
   private static final AtomicReference INSTANCE = new AtomicReference();

   /**
    * target is ignored; arguments[0] must be a Message whose body is a String.
    */
   public Object invoke(Object target, Object[] arguments) {
      CreationalContext creationalContext = new CreationalContextImpl(null);
      Object provider = this.instance.get();
      CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
      Object bean = ((InjectableReferenceProvider)provider).get(childContext);
      Object body = ((Message)arguments[0]).body();

      Object result;
      try {
         ((DbInfoTask)bean).onRegisterSuccess((String)body);
         result = null;
      } catch (Throwable e) {
         creationalContext.release();
         throw e;
      }

      creationalContext.release();
      return result;
   }

   public static Invoker get() {
      // Concurrent first callers may each build an invoker, but compareAndSet keeps only the first
      // and every caller returns that one.
      Object current = INSTANCE.get();
      if (current == null) {
         INSTANCE.compareAndSet(null, new DbInfoTask_onRegisterSuccess_Invoker_HzfV22ymph8Fm4Ao_xrYEAXwlEg());
         current = INSTANCE.get();
      }

      return (Invoker)current;
   }
}
