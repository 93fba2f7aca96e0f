/*
 * Registers JacksonDateTimeCustomizer as a Singleton bean with the Arc container and builds it on
 * demand. The constructor records the bean's types and prepares two injection-point providers, one
 * for each String config field, each wrapping a supplier passed in by the caller. create() makes a
 * bare instance, fills dateFormat and then timezone from those providers, and only then runs
 * postConstruct, so that method sees both values. get(ctx) does not call create itself; it asks
 * the active Singleton context, which holds the shared instance.
 */
package io.apicurio.registry.rest;

import io.apicurio.registry.rest.config.JacksonDateTimeCustomizer;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.jackson.ObjectMapperCustomizer;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.literal.InjectLiteral;
import jakarta.inject.Singleton;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/** The Apicurio date-time customizer; it lives in another package, so its fields are set by reflection. */
public class JacksonDateTimeCustomizer_Bean implements InjectableBean, Supplier {
    /**
     * Types this bean can be resolved by, including the parameterized
     * Comparable<ObjectMapperCustomizer>, so an injection point asking for any of them can match
     * this bean.
     */
    private final Set types;
    /**
     * Each provider is wrapped in a FixedValueSupplier, so every create() call reuses the same
     * provider built in the constructor.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;

    /**
     * The first qualifier set of each pair holds only the ConfigProperty literal, and the second
     * repeats it alongside the Inject literal. Both literals carry the config key and the default
     * used when that key is not set.
     */
    public JacksonDateTimeCustomizer_Bean(Supplier dateFormatSupplier, Supplier timezoneSupplier) {
        this.types = Set.of(JacksonDateTimeCustomizer.class, ObjectMapperCustomizer.class, new ParameterizedTypeImpl(Comparable.class, ObjectMapperCustomizer.class), Object.class);
        HashSet qualifiers = new HashSet();
        qualifiers.add(new ConfigProperty_ArcAnnotationLiteral("apicurio.apis.date-format", "yyyy-MM-dd'T'HH:mm:ss'Z'"));
        HashSet qualifiers2 = new HashSet();
        qualifiers2.add(InjectLiteral.INSTANCE);
        qualifiers2.add(new ConfigProperty_ArcAnnotationLiteral("apicurio.apis.date-format", "yyyy-MM-dd'T'HH:mm:ss'Z'"));
        // The position -1 marks a field injection point rather than a constructor or method
        // parameter.
        this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, dateFormatSupplier, String.class, qualifiers, qualifiers2, Reflections.findField(JacksonDateTimeCustomizer.class, "dateFormat"), -1, false));
        HashSet qualifiers3 = new HashSet();
        qualifiers3.add(new ConfigProperty_ArcAnnotationLiteral("apicurio.apis.date-format-timezone", "UTC"));
        HashSet qualifiers4 = new HashSet();
        qualifiers4.add(InjectLiteral.INSTANCE);
        qualifiers4.add(new ConfigProperty_ArcAnnotationLiteral("apicurio.apis.date-format-timezone", "UTC"));
        this.injectProviderSupplier2 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, timezoneSupplier, String.class, qualifiers3, qualifiers4, Reflections.findField(JacksonDateTimeCustomizer.class, "timezone"), -1, false));
    }

    public JacksonDateTimeCustomizer create(CreationalContext ctx) {
        try {
            JacksonDateTimeCustomizer jacksonDateTimeCustomizer = new JacksonDateTimeCustomizer();

            try {
                Object provider = this.injectProviderSupplier1.get();
                // The child creational context ties anything created for this reference to ctx, so
                // it is released together with the customizer.
                Object reference = ((InjectableReferenceProvider) provider).get(CreationalContextImpl.child((InjectableReferenceProvider) provider, ctx));
                Reflections.writeField(JacksonDateTimeCustomizer.class, "dateFormat", jacksonDateTimeCustomizer, reference);
            } catch (RuntimeException re) {
                // Wrapping names the exact field in the error, since the cause alone would not say
                // which injection point was being filled.
                throw new RuntimeException("Error injecting java.lang.String io.apicurio.registry.rest.config.JacksonDateTimeCustomizer.dateFormat", re);
            }

            try {
                Object provider2 = this.injectProviderSupplier2.get();
                Object reference2 = ((InjectableReferenceProvider) provider2).get(CreationalContextImpl.child((InjectableReferenceProvider) provider2, ctx));
                Reflections.writeField(JacksonDateTimeCustomizer.class, "timezone", jacksonDateTimeCustomizer, reference2);
            } catch (RuntimeException re2) {
                throw new RuntimeException("Error injecting java.lang.String io.apicurio.registry.rest.config.JacksonDateTimeCustomizer.timezone", re2);
            }

            // Runs after both writes; if it ran earlier, postConstruct would see unset fields.
            Reflections.invokeMethod(JacksonDateTimeCustomizer.class, "postConstruct", new Class[0], jacksonDateTimeCustomizer, new Object[0]);
            return jacksonDateTimeCustomizer;
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged, so the field-specific messages above
            // survive; only checked exceptions become CreationException.
            if (e instanceof RuntimeException re3) {
                throw re3;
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
     * The ctx argument is unused. A fresh creational context for this bean is handed to the
     * Singleton context, which decides whether a new instance is needed.
     */
    public JacksonDateTimeCustomizer get(CreationalContext ctx) {
        return (JacksonDateTimeCustomizer) Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public String getIdentifier() {
        return "K1tXScq97ZURDmNcsvCu6fB7ILM";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return JacksonDateTimeCustomizer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality rests on the identifier alone, so any InjectableBean reporting the same
        // identifier counts as this bean.
        return other instanceof InjectableBean && "K1tXScq97ZURDmNcsvCu6fB7ILM".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -2076440112;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
