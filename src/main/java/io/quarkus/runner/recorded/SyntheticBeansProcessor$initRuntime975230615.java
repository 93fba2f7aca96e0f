/*
 * Registers the runtime-init synthetic beans. For each of fourteen context values it asks
 * ArcRecorder.createFunction for a creator function and stores that function under a new proxykey.
 * It then builds a map from bean identifiers to those functions and passes the map to
 * initRuntimeSupplierBeans. Every value it reads must already be in the StartupContext. So it runs
 * after the steps that store them: proxykey68 from ThreadPoolSetup.createExecutor, proxykey71 from
 * SmallRyeContextPropagationProcessor.build, proxykey16 from ValueRegistryProcessor.runtimeInfo
 * and proxykey11 from ValueRegistryProcessor.valueRegistry.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    @SuppressWarnings("unchecked")
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(final StartupContext context, Object[] args) {

        final ArcRecorder rec = new ArcRecorder();
        // The command-line arguments are stored under a named key rather than a proxykey, and the
        // function built from them goes to proxykey103.
        final Object function87 = rec
                .createFunction(((java.util.function.Supplier) context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args")));

        context.putValue("proxykey103", function87);
        final Object function90 = rec.createFunction(((java.util.function.Supplier) context.getValue("proxykey11")));

        context.putValue("proxykey106", function90);
        final Object function91 = rec.createFunction(((java.util.function.Supplier) context.getValue("proxykey16")));

        context.putValue("proxykey108", function91);
        final Object function92 = rec.createFunction(((java.util.function.Supplier) context.getValue("proxykey20")));

        context.putValue("proxykey109", function92);
        final Object function93 = rec.createFunction(((java.util.function.Supplier) context.getValue("proxykey56")));

        context.putValue("proxykey110", function93);
        // This value is cast to RuntimeValue instead of Supplier, so proxykey64 must hold a
        // RuntimeValue or the cast throws ClassCastException. The same holds for proxykey80 and
        // proxykey81 below.
        final Object function94 = rec.createFunction(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey64")));

        context.putValue("proxykey111", function94);
        // There is no cast here, so the executor stored by ThreadPoolSetup.createExecutor is
        // passed as a plain Object. The resulting function ends up as the ScheduledExecutorService
        // entry of the map.
        final Object function95 = rec.createFunction(context.getValue("proxykey68"));

        context.putValue("proxykey112", function95);
        final Object function96 = rec.createFunction(((java.util.function.Supplier) context.getValue("proxykey71")));

        context.putValue("proxykey113", function96);
        final Object function97 = rec.createFunction(((java.util.function.Supplier) context.getValue("proxykey73")));

        context.putValue("proxykey114", function97);
        final Object function98 = rec.createFunction(((java.util.function.Supplier) context.getValue("proxykey75")));

        context.putValue("proxykey115", function98);
        final Object function99 = rec.createFunction(((java.util.function.Supplier) context.getValue("proxykey74")));

        context.putValue("proxykey116", function99);
        final Object function100 = rec.createFunction(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey80")));

        context.putValue("proxykey117", function100);
        final Object function101 = rec.createFunction(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey81")));

        context.putValue("proxykey118", function101);
        final Object function102 = rec.createFunction(((java.util.function.Supplier) context.getValue("proxykey101")));

        context.putValue("proxykey119", function102);
        // Each map value is read back from the context by a key stored above, so every putValue
        // must stay before this block. For example, the ExecutorService entry gets proxykey109,
        // which is the function built from proxykey20.
        java.util.Map creatorFunctions = new HashMap();

        {
            java.util.Map tmpMap = creatorFunctions;
            // Keys are bean identifiers. The two EventLoopGroup entries differ only in their
            // suffix and get separate functions, built from proxykey75 and proxykey74.
            tmpMap.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", context.getValue("proxykey115"));
            tmpMap.put("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a", context.getValue("proxykey119"));
            tmpMap.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", context.getValue("proxykey103"));
            tmpMap.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", context.getValue("proxykey117"));
            tmpMap.put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4", context.getValue("proxykey109"));
            tmpMap.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e", context.getValue("proxykey110"));
            tmpMap.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", context.getValue("proxykey113"));
            tmpMap.put("io_quarkus_registry_ValueRegistry_34c323ea5c80b9bdd064041c0bfaef5ac967a376", context.getValue("proxykey106"));
            tmpMap.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", context.getValue("proxykey116"));
            tmpMap.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", context.getValue("proxykey112"));
            tmpMap.put("io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4", context.getValue("proxykey111"));
            tmpMap.put("io_quarkus_vertx_http_HttpServer_7f423cd22fab98f7d1ad994ff7679b44bf982003", context.getValue("proxykey108"));
            tmpMap.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", context.getValue("proxykey118"));
            // The Vertx entry gets proxykey114, the function built from the Supplier under
            // proxykey73 that the RESTEasy boot step also reads.
            tmpMap.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", context.getValue("proxykey114"));
            creatorFunctions = tmpMap;
        }
        // This map is passed empty, so no entries reach the second parameter of
        // initRuntimeSupplierBeans.
        java.util.Map checkActiveSuppliers = new HashMap();
        rec.initRuntimeSupplierBeans(creatorFunctions, checkActiveSuppliers);

    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
