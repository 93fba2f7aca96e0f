/*
 * Registers DebeziumConsumerManager as an application-scoped bean. The constructor builds its own
 * providers for three dependencies: the list of every Transformation bean, an Instance handle for
 * FileUploader beans, and a DatabaseConfig provider tied to its injection point. The caller passes
 * in suppliers for the other dependencies. create resolves each dependency through its provider
 * under a child creational context, calls the seven-argument constructor, and then sets the
 * transformation field. Callers of get(CreationalContext) receive one client proxy, built on first
 * use, instead of the instance. The proxy later obtains the real instance from the application
 * context.
 */
package com.melrinia.transporter.cdcreader.debezium;

import com.melrinia.transporter.cdcreader.dbzconfig.DebeziumConfigFactory;
import com.melrinia.transporter.cdcreader.kafka.KafkaManager;
import com.melrinia.transporter.cdcreader.kafka.PreSerializer;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig;
import com.melrinia.transporter.commonlib.data.ConnectorStatusManager;

import io.quarkus.arc.All_ArcAnnotationLiteral;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ListProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import org.melrinia.transporter_rw_service.DefaultApi;

public class DebeziumConsumerManager_Bean
        implements
            InjectableBean,
            Supplier {

    /**
     * Each supplier yields an InjectableReferenceProvider, and create calls get on it once per
     * dependency. The transformation, FileUploader and DatabaseConfig suppliers are built in the
     * constructor. The other five are the ones the caller passed in.
     */
    private final Supplier transformationListSupplier;
    private final Supplier fileUploaderInstanceSupplier;
    private final Supplier configFactorySupplier;
    private final Supplier databaseConfigSupplier;
    private final Supplier kafkaManagerSupplier;
    private final Supplier connectorStatusManagerSupplier;
    private final Supplier defaultApiSupplier;
    private final Supplier preSerializerSupplier;

    /**
     * This is the single client proxy handed out by get(CreationalContext). It is volatile so that
     * a proxy built on one thread is seen fully built on others.
     */
    private volatile DebeziumConsumerManager_ClientProxy proxy;

    /**
     * Reads the field once into a local so that the null check and the return use the same value.
     * The proxy is built on the first call and reused after that.
     */
    private DebeziumConsumerManager_ClientProxy proxy() {
        DebeziumConsumerManager_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new DebeziumConsumerManager_ClientProxy("A3YxgDC4hUzy1LdLuwHBKI2_sK0");
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * Classes are looked up by name through the thread's context class loader with initialization
     * switched off (the false argument), so no static initializers run here. Any failure,
     * including a checked ClassNotFoundException, leaves through rethrow unwrapped.
     */
    @SuppressWarnings("unchecked")
    public DebeziumConsumerManager_Bean(Supplier configFactory,
            Supplier databaseConfig, Supplier kafkaManager,
            Supplier connectorStatusManager, Supplier defaultApi,
            Supplier preSerializer) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Class managerClass =
                    Class.forName("com.melrinia.transporter.cdcreader.debezium.DebeziumConsumerManager", false,
                            classLoader);
            // The bean types are exactly Object and DebeziumConsumerManager, so the bean only
            // matches injection points of one of those two types.
            this.types = Set.of(Object.class, managerClass);

            // List<Transformation> transformation, injected with @All
            Class transformationClass =
                    Class.forName("com.melrinia.transporter.cdcreader.debezium.transformations.Transformation",
                            false, classLoader);
            ParameterizedTypeImpl transformationListType =
                    new ParameterizedTypeImpl(List.class, new Type[] { transformationClass }, null);
            // The @All qualifier makes the ListProvider gather every Transformation bean into the
            // list, instead of requiring exactly one match.
            Set qualifiers = new HashSet();
            qualifiers.add(All_ArcAnnotationLiteral.INSTANCE);

            this.transformationListSupplier =
                    new FixedValueSupplier(
                            new ListProvider(transformationClass, transformationListType, qualifiers, null, null, null,
                                    -1, false, false));

            // Instance<FileUploader> fileUploader
            Class fileUploaderClass =
                    Class.forName("com.melrinia.transporter.cdcreader.kafka.fileuploader.FileUploader", false,
                            classLoader);
            Class instanceClass =
                    Class.forName("jakarta.enterprise.inject.Instance", false, classLoader);
            ParameterizedTypeImpl fileUploaderInstanceType =
                    new ParameterizedTypeImpl(instanceClass, new Type[] { fileUploaderClass }, null);

            // Uses default qualifiers and an empty annotation set, so the Instance<FileUploader>
            // handle selects FileUploader beans with the default qualifier when the manager asks
            // it.
            this.fileUploaderInstanceSupplier =
                    new FixedValueSupplier(
                            new InstanceProvider(fileUploaderInstanceType, Qualifiers.IP_DEFAULT_QUALIFIERS, null,
                                    Set.of(), null, 0, false));

            // DebeziumConfigFactory configFactory
            this.configFactorySupplier = configFactory;

            // DatabaseConfig databaseConfig, resolved against the current injection point
            Set ips = Set.of();
            // This constructor and the index 2 passed below together identify the DatabaseConfig
            // injection point. In the parameter list Instance, DebeziumConfigFactory,
            // DatabaseConfig, KafkaManager and so on, DatabaseConfig sits at position 2 counting
            // from 0. If the parameters are reordered, the index has to move with them.
            Constructor originalConstructor = Reflections.findConstructor(DebeziumConsumerManager.class,
                    Instance.class,
                    DebeziumConfigFactory.class, DatabaseConfig.class,
                    KafkaManager.class, ConnectorStatusManager.class,
                    DefaultApi.class,
                    com.melrinia.transporter.cdcreader.kafka.PreSerializer.class);
            Class databaseConfigClass =
                    Class.forName("com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig",
                            false, classLoader);

            // Wraps the passed-in databaseConfig supplier. While it resolves, the current
            // injection point is the third constructor parameter, typed DatabaseConfig with
            // default qualifiers.
            this.databaseConfigSupplier =
                    new FixedValueSupplier(
                            new CurrentInjectionPointProvider(this, databaseConfig,
                                    databaseConfigClass,
                                    Qualifiers.IP_DEFAULT_QUALIFIERS,
                                    ips,
                                    originalConstructor, 2, false));
            this.kafkaManagerSupplier = kafkaManager;
            this.connectorStatusManagerSupplier = connectorStatusManager;
            this.defaultApiSupplier = defaultApi;
            this.preSerializerSupplier = preSerializer;
        } catch (Throwable undeclared) {
            // rethrow never returns, but writing throw here lets the compiler treat this branch as
            // ending. That is what lets the final fields count as definitely assigned.
            throw rethrow(undeclared);
        }
    }

    /**
     * Dependencies are resolved in the constructor's parameter order. Each one gets its own child
     * of the given creational context, so any dependent objects it creates are recorded under this
     * instance's context.
     */
    public DebeziumConsumerManager create(CreationalContext creationalContext) {
        try {
            Object fileUploader;
            InjectableReferenceProvider fileUploaderReferenceProvider =
                    (InjectableReferenceProvider) this.fileUploaderInstanceSupplier.get();
            fileUploader = fileUploaderReferenceProvider.get(CreationalContextImpl.child(fileUploaderReferenceProvider, creationalContext));
            Object configFactory;
            InjectableReferenceProvider configFactoryReferenceProvider =
                    (InjectableReferenceProvider) this.configFactorySupplier.get();
            configFactory = configFactoryReferenceProvider.get(CreationalContextImpl.child(configFactoryReferenceProvider, creationalContext));
            Object databaseConfig;
            InjectableReferenceProvider databaseConfigReferenceProvider =
                    (InjectableReferenceProvider) this.databaseConfigSupplier.get();
            databaseConfig = databaseConfigReferenceProvider.get(CreationalContextImpl.child(databaseConfigReferenceProvider, creationalContext));
            Object kafkaManager;
            InjectableReferenceProvider kafkaManagerReferenceProvider =
                    (InjectableReferenceProvider) this.kafkaManagerSupplier.get();
            kafkaManager = kafkaManagerReferenceProvider.get(CreationalContextImpl.child(kafkaManagerReferenceProvider, creationalContext));
            Object connectorStatusManager;
            InjectableReferenceProvider connectorStatusManagerReferenceProvider =
                    (InjectableReferenceProvider) this.connectorStatusManagerSupplier.get();
            connectorStatusManager = connectorStatusManagerReferenceProvider.get(CreationalContextImpl.child(connectorStatusManagerReferenceProvider, creationalContext));
            Object defaultApi;
            InjectableReferenceProvider defaultApiReferenceProvider =
                    (InjectableReferenceProvider) this.defaultApiSupplier.get();
            defaultApi = defaultApiReferenceProvider.get(CreationalContextImpl.child(defaultApiReferenceProvider, creationalContext));
            Object preserializer;
            InjectableReferenceProvider preserializerReferenceProvider =
                    (InjectableReferenceProvider) this.preSerializerSupplier.get();
            preserializer = preserializerReferenceProvider.get(CreationalContextImpl.child(preserializerReferenceProvider, creationalContext));
            // The casts assume each provider returns the matching type. A mismatch raises
            // ClassCastException, which the outer catch rethrows unchanged.
            DebeziumConsumerManager debeziumConsumer = new DebeziumConsumerManager(
                    (Instance) fileUploader,
                    (DebeziumConfigFactory) configFactory,
                    (DatabaseConfig) databaseConfig,
                    (KafkaManager) kafkaManager,
                    (ConnectorStatusManager) connectorStatusManager,
                    (DefaultApi) defaultApi,
                    (PreSerializer) preserializer);
            // field injection of all Transformation beans
            try {
                Object injectedReference;
                InjectableReferenceProvider injectedReferenceProvider =
                        (InjectableReferenceProvider) this.transformationListSupplier.get();
                injectedReference = injectedReferenceProvider.get(CreationalContextImpl.child(injectedReferenceProvider, creationalContext));
                // The transformation list is assigned only after the constructor has returned, so
                // the constructor body cannot see it filled by this path.
                debeziumConsumer.transformation = (List) injectedReference;
                return debeziumConsumer;
            } catch (RuntimeException e2) {
                // Any RuntimeException raised while resolving the list is wrapped with a message
                // naming the target field. The outer catch then passes that wrapper through as it
                // is.
                throw new RuntimeException("Error injecting "
                        + "java.util.List<com.melrinia.transporter.cdcreader.debezium.transformations.Transformation> com.melrinia.transporter.cdcreader.debezium.DebeziumConsumerManager.transformation",
                        e2);
            }
        } catch (Exception exception) {
            // Unchecked exceptions keep their own type. Only checked exceptions are wrapped in
            // CreationException.
            if (exception instanceof RuntimeException) {
                throw (RuntimeException) exception;
            }
            throw new CreationException(exception);
        }
    }

    /**
     * In its Supplier role, the bean supplies itself.
     */
    public Object get() {
        return this;
    }

    /**
     * Ignores the creational context and returns the shared proxy, not a new instance.
     */
    public DebeziumConsumerManager get(CreationalContext creationalcontext) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "A3YxgDC4hUzy1LdLuwHBKI2_sK0";
    }

    private final Set types;

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return DebeziumConsumerManager.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Equality rests only on the identifier, so any InjectableBean that reports the same
     * identifier is equal to this one, whatever its class.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (!(obj instanceof InjectableBean)) {
                return false;
            }
            InjectableBean inj = (InjectableBean) obj;
            return "A3YxgDC4hUzy1LdLuwHBKI2_sK0".equals(inj.getIdentifier());
        }
        return false;
    }

    /**
     * A constant hash keeps equal beans, which share the identifier, hashing alike.
     */
    public int hashCode() {
        return -1711173245;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The declared
        // return type only exists so that callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
