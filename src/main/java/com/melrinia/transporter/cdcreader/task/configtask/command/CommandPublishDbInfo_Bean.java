/*
 * Registers CommandPublishDbInfo as an application-scoped bean, typed as Runnable, its own class
 * and Object. The constructor records three dependency suppliers in the order DefaultApi,
 * DbInfoHandler, DatabaseConfig. It wraps the third so the DatabaseConfig provider knows which
 * constructor parameter it fills. create resolves the three in that order and passes them to the
 * CommandPublishDbInfo constructor, while injection points get a shared client proxy from
 * get(CreationalContext).
 */
package com.melrinia.transporter.cdcreader.task.configtask.command;

import com.melrinia.transporter.cdcreader.task.common.DbInfoHandler;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;

import org.melrinia.transporter_rw_service.DefaultApi;

public class CommandPublishDbInfo_Bean implements io.quarkus.arc.InjectableBean<CommandPublishDbInfo>, java.util.function.Supplier {
  
  private final java.util.Set types;
  /**
   * Built on the first call to proxy(), and volatile so other threads see the finished proxy. A
   * race only builds an extra proxy that resolves the same bean.
   */
  private volatile CommandPublishDbInfo_ClientProxy proxy;
  private CommandPublishDbInfo_ClientProxy proxy() {
    CommandPublishDbInfo_ClientProxy local = proxy;
    if (local == null) {
      local = new CommandPublishDbInfo_ClientProxy("hoZtojoBBe0Ay09dqKdOlqj5Lds");
      proxy = local;
    }
    return local;
  }
  private final java.util.function.Supplier injectProviderSupplier1;
  private final java.util.function.Supplier injectProviderSupplier2;
  private final java.util.function.Supplier injectProviderSupplier3;
  
  public CommandPublishDbInfo_Bean(
      java.util.function.Supplier injectProviderSupplier1,
      java.util.function.Supplier injectProviderSupplier2,
      java.util.function.Supplier injectProviderSupplier3
      ) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      types = java.util.Set.of(
        Runnable.class,
        Class.forName("com.melrinia.transporter.cdcreader.task.configtask.command.CommandPublishDbInfo", false, classLoader),
        Object.class
      );
      this.injectProviderSupplier1 = injectProviderSupplier1;
      this.injectProviderSupplier2 = injectProviderSupplier2;
      // The constructor is looked up by its exact parameter types so that the injection-point
      // record below can name the member being injected.
      java.lang.reflect.Constructor constructor = io.quarkus.arc.impl.Reflections.findConstructor(CommandPublishDbInfo.class,
        new Class[]{DefaultApi.class, DbInfoHandler.class, DatabaseConfig.class});
      // The DatabaseConfig constructor parameter (position 2) is resolved with knowledge of its injection point
      this.injectProviderSupplier3 = new io.quarkus.arc.impl.FixedValueSupplier(new io.quarkus.arc.impl.CurrentInjectionPointProvider(
        this, injectProviderSupplier3,
        Class.forName("com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig", false, classLoader),
        io.quarkus.arc.impl.Qualifiers.IP_DEFAULT_QUALIFIERS, java.util.Set.of(), constructor, 2, false));
    } catch (Throwable t) {
      // Any Throwable, such as a ClassNotFoundException from Class.forName, leaves the constructor
      // unchecked.
      throw sneakyThrow(t);
    }
  }
  
  @SuppressWarnings("unchecked")
  public CommandPublishDbInfo create(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
    try {
      io.quarkus.arc.InjectableReferenceProvider _provider1 = 
               (io.quarkus.arc.InjectableReferenceProvider) injectProviderSupplier1.get();
      Object _value1 =
                          _provider1.get(io.quarkus.arc.impl.CreationalContextImpl.child(_provider1, creationalContext));
      io.quarkus.arc.InjectableReferenceProvider _provider2 = 
               (io.quarkus.arc.InjectableReferenceProvider) injectProviderSupplier2.get();
      Object _value2 =
                          _provider2.get(io.quarkus.arc.impl.CreationalContextImpl.child(_provider2, creationalContext));
      // This is the injection-point wrapper built in the constructor, so resolving DatabaseConfig
      // sees the third constructor parameter as its target.
      io.quarkus.arc.InjectableReferenceProvider _provider3 = 
               (io.quarkus.arc.InjectableReferenceProvider) injectProviderSupplier3.get();
      Object _value3 =
                          _provider3.get(io.quarkus.arc.impl.CreationalContextImpl.child(_provider3, creationalContext));
      return new CommandPublishDbInfo((DefaultApi) _value1, (DbInfoHandler) _value2, (DatabaseConfig) _value3);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new jakarta.enterprise.inject.CreationException(e);
    }
  }
  
  public java.lang.Object get() { return this; }
  
  /**
   * Always returns the same lazily built proxy. The real instance comes from the application
   * context when a proxy method runs.
   */
  @SuppressWarnings("all")
  public CommandPublishDbInfo get(jakarta.enterprise.context.spi.CreationalContext creationalContext) { return proxy(); }
    

  public java.lang.String getIdentifier() { return "hoZtojoBBe0Ay09dqKdOlqj5Lds"; }
  
  public java.util.Set getTypes() { return types; }
  
  public java.lang.Class getScope() { return jakarta.enterprise.context.ApplicationScoped.class; }
  
  public java.lang.Class getBeanClass() { return CommandPublishDbInfo.class; }
  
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
   * Constant, which matches equals because equals depends only on the fixed identifier.
   */
  public int hashCode() { return 278095329; }
  
  public java.lang.String toString() { return io.quarkus.arc.impl.Beans.toString(this); }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T{
    throw (T) t;
   }
}
