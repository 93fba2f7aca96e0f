/*
 * Tells the container how to build the application-scoped SmallRyeHealthReporter bean and hands
 * out a shared client proxy in its place. The constructor prepares eighteen reference providers,
 * one per injected field of the reporter, each held by a supplier. Only the supplier for
 * asyncHealthCheckFactory comes from the caller. create makes the reporter with its no-argument
 * constructor and fills the fields one after another from those providers, each under a child of
 * the creational context passed in. get(ctx) returns the proxy, which finds the bean by this
 * bean's identifier, and equality rests on that identifier.
 */
package io.smallrye.health;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointImpl;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.health.api.HealthContentFilter;
import io.smallrye.health.api.Wellness_ArcAnnotationLiteral;
import io.smallrye.health.event.SmallRyeHealthStatusChangeEvent;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.event.Event;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.literal.InjectLiteral;
import jakarta.enterprise.inject.spi.BeanManager;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Liveness_ArcAnnotationLiteral;
import org.eclipse.microprofile.health.Readiness_ArcAnnotationLiteral;
import org.eclipse.microprofile.health.Startup_ArcAnnotationLiteral;

public class SmallRyeHealthReporter_Bean implements InjectableBean, Supplier {
    /**
     * Bean types reported by getTypes: SmallRyeHealthReporter and Object.
     */
    private final Set types;
    /**
     * Client proxy, built lazily and then shared by every get(ctx) call.
     */
    private volatile SmallRyeHealthReporter_ClientProxy proxy;
    /**
     * Numbered in the order create fills the fields, which is alphabetical by field name; supplier
     * n feeds the nth injection in create.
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
    private final Supplier injectProviderSupplier14;
    private final Supplier injectProviderSupplier15;
    private final Supplier injectProviderSupplier16;
    private final Supplier injectProviderSupplier17;
    private final Supplier injectProviderSupplier18;

    private SmallRyeHealthReporter_ClientProxy proxy() {
        SmallRyeHealthReporter_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // Created on first use and cached. The identifier passed in must match getIdentifier,
            // since the proxy resolves this bean through the container by that string.
            proxy = new SmallRyeHealthReporter_ClientProxy("tU9uQTc-JBRNPlFglBPEHSNymeU");
            this.proxy = proxy;
        }

        return proxy;
    }

    /**
     * Only the supplier for asyncHealthCheckFactory is passed in. The other seventeen are built
     * here from the field's type and qualifiers, plus an injection point describing the field for
     * each event.
     */
    public SmallRyeHealthReporter_Bean(Supplier injectProviderSupplier3) {
        this.types = Set.of(SmallRyeHealthReporter.class, Object.class);
        // Each provider gets its own fresh qualifier set; no set is shared between two providers.
        HashSet qualifiers = new HashSet();
        qualifiers.add(Any.Literal.INSTANCE);
        // Instance<AsyncHealthCheck> with @Any for allAsyncHealthChecks, so lookups through it are
        // not narrowed by qualifier.
        this.injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, AsyncHealthCheck.class), qualifiers, null, Set.of(), null, -1, false));
        HashSet qualifiers2 = new HashSet();
        qualifiers2.add(Any.Literal.INSTANCE);
        // The same lookup for plain HealthCheck beans, feeding allHealthChecks.
        this.injectProviderSupplier2 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, HealthCheck.class), qualifiers2, null, Set.of(), null, -1, false));
        // Stored as given. create calls get() on it and casts the result to
        // InjectableReferenceProvider, so it must supply one.
        this.injectProviderSupplier3 = injectProviderSupplier3;
        HashSet qualifiers3 = new HashSet();
        qualifiers3.add(Liveness_ArcAnnotationLiteral.INSTANCE);
        // Suppliers 4 to 7 repeat the AsyncHealthCheck lookup narrowed by Liveness, Readiness,
        // Startup and Wellness in turn, matching asyncLivenessChecks through asyncWellnessChecks.
        this.injectProviderSupplier4 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, AsyncHealthCheck.class), qualifiers3, null, Set.of(), null, -1, false));
        HashSet qualifiers4 = new HashSet();
        qualifiers4.add(Readiness_ArcAnnotationLiteral.INSTANCE);
        this.injectProviderSupplier5 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, AsyncHealthCheck.class), qualifiers4, null, Set.of(), null, -1, false));
        HashSet qualifiers5 = new HashSet();
        qualifiers5.add(Startup_ArcAnnotationLiteral.INSTANCE);
        this.injectProviderSupplier6 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, AsyncHealthCheck.class), qualifiers5, null, Set.of(), null, -1, false));
        HashSet qualifiers6 = new HashSet();
        qualifiers6.add(Wellness_ArcAnnotationLiteral.INSTANCE);
        this.injectProviderSupplier7 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, AsyncHealthCheck.class), qualifiers6, null, Set.of(), null, -1, false));
        // The BeanManager comes from its own provider rather than from an Instance lookup.
        this.injectProviderSupplier8 = new FixedValueSupplier(new BeanManagerProvider());
        HashSet qualifiers7 = new HashSet();
        qualifiers7.add(Any.Literal.INSTANCE);
        // Instance<HealthContentFilter> with @Any for healthContentFilters.
        this.injectProviderSupplier9 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, HealthContentFilter.class), qualifiers7, null, Set.of(), null, -1, false));
        HashSet qualifiers8 = new HashSet();
        // qualifiers8 is the qualifier set that events fired through healthEvent carry.
        // qualifiers9 is the field's annotation set, which is the same set plus @Inject.
        qualifiers8.add(Default.Literal.INSTANCE);
        // One Type object serves as both the required type and the declared type of the injection
        // point.
        Type type = new ParameterizedTypeImpl(Event.class, SmallRyeHealthStatusChangeEvent.class);
        HashSet qualifiers9 = new HashSet();
        qualifiers9.add(InjectLiteral.INSTANCE);
        qualifiers9.add(Default.Literal.INSTANCE);
        // The InjectionPointImpl records this bean as owner together with the reflected
        // healthEvent field. The string must keep matching the field's name in
        // SmallRyeHealthReporter, because findField looks it up by name when this constructor
        // runs.
        this.injectProviderSupplier10 = new FixedValueSupplier(
            new EventProvider(type, qualifiers8, new InjectionPointImpl(type, type, qualifiers8, this, qualifiers9, Reflections.findField(SmallRyeHealthReporter.class, "healthEvent"), -1, false))
        );
        HashSet qualifiers10 = new HashSet();
        qualifiers10.add(Liveness_ArcAnnotationLiteral.INSTANCE);
        // Suppliers 11, 13, 15 and 17 are Instance<HealthCheck> narrowed by Liveness, Readiness,
        // Startup and Wellness, feeding livenessChecks, readinessChecks, startupChecks and
        // wellnessChecks.
        this.injectProviderSupplier11 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, HealthCheck.class), qualifiers10, null, Set.of(), null, -1, false));
        HashSet qualifiers11 = new HashSet();
        qualifiers11.add(Liveness_ArcAnnotationLiteral.INSTANCE);
        Type type2 = new ParameterizedTypeImpl(Event.class, SmallRyeHealthStatusChangeEvent.class);
        HashSet qualifiers12 = new HashSet();
        qualifiers12.add(InjectLiteral.INSTANCE);
        qualifiers12.add(Liveness_ArcAnnotationLiteral.INSTANCE);
        // Event provider for livenessEvent: fired events carry Liveness in place of @Default, and
        // the injection point's annotations are @Inject plus Liveness.
        this.injectProviderSupplier12 = new FixedValueSupplier(
            new EventProvider(type2, qualifiers11, new InjectionPointImpl(type2, type2, qualifiers11, this, qualifiers12, Reflections.findField(SmallRyeHealthReporter.class, "livenessEvent"), -1, false))
        );
        HashSet qualifiers13 = new HashSet();
        qualifiers13.add(Readiness_ArcAnnotationLiteral.INSTANCE);
        this.injectProviderSupplier13 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, HealthCheck.class), qualifiers13, null, Set.of(), null, -1, false));
        HashSet qualifiers14 = new HashSet();
        qualifiers14.add(Readiness_ArcAnnotationLiteral.INSTANCE);
        Type type3 = new ParameterizedTypeImpl(Event.class, SmallRyeHealthStatusChangeEvent.class);
        HashSet qualifiers15 = new HashSet();
        qualifiers15.add(InjectLiteral.INSTANCE);
        qualifiers15.add(Readiness_ArcAnnotationLiteral.INSTANCE);
        // Same shape for readinessEvent, under Readiness.
        this.injectProviderSupplier14 = new FixedValueSupplier(
            new EventProvider(type3, qualifiers14, new InjectionPointImpl(type3, type3, qualifiers14, this, qualifiers15, Reflections.findField(SmallRyeHealthReporter.class, "readinessEvent"), -1, false))
        );
        HashSet qualifiers16 = new HashSet();
        qualifiers16.add(Startup_ArcAnnotationLiteral.INSTANCE);
        this.injectProviderSupplier15 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, HealthCheck.class), qualifiers16, null, Set.of(), null, -1, false));
        HashSet qualifiers17 = new HashSet();
        qualifiers17.add(Startup_ArcAnnotationLiteral.INSTANCE);
        Type type4 = new ParameterizedTypeImpl(Event.class, SmallRyeHealthStatusChangeEvent.class);
        HashSet qualifiers18 = new HashSet();
        // The order of adds differs from the liveness case, but these are sets, so the order has
        // no effect.
        qualifiers18.add(Startup_ArcAnnotationLiteral.INSTANCE);
        qualifiers18.add(InjectLiteral.INSTANCE);
        // Same shape for startupEvent, under Startup.
        this.injectProviderSupplier16 = new FixedValueSupplier(
            new EventProvider(type4, qualifiers17, new InjectionPointImpl(type4, type4, qualifiers17, this, qualifiers18, Reflections.findField(SmallRyeHealthReporter.class, "startupEvent"), -1, false))
        );
        HashSet qualifiers19 = new HashSet();
        qualifiers19.add(Wellness_ArcAnnotationLiteral.INSTANCE);
        this.injectProviderSupplier17 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, HealthCheck.class), qualifiers19, null, Set.of(), null, -1, false));
        HashSet qualifiers20 = new HashSet();
        qualifiers20.add(Wellness_ArcAnnotationLiteral.INSTANCE);
        Type type5 = new ParameterizedTypeImpl(Event.class, SmallRyeHealthStatusChangeEvent.class);
        HashSet qualifiers21 = new HashSet();
        qualifiers21.add(Wellness_ArcAnnotationLiteral.INSTANCE);
        qualifiers21.add(InjectLiteral.INSTANCE);
        // wellnessEvent under Wellness; its field name string is also resolved by reflection while
        // this constructor runs.
        this.injectProviderSupplier18 = new FixedValueSupplier(
            new EventProvider(type5, qualifiers20, new InjectionPointImpl(type5, type5, qualifiers20, this, qualifiers21, Reflections.findField(SmallRyeHealthReporter.class, "wellnessEvent"), -1, false))
        );
    }

    /**
     * Builds a fully injected reporter. get(ctx) never returns this object, so code that injects
     * the bean receives the proxy instead.
     */
    public SmallRyeHealthReporter create(CreationalContext ctx) {
        try {
            // Fields are assigned directly after the no-argument constructor returns. Every
            // injected field must therefore stay non-private, and none of them is set while that
            // constructor runs.
            SmallRyeHealthReporter smallRyeHealthReporter = new SmallRyeHealthReporter();

            try {
                Object provider = this.injectProviderSupplier1.get();
                // supplier.get() gives the provider, and provider.get(...) gives the field's
                // reference under a child of ctx, which ties anything created for the field to the
                // reporter's creational context.
                Object reference = ((InjectableReferenceProvider) provider).get(CreationalContextImpl.child((InjectableReferenceProvider) provider, ctx));
                // A reference of another kind would fail here with ClassCastException, which the
                // catch below wraps with the field's description.
                smallRyeHealthReporter.allAsyncHealthChecks = (Instance) reference;
            } catch (RuntimeException re) {
                // The message names the field. A failure stops injection at that point, leaving
                // later fields unset, and no reporter is returned.
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck> io.smallrye.health.SmallRyeHealthReporter.allAsyncHealthChecks",
                    re
                );
            }

            try {
                Object provider2 = this.injectProviderSupplier2.get();
                Object reference2 = ((InjectableReferenceProvider) provider2).get(CreationalContextImpl.child((InjectableReferenceProvider) provider2, ctx));
                smallRyeHealthReporter.allHealthChecks = (Instance) reference2;
            } catch (RuntimeException re2) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck> io.smallrye.health.SmallRyeHealthReporter.allHealthChecks",
                    re2
                );
            }

            try {
                Object provider3 = this.injectProviderSupplier3.get();
                Object reference3 = ((InjectableReferenceProvider) provider3).get(CreationalContextImpl.child((InjectableReferenceProvider) provider3, ctx));
                // The only field fed by the caller-supplied provider.
                smallRyeHealthReporter.asyncHealthCheckFactory = (AsyncHealthCheckFactory) reference3;
            } catch (RuntimeException re3) {
                throw new RuntimeException(
                    "Error injecting io.smallrye.health.AsyncHealthCheckFactory io.smallrye.health.SmallRyeHealthReporter.asyncHealthCheckFactory", re3
                );
            }

            try {
                Object provider4 = this.injectProviderSupplier4.get();
                Object reference4 = ((InjectableReferenceProvider) provider4).get(CreationalContextImpl.child((InjectableReferenceProvider) provider4, ctx));
                smallRyeHealthReporter.asyncLivenessChecks = (Instance) reference4;
            } catch (RuntimeException re4) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck> io.smallrye.health.SmallRyeHealthReporter.asyncLivenessChecks",
                    re4
                );
            }

            try {
                Object provider5 = this.injectProviderSupplier5.get();
                Object reference5 = ((InjectableReferenceProvider) provider5).get(CreationalContextImpl.child((InjectableReferenceProvider) provider5, ctx));
                smallRyeHealthReporter.asyncReadinessChecks = (Instance) reference5;
            } catch (RuntimeException re5) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck> io.smallrye.health.SmallRyeHealthReporter.asyncReadinessChecks",
                    re5
                );
            }

            try {
                Object provider6 = this.injectProviderSupplier6.get();
                Object reference6 = ((InjectableReferenceProvider) provider6).get(CreationalContextImpl.child((InjectableReferenceProvider) provider6, ctx));
                smallRyeHealthReporter.asyncStartupChecks = (Instance) reference6;
            } catch (RuntimeException re6) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck> io.smallrye.health.SmallRyeHealthReporter.asyncStartupChecks",
                    re6
                );
            }

            try {
                Object provider7 = this.injectProviderSupplier7.get();
                Object reference7 = ((InjectableReferenceProvider) provider7).get(CreationalContextImpl.child((InjectableReferenceProvider) provider7, ctx));
                smallRyeHealthReporter.asyncWellnessChecks = (Instance) reference7;
            } catch (RuntimeException re7) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck> io.smallrye.health.SmallRyeHealthReporter.asyncWellnessChecks",
                    re7
                );
            }

            try {
                Object provider8 = this.injectProviderSupplier8.get();
                Object reference8 = ((InjectableReferenceProvider) provider8).get(CreationalContextImpl.child((InjectableReferenceProvider) provider8, ctx));
                // BeanManager for the reporter, injected like the others through a child context.
                smallRyeHealthReporter.beanManager = (BeanManager) reference8;
            } catch (RuntimeException re8) {
                throw new RuntimeException("Error injecting jakarta.enterprise.inject.spi.BeanManager io.smallrye.health.SmallRyeHealthReporter.beanManager", re8);
            }

            try {
                Object provider9 = this.injectProviderSupplier9.get();
                Object reference9 = ((InjectableReferenceProvider) provider9).get(CreationalContextImpl.child((InjectableReferenceProvider) provider9, ctx));
                smallRyeHealthReporter.healthContentFilters = (Instance) reference9;
            } catch (RuntimeException re9) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.smallrye.health.api.HealthContentFilter> io.smallrye.health.SmallRyeHealthReporter.healthContentFilters",
                    re9
                );
            }

            try {
                Object provider10 = this.injectProviderSupplier10.get();
                Object reference10 = ((InjectableReferenceProvider) provider10).get(CreationalContextImpl.child((InjectableReferenceProvider) provider10, ctx));
                // Event injected with @Default, using the provider and injection point built for
                // it in the constructor.
                smallRyeHealthReporter.healthEvent = (Event) reference10;
            } catch (RuntimeException re10) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.event.Event<io.smallrye.health.event.SmallRyeHealthStatusChangeEvent> io.smallrye.health.SmallRyeHealthReporter.healthEvent",
                    re10
                );
            }

            try {
                Object provider11 = this.injectProviderSupplier11.get();
                Object reference11 = ((InjectableReferenceProvider) provider11).get(CreationalContextImpl.child((InjectableReferenceProvider) provider11, ctx));
                // From here the fields alternate for each phase, first the checks and then the
                // event, for liveness, readiness, startup and wellness.
                smallRyeHealthReporter.livenessChecks = (Instance) reference11;
            } catch (RuntimeException re11) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck> io.smallrye.health.SmallRyeHealthReporter.livenessChecks",
                    re11
                );
            }

            try {
                Object provider12 = this.injectProviderSupplier12.get();
                Object reference12 = ((InjectableReferenceProvider) provider12).get(CreationalContextImpl.child((InjectableReferenceProvider) provider12, ctx));
                smallRyeHealthReporter.livenessEvent = (Event) reference12;
            } catch (RuntimeException re12) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.event.Event<io.smallrye.health.event.SmallRyeHealthStatusChangeEvent> io.smallrye.health.SmallRyeHealthReporter.livenessEvent",
                    re12
                );
            }

            try {
                Object provider13 = this.injectProviderSupplier13.get();
                Object reference13 = ((InjectableReferenceProvider) provider13).get(CreationalContextImpl.child((InjectableReferenceProvider) provider13, ctx));
                smallRyeHealthReporter.readinessChecks = (Instance) reference13;
            } catch (RuntimeException re13) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck> io.smallrye.health.SmallRyeHealthReporter.readinessChecks",
                    re13
                );
            }

            try {
                Object provider14 = this.injectProviderSupplier14.get();
                Object reference14 = ((InjectableReferenceProvider) provider14).get(CreationalContextImpl.child((InjectableReferenceProvider) provider14, ctx));
                smallRyeHealthReporter.readinessEvent = (Event) reference14;
            } catch (RuntimeException re14) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.event.Event<io.smallrye.health.event.SmallRyeHealthStatusChangeEvent> io.smallrye.health.SmallRyeHealthReporter.readinessEvent",
                    re14
                );
            }

            try {
                Object provider15 = this.injectProviderSupplier15.get();
                Object reference15 = ((InjectableReferenceProvider) provider15).get(CreationalContextImpl.child((InjectableReferenceProvider) provider15, ctx));
                smallRyeHealthReporter.startupChecks = (Instance) reference15;
            } catch (RuntimeException re15) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck> io.smallrye.health.SmallRyeHealthReporter.startupChecks",
                    re15
                );
            }

            try {
                Object provider16 = this.injectProviderSupplier16.get();
                Object reference16 = ((InjectableReferenceProvider) provider16).get(CreationalContextImpl.child((InjectableReferenceProvider) provider16, ctx));
                smallRyeHealthReporter.startupEvent = (Event) reference16;
            } catch (RuntimeException re16) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.event.Event<io.smallrye.health.event.SmallRyeHealthStatusChangeEvent> io.smallrye.health.SmallRyeHealthReporter.startupEvent",
                    re16
                );
            }

            try {
                Object provider17 = this.injectProviderSupplier17.get();
                Object reference17 = ((InjectableReferenceProvider) provider17).get(CreationalContextImpl.child((InjectableReferenceProvider) provider17, ctx));
                smallRyeHealthReporter.wellnessChecks = (Instance) reference17;
            } catch (RuntimeException re17) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck> io.smallrye.health.SmallRyeHealthReporter.wellnessChecks",
                    re17
                );
            }

            try {
                Object provider18 = this.injectProviderSupplier18.get();
                Object reference18 = ((InjectableReferenceProvider) provider18).get(CreationalContextImpl.child((InjectableReferenceProvider) provider18, ctx));
                smallRyeHealthReporter.wellnessEvent = (Event) reference18;
                // The return sits inside the last try, so the reporter is handed out only after
                // all eighteen fields are set.
                return smallRyeHealthReporter;
            } catch (RuntimeException re18) {
                throw new RuntimeException(
                    "Error injecting jakarta.enterprise.event.Event<io.smallrye.health.event.SmallRyeHealthStatusChangeEvent> io.smallrye.health.SmallRyeHealthReporter.wellnessEvent",
                    re18
                );
            }
        } catch (Exception e) {
            // The wrapped field errors are RuntimeExceptions, so they leave here unchanged with
            // their field message; only a checked exception is turned into CreationException.
            if (e instanceof RuntimeException re19) {
                throw re19;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public Object get() {
        // The Supplier view returns this bean descriptor, not a reporter.
        return this;
    }

    public SmallRyeHealthReporter get(CreationalContext ctx) {
        // Every caller gets the same cached proxy; ctx is not used.
        return this.proxy();
    }

    public String getIdentifier() {
        // Constant identifier; proxy() and equals use the same literal.
        return "tU9uQTc-JBRNPlFglBPEHSNymeU";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        // One reporter instance for the application context.
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return SmallRyeHealthReporter.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality is by identifier only, so another InjectableBean reporting the same string
        // counts as equal.
        return other instanceof InjectableBean && "tU9uQTc-JBRNPlFglBPEHSNymeU".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // Fixed hash, the same for every instance of this class.
        return 1494475969;
    }

    @Override
    public String toString() {
        // Formatting is left to Beans.toString.
        return Beans.toString(this);
    }
}
