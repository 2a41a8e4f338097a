/*
 * Common base for every request this service client makes: it ties each request to a P2pService
 * and gives typed versions of the generic library setters. The @Key fields are standard query
 * parameters that the HTTP library sends with the request. Each override is paired with a helper
 * so that library calls pass through a method typed as P2pRequest, and subclasses can narrow that
 * type further.
 */
package com.backend.api.p2pservice;

/**
 * Base class for P2pService requests.
 */
public abstract class P2pRequest<T> extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

  /** Data format for the response. */
  @com.google.api.client.util.Key
  private String alt;

  /** Selector specifying which fields to include in a partial response. */
  @com.google.api.client.util.Key
  private String fields;

  /** API key. */
  @com.google.api.client.util.Key
  private String key;

  /** OAuth 2.0 token for the current user. */
  @com.google.api.client.util.Key("oauth_token")
  private String oauthToken;

  /** Returns response with indentations and line breaks. */
  @com.google.api.client.util.Key
  private Boolean prettyPrint;

  /** Available to use for quota purposes for server-side applications. */
  @com.google.api.client.util.Key
  private String quotaUser;

  /** IP address of the site where the request originates. */
  @com.google.api.client.util.Key
  private String userIp;

  /**
   * Delegates to getService, which reads the client held by the library superclass, so the library
   * gets the same instance back.
   */
  @Override
  public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient getAbstractGoogleClient() {
    return getService();
  }

  /**
   * Routed through setFlag so chained calls keep a P2pRequest type; setFlag reaches the library
   * method through super, so the two do not call each other.
   */
  @Override
  public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> setDisableGZipContent(boolean flag) {
    return setFlag(flag);
  }

  /**
   * Dispatches dynamically, so on a subclass this lands in its covariant set, which calls
   * super.setParameter and ends at the library's set.
   */
  @Override
  public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> set(String name, Object value) {
    return setParameter(name, value);
  }

  /**
   * @param client service client
   * @param method HTTP Method
   * @param uriTemplate URI template for the path relative to the base URL
   * @param content A POJO that can be serialized into JSON or {@code null} for none
   * @param responseClass response class to parse into
   */
  public P2pRequest(P2pService client, String method, String uriTemplate, Object content,
      Class<T> responseClass) {
    super(client, method, uriTemplate, content, responseClass);
  }

  /**
   * The cast holds because the only constructor takes a P2pService as its client.
   */
  public final P2pService getService() {
    return (P2pService) super.getAbstractGoogleClient();
  }

  public P2pRequest<T> setFlag(boolean flag) {
    return (P2pRequest<T>) super.setDisableGZipContent(flag);
  }

  public P2pRequest<T> setParameter(String name, Object value) {
    return (P2pRequest<T>) super.set(name, value);
  }
}
