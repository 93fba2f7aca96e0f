/*
 * Implements RoutingContext by forwarding each of its methods to an instance looked up from the
 * bean's context at the moment of the call. The constructor finds the bean by identifier and fixes
 * one context for the bean's scope. arc$delegate then uses that pair on every call, so holding
 * this object does not pin one request's RoutingContext. Return values and exceptions come
 * straight from the delegate. The raw List, Map, Future and Handler types carry no element types,
 * so callers cast or accept unchecked conversions.
 */
package io.vertx.ext.web;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.core.Future;
import io.vertx.core.Handler;
import io.vertx.core.MultiMap;
import io.vertx.core.Vertx;
import io.vertx.core.buffer.Buffer;
import io.vertx.core.http.Cookie;
import io.vertx.core.http.HttpMethod;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.core.http.HttpServerResponse;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.auth.User;

import java.nio.charset.Charset;
import java.time.Instant;
import java.util.List;
import java.util.Map;

public class CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_ClientProxy implements RoutingContext, ClientProxy {
    /**
     * Bean found in the constructor; it is passed with context to each lookup and returned
     * unchanged by arc_bean.
     */
    private final InjectableBean bean;
    /**
     * Fixed at construction, so a context registered later for the same scope is never consulted
     * by this proxy.
     */
    private final InjectableContext context;

