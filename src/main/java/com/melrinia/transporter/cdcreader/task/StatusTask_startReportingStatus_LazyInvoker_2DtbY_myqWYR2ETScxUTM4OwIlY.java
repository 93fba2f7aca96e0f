/*
 * Each invoke goes through the shared invoker's get(), so the container lookup waits for the first
 * call rather than construction.
 */
package com.melrinia.transporter.cdcreader.task;

import jakarta.enterprise.invoke.Invoker;

public class StatusTask_startReportingStatus_LazyInvoker_2DtbY_myqWYR2ETScxUTM4OwIlY implements Invoker {

    @Override
    public Object invoke(Object instance, Object[] args) throws Exception {
        return StatusTask_startReportingStatus_Invoker_2DtbY_myqWYR2ETScxUTM4OwIlY.get().invoke(instance, args);
    }

}
