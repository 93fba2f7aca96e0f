/*
 * Describes a Singleton synthetic bean of type EventLoopGroup carrying the MainEventLoopGroup
 * qualifier, whose instance is made by a function registered in ArcRecorder.syntheticBeanProviders
 * under a fixed key. create() wraps the caller's context in a SyntheticCreationalContextImpl with
 * no parameters and no injected references, then calls createSynthetic, which looks up that
 * function and applies it. get(ctx) goes through the active Singleton context, which owns the
 * shared instance.
 */
package io.netty.channel;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.netty.MainEventLoopGroup;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class EventLoopGroup_a3b9G5N0ykJYNK_I4Ykk8EyknTI_Synthetic_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;
    private final Map params;

    public EventLoopGroup_a3b9G5N0ykJYNK_I4Ykk8EyknTI_Synthetic_Bean() {
        this.types = Set.of(EventLoopGroup.class, Object.class);
        // The MainEventLoopGroup qualifier is what separates this bean from the other
        // EventLoopGroup bean with the same types.
        this.qualifiers = Set.of(MainEventLoopGroup.Literal.INSTANCE, Any.Literal.INSTANCE);
        // Empty map: this bean receives no parameters through its synthetic creational context.
        this.params = Map.of();
    }

    public Object createSynthetic(SyntheticCreationalContext syntheticCtx) {
        // The lookup happens on every call and nothing is cached here, so the result depends on
        // the registry's contents at call time.
        Object provider = ArcRecorder.syntheticBeanProviders.get("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8");
        // A null entry means the function has not been registered yet; the message ties this to
        // access during STATIC_INIT.
        if (provider == null) {
            throw new CreationException(
                "Synthetic bean instance for io.netty.channel.EventLoopGroup not initialized yet: io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem"
            );
        } else {
            return ((Function) provider).apply(syntheticCtx);
        }
    }

    public EventLoopGroup create(CreationalContext ctx) {
        try {
            SyntheticCreationalContextImpl syntheticCtx = new SyntheticCreationalContextImpl(ctx, this.params, Map.of());
            try {
                return (EventLoopGroup) this.createSynthetic(syntheticCtx);
            } catch (Exception e) {
                // Any exception from the provider function, runtime or checked, is wrapped with
                // the bean's identifier in the message.
                throw new CreationException("Error creating synthetic bean [a3b9G5N0ykJYNK_I4Ykk8EyknTI]: " + e, e);
            }
        } catch (Exception e2) {
            if (e2 instanceof RuntimeException re) {
                throw re;
            } else {
                throw new CreationException(e2);
            }
        }
    }

    @Override
    public Object get() {
        return this;
    }

    public EventLoopGroup get(CreationalContext ctx) {
        // The ctx argument is not used; a new creational context for this bean is given to the
        // Singleton context instead.
        return (EventLoopGroup) Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public String getIdentifier() {
        return "a3b9G5N0ykJYNK_I4Ykk8EyknTI";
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

    public Class getBeanClass() {
        return EventLoopGroup.class;
    }

    /**
     * Reports the interface itself as the implementation class, since no concrete class is
     * declared for the synthetic bean.
     */
    public Class getImplementationClass() {
        return EventLoopGroup.class;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof InjectableBean && "a3b9G5N0ykJYNK_I4Ykk8EyknTI".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 2052515966;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
