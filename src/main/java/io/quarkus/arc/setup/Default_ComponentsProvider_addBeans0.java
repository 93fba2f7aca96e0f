/*
 * Fills one caller-supplied map with bean instances, keyed by fixed identifier strings, in six
 * static steps. A bean with no dependencies is simply constructed and put. A bean with
 * dependencies first reads the beans it needs back out of the same map, casts each to Supplier and
 * passes them to its constructor in positional order. Every direct get in the file reads a key put
 * earlier in call order, so the code needs addBeans0 through addBeans5 run in ascending order on
 * one map. The one cycle, between the mediator manager and the wiring bean, is bridged by a
 * supplier that reads its key from the map later.
 */
package io.quarkus.arc.setup;

import com.melrinia.transporter.cdcreader.db.DatabaseManager_Bean;
import com.melrinia.transporter.cdcreader.db.PgPubName_Bean;
import com.melrinia.transporter.cdcreader.dbzconfig.DebeziumConfigFactory_Bean;
import com.melrinia.transporter.cdcreader.dbzconfig.OracleConfigFactory_Bean;
import com.melrinia.transporter.cdcreader.dbzconfig.PgConfigFactory_Bean;
import com.melrinia.transporter.cdcreader.debezium.DebeziumConsumerManager_Bean;
import com.melrinia.transporter.cdcreader.debezium.transformations.NullCharacterTransformation_Bean;
import com.melrinia.transporter.cdcreader.debezium.transformations.SpecialColumnNameTransformation_Bean;
import com.melrinia.transporter.cdcreader.kafka.KafkaManager_Bean;
import com.melrinia.transporter.cdcreader.kafka.PreSerializer_Bean;
import com.melrinia.transporter.cdcreader.kafka.fileuploader.AWSFileUploader_Bean;
import com.melrinia.transporter.cdcreader.kafka.fileuploader.ApplianceFileUploader_Bean;
import com.melrinia.transporter.cdcreader.kafka.fileuploader.LocalFileUploader_Bean;
import com.melrinia.transporter.cdcreader.kafkaconfig.ApplianceProvider_Bean;
import com.melrinia.transporter.cdcreader.kafkaconfig.AwsProvider_Bean;
import com.melrinia.transporter.cdcreader.kafkaconfig.KafkaConfigFactory_Bean;
import com.melrinia.transporter.cdcreader.kafkaconfig.LocalProvider_Bean;
import com.melrinia.transporter.cdcreader.task.DbInfoTask_Bean;
import com.melrinia.transporter.cdcreader.task.MetricsTask_Bean;
import com.melrinia.transporter.cdcreader.task.RegisterTask_Bean;
import com.melrinia.transporter.cdcreader.task.StatusTask_Bean;
import com.melrinia.transporter.cdcreader.task.common.DbInfoHandler_Bean;
import com.melrinia.transporter.cdcreader.task.configtask.ConfigTask_Bean;
import com.melrinia.transporter.cdcreader.task.configtask.command.CommandFactory_Bean;
import com.melrinia.transporter.cdcreader.task.configtask.command.CommandPublishDbInfo_Bean;
import com.melrinia.transporter.cdcreader.task.configtask.command.CommandRestart_Bean;
import com.melrinia.transporter.commonlib.FipsProvider_Bean;
import com.melrinia.transporter.commonlib.configparser.DbzConfig_Bean;
import com.melrinia.transporter.commonlib.configparser.RWServiceConfig_Bean;
import com.melrinia.transporter.commonlib.configparser.RegionConfig_H9tl7cjgaIscROJIpVvjgIs5LfY_Synthetic_Bean;
import com.melrinia.transporter.commonlib.configparser.ResourceIdEnvVarChecker_Bean;
import com.melrinia.transporter.commonlib.configparser.TaskIntervalConfig_NaIs3EzrJPe6qrkfH0lxqKGYFak_Synthetic_Bean;
import com.melrinia.transporter.commonlib.configparser.TransformationConfig__qWF_z_EBK0uCE1f7pUz6hFmcjs_Synthetic_Bean;
import com.melrinia.transporter.commonlib.configparser.databaseconfig.DatabaseConfig_6f7txFcf9_PcyEZq2VleuI4Eb7c_Synthetic_Bean;
import com.melrinia.transporter.commonlib.configparser.tlsconfig.ApicurioTLSConfig_1kJ_jM3fNtknn74TySEFD5bjUgY_Synthetic_Bean;
import com.melrinia.transporter.commonlib.configparser.tlsconfig.CertificateInfoService_Bean;
import com.melrinia.transporter.commonlib.configparser.tlsconfig.CredentialConfigService_Bean;
import com.melrinia.transporter.commonlib.configparser.tlsconfig.KafkaTLSConfig_livarDS6I6uY7BhSiLfzA0wTh88_Synthetic_Bean;
import com.melrinia.transporter.commonlib.configparser.tlsconfig.TLSConfig_oER0a5G_WJXlT6012FlBQUSXdTg_Synthetic_Bean;
import com.melrinia.transporter.commonlib.configparser.tlsconfig.TLSDirConfig_caVwOsDfTO_G9YCRNyiux1d8XwM_Synthetic_Bean;
import com.melrinia.transporter.commonlib.credentialrefresher.ApplianceCredentialRefresher_Bean;
import com.melrinia.transporter.commonlib.credentialrefresher.AwsCredentialRefresher_Bean;
import com.melrinia.transporter.commonlib.credentialrefresher.CredentialRefresherFactory_Bean;
import com.melrinia.transporter.commonlib.data.ConnectorStatusManager_Bean;
import com.melrinia.transporter.commonlib.data.DbInfoManager_Bean;
import com.melrinia.transporter.commonlib.data.DiscoveryInfo_Bean;
import com.melrinia.transporter.commonlib.health.HealthResource_Bean;
import com.melrinia.transporter.commonlib.metrics.MetricsResource_Bean;
import com.melrinia.transporter.commonlib.rwserviceclient.RWServiceClientFactory_Bean;
import com.melrinia.transporter.commonlib.rwserviceclient.RWServiceClientFactory_ProducerMethod_defaultRWServiceClient_JN_Co2JWOSJzGc7uNZX066_Cm6I_Bean;

