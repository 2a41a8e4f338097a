package com.backend.api.p2pservice;

import com.google.a.a.g.p;

/**
 * Base class for P2pService requests.
 */
public abstract class P2pRequest<T> extends com.google.a.a.c.e.a.b<T> {

  /** Data format for the response. */
  @com.google.a.a.g.s
  private String alt;

  /** Selector specifying which fields to include in a partial response. */
  @com.google.a.a.g.s
  private String fields;

  /** API key. */
  @com.google.a.a.g.s
  private String key;

  /** OAuth 2.0 token for the current user. */
  @com.google.a.a.g.s(a = "oauth_token")
  private String oauthToken;

  /** Returns response with indentations and line breaks. */
  @com.google.a.a.g.s
  private Boolean prettyPrint;

  /** Available to use for quota purposes for server-side applications. */
  @com.google.a.a.g.s
  private String quotaUser;

  /** IP address of the site where the request originates. */
  @com.google.a.a.g.s
  private String userIp;

  @Override
  public com.google.a.a.c.e.a.a_2 b() {
    return getService();
  }

  @Override
  public com.google.a.a.c.e.a.b<T> b(boolean flag) {
    return setFlag(flag);
  }

  @Override
  public com.google.a.a.c.e.a.b<T> c(String name, Object value) {
    return setParameter(name, value);
  }

  @Override
  public com.google.a.a.c.e.a_2 c() {
    return getService();
  }

  @Override
  public com.google.a.a.c.e.b<T> c(boolean flag) {
    return setFlag(flag);
  }

  @Override
  public com.google.a.a.c.e.b<T> d(String name, Object value) {
    return setParameter(name, value);
  }

  @Override
  public p e(String name, Object value) {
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

  public final P2pService getService() {
    return (P2pService) super.b();
  }

  public P2pRequest<T> setFlag(boolean flag) {
    return (P2pRequest<T>) super.b(flag);
  }

  public P2pRequest<T> setParameter(String name, Object value) {
    return (P2pRequest<T>) super.c(name, value);
  }
}
