/*
 * Client proxy for CommandRestart. run and toString fetch the application-scoped instance from the
 * ArC context on every call and forward to it.
 */
package com.melrinia.transporter.cdcreader.task.configtask.command;

public class CommandRestart_ClientProxy extends com.melrinia.transporter.cdcreader.task.configtask.command.CommandRestart implements io.quarkus.arc.ClientProxy{
  
  private final io.quarkus.arc.InjectableBean bean;
  private final io.quarkus.arc.InjectableContext context;
  
  public CommandRestart_ClientProxy(java.lang.String beanId) {
    io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.requireContainer();
    bean = container.bean(beanId);
    // Takes the first context for the bean's scope, ApplicationScoped, and keeps it for all later
    // delegate lookups.
    context = (io.quarkus.arc.InjectableContext) container.getContexts(bean.getScope()).get(0);
  }
  
  private com.melrinia.transporter.cdcreader.task.configtask.command.CommandRestart arc$delegate() {
    return (com.melrinia.transporter.cdcreader.task.configtask.command.CommandRestart) 
        io.quarkus.arc.impl.ClientProxies.getApplicationScopedDelegate(context, bean);
  }
  
  public Object arc_contextualInstance() {
    return arc$delegate();
  }
  
  public io.quarkus.arc.InjectableBean arc_bean() {
    return bean;
  }
  
  public java.lang.String toString() {
    if(bean == null) {
      return super.toString();
    }
    return arc$delegate().toString();
  }
  
  public void run() {
    // If run is reached while the superclass constructor is still running, bean is not yet
    // assigned, so the superclass body runs instead.
    if(bean == null) {
      super.run();
      return;
    }
    arc$delegate().run();
  }
}
