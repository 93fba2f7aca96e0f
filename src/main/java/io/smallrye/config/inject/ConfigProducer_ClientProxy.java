/*
 * Stands in for the application-scoped ConfigProducer. It extends the class so it can be injected
 * in its place, and each overridden method fetches the current contextual instance through
 * ClientProxies.getApplicationScopedDelegate and forwards the call with its arguments unchanged.
 * The constructor resolves the bean by identifier and keeps the first context registered for its
 * scope. Both fields are final, so the proxy stays bound to that bean and context for its
 * lifetime. The value-producing methods take the InjectionPoint of the requesting injection and
 * return whatever the delegate returns for it.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.config.ConfigValue;
import io.smallrye.config.SmallRyeConfig;

import jakarta.enterprise.inject.spi.InjectionPoint;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;
import java.util.function.Supplier;

public class ConfigProducer_ClientProxy extends ConfigProducer implements ClientProxy {
    /**
     * Null only while the superclass constructor runs; assigned once afterwards.
     */
    private final InjectableBean bean;
    private final InjectableContext context;

    public ConfigProducer_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // get(0) throws IndexOutOfBoundsException if no context is registered for the bean's
        // scope.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private ConfigProducer arc$delegate() {
        // Called anew by every forwarded method, so nothing is cached and each call sees the
        // instance the context holds at that moment.
        return (ConfigProducer) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    /**
     * Returns the delegate looked up now, so callers can reach the real ConfigProducer and skip
     * per-call forwarding.
     */
    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public Byte produceByteConfigProperty(InjectionPoint injectionPoint) {
        // The null check sends calls made during the superclass constructor, before bean is
        // assigned, to ConfigProducer's own code; after construction every call is delegated.
        return this.bean == null ? super.produceByteConfigProperty(injectionPoint) : this.arc$delegate().produceByteConfigProperty(injectionPoint);
    }

    public Supplier produceSupplierConfigProperty(InjectionPoint injectionPoint) {
        return this.bean == null ? super.produceSupplierConfigProperty(injectionPoint) : this.arc$delegate().produceSupplierConfigProperty(injectionPoint);
    }

    public OptionalLong produceOptionalLongConfigProperty(InjectionPoint injectionPoint) {
        return this.bean == null ? super.produceOptionalLongConfigProperty(injectionPoint) : this.arc$delegate().produceOptionalLongConfigProperty(injectionPoint);
    }

    public String produceStringConfigProperty(InjectionPoint injectionPoint) {
        return this.bean == null ? super.produceStringConfigProperty(injectionPoint) : this.arc$delegate().produceStringConfigProperty(injectionPoint);
    }

    public ConfigValue produceConfigValue(InjectionPoint injectionPoint) {
        return this.bean == null ? super.produceConfigValue(injectionPoint) : this.arc$delegate().produceConfigValue(injectionPoint);
    }

    public Float produceFloatConfigProperty(InjectionPoint injectionPoint) {
        return this.bean == null ? super.produceFloatConfigProperty(injectionPoint) : this.arc$delegate().produceFloatConfigProperty(injectionPoint);
    }

    public Short produceShortConfigProperty(InjectionPoint injectionPoint) {
        return this.bean == null ? super.produceShortConfigProperty(injectionPoint) : this.arc$delegate().produceShortConfigProperty(injectionPoint);
    }

    public List producesListConfigProperty(InjectionPoint injectionPoint) {
        return this.bean == null ? super.producesListConfigProperty(injectionPoint) : this.arc$delegate().producesListConfigProperty(injectionPoint);
    }

    /**
     * The configuration object comes from the delegate, not from fields the proxy itself inherits.
     */
    public SmallRyeConfig getConfig() {
        return this.bean == null ? super.getConfig() : this.arc$delegate().getConfig();
    }

    public OptionalDouble produceOptionalDoubleConfigProperty(InjectionPoint injectionPoint) {
        return this.bean == null ? super.produceOptionalDoubleConfigProperty(injectionPoint) : this.arc$delegate().produceOptionalDoubleConfigProperty(injectionPoint);
    }

    public Boolean produceBooleanConfigProperty(InjectionPoint injectionPoint) {
        return this.bean == null ? super.produceBooleanConfigProperty(injectionPoint) : this.arc$delegate().produceBooleanConfigProperty(injectionPoint);
    }

    public Set producesSetConfigProperty(InjectionPoint injectionPoint) {
        return this.bean == null ? super.producesSetConfigProperty(injectionPoint) : this.arc$delegate().producesSetConfigProperty(injectionPoint);
    }

    public OptionalInt produceOptionalIntConfigProperty(InjectionPoint injectionPoint) {
        return this.bean == null ? super.produceOptionalIntConfigProperty(injectionPoint) : this.arc$delegate().produceOptionalIntConfigProperty(injectionPoint);
    }

    public Long getLongValue(InjectionPoint injectionPoint) {
        return this.bean == null ? super.getLongValue(injectionPoint) : this.arc$delegate().getLongValue(injectionPoint);
    }

    public Character produceCharacterConfigProperty(InjectionPoint injectionPoint) {
        return this.bean == null ? super.produceCharacterConfigProperty(injectionPoint) : this.arc$delegate().produceCharacterConfigProperty(injectionPoint);
    }

    /**
     * The Optional, OptionalInt, OptionalLong and OptionalDouble variants forward the same way;
     * what they hold for a missing property is decided by the delegate.
     */
    public Optional produceOptionalConfigProperty(InjectionPoint injectionPoint) {
        return this.bean == null ? super.produceOptionalConfigProperty(injectionPoint) : this.arc$delegate().produceOptionalConfigProperty(injectionPoint);
    }

    /**
     * Describes the delegate, so printing the proxy shows the contextual instance's text rather
     * than the proxy's.
     */
    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    /**
     * getIntegerValue and getLongValue forward like the produce methods, with the same
     * InjectionPoint passed through.
     */
    public Integer getIntegerValue(InjectionPoint injectionPoint) {
        return this.bean == null ? super.getIntegerValue(injectionPoint) : this.arc$delegate().getIntegerValue(injectionPoint);
    }

    public Double produceDoubleConfigProperty(InjectionPoint injectionPoint) {
        return this.bean == null ? super.produceDoubleConfigProperty(injectionPoint) : this.arc$delegate().produceDoubleConfigProperty(injectionPoint);
    }

    public Map producesMapConfigProperty(InjectionPoint injectionPoint) {
        return this.bean == null ? super.producesMapConfigProperty(injectionPoint) : this.arc$delegate().producesMapConfigProperty(injectionPoint);
    }
}
