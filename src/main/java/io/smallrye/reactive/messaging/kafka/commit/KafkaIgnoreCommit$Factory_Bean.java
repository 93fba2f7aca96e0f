/*
 * Registers the factory for the ignore commit strategy as an application-scoped ArC bean,
 * qualified @Any and @Identifier("ignore"). Its factory has no dependencies, so create simply
 * builds a new KafkaIgnoreCommit.Factory. The constructor only resolves the exposed types and
 * qualifiers. Injection points receive one lazily built client proxy, which obtains the real
 * factory from the application context.
 */
package io.smallrye.reactive.messaging.kafka.commit;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class KafkaIgnoreCommit$Factory_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;
    /**
     * Cached client proxy; volatile makes a stored proxy visible across threads without locking.
     */
    private volatile KafkaIgnoreCommit$Factory_ClientProxy proxy;

    private KafkaIgnoreCommit$Factory_ClientProxy proxy() {
        KafkaIgnoreCommit$Factory_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // The identifier must equal getIdentifier so the proxy can locate this bean in the
            // container.
            proxy = new KafkaIgnoreCommit$Factory_ClientProxy("Fqlhu-qeebmS9ZrGAP8trpUsCB0");
            this.proxy = proxy;
        }
        return proxy;
    }

    public KafkaIgnoreCommit$Factory_Bean() {
        try {
            // Loaded through the context class loader without initialisation; a failure escapes
            // through rethrow unchanged.
            Class factoryClass = Class.forName("io.smallrye.reactive.messaging.kafka.commit.KafkaIgnoreCommit$Factory", false, Thread.currentThread().getContextClassLoader());
            Class handlerFactoryClass = Class.forName("io.smallrye.reactive.messaging.kafka.commit.KafkaCommitHandler$Factory", false, Thread.currentThread().getContextClassLoader());
            this.types = Set.of(new Object[]{factoryClass, handlerFactoryClass, Object.class});
            // The "ignore" identifier distinguishes this handler factory from others exposed under
            // KafkaCommitHandler.Factory.
            this.qualifiers = Set.of(new Object[]{Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("ignore")});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public KafkaIgnoreCommit.Factory create(CreationalContext context) {
        try {
            // No injection is needed here, unlike the other commit factories, so no creational
            // context is used.
            return new KafkaIgnoreCommit.Factory();
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    public Object get() {
        return this;
    }

    public KafkaIgnoreCommit.Factory get(CreationalContext context) {
        // Returns the shared proxy; the real factory is created only when the application context
        // first needs it.
        return this.proxy();
    }

    public String getIdentifier() {
        return "Fqlhu-qeebmS9ZrGAP8trpUsCB0";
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
        return KafkaIgnoreCommit.Factory.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            // Equality depends solely on the identifier, so any InjectableBean reporting it is
            // equal to this one.
            return !(other instanceof InjectableBean) ? false : "Fqlhu-qeebmS9ZrGAP8trpUsCB0".equals(((InjectableBean)other).getIdentifier());
        }
    }

    public int hashCode() {
        return -1135340258;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so checked throwables escape
        // undeclared; callers write throw rethrow(...) to end the flow.
        throw (T) thrown;
    }
}