    public CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_ClientProxy(String identifier) {
        // Needs the container to be running when the proxy is built; nothing here looks it up
        // again later.
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // get(0) takes the first context listed for the scope. A null bean from an unknown
        // identifier gives a NullPointerException here, and an empty list gives an
        // IndexOutOfBoundsException; either one aborts construction.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * Resolved again on every call instead of being cached in a field. Two calls on this proxy can
     * therefore reach different RoutingContext objects if the current request changes between
     * them.
     */
    private RoutingContext arc$delegate() {
        return (RoutingContext) ClientProxies.getSingleContextDelegate(this.context, this.bean);
    }

    /**
     * Returns the resolved instance, not this proxy; use it when identity with the underlying
     * object matters.
     */
    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public Route currentRoute() {
        return this.arc$delegate().currentRoute();
    }

    /**
     * Returns whatever the delegate returns, not this proxy, so a chained call continues on that
     * returned object without another lookup.
     */
    public RoutingContext lastModified(Instant instant) {
        return this.arc$delegate().lastModified(instant);
    }

    /**
     * Takes the id that addBodyEndHandler returned. The lookup happens again here, so the removal
     * acts on whichever context is current at this call.
     */
    public boolean removeBodyEndHandler(int handlerID) {
        return this.arc$delegate().removeBodyEndHandler(handlerID);
    }

    public UserContext userContext() {
        return this.arc$delegate().userContext();
    }

    public List queryParam(String name) {
        return this.arc$delegate().queryParam(name);
    }

    public HttpServerResponse response() {
        return this.arc$delegate().response();
    }

    public MultiMap queryParams() {
        return this.arc$delegate().queryParams();
    }

    public List acceptableLanguages() {
        return this.arc$delegate().acceptableLanguages();
    }

    public RoutingContext end(Handler handler) {
        return this.arc$delegate().end(handler);
    }

    public MultiMap queryParams(Charset charset) {
        return this.arc$delegate().queryParams(charset);
    }

    public String getBodyAsString() {
        return this.arc$delegate().getBodyAsString();
    }

    public void fail(int statusCode) {
        this.arc$delegate().fail(statusCode);
    }

    public void setAcceptableContentType(String contentType) {
        this.arc$delegate().setAcceptableContentType(contentType);
    }

    public int cookieCount() {
        return this.arc$delegate().cookieCount();
    }

    public Cookie removeCookie(String name, boolean invalidate) {
        return this.arc$delegate().removeCookie(name, invalidate);
    }

    public Cookie getCookie(String name) {
        return this.arc$delegate().getCookie(name);
    }

    public void reroute(String path) {
        this.arc$delegate().reroute(path);
    }

    public String normalisedPath() {
        return this.arc$delegate().normalisedPath();
    }

    public Future json(Object value) {
        return this.arc$delegate().json(value);
    }

    public Object get(String name) {
        return this.arc$delegate().get(name);
    }

    public Session session() {
        return this.arc$delegate().session();
    }

    public Vertx vertx() {
        return this.arc$delegate().vertx();
    }

    public RequestBody body() {
        return this.arc$delegate().body();
    }

    public Map pathParams() {
        return this.arc$delegate().pathParams();
    }

    /**
     * Unlike addEndHandler(Handler), this returns a Future and not an int id that could be handed
     * to removeEndHandler.
     */
    public Future addEndHandler() {
        return this.arc$delegate().addEndHandler();
    }

    public RoutingContext json(Object value, Handler handler) {
        return this.arc$delegate().json(value, handler);
    }

    public Object get(String name, Object defaultValue) {
        return this.arc$delegate().get(name, defaultValue);
    }

    public void reroute(HttpMethod httpMethod, String path) {
        this.arc$delegate().reroute(httpMethod, path);
    }

    public void setUser(User user) {
        this.arc$delegate().setUser(user);
    }

    /**
     * The returned int is the key for removeEndHandler. Each call re-resolves the delegate, so the
     * add and the remove must run while the same RoutingContext is current.
     */
    public int addEndHandler(Handler handler) {
        return this.arc$delegate().addEndHandler(handler);
    }

    public RoutingContext end(Buffer buffer, Handler handler) {
        return this.arc$delegate().end(buffer, handler);
    }

    public List fileUploads() {
        return this.arc$delegate().fileUploads();
    }

    public LanguageHeader preferredLanguage() {
        return this.arc$delegate().preferredLanguage();
    }

    public boolean removeHeadersEndHandler(int handlerID) {
        return this.arc$delegate().removeHeadersEndHandler(handlerID);
    }

    public Throwable failure() {
        return this.arc$delegate().failure();
    }

    public RoutingContext lastModified(String instant) {
        return this.arc$delegate().lastModified(instant);
    }

    public void setBody(Buffer buffer) {
        this.arc$delegate().setBody(buffer);
    }

    public void fail(Throwable t) {
        this.arc$delegate().fail(t);
    }

    public String normalizedPath() {
        return this.arc$delegate().normalizedPath();
    }

    public JsonObject getBodyAsJson() {
        return this.arc$delegate().getBodyAsJson();
    }

    /**
     * Pairs with removeBodyEndHandler through the returned id, under the same current-context
     * condition as the end handlers.
     */
    public int addBodyEndHandler(Handler handler) {
        return this.arc$delegate().addBodyEndHandler(handler);
    }

    public boolean isFresh() {
        return this.arc$delegate().isFresh();
    }

    public JsonArray getBodyAsJsonArray(int maxAllowedLength) {
        return this.arc$delegate().getBodyAsJsonArray(maxAllowedLength);
    }

    public RoutingContext end(String chunk, Handler handler) {
        return this.arc$delegate().end(chunk, handler);
    }

    public Map cookieMap() {
        return this.arc$delegate().cookieMap();
    }

    public ParsedHeaderValues parsedHeaders() {
        return this.arc$delegate().parsedHeaders();
    }

    public Future end() {
        return this.arc$delegate().end();
    }

    public String getAcceptableContentType() {
        return this.arc$delegate().getAcceptableContentType();
    }

    public Future redirect(String url) {
        return this.arc$delegate().redirect(url);
    }

    /**
     * Pairs with removeHeadersEndHandler through the returned id; the id is whatever the resolved
     * delegate hands back.
     */
    public int addHeadersEndHandler(Handler handler) {
        return this.arc$delegate().addHeadersEndHandler(handler);
    }

    public void cancelAndCleanupFileUploads() {
        this.arc$delegate().cancelAndCleanupFileUploads();
    }

    public Buffer getBody() {
        return this.arc$delegate().getBody();
    }

    public Cookie removeCookie(String name) {
        return this.arc$delegate().removeCookie(name);
    }

    public Future end(Buffer buffer) {
        return this.arc$delegate().end(buffer);
    }

    public void next() {
        this.arc$delegate().next();
    }

    public Map data() {
        return this.arc$delegate().data();
    }

    public String mountPoint() {
        return this.arc$delegate().mountPoint();
    }

    public boolean failed() {
        return this.arc$delegate().failed();
    }

    public boolean is(String type) {
        return this.arc$delegate().is(type);
    }

    public String pathParam(String name) {
        return this.arc$delegate().pathParam(name);
    }

    public RoutingContext attachment(String filename) {
        return this.arc$delegate().attachment(filename);
    }

    public boolean isSessionAccessed() {
        return this.arc$delegate().isSessionAccessed();
    }

    public Future end(String chunk) {
        return this.arc$delegate().end(chunk);
    }

    public boolean removeEndHandler(int handlerID) {
        return this.arc$delegate().removeEndHandler(handlerID);
    }

    public JsonObject getBodyAsJson(int maxAllowedLength) {
        return this.arc$delegate().getBodyAsJson(maxAllowedLength);
    }

    public void clearUser() {
        this.arc$delegate().clearUser();
    }

    public RoutingContext addCookie(Cookie cookie) {
        return this.arc$delegate().addCookie(cookie);
    }

    public User user() {
        return this.arc$delegate().user();
    }

    public void fail(int statusCode, Throwable t) {
        this.arc$delegate().fail(statusCode, t);
    }

    public void setSession(Session session) {
        this.arc$delegate().setSession(session);
    }

    public String getBodyAsString(String encoding) {
        return this.arc$delegate().getBodyAsString(encoding);
    }

    public Object remove(String name) {
        return this.arc$delegate().remove(name);
    }

    public HttpServerRequest request() {
        return this.arc$delegate().request();
    }

    public RoutingContext etag(String etag) {
        return this.arc$delegate().etag(etag);
    }

    public int statusCode() {
        return this.arc$delegate().statusCode();
    }

    public JsonArray getBodyAsJsonArray() {
        return this.arc$delegate().getBodyAsJsonArray();
    }

    /**
     * toString also resolves the delegate, so logging or printing the proxy performs a context
     * lookup and shows the delegate's text instead of a proxy description.
     */
    @Override
    public String toString() {
        return this.arc$delegate().toString();
    }

    public RoutingContext put(String name, Object value) {
        return this.arc$delegate().put(name, value);
    }

    public RoutingContext redirect(String url, Handler handler) {
        return this.arc$delegate().redirect(url, handler);
    }
}
