/*
 * Forwards each call to the shared scheduleMetricsEmit invoker, fetching it per call so that
 * nothing is built until the first invocation.
 */
package com.melrinia.transporter.cdcreader.task;

import jakarta.enterprise.invoke.Invoker;

public class MetricsTask_scheduleMetricsEmit_LazyInvoker_vz__SyAWdifZuK15ONDW03EQRTs implements Invoker {

    @Override
    public Object invoke(Object instance, Object[] args) throws Exception {
        return MetricsTask_scheduleMetricsEmit_Invoker_vz__SyAWdifZuK15ONDW03EQRTs.get().invoke(instance, args);
    }

}
