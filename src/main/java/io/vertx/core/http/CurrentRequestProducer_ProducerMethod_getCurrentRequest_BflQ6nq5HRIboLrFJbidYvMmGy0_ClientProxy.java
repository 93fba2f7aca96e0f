/*
 * Client proxy for the HttpServerRequest produced by a producer method. Code can hold one
 * reference while each call reaches the request that the bean's context currently holds. Unlike
 * the other proxies, it implements the interface rather than extending a class, so there is no
 * inherited fallback: every method, toString included, forwards straight to the delegate. The
 * constructor captures the bean and the first context for its scope, and arc$delegate resolves the
 * instance through getSingleContextDelegate on every call. Returned values, including the
 * HttpServerRequest results of fluent methods, are the delegate's and not this proxy.
 */
package io.vertx.core.http;

import io.netty.handler.codec.DecoderResult;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.core.Future;
import io.vertx.core.Handler;
import io.vertx.core.MultiMap;
import io.vertx.core.net.HostAndPort;
import io.vertx.core.net.SocketAddress;
import io.vertx.core.streams.Pipe;
import io.vertx.core.streams.WriteStream;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collector;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.security.cert.X509Certificate;

/**
 * Holds no request state of its own; the two final fields serve only to locate the delegate.
 */
public class CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_ClientProxy implements HttpServerRequest, ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * Needs the Arc container at construction. The proxy stays bound to one context object for its
     * whole life: the first one listed for the bean's scope.
     */
    public CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * Resolved on every call, so two calls on this proxy reach different request objects if the
     * context's current instance changes between them.
     */
    private HttpServerRequest arc$delegate() {
        return (HttpServerRequest) ClientProxies.getSingleContextDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public Future toNetSocket() {
        return this.arc$delegate().toNetSocket();
    }

    public HttpMethod method() {
        return this.arc$delegate().method();
    }

    /**
     * body(handler) and body() are distinct overloads; both forward, and the request or Future
     * they return comes from the delegate.
     */
    public HttpServerRequest body(Handler handler) {
        return this.arc$delegate().body(handler);
    }

    public String getHeader(String headerName) {
        return this.arc$delegate().getHeader(headerName);
    }

    public String path() {
        return this.arc$delegate().path();
    }

    public String query() {
        return this.arc$delegate().query();
    }

    /**
     * pipeTo with a handler returns void, while pipeTo(writeStream) returns a Future; both only
     * forward.
     */
    public void pipeTo(WriteStream writeStream, Handler handler) {
        this.arc$delegate().pipeTo(writeStream, handler);
    }

    public StreamPriority streamPriority() {
        return this.arc$delegate().streamPriority();
    }

    /**
     * An SSLPeerUnverifiedException thrown by the delegate passes through unchanged.
     */
    public X509Certificate[] peerCertificateChain() throws SSLPeerUnverifiedException {
        return this.arc$delegate().peerCertificateChain();
    }

    public MultiMap formAttributes() {
        return this.arc$delegate().formAttributes();
    }

    public String uri() {
        return this.arc$delegate().uri();
    }

    public HostAndPort authority() {
        return this.arc$delegate().authority();
    }

    public HttpServerResponse response() {
        return this.arc$delegate().response();
    }

    public Set cookies() {
        return this.arc$delegate().cookies();
    }

    public long bytesRead() {
        return this.arc$delegate().bytesRead();
    }

    public void toWebSocket(Handler handler) {
        this.arc$delegate().toWebSocket(handler);
    }

    public int cookieCount() {
        return this.arc$delegate().cookieCount();
    }

    public Future toWebSocket() {
        return this.arc$delegate().toWebSocket();
    }

    public Cookie getCookie(String name) {
        return this.arc$delegate().getCookie(name);
    }

    public SocketAddress localAddress() {
        return this.arc$delegate().localAddress();
    }

    public boolean isExpectMultipart() {
        return this.arc$delegate().isExpectMultipart();
    }

    /**
     * The Collector is passed on as given, and the resulting Future comes from the delegate's
     * request.
     */
    public Future collect(Collector collector) {
        return this.arc$delegate().collect(collector);
    }

    public Pipe pipe() {
        return this.arc$delegate().pipe();
    }

    public String host() {
        return this.arc$delegate().host();
    }

    public HttpServerRequest setParamsCharset(String charset) {
        return this.arc$delegate().setParamsCharset(charset);
    }

    public SSLSession sslSession() {
        return this.arc$delegate().sslSession();
    }

    public Future pipeTo(WriteStream writeStream) {
        return this.arc$delegate().pipeTo(writeStream);
    }

    public String getParam(String paramName) {
        return this.arc$delegate().getParam(paramName);
    }

    /**
     * pause, resume and fetch each resolve the delegate afresh, so they act on whichever request
     * the context holds at that moment.
     */
    public HttpServerRequest pause() {
        return this.arc$delegate().pause();
    }

    public HttpConnection connection() {
        return this.arc$delegate().connection();
    }

    public HttpServerRequest bodyHandler(Handler handler) {
        return this.arc$delegate().bodyHandler(handler);
    }

    public HttpServerRequest resume() {
        return this.arc$delegate().resume();
    }

    public MultiMap params() {
        return this.arc$delegate().params();
    }

    public MultiMap headers() {
        return this.arc$delegate().headers();
    }

    public HttpServerRequest customFrameHandler(Handler handler) {
        return this.arc$delegate().customFrameHandler(handler);
    }

    public SocketAddress remoteAddress() {
        return this.arc$delegate().remoteAddress();
    }

    public String scheme() {
        return this.arc$delegate().scheme();
    }

    public HttpVersion version() {
        return this.arc$delegate().version();
    }

    public Map cookieMap() {
        return this.arc$delegate().cookieMap();
    }

    public HttpServerRequest streamPriorityHandler(Handler handler) {
        return this.arc$delegate().streamPriorityHandler(handler);
    }

    public HttpServerRequest exceptionHandler(Handler handler) {
        return this.arc$delegate().exceptionHandler(handler);
    }

    public Future end() {
        return this.arc$delegate().end();
    }

    public int streamId() {
        return this.arc$delegate().streamId();
    }

    /**
     * The boolean overload of params passes its flag through as given; params() leaves the choice
     * to the delegate.
     */
    public MultiMap params(boolean semicolonIsNormalChar) {
        return this.arc$delegate().params(semicolonIsNormalChar);
    }

    public String getFormAttribute(String attributeName) {
        return this.arc$delegate().getFormAttribute(attributeName);
    }

    public Cookie getCookie(String name, String domain, String path) {
        return this.arc$delegate().getCookie(name, domain, path);
    }

    public DecoderResult decoderResult() {
        return this.arc$delegate().decoderResult();
    }

    /**
     * authority(real) forwards its flag; authority() is a separate overload.
     */
    public HostAndPort authority(boolean real) {
        return this.arc$delegate().authority(real);
    }

    public HttpServerRequest handler(Handler handler) {
        return this.arc$delegate().handler(handler);
    }

    public String getHeader(CharSequence charSequence) {
        return this.arc$delegate().getHeader(charSequence);
    }

    public Set cookies(String name) {
        return this.arc$delegate().cookies(name);
    }

    /**
     * The default value goes to the delegate, which decides when it applies.
     */
    public String getParam(String paramName, String defaultValue) {
        return this.arc$delegate().getParam(paramName, defaultValue);
    }

    /**
     * end(handler) and end() both forward; only end() returns a Future.
     */
    public void end(Handler handler) {
        this.arc$delegate().end(handler);
    }

    public HttpServerRequest setExpectMultipart(boolean expect) {
        return this.arc$delegate().setExpectMultipart(expect);
    }

    public HttpServerRequest routed(String route) {
        return this.arc$delegate().routed(route);
    }

    public String getParamsCharset() {
        return this.arc$delegate().getParamsCharset();
    }

    public boolean isEnded() {
        return this.arc$delegate().isEnded();
    }

    public Future body() {
        return this.arc$delegate().body();
    }

    public void toNetSocket(Handler handler) {
        this.arc$delegate().toNetSocket(handler);
    }

    /**
     * The amount is forwarded unchanged, and no range check happens here.
     */
    public HttpServerRequest fetch(long amount) {
        return this.arc$delegate().fetch(amount);
    }

    public boolean isSSL() {
        return this.arc$delegate().isSSL();
    }

    public HttpServerRequest uploadHandler(Handler handler) {
        return this.arc$delegate().uploadHandler(handler);
    }

    @Override
    public String toString() {
        // Printing the proxy resolves the delegate like any other call does.
        return this.arc$delegate().toString();
    }

    /**
     * Computed by the delegate; the proxy caches nothing.
     */
    public String absoluteURI() {
        return this.arc$delegate().absoluteURI();
    }

    public HttpServerRequest endHandler(Handler handler) {
        return this.arc$delegate().endHandler(handler);
    }

}
