/*
 * Describes the application-scoped MediatorManager to the container and builds its instances by
 * plain construction followed by field injection. There are thirteen provider suppliers, one per
 * injected field, all fixed when this object is constructed. The constructor builds the providers
 * for the bean manager, the Instance lookups and the strict-binding flag itself. It receives the
 * providers for the health center, mediator factory, channel registry, wiring and worker pool
 * registry. create sets the fields in a fixed order, wraps each failure with the field it
 * concerns, and returns the instance only after the last field is set. Injection points instead
 * get a lazily built client proxy.
 */
package io.smallrye.reactive.messaging.providers.extension;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.smallrye.reactive.messaging.ChannelRegistar;
import io.smallrye.reactive.messaging.ChannelRegistry;
import io.smallrye.reactive.messaging.MessageConverter;
import io.smallrye.reactive.messaging.PublisherDecorator;
import io.smallrye.reactive.messaging.SubscriberDecorator;
import io.smallrye.reactive.messaging.keyed.KeyValueExtractor;
import io.smallrye.reactive.messaging.providers.MediatorFactory;
import io.smallrye.reactive.messaging.providers.connectors.WorkerPoolRegistry;
import io.smallrye.reactive.messaging.providers.wiring.Wiring;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.literal.InjectLiteral;
import jakarta.enterprise.inject.spi.BeanManager;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

public class MediatorManager_Bean implements InjectableBean, Supplier {
    private final Set types;
    private volatile MediatorManager_ClientProxy proxy;
    /**
     * Supplier N feeds the Nth injection step in create. The numbering follows the order in which
     * fields are set, alphabetical by field name, not the constructor's parameter order.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier4;
    private final Supplier injectProviderSupplier5;
    private final Supplier injectProviderSupplier6;
    private final Supplier injectProviderSupplier7;
    private final Supplier injectProviderSupplier8;
    private final Supplier injectProviderSupplier9;
    private final Supplier injectProviderSupplier10;
    private final Supplier injectProviderSupplier11;
    private final Supplier injectProviderSupplier12;
    private final Supplier injectProviderSupplier13;

    /**
     * Lazy cache. Two racing threads may each build a proxy, but both resolve the same bean by
     * identifier, so whichever assignment wins works.
     */
    private MediatorManager_ClientProxy proxy() {
        MediatorManager_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new MediatorManager_ClientProxy("AAOJuq1HhC_gf6xDVaX1k2Y_6dk");
            this.proxy = proxy;
        }

