/*
 * Registers the static-init synthetic beans in the same pattern as the runtime step, but for two
 * beans. It wraps the suppliers under proxykey85 and proxykey91 in creator functions and stores
 * them under proxykey105 and proxykey107. It then maps the bean identifiers to those functions and
 * calls initStaticSupplierBeans. proxykey91 holds the context returned by
 * SmallRyeReactiveMessagingProcessor.build, so that step must run first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    @SuppressWarnings("unchecked")
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(final StartupContext context, Object[] args) {

        final ArcRecorder rec = new ArcRecorder();
        final Object function86 = rec.createFunction(((java.util.function.Supplier) context.getValue("proxykey85")));

        context.putValue("proxykey105", function86);
        final Object function87 = rec.createFunction(((java.util.function.Supplier) context.getValue("proxykey91")));

        context.putValue("proxykey107", function87);
        java.util.Map creatorFunctions = new HashMap();

        {
            // Map values are read back by the keys just stored, so both putValue calls must stay
            // above this block. The messaging-context entry gets proxykey107, which is built from
            // proxykey91.
            java.util.Map tmpMap = creatorFunctions;
            tmpMap.put("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_ac07ee5d53d73a59c7849da9217b94a451a5522c", context.getValue("proxykey107"));
            tmpMap.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", context.getValue("proxykey105"));
            creatorFunctions = tmpMap;
        }
        // This map is passed empty, so neither bean gets an entry in it.
        java.util.Map checkActiveSuppliers = new HashMap();
        rec.initStaticSupplierBeans(creatorFunctions, checkActiveSuppliers);

    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
