/*
 * Defers building the real onRegisterSuccess invoker, and its container lookup, until the first
 * invoke, then forwards every call to that shared invoker.
 */
package com.melrinia.transporter.cdcreader.task.configtask;

import jakarta.enterprise.invoke.Invoker;

public class ConfigTask_onRegisterSuccess_LazyInvoker_BWTRuUoQcWvbsWX5bSK6J_zAEqI
implements Invoker {
    @Override
    public Object invoke(Object instance, Object[] arguments) throws Exception {
        return ConfigTask_onRegisterSuccess_Invoker_BWTRuUoQcWvbsWX5bSK6J_zAEqI.get().invoke(instance, arguments);
    }
}
