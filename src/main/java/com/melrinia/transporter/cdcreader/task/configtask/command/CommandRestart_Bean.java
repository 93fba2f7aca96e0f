/*
 * Registers CommandRestart as an application-scoped bean typed as Runnable, CommandRestart and
 * Object. It has no dependencies, so the constructor only builds the type set and create calls the
 * no-argument constructor. Injection points receive a shared, lazily built client proxy instead of
 * the instance.
 */
package com.melrinia.transporter.cdcreader.task.configtask.command;

public class CommandRestart_Bean implements io.quarkus.arc.InjectableBean<CommandRestart>, java.util.function.Supplier {
  
  private final java.util.Set types;
  private volatile CommandRestart_ClientProxy proxy;
  private CommandRestart_ClientProxy proxy() {
    CommandRestart_ClientProxy local = proxy;
    if (local == null) {
      local = new CommandRestart_ClientProxy("gQwoZWyYi2pvxLNi3Yx_uf1LyLQ");
      proxy = local;
    }
    return local;
  }
  
  public CommandRestart_Bean() {
    try {
      // The class is loaded by name through the context class loader without being initialized. A
      // failure is rethrown unchecked by sneakyThrow.
      types = java.util.Set.of(
        Runnable.class,
        Class.forName("com.melrinia.transporter.cdcreader.task.configtask.command.CommandRestart", false, Thread.currentThread().getContextClassLoader()),
        Object.class
      );
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  public CommandRestart create(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
    try {
      return new CommandRestart();
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      // Only a checked exception from the CommandRestart constructor reaches this wrap, and
      // runtime ones are rethrown as they are.
      throw new jakarta.enterprise.inject.CreationException(e);
    }
  }
  
  public java.lang.Object get() { return this; }
  
  @SuppressWarnings("all")
  public CommandRestart get(jakarta.enterprise.context.spi.CreationalContext creationalContext) { return proxy(); }
    

  /**
   * Must match the string passed to the proxy above, since the proxy finds this bean by it.
   */
  public java.lang.String getIdentifier() { return "gQwoZWyYi2pvxLNi3Yx_uf1LyLQ"; }
  
  public java.util.Set getTypes() { return types; }
  
  public java.lang.Class getScope() { return jakarta.enterprise.context.ApplicationScoped.class; }
  
  public java.lang.Class getBeanClass() { return CommandRestart.class; }
  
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
  
  public int hashCode() { return 708158984; }
  
  public java.lang.String toString() { return io.quarkus.arc.impl.Beans.toString(this); }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T{
    throw (T) t;
   }
}
