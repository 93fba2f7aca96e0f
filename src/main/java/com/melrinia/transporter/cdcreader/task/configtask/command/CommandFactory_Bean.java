/*
 * Registers CommandFactory with the ArC container as an application-scoped bean. The container
 * calls create to build the single instance from two injected commands, while injection points get
 * a shared client proxy from get(CreationalContext). The constructor stores one supplier per
 * dependency. create resolves them in order, CommandPublishDbInfo first and CommandRestart second,
 * to match the constructor's parameter order. The identifier string links this bean to its proxy,
 * and equality between beans rests on it alone.
 */
package com.melrinia.transporter.cdcreader.task.configtask.command;

public class CommandFactory_Bean implements io.quarkus.arc.InjectableBean<com.melrinia.transporter.cdcreader.task.configtask.command.CommandFactory>, java.util.function.Supplier {
  
  private final java.util.Set types;
  /**
   * proxy() creates this lazily, and volatile lets other threads see the finished proxy. Two
   * threads racing on first use may each build one, and either works because both look up the bean
   * by the same identifier.
   */
  private volatile CommandFactory_ClientProxy proxy;
  private CommandFactory_ClientProxy proxy() {
    CommandFactory_ClientProxy local = proxy;
    if (local == null) {
      local = new CommandFactory_ClientProxy("7MF2sgugq1yByRCLTcCtIT9paV0");
      proxy = local;
    }
    return local;
  }
  private final java.util.function.Supplier injectProviderSupplier1;
  private final java.util.function.Supplier injectProviderSupplier2;
  
  public CommandFactory_Bean(
      java.util.function.Supplier injectProviderSupplier1,
      java.util.function.Supplier injectProviderSupplier2
      ) {
    try {
      // Class.forName with initialize set to false loads the class without running its static
      // initializers. A ClassNotFoundException goes to sneakyThrow below.
      types = java.util.Set.of(
        Object.class,
        Class.forName("com.melrinia.transporter.cdcreader.task.configtask.command.CommandFactory", false, Thread.currentThread().getContextClassLoader())
      );
      this.injectProviderSupplier1 = injectProviderSupplier1;
      this.injectProviderSupplier2 = injectProviderSupplier2;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  @SuppressWarnings("unchecked")
  
  public com.melrinia.transporter.cdcreader.task.configtask.command.CommandFactory create(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
    try {
      io.quarkus.arc.InjectableReferenceProvider _provider1 = 
               (io.quarkus.arc.InjectableReferenceProvider) injectProviderSupplier1.get();
      // Each dependency is fetched with a child of the caller's creational context, so any
      // dependent objects it creates are tied to this CommandFactory instance.
      Object _value1 =
                          _provider1.get(io.quarkus.arc.impl.CreationalContextImpl.child(_provider1, creationalContext));
      io.quarkus.arc.InjectableReferenceProvider _provider2 = 
               (io.quarkus.arc.InjectableReferenceProvider) injectProviderSupplier2.get();
      Object _value2 =
                          _provider2.get(io.quarkus.arc.impl.CreationalContextImpl.child(_provider2, creationalContext));
      return new com.melrinia.transporter.cdcreader.task.configtask.command.CommandFactory(
       (com.melrinia.transporter.cdcreader.task.configtask.command.CommandPublishDbInfo) _value1,
       (com.melrinia.transporter.cdcreader.task.configtask.command.CommandRestart) _value2
      );
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new jakarta.enterprise.inject.CreationException(e);
    }
  }
  
  public java.lang.Object get() { return this; }
  
  /**
   * Returns the shared proxy, not a new instance. The proxy fetches the real CommandFactory from
   * the application context on each call.
   */
  @SuppressWarnings("all")
  public com.melrinia.transporter.cdcreader.task.configtask.command.CommandFactory get(jakarta.enterprise.context.spi.CreationalContext creationalContext) { return proxy(); }
    

  public java.lang.String getIdentifier() { return "7MF2sgugq1yByRCLTcCtIT9paV0"; }
  
  public java.util.Set getTypes() { return types; }
  
  public java.lang.Class getScope() { return jakarta.enterprise.context.ApplicationScoped.class; }
  
  public java.lang.Class getBeanClass() { return com.melrinia.transporter.cdcreader.task.configtask.command.CommandFactory.class; }
  
  public boolean isSuppressed() { return false; }
  
  public boolean equals(Object other) {
    if (this == other){
      return true;
    }
    if (other == null){
      return false;
    }
    if (!io.quarkus.arc.InjectableBean.class.isAssignableFrom(other.getClass())){
      return false;
    }
    return getIdentifier().equals(((io.quarkus.arc.InjectableBean)other).getIdentifier());
  }
  
  /**
   * A fixed value stays consistent with equals, which compares only the constant identifier.
   */
  public int hashCode() { return -1225950714; }
  
  public java.lang.String toString() { return io.quarkus.arc.impl.Beans.toString(this); }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T{
    throw (T) t;
   }
}
