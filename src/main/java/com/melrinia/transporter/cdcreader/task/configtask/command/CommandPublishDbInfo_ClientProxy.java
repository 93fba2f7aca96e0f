/*
 * Forwards run and toString on CommandPublishDbInfo to the application-scoped instance held by the
 * ArC context. The instance is fetched anew on each call, so the proxy can be injected before that
 * instance exists.
 */
package com.melrinia.transporter.cdcreader.task.configtask.command;

public class CommandPublishDbInfo_ClientProxy extends com.melrinia.transporter.cdcreader.task.configtask.command.CommandPublishDbInfo implements io.quarkus.arc.ClientProxy{
  
  private final io.quarkus.arc.InjectableBean bean;
  private final io.quarkus.arc.InjectableContext context;
  
  public CommandPublishDbInfo_ClientProxy(java.lang.String beanId) {
    // requireContainer fails if the ArC container is not running, so this proxy can only be built
    // once the container is up.
    io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.requireContainer();
    bean = container.bean(beanId);
    context = (io.quarkus.arc.InjectableContext) container.getContexts(bean.getScope()).get(0);
  }
  
  private com.melrinia.transporter.cdcreader.task.configtask.command.CommandPublishDbInfo arc$delegate() {
    return (com.melrinia.transporter.cdcreader.task.configtask.command.CommandPublishDbInfo) 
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
    // A null bean means the superclass constructor is still running, before this constructor
    // assigned the field, so the superclass run executes directly.
    if(bean == null) {
      super.run();
      return;
    }
    arc$delegate().run();
  }
}
