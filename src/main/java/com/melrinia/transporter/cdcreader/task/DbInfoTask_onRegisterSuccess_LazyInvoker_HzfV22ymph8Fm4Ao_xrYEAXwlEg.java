/*
 * Defers building the real onRegisterSuccess invoker, and its container lookup, until the first
 * invoke, then forwards each call to that shared invoker.
 */
package com.melrinia.transporter.cdcreader.task;

import jakarta.enterprise.invoke.Invoker;

public class DbInfoTask_onRegisterSuccess_LazyInvoker_HzfV22ymph8Fm4Ao_xrYEAXwlEg implements Invoker {
   public Object invoke(Object target, Object[] arguments) throws Exception {
      return DbInfoTask_onRegisterSuccess_Invoker_HzfV22ymph8Fm4Ao_xrYEAXwlEg.get().invoke(target, arguments);
   }
}
