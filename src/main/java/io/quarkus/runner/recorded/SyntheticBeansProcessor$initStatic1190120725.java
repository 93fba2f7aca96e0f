package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

/**
 * Static-init counterpart of initRuntime. It wraps proxykey85 and proxykey91 as functions and
 * hands them to ArcRecorder keyed by bean identifier.
 */
public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    @SuppressWarnings("unchecked")
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(final StartupContext context, Object[] args) {

        final ArcRecorder rec = new ArcRecorder();
        final Object function86 = rec.createFunction(((java.util.function.Supplier) context.getValue("proxykey85")));

        // Stored first because the map block below reads proxykey105 and proxykey107 back.
        context.putValue("proxykey105", function86);
        final Object function87 = rec.createFunction(((java.util.function.Supplier) context.getValue("proxykey91")));

        context.putValue("proxykey107", function87);
        // Chains: the messaging context bean reads proxykey107, which wraps proxykey91 from
        // SmallRyeReactiveMessagingProcessor.build. JacksonSupport reads proxykey105, which wraps
        // proxykey85.
        java.util.Map proxy88 = new HashMap();

        {
            java.util.Map tmpMap = ((java.util.Map) proxy88);
            final Object proxy139 = "io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_ac07ee5d53d73a59c7849da9217b94a451a5522c";
            final Object proxy141 = context.getValue("proxykey107");

            tmpMap.put(proxy139, proxy141);
            final Object proxy144 = "io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da";
            final Object proxy146 = context.getValue("proxykey105");

            tmpMap.put(proxy144, proxy146);
            proxy88 = tmpMap;
        }
        // The second map stays empty.
        java.util.Map proxy89 = new HashMap();
        rec.initStaticSupplierBeans(((java.util.Map) proxy88), ((java.util.Map) proxy89));

    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