import io.apicurio.registry.rest.JacksonDateTimeCustomizer_Bean;
import io.netty.channel.EventLoopGroup_a3b9G5N0ykJYNK_I4Ykk8EyknTI_Synthetic_Bean;
import io.netty.channel.EventLoopGroup_kvHDo4zTYet60nqf5jJO26V0iuE_Synthetic_Bean;
import io.quarkus.agroal.runtime.health.DataSourceHealthCheck_Bean;
import io.quarkus.arc.generator.Object_nGQSPoU0mrMYWLu586fbJU5BNwI_Synthetic_Bean;
import io.quarkus.arc.impl.DefaultAsyncObserverExceptionHandler_Bean;
import io.quarkus.arc.impl.MapValueSupplier;
import io.quarkus.arc.runtime.ConfigStaticInitCheckInterceptor_Bean;
import io.quarkus.arc.runtime.ConfigStaticInitValues_Bean;
import io.quarkus.datasource.runtime.DataSourceSupport_MY_Spvu7SC_rmjRjdovCnO9KMZg_Synthetic_Bean;
import io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer_Bean;
import io.quarkus.jackson.runtime.ConfigurationCustomizer_Bean;
import io.quarkus.jackson.runtime.JacksonBuildTimeConfig_dIOoVX2bXE8BFwBfo7Gn6HTF6sM_Synthetic_Bean;
import io.quarkus.jackson.runtime.JacksonSupport_7CdlftOjU7bn_NS0rAbXVTF2YfA_Synthetic_Bean;
import io.quarkus.jackson.runtime.ObjectMapperProducer_Bean;
import io.quarkus.jackson.runtime.ObjectMapperProducer_ProducerMethod_objectMapper_KgqnG0Hv0d6QYgKd_v_HRXlW39Y_Bean;
import io.quarkus.jackson.runtime.VertxHybridPoolObjectMapperCustomizer_Bean;
import io.quarkus.jdbc.oracle.runtime.OracleAgroalConnectionConfigurer_Bean;
import io.quarkus.jdbc.oracle.runtime.RollbackOnConnectionClosePoolInterceptor_Bean;
import io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer_Bean;
import io.quarkus.kafka.client.runtime.KafkaAdminClient_Bean;
import io.quarkus.kafka.client.runtime.KafkaRuntimeConfigProducer_Bean;
import io.quarkus.kafka.client.runtime.KafkaRuntimeConfigProducer_ProducerMethod_createKafkaRuntimeConfig_VzcC8CdA4ZIN2S227pAbEVHVF_c_Bean;
import io.quarkus.narayana.jta.RequestScopedTransaction_Bean;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_Bean;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_ProducerMethod_transactionManager_Os6a0HTynkqxcHcQ_YQRuvEP3gk_Bean;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_bBrh9sABV2TvKl0YN2UrqpBUvbU_Bean;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_ProducerMethod_userTransaction_7zPXeUWVelZ_AzCmqVtVVw94OtA_Bean;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration_6T4op1mTgWV7pbWPXKE1Nd_ssFg_Synthetic_Bean;
import io.quarkus.registry.ValueRegistry_xCLCDU8snsCILE1gjeVwq51pNh8_Synthetic_Bean;
import io.quarkus.runtime.ApplicationConfig_PzA9m1N0Re__jPxYtof1nNAlZmk_Synthetic_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_CXanFCUDqo_iyJu37z8mE6Hx6SE_Bean;
import io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory_Bean;
import io.quarkus.smallrye.reactivemessaging.kafka.KafkaConfigCustomizer_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.ConnectorContextPropagationDecorator_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.ContextualEmitterFactory_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.DuplicatedContextConnectorFactoryInterceptor_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.HealthCenterFilterConfig_fgq_FXun49siR9bdzEmkjVl4x_w_Synthetic_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.HealthCenterInterceptor_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.QuarkusWorkerPoolRegistry_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingLifecycle_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_aq0OJlmpPGX8Poat3oGK_mH0NZc_Synthetic_Bean;
import io.quarkus.tls.TlsConfigurationRegistry_45amFsmjYOWmkiZNzau51qXx5aw_Synthetic_Bean;
import io.quarkus.vertx.http.HttpServer_A5MXmZq84WpdGDzwXrBfMdDdilc_Synthetic_Bean;
import io.quarkus.vertx.http.runtime.CurrentRequestProducer_Bean;
import io.quarkus.vertx.http.runtime.CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_Bean;
import io.quarkus.vertx.http.runtime.HttpCertificateUpdateEventListener_Bean;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism_8E1DextsDYvcoorm046ap8jZevU_Synthetic_Bean;
import io.quarkus.vertx.runtime.VertxProducer_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_eventbus_khdKOBPEHxcGAqKhmZje6o9_6xg_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_mutinyEventBus_Zfz34fPj7emiL2kcpwNmuVZMeq0_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_mutiny_1b770kSoqIT9CP_xCNF0x_c4wtM_Bean;
import io.smallrye.config.inject.ConfigProducer_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_getConfig_n_zvTozRpf_PuPwlkTMGJziY82k_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_getIntegerValue_dhQE7qVWDdkn_iwoTirb1GnLaWs_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceBooleanConfigProperty_vanAxwNEeXT5HCx4jOWn3otsCog_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceOptionalConfigProperty_VHm2mWLGhAnq75zRt_BWyTWu_IE_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceStringConfigProperty_Slb1_DO4BbQxgDjjOw2BuNv12_I_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_producesMapConfigProperty_0Od_WVU7pI9RqY7VqkP293rSx28_Bean;
import io.smallrye.context.SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_Bean;
import io.smallrye.context.jta.context.propagation.JtaContextProvider$LifecycleManager_Bean;
import io.smallrye.health.SmallRyeHealthReporter_Bean;
import io.smallrye.health.registry.HealthRegistries_Bean;
import io.smallrye.reactive.messaging.extension.health.SmallRyeReactiveMessagingLivenessCheck_Bean;
import io.smallrye.reactive.messaging.extension.health.SmallRyeReactiveMessagingReadinessCheck_Bean;
import io.smallrye.reactive.messaging.extension.health.SmallRyeReactiveMessagingStartupCheck_Bean;
import io.smallrye.reactive.messaging.kafka.KafkaCDIEvents_Bean;
import io.smallrye.reactive.messaging.kafka.KafkaConnector_Bean;
import io.smallrye.reactive.messaging.kafka.commit.FileCheckpointStateStore$Factory_Bean;
import io.smallrye.reactive.messaging.kafka.commit.KafkaCheckpointCommit$Factory_Bean;
import io.smallrye.reactive.messaging.kafka.commit.KafkaIgnoreCommit$Factory_Bean;
import io.smallrye.reactive.messaging.kafka.commit.KafkaLatestCommit$Factory_Bean;
import io.smallrye.reactive.messaging.kafka.commit.KafkaThrottledLatestProcessedCommit$Factory_Bean;
import io.smallrye.reactive.messaging.kafka.converters.ConsumerRecordConverter_Bean;
import io.smallrye.reactive.messaging.kafka.converters.ConsumerRecordsConverter_Bean;
import io.smallrye.reactive.messaging.kafka.converters.KeyValueFromKafkaRecordExtractor_Bean;
import io.smallrye.reactive.messaging.kafka.converters.RecordConverter_Bean;
import io.smallrye.reactive.messaging.kafka.fault.KafkaDeadLetterQueue$Factory_Bean;
import io.smallrye.reactive.messaging.kafka.fault.KafkaDeadLetterSerializationHandler_Bean;
import io.smallrye.reactive.messaging.kafka.fault.KafkaDelayedRetryTopic$Factory_Bean;
import io.smallrye.reactive.messaging.kafka.fault.KafkaFailStop$Factory_Bean;
import io.smallrye.reactive.messaging.kafka.fault.KafkaIgnoreFailure$Factory_Bean;
import io.smallrye.reactive.messaging.kafka.impl.KafkaClientServiceImpl_Bean;
import io.smallrye.reactive.messaging.kafka.reply.BytesCorrelationIdHandler_Bean;
import io.smallrye.reactive.messaging.kafka.reply.KafkaRequestReplyFactory_Bean;
import io.smallrye.reactive.messaging.kafka.reply.UUIDCorrelationIdHandler_Bean;
import io.smallrye.reactive.messaging.kafka.transactions.KafkaTransactionsFactory_Bean;
import io.smallrye.reactive.messaging.providers.IncomingInterceptorDecorator_Bean;
import io.smallrye.reactive.messaging.providers.MediatorFactory_Bean;
import io.smallrye.reactive.messaging.providers.OutgoingInterceptorDecorator_Bean;
import io.smallrye.reactive.messaging.providers.connectors.ExecutionHolder_Bean;
import io.smallrye.reactive.messaging.providers.connectors.WorkerPoolRegistry_Bean;
import io.smallrye.reactive.messaging.providers.extension.EmitterFactoryImpl_Bean;
import io.smallrye.reactive.messaging.providers.extension.HealthCenter_Bean;
import io.smallrye.reactive.messaging.providers.extension.LegacyEmitterFactoryImpl_Bean;
import io.smallrye.reactive.messaging.providers.extension.MediatorManager_Bean;
import io.smallrye.reactive.messaging.providers.extension.MutinyEmitterFactoryImpl_Bean;
import io.smallrye.reactive.messaging.providers.extension.ObservationDecorator_Bean;
import io.smallrye.reactive.messaging.providers.extension.OutgoingObservationDecorator_Bean;
import io.smallrye.reactive.messaging.providers.extension.PausableChannelDecorator_Bean;
import io.smallrye.reactive.messaging.providers.helpers.GenericPayloadConverter_Bean;
import io.smallrye.reactive.messaging.providers.impl.ConfiguredChannelFactory_Bean;
import io.smallrye.reactive.messaging.providers.impl.ConnectorFactories_Bean;
import io.smallrye.reactive.messaging.providers.impl.InternalChannelRegistry_Bean;
import io.smallrye.reactive.messaging.providers.locals.ContextDecorator_Bean;
import io.smallrye.reactive.messaging.providers.wiring.Wiring_Bean;
import io.vertx.core.Vertx_Wa8BliJmZ6bLsHmwm1PhPoNydzE_Synthetic_Bean;

