/*
 * Stands in for CommandFactory at injection points. Each call looks up the application-scoped
 * instance through the ArC context and forwards to it, so the proxy holds no instance itself.
 */
package com.melrinia.transporter.cdcreader.task.configtask.command;

public class CommandFactory_ClientProxy extends com.melrinia.transporter.cdcreader.task.configtask.command.CommandFactory implements io.quarkus.arc.ClientProxy{
  
  private final io.quarkus.arc.InjectableBean bean;
  private final io.quarkus.arc.InjectableContext context;
  
  public CommandFactory_ClientProxy(java.lang.String beanId) {
    io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.requireContainer();
    bean = container.bean(beanId);
    // The first context registered for the bean's scope serves every later delegate lookup.
    context = (io.quarkus.arc.InjectableContext) container.getContexts(bean.getScope()).get(0);
  }
  
  private com.melrinia.transporter.cdcreader.task.configtask.command.CommandFactory arc$delegate() {
    return (com.melrinia.transporter.cdcreader.task.configtask.command.CommandFactory) 
        io.quarkus.arc.impl.ClientProxies.getApplicationScopedDelegate(context, bean);
  }
  
  public Object arc_contextualInstance() {
    return arc$delegate();
  }
  
  public io.quarkus.arc.InjectableBean arc_bean() {
    return bean;
  }
  
  public java.lang.Runnable getCommand(org.openapitools.client.model.ServiceConfig.CommandEnum command) {
    // bean is null while the superclass constructor runs, before this constructor sets it, so
    // calls made then fall back to the superclass code.
    if(bean == null) {
      return super.getCommand(command);
    }
    return arc$delegate().getCommand(command);
  }
  
  public java.lang.String toString() {
    if(bean == null) {
      return super.toString();
    }
    return arc$delegate().toString();
  }
}
