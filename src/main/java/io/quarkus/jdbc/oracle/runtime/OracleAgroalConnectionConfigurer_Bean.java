/*
 * Registers OracleAgroalConnectionConfigurer as an application-scoped bean qualified with
 * JdbcDriver("oracle") and Any. get(ctx) returns one client proxy, built on first use from this
 * bean's identifier, instead of the real instance. create builds the underlying instance with the
 * no-argument constructor.
 */
package io.quarkus.jdbc.oracle.runtime;

import io.quarkus.agroal.runtime.AgroalConnectionConfigurer;
import io.quarkus.agroal.runtime.JdbcDriver;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class OracleAgroalConnectionConfigurer_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Lets a lookup select this configurer by the driver name "oracle". Default is not in the set,
     * so an unqualified lookup of AgroalConnectionConfigurer does not match it.
     */
    private final Set qualifiers;
    /**
     * volatile, so a proxy stored by one thread is visible to others.
     */
    private volatile OracleAgroalConnectionConfigurer_ClientProxy proxy;

    /**
     * No lock is taken. Concurrent first calls may each build a proxy, and the last write is the
     * one kept.
     */
    private OracleAgroalConnectionConfigurer_ClientProxy proxy() {
        OracleAgroalConnectionConfigurer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // The proxy resolves this bean by the same identifier, so the two strings must stay
            // equal.
            proxy = new OracleAgroalConnectionConfigurer_ClientProxy("OxREsa3GlxmBcTd-CE3FTUTI3AU");
            this.proxy = proxy;
        }

        return proxy;
    }

    public OracleAgroalConnectionConfigurer_Bean() {
        this.types = Set.of(AgroalConnectionConfigurer.class, OracleAgroalConnectionConfigurer.class, Object.class);
        // The literal's value must match the driver name that a lookup asks for, as in "oracle"
        // here.
        this.qualifiers = Set.of(new JdbcDriver.JdbcDriverLiteral("oracle"), Any.Literal.INSTANCE);
    }

    public OracleAgroalConnectionConfigurer create(CreationalContext ctx) {
        try {
            return new OracleAgroalConnectionConfigurer();
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged; checked ones become CreationException.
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

    /**
     * ctx is ignored: every caller shares the one proxy.
     */
    public OracleAgroalConnectionConfigurer get(CreationalContext ctx) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "OxREsa3GlxmBcTd-CE3FTUTI3AU";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Set getQualifiers() {
        return this.qualifiers;
    }

    public Class getBeanClass() {
        return OracleAgroalConnectionConfigurer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality rests on the identifier alone, consistent with the constant hash below.
        return other instanceof InjectableBean && "OxREsa3GlxmBcTd-CE3FTUTI3AU".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 1535426179;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