import java.util.Map;
import java.util.function.Supplier;

/**
 * Has no fields: the map passed to each method is the only shared state, and each method both
 * writes it and reads what earlier methods wrote. If a key were put twice, later gets would see
 * the new instance while beans already built would keep the supplier they captured from the first.
 * Renaming a key means changing its put and every get that names it, since nothing checks the
 * strings at compile time.
 */
public final class Default_ComponentsProvider_addBeans0 {

    /**
     * Runs first, so each constructor here that takes suppliers can read only keys already put
     * higher up in this same method. The map and Supplier are raw types, so a key that pointed at
     * an object not implementing Supplier would fail with ClassCastException at the cast, not at
     * compile time.
     */
    static void addBeans0(Map beans) {
        // Read back later as the first supplier of the mutiny, event-bus and mutiny event-bus
        // producer-method beans, each of which is built from this owner bean.
        beans.put("0wi88W9XZ3x1f4JVI9ZRjPmtA1I", new VertxProducer_Bean());
        beans.put("1kZ-lW1fVxhjl37GtSIOS1eqJgB", new ApicurioTLSConfig_1kJ_jM3fNtknn74TySEFD5bjUgY_Synthetic_Bean());
        beans.put("1nUS_b9ujcEDSDOioGx9HL0xCYU", new ConnectorStatusManager_Bean());
        beans.put("3KPRd_jLUneGpvjRuZ1O_-uip3E", new MediatorFactory_Bean());
        beans.put("6T4op1mTgWV7pbWPXKE1Nd_ssFg", new TransactionManagerConfiguration_6T4op1mTgWV7pbWPXKE1Nd_ssFg_Synthetic_Bean());
        // The most-read key in the file: fourteen later constructors, from the Kafka config
        // factory through the four periodic tasks, take this database config bean. Because it is
        // put in the first step, any later step may depend on it.
        beans.put("6f7txFcf9_PcyEZq2VleuI4Eb7c", new DatabaseConfig_6f7txFcf9_PcyEZq2VleuI4Eb7c_Synthetic_Bean());
        beans.put("7CdlftOjU7bn-NS0rAbXVTF2YfA", new JacksonSupport_7CdlftOjU7bn_NS0rAbXVTF2YfA_Synthetic_Bean());
        beans.put("AF8gKN5GboOUVpDOSGf6L6RYSrc", new DuplicatedContextConnectorFactoryInterceptor_Bean());
        // Read back by the worker pool registry and the Kafka connector in this method and by the
        // Kafka request-reply factory in addBeans3, all as the same instance.
        beans.put("Cj6MEftNyGUF3iHkPZO8uENK4hA", new ExecutionHolder_Bean());
        beans.put("H9tl7cjgaIscROJIpVvjgIs5LfY", new RegionConfig_H9tl7cjgaIscROJIpVvjgIs5LfY_Synthetic_Bean());
        beans.put("JCL6nBwxj4ka9jmqv-rfE2pkCOc", new KafkaCDIEvents_Bean());
        // Ten later constructors read this discovery bean, among them both credential refreshers,
        // the three Kafka config providers, two file uploaders and the config and metrics tasks.
        beans.put("JNFkF1qTZCibt5m0Js85X3pRjU9", new DiscoveryInfo_Bean());
        // The task interval config is later passed to each of the five task beans: register,
        // database info, config, status and metrics.
        beans.put("NaIs3EzrJPe6qrkfH0lxqKGYFak", new TaskIntervalConfig_NaIs3EzrJPe6qrkfH0lxqKGYFak_Synthetic_Bean());
        beans.put("OaQFXDX8GL4psboZlHy6pMPnqyI", new DbzConfig_Bean());
        beans.put("PzA9m1N0Re--jPxYtof1nNAlZmk", new ApplicationConfig_PzA9m1N0Re__jPxYtof1nNAlZmk_Synthetic_Bean());
        // Owner bean for three producer-method beans keyed to it: user transaction and transaction
        // manager just below, and the synchronization registry in addBeans4.
        beans.put("SOYpzBcoriFO7iRRNVTq1bygrMA", new NarayanaJtaProducers_Bean());
        // Reads the execution holder put above. Under the Map contract a get on an absent key
        // returns null, and casting null to Supplier succeeds, so if this put moved above the
        // holder's put the constructor would quietly receive null instead of failing here.
        beans.put("SRiXm6-v97qVkRmojycU6frQycU", new QuarkusWorkerPoolRegistry_Bean((Supplier)beans.get("Cj6MEftNyGUF3iHkPZO8uENK4hA")));
        beans.put("TwJ1AFaaKtVBzc5SZrPBvXM671o", new CurrentRequestProducer_Bean());
        // The user transaction and the transaction manager bean put just below are both later
        // handed, with the transaction manager configuration, to the request-scoped transaction
        // bean in addBeans3.
        beans.put("WJuZ7nuwjHLPcOMorj5s-Avd4-Q", new NarayanaJtaProducers_ProducerMethod_userTransaction_7zPXeUWVelZ_AzCmqVtVVw94OtA_Bean((Supplier)beans.get("SOYpzBcoriFO7iRRNVTq1bygrMA")));
        beans.put("Wa8BliJmZ6bLsHmwm1PhPoNydzE", new Vertx_Wa8BliJmZ6bLsHmwm1PhPoNydzE_Synthetic_Bean());
        beans.put("WxzLIHPHdOBXTdptDUEqyye3xzs", new ConfigStaticInitValues_Bean());
        beans.put("XZn1aFYD-9DumRnDI9f7_3MlpDg", new NarayanaJtaProducers_ProducerMethod_transactionManager_Os6a0HTynkqxcHcQ_YQRuvEP3gk_Bean((Supplier)beans.get("SOYpzBcoriFO7iRRNVTq1bygrMA")));
        // The three suppliers go in constructor order: execution holder, Kafka CDI events, then
        // the connector factory interceptor, all put earlier in this method. The Kafka client
        // service in addBeans1 is built from this connector bean.
        beans.put("ZE9sr9IXcNriB_d3s7LwCJTWJyg", new KafkaConnector_Bean((Supplier)beans.get("Cj6MEftNyGUF3iHkPZO8uENK4hA"), (Supplier)beans.get("JCL6nBwxj4ka9jmqv-rfE2pkCOc"), (Supplier)beans.get("AF8gKN5GboOUVpDOSGf6L6RYSrc")));
        beans.put("ZMes0Yo6HsWixdWYNWZOvMsRHzQ", new CurrentVertxRequest_Bean());
        beans.put("_qWF-z_EBK0uCE1f7pUz6hFmcjs", new TransformationConfig__qWF_z_EBK0uCE1f7pUz6hFmcjs_Synthetic_Bean());
        beans.put("aJ8q_EfOTRKCvG3Av_Rj3u0fObE", new ConnectorFactories_Bean());
        beans.put("caVcVwVlDZ_P6RQZRxmhm2o3JnQ", new TLSDirConfig_caVwOsDfTO_G9YCRNyiux1d8XwM_Synthetic_Bean());
        beans.put("dIOoVX2bXE8BFwBfo7Gn6HTF6sM", new JacksonBuildTimeConfig_dIOoVX2bXE8BFwBfo7Gn6HTF6sM_Synthetic_Bean());
        beans.put("fgq_FXun49siR9bdzEmkjVl4x-w", new HealthCenterFilterConfig_fgq_FXun49siR9bdzEmkjVl4x_w_Synthetic_Bean());
        // Built from the Vert.x producer owner and the Vert.x synthetic bean; this mutiny bean is
        // in turn the second supplier of the mutiny event-bus bean put in addBeans5.
        beans.put("foVxcLITvi8310F4ECsEaBX0a0w", new VertxProducer_ProducerMethod_mutiny_1b770kSoqIT9CP_xCNF0x_c4wtM_Bean((Supplier)beans.get("0wi88W9XZ3x1f4JVI9ZRjPmtA1I"), (Supplier)beans.get("Wa8BliJmZ6bLsHmwm1PhPoNydzE")));
    }

