/*
 * Stands in for the application-scoped SmallRyeHealthReporter bean. It subclasses the reporter so
 * it can be injected wherever a reporter is expected, and it forwards every health query, check
 * registration and setter to the real contextual instance. The constructor resolves the bean and
 * its scope context once from the container. After that, each forwarding method calls
 * arc$delegate, which asks the context for the instance on every call instead of keeping it in a
 * field. Once construction finishes, state such as added checks, timeouts and config maps is
 * therefore held by the delegate.
 */
package io.smallrye.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.mutiny.Uni;

import java.io.OutputStream;
import java.util.Map;

import org.eclipse.microprofile.health.HealthCheck;

public class SmallRyeHealthReporter_ClientProxy extends SmallRyeHealthReporter implements ClientProxy {
    /**
     * Null only while the superclass constructor is still running, before this field is assigned;
     * every method tests it to choose between the superclass code and the delegate.
     */
    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * Looks the bean up by identifier, then takes the first context registered for its scope. If
     * the lookup yields null, bean.getScope() throws, and an empty context list makes get(0)
     * throw, so a fully constructed proxy always has a non-null bean.
     */
    public SmallRyeHealthReporter_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * Asks the stored application-scope context for the instance on each call; nothing is cached,
     * so every forwarded call goes through this lookup again.
     */
    private SmallRyeHealthReporter arc$delegate() {
        return (SmallRyeHealthReporter) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    /**
     * Gives callers that need the real object the resolved instance rather than the proxy.
     */
    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    /**
     * Java assigns this.bean only after the superclass constructor returns. A call that reaches
     * here from that constructor therefore sees null and runs the reporter's own code on the
     * proxy, while later calls go to the delegate. The same test guards every method below.
     */
    public void removeHealthCheck(HealthCheck healthCheck) {
        if (this.bean == null) {
            super.removeHealthCheck(healthCheck);
        } else {
            this.arc$delegate().removeHealthCheck(healthCheck);
        }
    }

    public Uni getHealthGroupsAsync() {
        return this.bean == null ? super.getHealthGroupsAsync() : this.arc$delegate().getHealthGroupsAsync();
    }

    public Uni getHealthGroupAsync(String name) {
        return this.bean == null ? super.getHealthGroupAsync(name) : this.arc$delegate().getHealthGroupAsync(name);
    }

    public SmallRyeHealth getLiveness() {
        return this.bean == null ? super.getLiveness() : this.arc$delegate().getLiveness();
    }

    public void addHealthCheck(HealthCheck healthCheck) {
        if (this.bean == null) {
            super.addHealthCheck(healthCheck);
        } else {
            this.arc$delegate().addHealthCheck(healthCheck);
        }
    }

    public SmallRyeHealth getStartup() {
        return this.bean == null ? super.getStartup() : this.arc$delegate().getStartup();
    }

    public SmallRyeHealth getWellness() {
        return this.bean == null ? super.getWellness() : this.arc$delegate().getWellness();
    }

    public void reportHealth(OutputStream outputStream, SmallRyeHealth smallRyeHealth) {
        if (this.bean == null) {
            super.reportHealth(outputStream, smallRyeHealth);
        } else {
            this.arc$delegate().reportHealth(outputStream, smallRyeHealth);
        }
    }

    public SmallRyeHealth getHealthGroup(String name) {
        return this.bean == null ? super.getHealthGroup(name) : this.arc$delegate().getHealthGroup(name);
    }

    public Uni getLivenessAsync() {
        return this.bean == null ? super.getLivenessAsync() : this.arc$delegate().getLivenessAsync();
    }

    /**
     * The map is passed straight to the delegate; the proxy keeps no reference to it.
     */
    public void setHealthChecksConfigs(Map map) {
        if (this.bean == null) {
            super.setHealthChecksConfigs(map);
        } else {
            this.arc$delegate().setHealthChecksConfigs(map);
        }
    }

    public void setAdditionalProperties(Map map) {
        if (this.bean == null) {
            super.setAdditionalProperties(map);
        } else {
            this.arc$delegate().setAdditionalProperties(map);
        }
    }

    public void setEmptyChecksOutcome(String name) {
        if (this.bean == null) {
            super.setEmptyChecksOutcome(name);
        } else {
            this.arc$delegate().setEmptyChecksOutcome(name);
        }
    }

    public Uni getHealthAsync() {
        return this.bean == null ? super.getHealthAsync() : this.arc$delegate().getHealthAsync();
    }

    public SmallRyeHealth getHealthGroups() {
        return this.bean == null ? super.getHealthGroups() : this.arc$delegate().getHealthGroups();
    }

    public void setTimeoutSeconds(int timeoutSeconds) {
        if (this.bean == null) {
            super.setTimeoutSeconds(timeoutSeconds);
        } else {
            this.arc$delegate().setTimeoutSeconds(timeoutSeconds);
        }
    }

    /**
     * Forwarding toString means printing the proxy shows the delegate's text and performs a
     * context lookup.
     */
    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    /**
     * Each overload callers use needs its own override here, as with the HealthCheck version
     * above. An overload left out would run the superclass code on the proxy's own state instead
     * of on the delegate's.
     */
    public void addHealthCheck(AsyncHealthCheck asyncHealthCheck) {
        if (this.bean == null) {
            super.addHealthCheck(asyncHealthCheck);
        } else {
            this.arc$delegate().addHealthCheck(asyncHealthCheck);
        }
    }

    public Uni getReadinessAsync() {
        return this.bean == null ? super.getReadinessAsync() : this.arc$delegate().getReadinessAsync();
    }

    public Uni getStartupAsync() {
        return this.bean == null ? super.getStartupAsync() : this.arc$delegate().getStartupAsync();
    }

    public Uni getWellnessAsync() {
        return this.bean == null ? super.getWellnessAsync() : this.arc$delegate().getWellnessAsync();
    }

    public void removeHealthCheck(AsyncHealthCheck asyncHealthCheck) {
        if (this.bean == null) {
            super.removeHealthCheck(asyncHealthCheck);
        } else {
            this.arc$delegate().removeHealthCheck(asyncHealthCheck);
        }
    }

    public SmallRyeHealth getReadiness() {
        return this.bean == null ? super.getReadiness() : this.arc$delegate().getReadiness();
    }

    public SmallRyeHealth getHealth() {
        return this.bean == null ? super.getHealth() : this.arc$delegate().getHealth();
    }
}
