/*
 * Builds one observer method object per listed observer and appends them to the shared list in a
 * fixed order. Most constructors receive the Supplier of their declaring bean, looked up in the
 * beans map by identifier and cast raw. The three Synthetic observers take no argument. Every bean
 * must already be in the map, because a missing key returns null, and the cast passes that null
 * straight into the observer's constructor.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;

import java.util.List;
import java.util.Map;

public final class Default_ComponentsProvider_addObservers0 {

    static void addObservers0(Map<String, InjectableBean<?>> beans,
            List<InjectableObserverMethod<?>> observers) {
        // The application's config, status, register, metrics and database-info tasks each add a
        // start or stop observer to this list, wired to their own bean's supplier.
        observers.add(new com.melrinia.transporter.cdcreader.task.configtask.ConfigTask_Observer_onStop_18GJJuXCtP188FSO0TyKHa3jaRA(
                (java.util.function.Supplier) beans.get("ucW0vQaNPX2cqUAdKm8MzL3EScA")));
        // Synthetic observers are built with no bean supplier at all.
        observers.add(new io.quarkus.registry.ValueRegistry_Observer_Synthetic_6RtMyXaDvLofYbpS_9V2L4ywF_c());
        observers.add(new com.melrinia.transporter.cdcreader.task.StatusTask_Observer_onStop_9eY5LxQBG3EHX1VKjMZvV28aPAI(
                (java.util.function.Supplier) beans.get("wB00xYtFNLEd-NM_OGlkmAKux-k")));
        observers.add(new io.smallrye.reactive.messaging.providers.connectors.WorkerPoolRegistry_Observer_terminate_A0j3XMBEmxcNSyuUVvK_IlYnIvo(
                (java.util.function.Supplier) beans.get("Keu8V-AcqNtJj-lPHDgHQaHRxgA")));
        observers.add(new com.melrinia.transporter.cdcreader.task.RegisterTask_Observer_onStart_BiyYXs_EAjdYnhDE41frXds0AtY(
                (java.util.function.Supplier) beans.get("3OA_BHNM4Lb6Eu1_2dVqfH1RJwg")));
        observers.add(new io.quarkus.vertx.http.HttpServer_Observer_Synthetic_GzX3A3uZTmK2_Wq3MjpgICySfvc());
        observers.add(new io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingLifecycle_Observer_onApplicationStart_JSJcBUQWq_sOCsdRnImWMl3KQNE(
                (java.util.function.Supplier) beans.get("HjAUArDcaU-IzX2Ffl7ZTUUGN6M")));
        observers.add(new io.quarkus.vertx.runtime.VertxProducer_Observer_undeployVerticles_Noy2TPiVm2neZ4MO9htclxRbcRw(
                (java.util.function.Supplier) beans.get("0wi88W9XZ3x1f4JVI9ZRjPmtA1I")));
        observers.add(new io.quarkus.vertx.http.runtime.HttpCertificateUpdateEventListener_Observer_onCertificateUpdate_PNthNkza85FI4cIOp3Ia0JZ_ilM(
                (java.util.function.Supplier) beans.get("EkMzsm_gmCE92NIJ57LNE_YW7g0")));
        observers.add(new com.melrinia.transporter.commonlib.configparser.tlsconfig.CredentialConfigService_Observer_Synthetic_QZuoT5_Ha_6xoJ7H11HV9zV2eZY());
        observers.add(new com.melrinia.transporter.cdcreader.task.MetricsTask_Observer_onStop_RdpcgJp5jRn_eCBUu4byw7OIeWU(
                (java.util.function.Supplier) beans.get("ww1_Yxo9EtHSDgSDIXTz1oA7CCw")));
        observers.add(new io.smallrye.reactive.messaging.kafka.KafkaConnector_Observer_terminate_VdTMSpq6KfKJmCTOjTioeuDzvgk(
                (java.util.function.Supplier) beans.get("ZE9sr9IXcNriB_d3s7LwCJTWJyg")));
        observers.add(new com.melrinia.transporter.cdcreader.task.DbInfoTask_Observer_onStop_Y12dSbInUPB6oeXmTYb0PblguW0(
                (java.util.function.Supplier) beans.get("eMkKypdAUJXXFO8LPP4pr849w28")));
        observers.add(new com.melrinia.transporter.commonlib.FipsProvider_Observer_onStart_cCAwKfbO0TWOkhEXm6ueQa3_leY(
                (java.util.function.Supplier) beans.get("MDHmTztlPqFm6aGAS0zF4i4D9_c")));
        // The key matches ConfigStaticInitValues_Bean.getIdentifier. Because that bean's get
        // returns the bean itself, this observer holds the bean rather than a
        // ConfigStaticInitValues instance.
        observers.add(new io.quarkus.arc.runtime.ConfigStaticInitValues_Observer_onStart_fdhd3Q2CPu5KfpwUMYn5Ol6axJU(
                (java.util.function.Supplier) beans.get("WxzLIHPHdOBXTdptDUEqyye3xzs")));
        observers.add(new io.quarkus.smallrye.reactivemessaging.runtime.QuarkusWorkerPoolRegistry_Observer_terminate_j4FkYhbpG6B_KFrLlnLs2hxaCRI(
                (java.util.function.Supplier) beans.get("SRiXm6-v97qVkRmojycU6frQycU")));
        observers.add(new com.melrinia.transporter.commonlib.configparser.ResourceIdEnvVarChecker_Observer_onStart_jI8uAp8AxnxjvyaH3oaT5d3nmTU(
                (java.util.function.Supplier) beans.get("k60Zh-iFUil8S8RSXJeQCHHp7bE")));
        // The static-init observer takes three suppliers. It shares the first key with the
        // onApplicationStart observer and the third with QuarkusWorkerPoolRegistry's terminate
        // observer, so several observers reach the same beans.
        observers.add(new io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingLifecycle_Observer_onStaticInit_oANLwV63fzW9LQ8D3qmwahDGJhg(
                (java.util.function.Supplier) beans.get("HjAUArDcaU-IzX2Ffl7ZTUUGN6M"), (java.util.function.Supplier) beans.get("aq0OJlmpPGX8Poat3oGK_mH0NZc"), (java.util.function.Supplier) beans.get("SRiXm6-v97qVkRmojycU6frQycU")));
        // Database and execution-holder observers come last. List order follows these add calls
        // exactly.
        observers.add(new com.melrinia.transporter.cdcreader.db.DatabaseManager_Observer_onStop_qIipCnR0uFY_Cve4D0jp8vQl8Nc(
                (java.util.function.Supplier) beans.get("ViBFa6-2RqxNSZKOnn8r_ERA_Zw")));
        observers.add(new io.smallrye.reactive.messaging.providers.connectors.ExecutionHolder_Observer_terminate_z2iQt1a3Gp7m_AoPpBPSc0aXEQk(
                (java.util.function.Supplier) beans.get("Cj6MEftNyGUF3iHkPZO8uENK4hA")));
    }
}
