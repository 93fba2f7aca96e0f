/*
 * Forwards calls on KafkaAdminClient to the application-scoped client held by the container, so
 * one proxy reference can be injected and shared. The constructor finds the bean by identifier and
 * stores the first context of its scope. Each override, including the lifecycle methods init and
 * stop, runs the superclass body on the proxy while bean is still null. Otherwise it resolves the
 * contextual instance through arc$delegate and calls the same method there, returning its result
 * and letting its checked exceptions propagate unchanged.
 */
package io.quarkus.kafka.client.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.apache.kafka.clients.admin.DescribeClusterResult;
import org.apache.kafka.clients.admin.ListConsumerGroupOffsetsResult;

public class KafkaAdminClient_ClientProxy extends KafkaAdminClient implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * KafkaAdminClient_Bean.proxy calls this with that bean's own identifier, so container.bean
     * finds that bean here.
     */
    public KafkaAdminClient_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // Takes the first context for the bean's scope. An empty list would throw before any call
        // could be forwarded.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private KafkaAdminClient arc$delegate() {
        // Looked up on each call rather than cached, so the proxy holds no client of its own and
        // follows the context's current instance.
        return (KafkaAdminClient) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    /**
     * Exposes the underlying client for code that needs the real object behind the proxy.
     */
    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public Map describeTopics(Collection collection) throws InterruptedException, ExecutionException {
        return this.bean == null ? super.describeTopics(collection) : this.arc$delegate().describeTopics(collection);
    }

    public void init() {
        // bean stays null until the superclass constructor returns, so calls made from that
        // constructor fall through to super.
        if (this.bean == null) {
            super.init();
        } else {
            this.arc$delegate().init();
        }
    }

    public DescribeClusterResult getCluster() {
        return this.bean == null ? super.getCluster() : this.arc$delegate().getCluster();
    }

    public boolean createTopic(KafkaCreateTopicRequest kafkaCreateTopicRequest) {
        return this.bean == null ? super.createTopic(kafkaCreateTopicRequest) : this.arc$delegate().createTopic(kafkaCreateTopicRequest);
    }

    public Collection getTopics() throws InterruptedException, ExecutionException {
        return this.bean == null ? super.getTopics() : this.arc$delegate().getTopics();
    }

    public Collection getAclInfo() throws InterruptedException, ExecutionException {
        return this.bean == null ? super.getAclInfo() : this.arc$delegate().getAclInfo();
    }

    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    public void stop() {
        // stop is forwarded like the other methods, so calling it on the proxy stops the
        // contextual client rather than the proxy.
        if (this.bean == null) {
            super.stop();
        } else {
            this.arc$delegate().stop();
        }
    }

    public boolean deleteTopic(String name) {
        return this.bean == null ? super.deleteTopic(name) : this.arc$delegate().deleteTopic(name);
    }

    public Collection getConsumerGroups() throws InterruptedException, ExecutionException {
        return this.bean == null ? super.getConsumerGroups() : this.arc$delegate().getConsumerGroups();
    }

    public ListConsumerGroupOffsetsResult listConsumerGroupOffsets(String name) {
        // Returns the delegate's result object as it is; the proxy does no waiting of its own.
        return this.bean == null ? super.listConsumerGroupOffsets(name) : this.arc$delegate().listConsumerGroupOffsets(name);
    }
}