    /**
     * Second step: reads keys from addBeans0, such as the database config and static-init values,
     * and many of the beans it puts are read by addBeans2 and later. Within it, the Kafka config
     * factory must precede the pre-serializer and Kafka manager, and the config producer must
     * precede the boolean-property producer at its end.
     */
    static void addBeans1(Map beans) {
        beans.put("gH_E3c7EJhc6yswxO7p7a4DQBXM", new KafkaRuntimeConfigProducer_Bean());
        beans.put("gQwoZWyYi2pvxLNi3Yx_uf1LyLQ", new CommandRestart_Bean());
        beans.put("hHkvlriVgWNqyoqIfm-YMVHlxSU", new ObjectMapperProducer_Bean());
        beans.put("likyhQF2T9dC9RdMdGqfE7mCn86", new KafkaTLSConfig_livarDS6I6uY7BhSiLfzA0wTh88_Synthetic_Bean());
        // Read back by the pre-serializer, the Kafka manager and the Debezium config factory, so
        // all three share this one factory built on the database config.
        beans.put("mcJulnfwcsn7SP-cPyVJo5UavQw", new KafkaConfigFactory_Bean((Supplier)beans.get("6f7txFcf9_PcyEZq2VleuI4Eb7c")));
        // Starts a chain: static-init values feed this interceptor, the interceptor feeds the
        // config producer owner, and that owner feeds six producer-method beans for boolean,
        // config, string, integer, optional and map properties.
        beans.put("n_nlcnbOE2DR3HKFMS-iFTk3T2U", new ConfigStaticInitCheckInterceptor_Bean((Supplier)beans.get("WxzLIHPHdOBXTdptDUEqyye3xzs")));
        beans.put("ne2cDK_VixaPGe31LlqNBBRYqVc", new QuarkusAsyncHealthCheckFactory_Bean((Supplier)beans.get("Wa8BliJmZ6bLsHmwm1PhPoNydzE")));
        beans.put("o1MBHElR4vQecZ_8g0oN6JNfaq0", new MetricsResource_Bean((Supplier)beans.get("6f7txFcf9_PcyEZq2VleuI4Eb7c")));
        beans.put("oEA4f9J_BXAfQ1437UdVHZKVrFi", new TLSConfig_oER0a5G_WJXlT6012FlBQUSXdTg_Synthetic_Bean());
        beans.put("ob2cqXkrubm2Y-whsz_1E55LYDI", new SmallRyeContextPropagationProvider_Bean());
        // The database info manager is shared by the database manager, the database info handler
        // and the config task.
        beans.put("p350JTiOonEhCJWAGSbPVZ_loB8", new DbInfoManager_Bean());
        beans.put("pxC-kLZ2zt2KgPAy-Du4MaIHBgc", new PreSerializer_Bean((Supplier)beans.get("mcJulnfwcsn7SP-cPyVJo5UavQw")));
        beans.put("sXxn_Q8sze_Q0Rj85AEZdyrhZbA", new OracleConfigFactory_Bean((Supplier)beans.get("6f7txFcf9_PcyEZq2VleuI4Eb7c")));
        beans.put("uudHioDggOfY29i0TH_KGcfVMoM", new InternalChannelRegistry_Bean());
        // The publication-name bean built from the database config is passed to both the Postgres
        // config factory and the database manager.
        beans.put("xZWAj7L_hph4jtY8LGRLSoEpXDk", new PgPubName_Bean((Supplier)beans.get("6f7txFcf9_PcyEZq2VleuI4Eb7c")));
        beans.put("-FKKGj8jNqWRkbSaLVoqeZ3rOqw", new VertxProducer_ProducerMethod_eventbus_khdKOBPEHxcGAqKhmZje6o9_6xg_Bean((Supplier)beans.get("0wi88W9XZ3x1f4JVI9ZRjPmtA1I"), (Supplier)beans.get("Wa8BliJmZ6bLsHmwm1PhPoNydzE")));
        // Collects four config entries from addBeans0 and this method
        // ("caVcVwVlDZ_P6RQZRxmhm2o3JnQ", "oEA4f9J_BXAfQ1437UdVHZKVrFi",
        // "1kZ-lW1fVxhjl37GtSIOS1eqJgB", "likyhQF2T9dC9RdMdGqfE7mCn86"). The result is a single
        // instance shared by the certificate service, both credential refreshers, the RW service
        // client factory and the providers.
        beans.put("03g2nybtPI8rQzh42WRxtSIu9Au", new CredentialConfigService_Bean((Supplier)beans.get("caVcVwVlDZ_P6RQZRxmhm2o3JnQ"), (Supplier)beans.get("oEA4f9J_BXAfQ1437UdVHZKVrFi"), (Supplier)beans.get("1kZ-lW1fVxhjl37GtSIOS1eqJgB"), (Supplier)beans.get("likyhQF2T9dC9RdMdGqfE7mCn86")));
        // Reads the current Vert.x request owner put in addBeans0; the current request producer
        // method in addBeans3 takes this bean as its second supplier.
        beans.put("B-Ula3shMCMDHaWGRCHMTrs1SVo", new CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_Bean((Supplier)beans.get("ZMes0Yo6HsWixdWYNWZOvMsRHzQ")));
        // Wraps the Kafka connector from addBeans0; the Kafka transactions factory in addBeans2
        // reads this service, making a chain that spans three steps.
        beans.put("Cu-5IQDxwoJ7OcZOvRAppivAUlU", new KafkaClientServiceImpl_Bean((Supplier)beans.get("ZE9sr9IXcNriB_d3s7LwCJTWJyg")));
        beans.put("FB76eFI5I5G2zvojhj-tnS_OrYI", new HealthCenterInterceptor_Bean((Supplier)beans.get("fgq_FXun49siR9bdzEmkjVl4x-w")));
        beans.put("UjsacJRnodSlXXdkHx_DsoC3HoA", new PgConfigFactory_Bean((Supplier)beans.get("6f7txFcf9_PcyEZq2VleuI4Eb7c"), (Supplier)beans.get("xZWAj7L_hph4jtY8LGRLSoEpXDk")));
        // Its three inputs (database config, publication-name bean, database info manager) are all
        // in the map by now; the database info handler just below and the config task in addBeans5
        // both read this manager.
        beans.put("ViBFa6-2RqxNSZKOnn8r_ERA_Zw", new DatabaseManager_Bean((Supplier)beans.get("6f7txFcf9_PcyEZq2VleuI4Eb7c"), (Supplier)beans.get("xZWAj7L_hph4jtY8LGRLSoEpXDk"), (Supplier)beans.get("p350JTiOonEhCJWAGSbPVZ_loB8")));
        beans.put("drqAZzOUhNvjkr5Qajh9qzRB4L0", new KafkaManager_Bean((Supplier)beans.get("mcJulnfwcsn7SP-cPyVJo5UavQw")));
        beans.put("iZGYwDBf1UldOm0SA3hiOVDTbQo", new ConfigProducer_Bean((Supplier)beans.get("n_nlcnbOE2DR3HKFMS-iFTk3T2U")));
        beans.put("kgjCaUbo6awDxGebWE8gRir7bbE", new DbInfoHandler_Bean((Supplier)beans.get("6f7txFcf9_PcyEZq2VleuI4Eb7c"), (Supplier)beans.get("ViBFa6-2RqxNSZKOnn8r_ERA_Zw"), (Supplier)beans.get("p350JTiOonEhCJWAGSbPVZ_loB8")));
        beans.put("kl7qHjKUjkpSn3PKckrUuWppy9s", new CertificateInfoService_Bean((Supplier)beans.get("03g2nybtPI8rQzh42WRxtSIu9Au")));
        // Six suppliers in constructor order: database config, Oracle factory, Postgres factory,
        // discovery info, Kafka config factory, Debezium config. Traced back, the Postgres factory
        // itself needs the publication-name bean, which needs the database config put in
        // addBeans0.
        beans.put("o0H7ZuRS1xJyPO3me61YfyiCJPw", new DebeziumConfigFactory_Bean((Supplier)beans.get("6f7txFcf9_PcyEZq2VleuI4Eb7c"), (Supplier)beans.get("sXxn_Q8sze_Q0Rj85AEZdyrhZbA"), (Supplier)beans.get("UjsacJRnodSlXXdkHx_DsoC3HoA"), (Supplier)beans.get("JNFkF1qTZCibt5m0Js85X3pRjU9"), (Supplier)beans.get("mcJulnfwcsn7SP-cPyVJo5UavQw"), (Supplier)beans.get("OaQFXDX8GL4psboZlHy6pMPnqyI")));
        // Takes discovery info first, then the credential config service; the credential refresher
        // factory in addBeans2 pairs this refresher with the appliance one.
        beans.put("pTPByWBVCSejJTQaL5Uo9K7dy_M", new AwsCredentialRefresher_Bean((Supplier)beans.get("JNFkF1qTZCibt5m0Js85X3pRjU9"), (Supplier)beans.get("03g2nybtPI8rQzh42WRxtSIu9Au")));
        // Built on the health center interceptor, which is built on the filter config from
        // addBeans0. The liveness, readiness and startup checks and the mediator manager all read
        // this same health center.
        beans.put("7h43KzvpHIdNPWHGGQFIgUslotw", new HealthCenter_Bean((Supplier)beans.get("FB76eFI5I5G2zvojhj-tnS_OrYI")));
        // Placed last here; its readers are the mediator manager, both observation decorators and
        // the metrics task, all in later steps.
        beans.put("C7-z9VomcZ-4mpIBJIN7wb4XuBw", new ConfigProducer_ProducerMethod_produceBooleanConfigProperty_vanAxwNEeXT5HCx4jOWn3otsCog_Bean((Supplier)beans.get("iZGYwDBf1UldOm0SA3hiOVDTbQo")));
    }

