/*
 * Forwards every executor call made on this object to the SmallRyeManagedExecutor instance that
 * the container holds for one bean. The constructor resolves that bean and the first context for
 * its scope once. Each forwarding method then asks arc$delegate for the instance from that context
 * on every call, so the target is not stored here. The null check on bean sends calls to the
 * superclass only while the superclass constructor is still running, because bean is assigned
 * after super(...) returns. arc_bean and arc_contextualInstance expose the bean and the resolved
 * instance to the container.
 */
package io.smallrye.context;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.context.impl.ThreadContextProviderPlan;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Supplier;

public class SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_ClientProxy extends SmallRyeManagedExecutor implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * bean.getScope() is dereferenced straight away, so if container.bean(identifier) gives null
     * the constructor throws a NullPointerException instead of producing a half-built proxy.
     */
    public SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_ClientProxy(String identifier) {
        // The superclass constructor gets zeros and nulls. This object's own executor state is
        // reached only through the super(...) branches below, and the bean check limits those
        // branches to calls made before bean is assigned.
        super(0, 0, null, null, null);
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // Takes the first context registered for the bean's scope; arc$delegate looks instances up
        // in this one context for the lifetime of the proxy.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * Every forwarding method calls this afresh, so each call works on whatever instance the
     * context returns at that moment rather than one captured earlier.
     */
    private SmallRyeManagedExecutor arc$delegate() {
        return (SmallRyeManagedExecutor) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    /**
     * This is the pattern for every forwarding method below. bean is null only before the
     * constructor body assigns it, so after construction the call goes to the resolved instance.
     */
    public CompletableFuture runAsync(Runnable runnable) {
        return this.bean == null ? super.runAsync(runnable) : this.arc$delegate().runAsync(runnable);
    }

    public List invokeAll(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.bean == null ? super.invokeAll(collection, timeout, timeUnit) : this.arc$delegate().invokeAll(collection, timeout, timeUnit);
    }

    public Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.bean == null ? super.invokeAny(collection, timeout, timeUnit) : this.arc$delegate().invokeAny(collection, timeout, timeUnit);
    }

    public List shutdownNow() {
        return this.bean == null ? super.shutdownNow() : this.arc$delegate().shutdownNow();
    }

    public String getInjectionPointName() {
        return this.bean == null ? super.getInjectionPointName() : this.arc$delegate().getInjectionPointName();
    }

    public Future submit(Runnable runnable) {
        return this.bean == null ? super.submit(runnable) : this.arc$delegate().submit(runnable);
    }

    public CompletableFuture supplyAsync(Supplier supplier) {
        return this.bean == null ? super.supplyAsync(supplier) : this.arc$delegate().supplyAsync(supplier);
    }

    public CompletableFuture completedFuture(Object value) {
        return this.bean == null ? super.completedFuture(value) : this.arc$delegate().completedFuture(value);
    }

    public boolean isTerminated() {
        return this.bean == null ? super.isTerminated() : this.arc$delegate().isTerminated();
    }

    public CompletionStage copy(CompletionStage completionStage) {
        return this.bean == null ? super.copy(completionStage) : this.arc$delegate().copy(completionStage);
    }

    public ThreadContextProviderPlan getThreadContextProviderPlan() {
        return this.bean == null ? super.getThreadContextProviderPlan() : this.arc$delegate().getThreadContextProviderPlan();
    }

    public int getMaxQueued() {
        return this.bean == null ? super.getMaxQueued() : this.arc$delegate().getMaxQueued();
    }

    public CompletionStage completedStage(Object value) {
        return this.bean == null ? super.completedStage(value) : this.arc$delegate().completedStage(value);
    }

    public Future submit(Runnable runnable, Object result) {
        return this.bean == null ? super.submit(runnable, result) : this.arc$delegate().submit(runnable, result);
    }

    public boolean isShutdown() {
        return this.bean == null ? super.isShutdown() : this.arc$delegate().isShutdown();
    }

    public CompletableFuture newIncompleteFuture() {
        return this.bean == null ? super.newIncompleteFuture() : this.arc$delegate().newIncompleteFuture();
    }

    public CompletionStage failedStage(Throwable t) {
        return this.bean == null ? super.failedStage(t) : this.arc$delegate().failedStage(t);
    }

    public int getMaxAsync() {
        return this.bean == null ? super.getMaxAsync() : this.arc$delegate().getMaxAsync();
    }

    public List invokeAll(Collection collection) throws InterruptedException {
        return this.bean == null ? super.invokeAll(collection) : this.arc$delegate().invokeAll(collection);
    }

    /**
     * Void methods such as execute and shutdown use if/else instead of the conditional expression
     * but route calls the same way.
     */
    public void execute(Runnable runnable) {
        if (this.bean == null) {
            super.execute(runnable);
        } else {
            this.arc$delegate().execute(runnable);
        }
    }

    public CompletableFuture failedFuture(Throwable t) {
        return this.bean == null ? super.failedFuture(t) : this.arc$delegate().failedFuture(t);
    }

    public SmallRyeThreadContext getThreadContext() {
        return this.bean == null ? super.getThreadContext() : this.arc$delegate().getThreadContext();
    }

    /**
     * toString is forwarded too, so logging the proxy prints the target executor's text rather
     * than this object's.
     */
    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.bean == null ? super.awaitTermination(timeout, timeUnit) : this.arc$delegate().awaitTermination(timeout, timeUnit);
    }

    public CompletableFuture copy(CompletableFuture completableFuture) {
        return this.bean == null ? super.copy(completableFuture) : this.arc$delegate().copy(completableFuture);
    }

    public Future submit(Callable callable) {
        return this.bean == null ? super.submit(callable) : this.arc$delegate().submit(callable);
    }

    public Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.bean == null ? super.invokeAny(collection) : this.arc$delegate().invokeAny(collection);
    }

    public void shutdown() {
        if (this.bean == null) {
            super.shutdown();
        } else {
            this.arc$delegate().shutdown();
        }
    }
}