        return proxy;
    }

    /**
     * Parameter names keep the field numbering. Supplier 6 provides the HealthCenter, 7 the
     * MediatorFactory, 9 the ChannelRegistry, 12 the Wiring and 13 the WorkerPoolRegistry.
     * strictModeSupplier is not stored as is; it is wrapped further down.
     */
    public MediatorManager_Bean(Supplier injectProviderSupplier6, Supplier injectProviderSupplier7, Supplier injectProviderSupplier9, Supplier strictModeSupplier, Supplier injectProviderSupplier12, Supplier injectProviderSupplier13) {
        this.types = Set.of(MediatorManager.class, Object.class);
        // The bean manager provider needs no arguments. It is wrapped once in a FixedValueSupplier
        // and reused by every create call.
        this.injectProviderSupplier1 = new FixedValueSupplier(new BeanManagerProvider());
        // An Instance<Config> lets MediatorManager look Config up when it needs it, instead of
        // requiring a Config at injection time. The same applies to the other Instance fields
        // built here.
        this.injectProviderSupplier2 = new FixedValueSupplier(
            new InstanceProvider(new ParameterizedTypeImpl(Instance.class, Config.class), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false)
        );
        this.injectProviderSupplier3 = new FixedValueSupplier(
            new InstanceProvider(new ParameterizedTypeImpl(Instance.class, MessageConverter.class), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false)
        );
        this.injectProviderSupplier4 = new FixedValueSupplier(
            new InstanceProvider(new ParameterizedTypeImpl(Instance.class, PublisherDecorator.class), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false)
        );
        this.injectProviderSupplier5 = new FixedValueSupplier(
            new InstanceProvider(new ParameterizedTypeImpl(Instance.class, KeyValueExtractor.class), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false)
        );
        // Taken as passed in, unlike the providers built locally. get is called on them only when
        // create reaches fields 6 and 7.
        this.injectProviderSupplier6 = injectProviderSupplier6;
        this.injectProviderSupplier7 = injectProviderSupplier7;
        this.injectProviderSupplier8 = new FixedValueSupplier(
            new InstanceProvider(new ParameterizedTypeImpl(Instance.class, ChannelRegistar.class), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false)
        );
        this.injectProviderSupplier9 = injectProviderSupplier9;
        // There are two sets for the strict-binding injection point. The first holds only the
        // ConfigProperty literal, naming smallrye-messaging-strict-binding with default "false".
        // The second adds the Inject literal, so it lists every annotation on the field.
        HashSet qualifiers = new HashSet();
        qualifiers.add(new ConfigProperty_ArcAnnotationLiteral("smallrye-messaging-strict-binding", "false"));
        HashSet qualifiers2 = new HashSet();
        qualifiers2.add(new ConfigProperty_ArcAnnotationLiteral("smallrye-messaging-strict-binding", "false"));
        qualifiers2.add(InjectLiteral.INSTANCE);
        // The provider pairs strictModeSupplier with a description of the boolean strictMode field
        // on MediatorManager, found reflectively. The value is resolved with that injection point
        // in view.
        this.injectProviderSupplier10 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, strictModeSupplier, boolean.class, qualifiers, qualifiers2, Reflections.findField(MediatorManager.class, "strictMode"), -1, false));
        this.injectProviderSupplier11 = new FixedValueSupplier(
            new InstanceProvider(new ParameterizedTypeImpl(Instance.class, SubscriberDecorator.class), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false)
        );
        this.injectProviderSupplier12 = injectProviderSupplier12;
        this.injectProviderSupplier13 = injectProviderSupplier13;
    }

    /**
     * MediatorManager is built with its no-argument constructor before any field is set, so that
     * constructor cannot rely on injected fields.
     */
    public MediatorManager create(CreationalContext ctx) {
        try {
            MediatorManager mediatorManager = new MediatorManager();

            // Every step has the same shape. It gets the provider, obtains a reference under a
            // child of ctx, then casts and assigns. Objects created for the reference are thus
            // recorded under this instance's creational context. A RuntimeException is rewrapped
            // with the field's type and name.
            try {
                Object provider = this.injectProviderSupplier1.get();
                Object reference = ((InjectableReferenceProvider) provider).get(CreationalContextImpl.child((InjectableReferenceProvider) provider, ctx));
                // A failure at any step stops create there: later fields stay unset and the
                // instance is never returned.
                mediatorManager.beanManager = (BeanManager) reference;
            } catch (RuntimeException re) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.spi.BeanManager io.smallrye.reactive.messaging.providers.extension.MediatorManager.beanManager",
                    re
                );
            }

            try {
                Object provider2 = this.injectProviderSupplier2.get();
                Object reference2 = ((InjectableReferenceProvider) provider2).get(CreationalContextImpl.child((InjectableReferenceProvider) provider2, ctx));
                mediatorManager.configInstance = (Instance) reference2;
            } catch (RuntimeException re2) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<org.eclipse.microprofile.config.Config> io.smallrye.reactive.messaging.providers.extension.MediatorManager.configInstance",
                    re2
                );
            }

            try {
                Object provider3 = this.injectProviderSupplier3.get();
                Object reference3 = ((InjectableReferenceProvider) provider3).get(CreationalContextImpl.child((InjectableReferenceProvider) provider3, ctx));
                mediatorManager.converters = (Instance) reference3;
            } catch (RuntimeException re3) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.MessageConverter> io.smallrye.reactive.messaging.providers.extension.MediatorManager.converters",
                    re3
                );
            }

            try {
                Object provider4 = this.injectProviderSupplier4.get();
                Object reference4 = ((InjectableReferenceProvider) provider4).get(CreationalContextImpl.child((InjectableReferenceProvider) provider4, ctx));
                mediatorManager.decorators = (Instance) reference4;
            } catch (RuntimeException re4) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.PublisherDecorator> io.smallrye.reactive.messaging.providers.extension.MediatorManager.decorators",
                    re4
                );
            }

            try {
                Object provider5 = this.injectProviderSupplier5.get();
                Object reference5 = ((InjectableReferenceProvider) provider5).get(CreationalContextImpl.child((InjectableReferenceProvider) provider5, ctx));
                mediatorManager.extractors = (Instance) reference5;
            } catch (RuntimeException re5) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.keyed.KeyValueExtractor> io.smallrye.reactive.messaging.providers.extension.MediatorManager.extractors",
                    re5
                );
            }

            try {
                Object provider6 = this.injectProviderSupplier6.get();
                Object reference6 = ((InjectableReferenceProvider) provider6).get(CreationalContextImpl.child((InjectableReferenceProvider) provider6, ctx));
                // The cast sits inside the try. If supplier 6 yields something other than a
                // HealthCenter, the ClassCastException is wrapped with this field's name like any
                // other injection failure.
                mediatorManager.health = (HealthCenter) reference6;
            } catch (RuntimeException re6) {
                throw new RuntimeException(
                    "Error injecting io.smallrye.reactive.messaging.providers.extension.HealthCenter io.smallrye.reactive.messaging.providers.extension.MediatorManager.health",
                    re6
                );
            }

            try {
                Object provider7 = this.injectProviderSupplier7.get();
                Object reference7 = ((InjectableReferenceProvider) provider7).get(CreationalContextImpl.child((InjectableReferenceProvider) provider7, ctx));
                mediatorManager.mediatorFactory = (MediatorFactory) reference7;
            } catch (RuntimeException re7) {
                throw new RuntimeException(
                    "Error injecting io.smallrye.reactive.messaging.providers.MediatorFactory io.smallrye.reactive.messaging.providers.extension.MediatorManager.mediatorFactory",
                    re7
                );
            }

            try {
                Object provider8 = this.injectProviderSupplier8.get();
                Object reference8 = ((InjectableReferenceProvider) provider8).get(CreationalContextImpl.child((InjectableReferenceProvider) provider8, ctx));
                mediatorManager.registars = (Instance) reference8;
            } catch (RuntimeException re8) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.ChannelRegistar> io.smallrye.reactive.messaging.providers.extension.MediatorManager.registars",
                    re8
                );
            }

            try {
                Object provider9 = this.injectProviderSupplier9.get();
                Object reference9 = ((InjectableReferenceProvider) provider9).get(CreationalContextImpl.child((InjectableReferenceProvider) provider9, ctx));
                mediatorManager.registry = (ChannelRegistry) reference9;
            } catch (RuntimeException re9) {
                throw new RuntimeException(
                    "Error injecting io.smallrye.reactive.messaging.ChannelRegistry io.smallrye.reactive.messaging.providers.extension.MediatorManager.registry",
                    re9
                );
            }

            try {
                Object provider10 = this.injectProviderSupplier10.get();
                Object reference10 = ((InjectableReferenceProvider) provider10).get(CreationalContextImpl.child((InjectableReferenceProvider) provider10, ctx));
                // A null reference is turned into false, matching the property's declared default.
                // This keeps a null from being unboxed into the primitive field below.
                if (reference10 == null) {
                    reference10 = false;
                }

                // For example, if the provider returns null, strictMode becomes false. If it
                // returns Boolean.TRUE, strictMode becomes true.
                mediatorManager.strictMode = (Boolean) reference10;
            } catch (RuntimeException re10) {
                throw new RuntimeException("Error injecting boolean io.smallrye.reactive.messaging.providers.extension.MediatorManager.strictMode", re10);
            }

            try {
                Object provider11 = this.injectProviderSupplier11.get();
                Object reference11 = ((InjectableReferenceProvider) provider11).get(CreationalContextImpl.child((InjectableReferenceProvider) provider11, ctx));
                mediatorManager.subscriberDecorators = (Instance) reference11;
            } catch (RuntimeException re11) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.reactive.messaging.SubscriberDecorator> io.smallrye.reactive.messaging.providers.extension.MediatorManager.subscriberDecorators",
                    re11
                );
            }

            try {
                Object provider12 = this.injectProviderSupplier12.get();
                Object reference12 = ((InjectableReferenceProvider) provider12).get(CreationalContextImpl.child((InjectableReferenceProvider) provider12, ctx));
                mediatorManager.wiring = (Wiring) reference12;
            } catch (RuntimeException re12) {
                throw new RuntimeException(
                    "Error injecting io.smallrye.reactive.messaging.providers.wiring.Wiring io.smallrye.reactive.messaging.providers.extension.MediatorManager.wiring",
                    re12
                );
            }

            try {
                Object provider13 = this.injectProviderSupplier13.get();
                Object reference13 = ((InjectableReferenceProvider) provider13).get(CreationalContextImpl.child((InjectableReferenceProvider) provider13, ctx));
                mediatorManager.workerPoolRegistry = (WorkerPoolRegistry) reference13;
                // The return sits inside the last try, so the instance is handed back only after
                // all thirteen fields were set without error.
                return mediatorManager;
            } catch (RuntimeException re13) {
                throw new RuntimeException(
                    "Error injecting io.smallrye.reactive.messaging.providers.connectors.WorkerPoolRegistry io.smallrye.reactive.messaging.providers.extension.MediatorManager.workerPoolRegistry",
                    re13
                );
            }
        } catch (Exception e) {
            // Runtime exceptions, including every wrapped injection failure, pass through
            // unchanged. Checked exceptions become a CreationException.
            if (e instanceof RuntimeException re14) {
                throw re14;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * Returns the shared proxy, not a fresh MediatorManager. Real instances come from create when
     * the application context needs one.
     */
    public MediatorManager get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "AAOJuq1HhC_gf6xDVaX1k2Y_6dk";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return MediatorManager.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Identity rests only on the identifier, so any InjectableBean reporting the same
        // identifier counts as equal.
        return other instanceof InjectableBean && "AAOJuq1HhC_gf6xDVaX1k2Y_6dk".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 1634889695;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
