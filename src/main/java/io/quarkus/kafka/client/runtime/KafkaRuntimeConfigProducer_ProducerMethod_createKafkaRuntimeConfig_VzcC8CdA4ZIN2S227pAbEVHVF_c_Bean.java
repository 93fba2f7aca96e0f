/*
 * Exposes the result of KafkaRuntimeConfigProducer.createKafkaRuntimeConfig as a Singleton
 * Map<String, Object> bean. The bean is qualified with an Identifier literal of
 * "default-kafka-broker" plus Any, and is flagged as a default bean. create resolves the declaring
 * producer instance, then a Config and an ApplicationConfig in parameter order, and calls the
 * producer method with them. get(CreationalContext) goes through the active Singleton context, so
 * create runs when that context holds no map yet.
 */
package io.quarkus.kafka.client.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.runtime.ApplicationConfig;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.Config;

public class KafkaRuntimeConfigProducer_ProducerMethod_createKafkaRuntimeConfig_VzcC8CdA4ZIN2S227pAbEVHVF_c_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;
    /**
     * Supplies the provider for the declaring KafkaRuntimeConfigProducer bean. getDeclaringBean
     * casts its result to InjectableBean.
     */
    private final Supplier declaringProviderSupplier;
    /**
     * Provider for the Config argument, which is the producer method's first parameter.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;

    public KafkaRuntimeConfigProducer_ProducerMethod_createKafkaRuntimeConfig_VzcC8CdA4ZIN2S227pAbEVHVF_c_Bean(Supplier declaringProviderSupplier, Supplier injectProviderSupplier1, Supplier applicationConfigSupplier) {
        // The types are Object and the parameterized Map<String, Object>; the plain Map class is
        // not listed.
        this.types = Set.of(Object.class, new ParameterizedTypeImpl(Map.class, String.class, Object.class));
        this.qualifiers = Set.of(new Identifier_ArcAnnotationLiteral("default-kafka-broker"), Any.Literal.INSTANCE);
        this.declaringProviderSupplier = declaringProviderSupplier;
        this.injectProviderSupplier1 = injectProviderSupplier1;
        // The ApplicationConfig argument gets a CurrentInjectionPointProvider. It records this
        // bean, the reflected createKafkaRuntimeConfig(Config, ApplicationConfig) method and
        // position 1, which is the second parameter, with default qualifiers. It is wrapped in a
        // FixedValueSupplier built once here, not on each creation.
        this.injectProviderSupplier2 = new FixedValueSupplier(
            new CurrentInjectionPointProvider(this, applicationConfigSupplier, ApplicationConfig.class, Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(), Reflections.findMethod(KafkaRuntimeConfigProducer.class, "createKafkaRuntimeConfig", new Class[]{Config.class, ApplicationConfig.class}), 1, false)
        );
    }

    public Map create(CreationalContext ctx) {
        try {
            Object provider = this.declaringProviderSupplier.get();
            // The declaring instance is fetched with a fresh context for this bean, not a child of
            // ctx, unlike the two arguments below.
            CreationalContextImpl child = new CreationalContextImpl(this);
            KafkaRuntimeConfigProducer kafkaRuntimeConfigProducer = (KafkaRuntimeConfigProducer) ((InjectableReferenceProvider) provider).get(child);
            Object provider2 = this.injectProviderSupplier1.get();
            // Each argument provider receives a child of ctx, so dependent objects it creates are
            // attached to this map's creational context.
            CreationalContextImpl child2 = CreationalContextImpl.child((InjectableReferenceProvider) provider2, ctx);
            Object reference = ((InjectableReferenceProvider) provider2).get(child2);
            Object provider3 = this.injectProviderSupplier2.get();
            CreationalContextImpl child3 = CreationalContextImpl.child((InjectableReferenceProvider) provider3, ctx);
            Object reference2 = ((InjectableReferenceProvider) provider3).get(child3);
            // Argument order matches the method: Config first and ApplicationConfig second, in
            // line with the position 1 given to the injection point provider above.
            return kafkaRuntimeConfigProducer.createKafkaRuntimeConfig((Config) reference, (ApplicationConfig) reference2);
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged; checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException re) {
                throw re;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public Object get() {
        return this;
    }

    public Map get(CreationalContext ctx) {
        // The passed ctx is ignored; the Singleton context receives a new CreationalContextImpl
        // for this bean.
        return (Map) Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public String getIdentifier() {
        return "q1X_LHbWmXS4vl0YdHoI4XhKLF0";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Set getQualifiers() {
        return this.qualifiers;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return KafkaRuntimeConfigProducer.class;
    }

    public Class getImplementationClass() {
        return Map.class;
    }

    /**
     * Marks this as a default bean. In ArC such a bean is used only when no other bean with the
     * same type and qualifiers exists.
     */
    public boolean isDefaultBean() {
        return true;
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof InjectableBean && "q1X_LHbWmXS4vl0YdHoI4XhKLF0".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 1535876302;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