    /**
     * Third step: builds the chain string property, then RW service config, then client factory,
     * then default client, whose key seven later beans read. It also holds the one forward
     * reference, between the mediator manager and the wiring bean.
     */
    static void addBeans2(Map beans) {
        beans.put("Cpbmp8PpqVZ-9gJT2ESlyl9KDC8", new ConfigProducer_ProducerMethod_getConfig_n_zvTozRpf_PuPwlkTMGJziY82k_Bean((Supplier)beans.get("iZGYwDBf1UldOm0SA3hiOVDTbQo")));
        beans.put("SbLI_2TGoQd4TVD4bjtdtzUfpOU", new ConfigProducer_ProducerMethod_produceStringConfigProperty_Slb1_DO4BbQxgDjjOw2BuNv12_I_Bean((Supplier)beans.get("iZGYwDBf1UldOm0SA3hiOVDTbQo")));
        beans.put("bmigeGJuscu33-D0CLn30uXUmZ4", new ConfigProducer_ProducerMethod_getIntegerValue_dhQE7qVWDdkn_iwoTirb1GnLaWs_Bean((Supplier)beans.get("iZGYwDBf1UldOm0SA3hiOVDTbQo")));
        beans.put("cWVrN3RYPrPQJsseWXq4P-RJ4u8", new ConfigProducer_ProducerMethod_produceOptionalConfigProperty_VHm2mWLGhAnq75zRt_BWyTWu_IE_Bean((Supplier)beans.get("iZGYwDBf1UldOm0SA3hiOVDTbQo")));
        beans.put("fx83MsIhoRXttb48UprZQfHsyro", new RWServiceConfig_Bean((Supplier)beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU")));
        // Takes the Kafka runtime config owner, the config producer method and the application
        // config; the Kafka admin client in addBeans4 is built from this bean.
        beans.put("q1X_LHbWmXS4vl0YdHoI4XhKLF0", new KafkaRuntimeConfigProducer_ProducerMethod_createKafkaRuntimeConfig_VzcC8CdA4ZIN2S227pAbEVHVF_c_Bean((Supplier)beans.get("gH_E3c7EJhc6yswxO7p7a4DQBXM"), (Supplier)beans.get("Cpbmp8PpqVZ-9gJT2ESlyl9KDC8"), (Supplier)beans.get("PzA9m1N0Re--jPxYtof1nNAlZmk")));
        // Takes the string property producer, the credential config service and the RW service
        // config, in that order; the default-client producer method just below reads this factory.
        beans.put("dodbngfmNHAY-ByJoC_aIzpPQNY", new RWServiceClientFactory_Bean((Supplier)beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU"), (Supplier)beans.get("03g2nybtPI8rQzh42WRxtSIu9Au"), (Supplier)beans.get("fx83MsIhoRXttb48UprZQfHsyro")));
        // The default RW client bean is read by the appliance refresher, the Debezium consumer
        // manager, the publish-database-info command and the register, database info, config and
        // status tasks.
        beans.put("sS9PGkyJhsvgDMe8UrN2Bu-6n_A", new RWServiceClientFactory_ProducerMethod_defaultRWServiceClient_JN_Co2JWOSJzGc7uNZX066_Cm6I_Bean((Supplier)beans.get("dodbngfmNHAY-ByJoC_aIzpPQNY")));
        // Here the client supplier comes before discovery info, the reverse of how the AWS
        // refresher orders its two arguments; each constructor is positional.
        beans.put("9bWhYOUNNOaLKmN2ucxMFNXLW6B", new ApplianceCredentialRefresher_Bean((Supplier)beans.get("sS9PGkyJhsvgDMe8UrN2Bu-6n_A"), (Supplier)beans.get("JNFkF1qTZCibt5m0Js85X3pRjU9")));
        // Six suppliers: Debezium config factory, database config, Kafka manager, connector status
        // manager, default RW client and pre-serializer, gathered from three earlier steps. The
        // config task in addBeans5 reads this manager.
        beans.put("A3YxgDC4hUzy1LdLuwHBKI2_sK0", new DebeziumConsumerManager_Bean((Supplier)beans.get("o0H7ZuRS1xJyPO3me61YfyiCJPw"), (Supplier)beans.get("6f7txFcf9_PcyEZq2VleuI4Eb7c"), (Supplier)beans.get("drqAZzOUhNvjkr5Qajh9qzRB4L0"), (Supplier)beans.get("1nUS_b9ujcEDSDOioGx9HL0xCYU"), (Supplier)beans.get("sS9PGkyJhsvgDMe8UrN2Bu-6n_A"), (Supplier)beans.get("pxC-kLZ2zt2KgPAy-Du4MaIHBgc")));
        // Receives the AWS refresher first and the appliance refresher second, both already in the
        // map.
        beans.put("NsdTcCnFBAv6e0PdOvyzb7Ko4rl", new CredentialRefresherFactory_Bean((Supplier)beans.get("pTPByWBVCSejJTQaL5Uo9K7dy_M"), (Supplier)beans.get("9bWhYOUNNOaLKmN2ucxMFNXLW6B")));
        beans.put("hoZtojoBBe0Ay09dqKdOlqj5Lds", new CommandPublishDbInfo_Bean((Supplier)beans.get("sS9PGkyJhsvgDMe8UrN2Bu-6n_A"), (Supplier)beans.get("kgjCaUbo6awDxGebWE8gRir7bbE"), (Supplier)beans.get("6f7txFcf9_PcyEZq2VleuI4Eb7c")));
        // The command factory combines the publish-database-info command just above with the
        // restart command from addBeans1.
        beans.put("7MF2sgugq1yByRCLTcCtIT9paV0", new CommandFactory_Bean((Supplier)beans.get("hoZtojoBBe0Ay09dqKdOlqj5Lds"), (Supplier)beans.get("gQwoZWyYi2pvxLNi3Yx_uf1LyLQ")));
        // The wiring bean is registered after this one, so it is resolved lazily from the map.
        beans.put("AAOJuq1HhC_gf6xDVaX1k2Y_6dk", new MediatorManager_Bean((Supplier)beans.get("7h43KzvpHIdNPWHGGQFIgUslotw"), (Supplier)beans.get("3KPRd_jLUneGpvjRuZ1O_-uip3E"), (Supplier)beans.get("uudHioDggOfY29i0TH_KGcfVMoM"), (Supplier)beans.get("C7-z9VomcZ-4mpIBJIN7wb4XuBw"), new MapValueSupplier(beans, "m4BFYQJsD9v5Y1wCGllNnIu-Bsg"), (Supplier)beans.get("SRiXm6-v97qVkRmojycU6frQycU")));
        // The wiring bean reads the mediator manager directly, which exists by now, closing the
        // cycle in this direction. The integer property producer is passed twice, once for each
        // constructor parameter that resolves to it.
        beans.put("m4BFYQJsD9v5Y1wCGllNnIu-Bsg", new Wiring_Bean((Supplier)beans.get("bmigeGJuscu33-D0CLn30uXUmZ4"), (Supplier)beans.get("bmigeGJuscu33-D0CLn30uXUmZ4"), (Supplier)beans.get("AAOJuq1HhC_gf6xDVaX1k2Y_6dk")));
        beans.put("0UA-M5ZSf6xq-9qMDnDkH9NAEH8", new OutgoingInterceptorDecorator_Bean());
        beans.put("159jMFmP5NLRlGgc217Lu4vDQOk", new KafkaCheckpointCommit$Factory_Bean());
        // Five suppliers: database config, region config, task interval config, default RW client
        // and the event-bus producer from addBeans1.
        beans.put("3OA_BHNM4Lb6Eu1_2dVqfH1RJwg", new RegisterTask_Bean((Supplier)beans.get("6f7txFcf9_PcyEZq2VleuI4Eb7c"), (Supplier)beans.get("H9tl7cjgaIscROJIpVvjgIs5LfY"), (Supplier)beans.get("NaIs3EzrJPe6qrkfH0lxqKGYFak"), (Supplier)beans.get("sS9PGkyJhsvgDMe8UrN2Bu-6n_A"), (Supplier)beans.get("-FKKGj8jNqWRkbSaLVoqeZ3rOqw")));
        beans.put("45amFsmjYOWmkiZNzau51qXx5aw", new TlsConfigurationRegistry_45amFsmjYOWmkiZNzau51qXx5aw_Synthetic_Bean());
        // The internal channel registry read here is the same instance given to the mediator
        // manager, both observation decorators, the Kafka transactions and request-reply factories
        // and the contextual emitter factory.
        beans.put("4Kvwuoih7CyyaTZ6QkqYWAG6hAg", new PausableChannelDecorator_Bean((Supplier)beans.get("uudHioDggOfY29i0TH_KGcfVMoM")));
        beans.put("6y09WOnK_6LeNb3BAcRi7CAiLds", new FileCheckpointStateStore$Factory_Bean());
        // Takes the integer property producer, while the UUID handler just below takes no
        // arguments.
        beans.put("7QUJ3LcQnYCDdrctEKb4m-mcGrw", new BytesCorrelationIdHandler_Bean((Supplier)beans.get("bmigeGJuscu33-D0CLn30uXUmZ4")));
        beans.put("7_JYDu0lPHDGZayYVhdphzXWynY", new UUIDCorrelationIdHandler_Bean());
        beans.put("8E1DextsDYvcoorm046ap8jZevU", new BasicAuthenticationMechanism_8E1DextsDYvcoorm046ap8jZevU_Synthetic_Bean());
        // The Local provider takes CredentialConfigService, DiscoveryInfo, RWServiceConfig; the
        // Appliance and AWS providers take the first two the other way round. The constructors are
        // positional, so each put keeps its own bean's order.
        beans.put("99TDFlcDSL1ooCCog9mMwAi_O1M", new LocalProvider_Bean((Supplier)beans.get("03g2nybtPI8rQzh42WRxtSIu9Au"), (Supplier)beans.get("JNFkF1qTZCibt5m0Js85X3pRjU9"), (Supplier)beans.get("fx83MsIhoRXttb48UprZQfHsyro")));
        beans.put("9Fdfkls0jut9YUt_34jzIx8swzE", new ObjectMapperProducer_ProducerMethod_objectMapper_KgqnG0Hv0d6QYgKd_v_HRXlW39Y_Bean((Supplier)beans.get("hHkvlriVgWNqyoqIfm-YMVHlxSU")));
        beans.put("A5MXmZq84WpdGDzwXrBfMdDdilc", new HttpServer_A5MXmZq84WpdGDzwXrBfMdDdilc_Synthetic_Bean());
        // The plain observation decorator in addBeans3 takes the same two suppliers in the same
        // order: boolean property producer, then channel registry.
        beans.put("BJVXTNiXPRB0g3HTRwxKEdi0vb8", new OutgoingObservationDecorator_Bean((Supplier)beans.get("C7-z9VomcZ-4mpIBJIN7wb4XuBw"), (Supplier)beans.get("uudHioDggOfY29i0TH_KGcfVMoM")));
        beans.put("DBxvCbEpIOWisg2lKSnnizB7Lrk", new KafkaTransactionsFactory_Bean((Supplier)beans.get("uudHioDggOfY29i0TH_KGcfVMoM"), (Supplier)beans.get("Cu-5IQDxwoJ7OcZOvRAppivAUlU")));
        beans.put("Dkhr4APTliV4ig_MYDqT4tOYcUM", new SmallRyeReactiveMessagingLivenessCheck_Bean((Supplier)beans.get("7h43KzvpHIdNPWHGGQFIgUslotw")));
    }

    /**
     * Fourth step: every get here reads a key from addBeans0 through addBeans2, such as the
     * mediator manager for the lifecycle bean and the appliance refresher and certificate service
     * for the local file uploader.
     */
    static void addBeans3(Map beans) {
        beans.put("E42Q-9bG9cz9gpyYGbV-y3b9VsQ", new ConnectorContextPropagationDecorator_Bean((Supplier)beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")));
        beans.put("EAKkhqZXXNm5yEWSKZmfxx40qz8", new ObservationDecorator_Bean((Supplier)beans.get("C7-z9VomcZ-4mpIBJIN7wb4XuBw"), (Supplier)beans.get("uudHioDggOfY29i0TH_KGcfVMoM")));
        beans.put("EBmFWlelz8TU5T5aHQ2gFY5LDCE", new HealthRegistries_Bean());
        // All three inputs come from addBeans0: user transaction, transaction manager and
        // transaction manager configuration.
        beans.put("Eal2KzLEQkBmS8kZbPK6P5s6A0k", new RequestScopedTransaction_Bean((Supplier)beans.get("WJuZ7nuwjHLPcOMorj5s-Avd4-Q"), (Supplier)beans.get("XZn1aFYD-9DumRnDI9f7_3MlpDg"), (Supplier)beans.get("6T4op1mTgWV7pbWPXKE1Nd_ssFg")));
        beans.put("EkMzsm_gmCE92NIJ57LNE_YW7g0", new HttpCertificateUpdateEventListener_Bean());
        beans.put("FVlUMJrMTc7IXgJB2IHWIGDyv8o", new KafkaRequestReplyFactory_Bean((Supplier)beans.get("uudHioDggOfY29i0TH_KGcfVMoM"), (Supplier)beans.get("Cj6MEftNyGUF3iHkPZO8uENK4hA"), (Supplier)beans.get("JCL6nBwxj4ka9jmqv-rfE2pkCOc")));
        beans.put("Fqlhu-qeebmS9ZrGAP8trpUsCB0", new KafkaIgnoreCommit$Factory_Bean());
        beans.put("GBAC5MMKXb54uH9heuMJ3uAklGU", new ContextDecorator_Bean());
        beans.put("GbvAouebmKDi4Y0J3k71ympBwvw", new KafkaIgnoreFailure$Factory_Bean());
        // Discovery info, appliance refresher and certificate service, in that order; the
        // appliance file uploader in addBeans4 takes the same three in the same order, while the
        // AWS uploader takes none.
        beans.put("Ghcb0ayi6qrIgUvaPZS_ILBxWEU", new LocalFileUploader_Bean((Supplier)beans.get("JNFkF1qTZCibt5m0Js85X3pRjU9"), (Supplier)beans.get("9bWhYOUNNOaLKmN2ucxMFNXLW6B"), (Supplier)beans.get("kl7qHjKUjkpSn3PKckrUuWppy9s")));
        beans.put("GmZEhoO7TWfgjaVOAj3fHO9IsnA", new SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_Bean());
        beans.put("HjAUArDcaU-IzX2Ffl7ZTUUGN6M", new SmallRyeReactiveMessagingLifecycle_Bean((Supplier)beans.get("AAOJuq1HhC_gf6xDVaX1k2Y_6dk")));
        beans.put("HoloyRKqQfx4B1us3lqGy8QorUw", new ConsumerRecordsConverter_Bean());
        beans.put("JRBsp3iQAiBCH1cpVdw1T_zBYtA", new KafkaDeadLetterSerializationHandler_Bean());
        beans.put("JkBcXElTGyP-v623TR_7p7CMc2w", new VertxHybridPoolObjectMapperCustomizer_Bean());
        // Both constructor parameters receive the same string property producer supplier.
        beans.put("K1tXScq97ZURDmNcsvCu6fB7ILM", new JacksonDateTimeCustomizer_Bean((Supplier)beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU"), (Supplier)beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU")));
        beans.put("Keu8V-AcqNtJj-lPHDgHQaHRxgA", new WorkerPoolRegistry_Bean());
        beans.put("LhJFIi-PSJShMai1OQ76F6hgs1k", new SmallRyeReactiveMessagingReadinessCheck_Bean((Supplier)beans.get("7h43KzvpHIdNPWHGGQFIgUslotw")));
        beans.put("MDHmTztlPqFm6aGAS0zF4i4D9_c", new FipsProvider_Bean());
        beans.put("MY_Spvu7SC-rmjRjdovCnO9KMZg", new DataSourceSupport_MY_Spvu7SC_rmjRjdovCnO9KMZg_Synthetic_Bean());
        beans.put("Md1Ceb432nXR19L0km7KIenFFxw", new ConfigProducer_ProducerMethod_producesMapConfigProperty_0Od_WVU7pI9RqY7VqkP293rSx28_Bean((Supplier)beans.get("iZGYwDBf1UldOm0SA3hiOVDTbQo")));
        // Combines the current request owner from addBeans0 with the current Vert.x request
        // producer method from addBeans1.
        beans.put("MwQBdZVa7qXkttunPJUnI2rPEEI", new CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_Bean((Supplier)beans.get("TwJ1AFaaKtVBzc5SZrPBvXM671o"), (Supplier)beans.get("B-Ula3shMCMDHaWGRCHMTrs1SVo")));
        beans.put("OxREsa3GlxmBcTd-CE3FTUTI3AU", new OracleAgroalConnectionConfigurer_Bean());
        beans.put("P6_JfdNzHSPNY2roCrXTmA9owUY", new RollbackOnConnectionClosePoolInterceptor_Bean());
        beans.put("Qp5--KZN3r0C5lHJAGcfHNuHXFY", new KafkaThrottledLatestProcessedCommit$Factory_Bean());
        // The dead-letter queue factory and the delayed retry topic factory in addBeans4 both read
        // the Kafka CDI events bean.
        beans.put("RV_XPQZkrKO8K6nR54Po8UG_4s8", new KafkaDeadLetterQueue$Factory_Bean((Supplier)beans.get("JCL6nBwxj4ka9jmqv-rfE2pkCOc")));
        beans.put("RcAp20w2Xh2zx2cKsX-zwTfXFg4", new AWSFileUploader_Bean());
        beans.put("T9byBCyGq-DYxZC5QEuWKksx1dY", new GenericPayloadConverter_Bean());
        // The null-character and special-column-name transformations share the one transformation
        // config bean from addBeans0.
        beans.put("TYgKi25hV1HuQWv_44xtL3H2fd4", new NullCharacterTransformation_Bean((Supplier)beans.get("_qWF-z_EBK0uCE1f7pUz6hFmcjs")));
        beans.put("TZg9rHz22SOIOLq3bAuRQtKmI5E", new IncomingInterceptorDecorator_Bean());
    }

    /**
     * Fifth step: reads only keys from earlier steps, such as the Kafka runtime config for the
     * admin client and the async health check factory for the health reporter.
     */
    static void addBeans4(Map beans) {
        beans.put("TmYLyHEFeaEGhGjzmfxqE3BYyzQ", new KafkaFailStop$Factory_Bean());
        beans.put("Uyu9mq0-D6ixYFVFJgrT7Hx29ew", new DataSourceHealthCheck_Bean());
        beans.put("V7cOR0tXIgOG1H18d_QWYVBiFI8", new MutinyEmitterFactoryImpl_Bean());
        beans.put("VLhqURSS9KccvdUiGcoxJvNN78c", new KafkaLatestCommit$Factory_Bean());
        beans.put("VtSEB_uKB76BsRbLO5PEbp9HOjA", new ApplianceProvider_Bean((Supplier)beans.get("JNFkF1qTZCibt5m0Js85X3pRjU9"), (Supplier)beans.get("03g2nybtPI8rQzh42WRxtSIu9Au"), (Supplier)beans.get("fx83MsIhoRXttb48UprZQfHsyro")));
        beans.put("W1kbKu5uprev71-LBF2836pbwyQ", new SpecialColumnNameTransformation_Bean((Supplier)beans.get("_qWF-z_EBK0uCE1f7pUz6hFmcjs")));
        beans.put("a3b9G5N0ykJYNK_I4Ykk8EyknTI", new EventLoopGroup_a3b9G5N0ykJYNK_I4Ykk8EyknTI_Synthetic_Bean());
        beans.put("adT5DWxtNRJyp_QakOb1UvLuyEw", new ConsumerRecordConverter_Bean());
        beans.put("aq0OJlmpPGX8Poat3oGK_mH0NZc", new SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_aq0OJlmpPGX8Poat3oGK_mH0NZc_Synthetic_Bean());
        beans.put("ayuefFp3A8ZYjjqm4y7TSxCrUfQ", new KeyValueFromKafkaRecordExtractor_Bean());
        beans.put("bpC3m57_wcOmJxPtpxa4MZfCqIo", new PostgreSQLAgroalConnectionConfigurer_Bean());
        // Reads the connector factories bean put in addBeans0.
        beans.put("dKROST--gs1NJn9PCmUvX7JihpE", new ConfiguredChannelFactory_Bean((Supplier)beans.get("aJ8q_EfOTRKCvG3Av_Rj3u0fObE")));
        beans.put("eMkKypdAUJXXFO8LPP4pr849w28", new DbInfoTask_Bean((Supplier)beans.get("NaIs3EzrJPe6qrkfH0lxqKGYFak"), (Supplier)beans.get("6f7txFcf9_PcyEZq2VleuI4Eb7c"), (Supplier)beans.get("sS9PGkyJhsvgDMe8UrN2Bu-6n_A"), (Supplier)beans.get("kgjCaUbo6awDxGebWE8gRir7bbE"), (Supplier)beans.get("-FKKGj8jNqWRkbSaLVoqeZ3rOqw")));
        beans.put("hh-DombErEfoFS8YN4k9lXl8TK4", new SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_CXanFCUDqo_iyJu37z8mE6Hx6SE_Bean((Supplier)beans.get("ob2cqXkrubm2Y-whsz_1E55LYDI")));
        beans.put("iCwbIxQhKG6hpmw1f7ZZila3WG0", new AwsProvider_Bean((Supplier)beans.get("JNFkF1qTZCibt5m0Js85X3pRjU9"), (Supplier)beans.get("03g2nybtPI8rQzh42WRxtSIu9Au"), (Supplier)beans.get("fx83MsIhoRXttb48UprZQfHsyro")));
        beans.put("jH02HPkgbWA2gookxjzfo6KQ5yg", new EmitterFactoryImpl_Bean());
        beans.put("jcWMwRKAZbXLN6lZ21FeueWFCU8", new ConfigurationCustomizer_Bean((Supplier)beans.get("dIOoVX2bXE8BFwBfo7Gn6HTF6sM"), (Supplier)beans.get("7CdlftOjU7bn-NS0rAbXVTF2YfA")));
        beans.put("k60Zh-iFUil8S8RSXJeQCHHp7bE", new ResourceIdEnvVarChecker_Bean());
        beans.put("kvHDo4zTYet60nqf5jJO26V0iuE", new EventLoopGroup_kvHDo4zTYet60nqf5jJO26V0iuE_Synthetic_Bean());
        beans.put("lKrU7H4VCwlFgBDLPYyeR3Jq45w", new ContextualEmitterFactory_Bean((Supplier)beans.get("uudHioDggOfY29i0TH_KGcfVMoM")));
        beans.put("lmEKIG6swx5tqVnzBfhCqyhD0w0", new NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_bBrh9sABV2TvKl0YN2UrqpBUvbU_Bean((Supplier)beans.get("SOYpzBcoriFO7iRRNVTq1bygrMA")));
        beans.put("nGQSPoU0mrMYWLu586fbJU5BNwI", new Object_nGQSPoU0mrMYWLu586fbJU5BNwI_Synthetic_Bean());
        beans.put("ocDQnvVQJhSRTbi_RSh-4yYu0YY", new KafkaConfigCustomizer_Bean());
        // Built on the Kafka runtime config producer method, which itself depends on three beans
        // from addBeans0 and addBeans2.
        beans.put("ou2f3xgO1wuSgp_WNxOwuvnb9VU", new KafkaAdminClient_Bean((Supplier)beans.get("q1X_LHbWmXS4vl0YdHoI4XhKLF0")));
        beans.put("q1EQ-irdKggmsA5A6E-2uHOXPic", new HealthResource_Bean());
        beans.put("qSD5puJxMPQu3mSrY9NIPIQTkVE", new LegacyEmitterFactoryImpl_Bean());
        beans.put("sl_DSN-9gJBEmtdYaYvHWDvti8I", new ApplianceFileUploader_Bean((Supplier)beans.get("JNFkF1qTZCibt5m0Js85X3pRjU9"), (Supplier)beans.get("9bWhYOUNNOaLKmN2ucxMFNXLW6B"), (Supplier)beans.get("kl7qHjKUjkpSn3PKckrUuWppy9s")));
        // Reads the async health check factory from addBeans1, which was built on the Vert.x
        // synthetic bean.
        beans.put("tU9uQTc-JBRNPlFglBPEHSNymeU", new SmallRyeHealthReporter_Bean((Supplier)beans.get("ne2cDK_VixaPGe31LlqNBBRYqVc")));
        beans.put("uJMAPGbqe6k5D6_uNBURAbMBQS4", new KafkaDelayedRetryTopic$Factory_Bean((Supplier)beans.get("JCL6nBwxj4ka9jmqv-rfE2pkCOc")));
        beans.put("uL7i3Nx1-FkVfxQ4Ta9tyUfGpkQ", new RegisterSerializersAndDeserializersCustomizer_Bean());
    }

    /**
     * Last step: its two beans with the widest reach, the config task and the mutiny event bus,
     * read keys put across addBeans0 to addBeans2, so it must follow all of them.
     */
    static void addBeans5(Map beans) {
        // Thirteen suppliers in constructor order: string property, task interval, database
        // config, default RW client, discovery info, Debezium consumer manager, credential
        // refresher factory, command factory, database manager, database info manager, connector
        // status manager, region config and event bus.
        beans.put("ucW0vQaNPX2cqUAdKm8MzL3EScA", new ConfigTask_Bean((Supplier)beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU"), (Supplier)beans.get("NaIs3EzrJPe6qrkfH0lxqKGYFak"), (Supplier)beans.get("6f7txFcf9_PcyEZq2VleuI4Eb7c"), (Supplier)beans.get("sS9PGkyJhsvgDMe8UrN2Bu-6n_A"), (Supplier)beans.get("JNFkF1qTZCibt5m0Js85X3pRjU9"), (Supplier)beans.get("A3YxgDC4hUzy1LdLuwHBKI2_sK0"), (Supplier)beans.get("NsdTcCnFBAv6e0PdOvyzb7Ko4rl"), (Supplier)beans.get("7MF2sgugq1yByRCLTcCtIT9paV0"), (Supplier)beans.get("ViBFa6-2RqxNSZKOnn8r_ERA_Zw"), (Supplier)beans.get("p350JTiOonEhCJWAGSbPVZ_loB8"), (Supplier)beans.get("1nUS_b9ujcEDSDOioGx9HL0xCYU"), (Supplier)beans.get("H9tl7cjgaIscROJIpVvjgIs5LfY"), (Supplier)beans.get("-FKKGj8jNqWRkbSaLVoqeZ3rOqw")));
        beans.put("vNW1kPsra8rlm9ht4beAKd9l8FI", new DefaultAsyncObserverExceptionHandler_Bean());
        beans.put("veBmWxpAWDhrj9mSG5v90qjciOs", new SmallRyeReactiveMessagingStartupCheck_Bean((Supplier)beans.get("7h43KzvpHIdNPWHGGQFIgUslotw")));
        // Takes task interval config, default RW client, database config and the connector status
        // manager also given to the Debezium consumer manager and config task.
        beans.put("wB00xYtFNLEd-NM_OGlkmAKux-k", new StatusTask_Bean((Supplier)beans.get("NaIs3EzrJPe6qrkfH0lxqKGYFak"), (Supplier)beans.get("sS9PGkyJhsvgDMe8UrN2Bu-6n_A"), (Supplier)beans.get("6f7txFcf9_PcyEZq2VleuI4Eb7c"), (Supplier)beans.get("1nUS_b9ujcEDSDOioGx9HL0xCYU")));
        beans.put("wSCUtUqFeD_yXgzZhAmN1N5RwlU", new JtaContextProvider$LifecycleManager_Bean());
        // Takes the boolean property producer, task interval, metrics resource, Kafka manager and
        // discovery info; the metrics resource and Kafka manager were both built in addBeans1.
        beans.put("ww1_Yxo9EtHSDgSDIXTz1oA7CCw", new MetricsTask_Bean((Supplier)beans.get("C7-z9VomcZ-4mpIBJIN7wb4XuBw"), (Supplier)beans.get("NaIs3EzrJPe6qrkfH0lxqKGYFak"), (Supplier)beans.get("o1MBHElR4vQecZ_8g0oN6JNfaq0"), (Supplier)beans.get("drqAZzOUhNvjkr5Qajh9qzRB4L0"), (Supplier)beans.get("JNFkF1qTZCibt5m0Js85X3pRjU9")));
        beans.put("xCLCDU8snsCILE1gjeVwq51pNh8", new ValueRegistry_xCLCDU8snsCILE1gjeVwq51pNh8_Synthetic_Bean());
        beans.put("zRnOu107CWO-b2XL7P5W0tLVx9k", new RecordConverter_Bean());
        // Reads the Vert.x producer owner and the mutiny bean put in addBeans0.
        beans.put("zWZ2Rb7zw1WHJoHcfmT7vACgo3Q", new VertxProducer_ProducerMethod_mutinyEventBus_Zfz34fPj7emiL2kcpwNmuVZMeq0_Bean((Supplier)beans.get("0wi88W9XZ3x1f4JVI9ZRjPmtA1I"), (Supplier)beans.get("foVxcLITvi8310F4ECsEaBX0a0w")));
    }
}
