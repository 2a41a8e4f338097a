/*
 * Client for a remote JSON API in which each factory method builds one request object for a fixed
 * REST path, checks its required arguments and passes it through initialize before returning it. A
 * caller gets a P2pService from its Builder, calls a factory such as joinSession, sets optional
 * values, then executes the request through the library and gets the response type the request
 * class declares. Path placeholders are filled from @Key fields of the same name, and the other
 * @Key fields are sent as query parameters. Request classes are inner classes, so each is bound to
 * the service that created it.
 */
package com.backend.api.p2pservice;

import com.melnotra.model.ChatState;
import com.melnotra.model.FeedbackResponse;
import com.melnotra.model.HistoryResponse;
import com.melnotra.model.ItemList;
import com.melnotra.model.PaymentRecord;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;

/**
 * Service definition for the p2pservice (v1) API.
 *
 * <p>
 * Instances are created through its {@link Builder}.
 * </p>
 */
public class P2pService extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

  static {
    // Runs once when the class loads; if the google-api-client on the classpath has a different
    // major version, or an older minor version than the check allows, checkState throws
    // IllegalStateException and no P2pService can be used.
    com.google.api.client.util.Preconditions.checkState(
        com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 && com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.18.0-rc of the p2pservice library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
  }

  /**
   * @param builder builder
   */
  P2pService(Builder builder) {
    // Package-private: instances come only from Builder.build, which passes itself here so that
    // the root URL, service path and initializers it holds configure this client.
    super(builder);
  }

  /**
   * Only defers to the library, which applies any request initializer set on the Builder; every
   * factory method below calls this right after construction.
   */
  @Override
  protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
    super.initialize(httpClientRequest);
  }

  /**
   * Builder for {@link P2pService}.
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Builder(HttpTransport transport, JsonFactory jsonFactory,
        HttpRequestInitializer httpRequestInitializer) {
      // Fixes the default root URL and service path; a request's full URL is the root URL, then
      // the service path, then its REST_PATH with placeholders expanded. The final false turns off
      // the library's legacy data-wrapper handling, so response JSON is parsed as it arrives.
      super(
          transport,
          jsonFactory,
          "https://api-backend.example/_ah/api/",
          "p2pservice/v1/",
          httpRequestInitializer,
          false);
    }

    /** Builds a new instance of {@link P2pService}. */
    public P2pService build() {
      return new P2pService(this);
    }

    /**
     * These overrides only narrow the return type to Builder so setter calls can be chained; the
     * cast relies on the superclass setter returning this same builder.
     */
    public Builder setRootUrl(String rootUrl) {
      return (Builder) super.setRootUrl(rootUrl);
    }

    public Builder setServicePath(String servicePath) {
      return (Builder) super.setServicePath(servicePath);
    }

    public Builder setApplicationName(String applicationName) {
      return (Builder) super.setApplicationName(applicationName);
    }

    /**
     * Sets the initializer applied to every request of this service.
     */
    public Builder setGoogleRequestInitializer(
        com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleRequestInitializer) {
      // The initializer stored here is what initialize() applies to each request made by a factory
      // method, for example to set key or quotaUser on all of them at once.
      return (Builder) super.setGoogleClientRequestInitializer(googleRequestInitializer);
    }
  }

  /** Request for "setLive/{email}/{gcmRegId}/{targetLang}". */
  public class SetLiveRequest extends P2pRequest<PaymentRecord> {

    private static final String REST_PATH = "setLive/{email}/{gcmRegId}/{targetLang}";

    /**
     * @param email User email
     * @param gcmRegId The registration id of this device
     * @param targetLang Target language code
     */
    protected SetLiveRequest(String email, String gcmRegId, String targetLang) {
      // POST with null content, so no body is sent; the reply is parsed into PaymentRecord.
      super(P2pService.this, "POST", REST_PATH, null, PaymentRecord.class);
      // checkNotNull throws NullPointerException with the given message, so a missing argument
      // fails here before any network call.
      this.email = com.google.api.client.util.Preconditions.checkNotNull(email, "Required parameter email must be specified.");
      this.gcmRegId = com.google.api.client.util.Preconditions.checkNotNull(gcmRegId, "Required parameter gcmRegId must be specified.");
      this.targetLang = com.google.api.client.util.Preconditions.checkNotNull(targetLang, "Required parameter targetLang must be specified.");
    }

    /** User email */
    @com.google.api.client.util.Key
    private String email;

    /** The registration id of this device */
    @com.google.api.client.util.Key
    private String gcmRegId;

    /** Target language code */
    @com.google.api.client.util.Key
    private String targetLang;

    @com.google.api.client.util.Key
    private String logId;

    /**
     * Optional setters return this so values can be chained before execution; passing null leaves
     * the parameter unset again.
     */
    public SetLiveRequest setLogId(String logId) {
      this.logId = logId;
      return this;
    }

    @com.google.api.client.util.Key
    private Boolean setLive;

    public SetLiveRequest setSetLive(Boolean setLive) {
      this.setLive = setLive;
      return this;
    }

    /**
     * Unlike the chatId of the other requests, this one is optional and travels in the query,
     * since this path has no {chatId}.
     */
    @com.google.api.client.util.Key
    private Long chatId;

    public SetLiveRequest setChatId(Long chatId) {
      this.chatId = chatId;
      return this;
    }

    /**
     * Either entry point ends in P2pRequest.setParameter through super, so this override and set
     * below do not loop into each other.
     */
    @Override
    public P2pRequest<PaymentRecord> setParameter(String parameterName, Object value) {
      return set(parameterName, value);
    }

    /**
     * Covariant override of P2pRequest.set, so a generic parameter set still returns a
     * SetLiveRequest for further chaining.
     */
    public SetLiveRequest set(String parameterName, Object value) {
      return (SetLiveRequest) super.setParameter(parameterName, value);
    }
  }

  /**
   * Creates a request for "setLive/{email}/{gcmRegId}/{targetLang}".
   *
   * @param email User email
   * @param gcmRegId The registration id of this device
   * @param targetLang Target language code
   * @return the request
   */
  public SetLiveRequest setLive(String email, String gcmRegId, String targetLang) throws java.io.IOException {
    // Construction validates the arguments; initialize must follow so Builder-level initializers
    // reach the request, a step that a request built with the protected constructor alone skips.
    SetLiveRequest result = new SetLiveRequest(email, gcmRegId, targetLang);
    initialize(result);
    return result;
  }

  /** Request for "leaveSession/{chatId}/{sessionId}". */
  public class LeaveSessionRequest extends P2pRequest<ChatState> {

    /**
     * The only POST here that carries a body: the HistoryResponse given is serialized to JSON as
     * the request content, and the reply is parsed as ChatState.
     */
    private static final String REST_PATH = "leaveSession/{chatId}/{sessionId}";

    /**
     * @param chatId Chat ID
     * @param sessionId Session ID
     * @param results request body
     */
    protected LeaveSessionRequest(Long chatId, Long sessionId, HistoryResponse results) {
      // results is not null-checked; null means no body, as the base constructor allows.
      super(P2pService.this, "POST", REST_PATH, results, ChatState.class);
      this.chatId = com.google.api.client.util.Preconditions.checkNotNull(chatId, "Required parameter chatId must be specified.");
      this.sessionId = com.google.api.client.util.Preconditions.checkNotNull(sessionId, "Required parameter sessionId must be specified.");
    }

    /** Chat ID */
    @com.google.api.client.util.Key
    private Long chatId;

    /** Session ID */
    @com.google.api.client.util.Key
    private Long sessionId;

    @Override
    public P2pRequest<ChatState> setParameter(String parameterName, Object value) {
      return set(parameterName, value);
    }

    public LeaveSessionRequest set(String parameterName, Object value) {
      return (LeaveSessionRequest) super.setParameter(parameterName, value);
    }
  }

  /**
   * Creates a request for "leaveSession/{chatId}/{sessionId}".
   *
   * @param chatId Chat ID
   * @param sessionId Session ID
   * @param content the {@link HistoryResponse}
   * @return the request
   */
  public LeaveSessionRequest leaveSession(Long chatId, Long sessionId, HistoryResponse content) throws java.io.IOException {
    // Same construct-then-initialize order as setLive; only chatId and sessionId are required.
    LeaveSessionRequest result = new LeaveSessionRequest(chatId, sessionId, content);
    initialize(result);
    return result;
  }

  /** Request for "joinSession/{chatId}/{sessionId}". */
  public class JoinSessionRequest extends P2pRequest<PaymentRecord> {

    /**
     * For example, joinSession(7L, 3L) targets joinSession/7/3 under the service path.
     */
    private static final String REST_PATH = "joinSession/{chatId}/{sessionId}";

    /**
     * @param chatId Chat ID
     * @param sessionId Session ID
     */
    protected JoinSessionRequest(Long chatId, Long sessionId) {
      // POST without a body; both path values are required and are checked right after the
      // superclass is set up.
      super(P2pService.this, "POST", REST_PATH, null, PaymentRecord.class);
      this.chatId = com.google.api.client.util.Preconditions.checkNotNull(chatId, "Required parameter chatId must be specified.");
      this.sessionId = com.google.api.client.util.Preconditions.checkNotNull(sessionId, "Required parameter sessionId must be specified.");
    }

    /** Chat ID */
    @com.google.api.client.util.Key
    private Long chatId;

    /** Session ID */
    @com.google.api.client.util.Key
    private Long sessionId;

    @Override
    public P2pRequest<PaymentRecord> setParameter(String parameterName, Object value) {
      return set(parameterName, value);
    }

    public JoinSessionRequest set(String parameterName, Object value) {
      return (JoinSessionRequest) super.setParameter(parameterName, value);
    }
  }

  /**
   * Creates a request for "joinSession/{chatId}/{sessionId}".
   *
   * @param chatId Chat ID
   * @param sessionId Session ID
   * @return the request
   */
  public JoinSessionRequest joinSession(Long chatId, Long sessionId) throws java.io.IOException {
    JoinSessionRequest result = new JoinSessionRequest(chatId, sessionId);
    initialize(result);
    return result;
  }

  /** Request for "binarydata/{chatId}/{sessionId}". */
  public class BinaryDataRequest extends P2pRequest<PaymentRecord> {

    /**
     * Shares the binarydata prefix with BinaryDataByLangRequest, but has two segments instead of
     * four, so the two paths do not collide.
     */
    private static final String REST_PATH = "binarydata/{chatId}/{sessionId}";

    /**
     * @param chatId Chat ID
     * @param sessionId Session ID
     */
    protected BinaryDataRequest(Long chatId, Long sessionId) {
      // GET with the same two required path values as joinSession; the reply is also parsed as
      // PaymentRecord.
      super(P2pService.this, "GET", REST_PATH, null, PaymentRecord.class);
      this.chatId = com.google.api.client.util.Preconditions.checkNotNull(chatId, "Required parameter chatId must be specified.");
      this.sessionId = com.google.api.client.util.Preconditions.checkNotNull(sessionId, "Required parameter sessionId must be specified.");
    }

    /** Chat ID */
    @com.google.api.client.util.Key
    private Long chatId;

    /** Session ID */
    @com.google.api.client.util.Key
    private Long sessionId;

    @Override
    public P2pRequest<PaymentRecord> setParameter(String parameterName, Object value) {
      return set(parameterName, value);
    }

    public BinaryDataRequest set(String parameterName, Object value) {
      return (BinaryDataRequest) super.setParameter(parameterName, value);
    }
  }

  /**
   * Creates a request for "binarydata/{chatId}/{sessionId}".
   *
   * @param chatId Chat ID
   * @param sessionId Session ID
   * @return the request
   */
  public BinaryDataRequest binaryData(Long chatId, Long sessionId) throws java.io.IOException {
    BinaryDataRequest result = new BinaryDataRequest(chatId, sessionId);
    initialize(result);
    return result;
  }

  /** Request for "binarydata/{targetLang}/{dispLang}/{chatId}/{version}". */
  public class BinaryDataByLangRequest extends P2pRequest<PaymentRecord> {

    /**
     * Four segments; targetLang en, dispLang de, chatId 7 and version 2 give binarydata/en/de/7/2.
     */
    private static final String REST_PATH = "binarydata/{targetLang}/{dispLang}/{chatId}/{version}";

    /**
     * @param targetLang Target language code
     * @param dispLang Display (UI) language code
     * @param chatId Chat ID
     * @param version Requested version
     */
    protected BinaryDataByLangRequest(String targetLang, String dispLang, Long chatId, Integer version) {
      // All four path values are required; a null Integer version fails in checkNotNull before any
      // request is made.
      super(P2pService.this, "GET", REST_PATH, null, PaymentRecord.class);
      this.targetLang = com.google.api.client.util.Preconditions.checkNotNull(targetLang, "Required parameter targetLang must be specified.");
      this.dispLang = com.google.api.client.util.Preconditions.checkNotNull(dispLang, "Required parameter dispLang must be specified.");
      this.chatId = com.google.api.client.util.Preconditions.checkNotNull(chatId, "Required parameter chatId must be specified.");
      this.version = com.google.api.client.util.Preconditions.checkNotNull(version, "Required parameter version must be specified.");
    }

    /** Target language code */
    @com.google.api.client.util.Key
    private String targetLang;

    /** Display (UI) language code */
    @com.google.api.client.util.Key
    private String dispLang;

    /** Chat ID */
    @com.google.api.client.util.Key
    private Long chatId;

    /** Requested version */
    @com.google.api.client.util.Key
    private Integer version;

    /**
     * topicId and sessionId have neither a setter nor a placeholder; they can only be given
     * through set(name, value), such as set("sessionId", 3L), and are then sent as query
     * parameters.
     */
    @com.google.api.client.util.Key
    private String topicId;

    @com.google.api.client.util.Key
    private Long sessionId;

    @Override
    public P2pRequest<PaymentRecord> setParameter(String parameterName, Object value) {
      return set(parameterName, value);
    }

    public BinaryDataByLangRequest set(String parameterName, Object value) {
      return (BinaryDataByLangRequest) super.setParameter(parameterName, value);
    }
  }

  /**
   * Creates a request for "binarydata/{targetLang}/{dispLang}/{chatId}/{version}".
   *
   * @param targetLang Target language code
   * @param dispLang Display (UI) language code
   * @param chatId Chat ID
   * @param version Requested version
   * @return the request
   */
  public BinaryDataByLangRequest binaryDataByLang(String targetLang, String dispLang, Long chatId, Integer version) throws java.io.IOException {
    BinaryDataByLangRequest result = new BinaryDataByLangRequest(targetLang, dispLang, chatId, version);
    initialize(result);
    return result;
  }

  /** Request for "stringcollection/{targetLang}". */
  public class StringCollectionRequest extends P2pRequest<ItemList> {

    /**
     * GET whose only input is the target language segment; the reply is parsed as ItemList.
     */
    private static final String REST_PATH = "stringcollection/{targetLang}";

    /**
     * @param targetLang Target language
     */
    protected StringCollectionRequest(String targetLang) {
      super(P2pService.this, "GET", REST_PATH, null, ItemList.class);
      this.targetLang = com.google.api.client.util.Preconditions.checkNotNull(targetLang, "Required parameter targetLang must be specified.");
    }

    /** Target language */
    @com.google.api.client.util.Key
    private String targetLang;

    @Override
    public P2pRequest<ItemList> setParameter(String parameterName, Object value) {
      return set(parameterName, value);
    }

    public StringCollectionRequest set(String parameterName, Object value) {
      return (StringCollectionRequest) super.setParameter(parameterName, value);
    }
  }

  /**
   * Creates a request for "stringcollection/{targetLang}".
   *
   * @param targetLang Target language
   * @return the request
   */
  public StringCollectionRequest stringCollection(String targetLang) throws java.io.IOException {
    StringCollectionRequest result = new StringCollectionRequest(targetLang);
    initialize(result);
    return result;
  }

  /** Request for "feedbackforuser/{forUser}/{afterTimestamp}". */
  public class FeedbackForUserRequest extends P2pRequest<FeedbackResponse> {

    /**
     * Both path values are Longs; feedbackForUser(5L, 0L) requests feedbackforuser/5/0.
     */
    private static final String REST_PATH = "feedbackforuser/{forUser}/{afterTimestamp}";

    /**
     * @param forUser For which user
     * @param afterTimestamp afterTimestamp
     */
    protected FeedbackForUserRequest(Long forUser, Long afterTimestamp) {
      super(P2pService.this, "GET", REST_PATH, null, FeedbackResponse.class);
      this.forUser = com.google.api.client.util.Preconditions.checkNotNull(forUser, "Required parameter forUser must be specified.");
      this.afterTimestamp = com.google.api.client.util.Preconditions.checkNotNull(afterTimestamp, "Required parameter afterTimestamp must be specified.");
    }

    /** For which user */
    @com.google.api.client.util.Key
    private Long forUser;

    /** afterTimestamp */
    @com.google.api.client.util.Key
    private Long afterTimestamp;

    /**
     * Optional query parameter with no setter, reachable only via set("maxNumResults", n).
     */
    @com.google.api.client.util.Key
    private Integer maxNumResults;

    @Override
    public P2pRequest<FeedbackResponse> setParameter(String parameterName, Object value) {
      return set(parameterName, value);
    }

    public FeedbackForUserRequest set(String parameterName, Object value) {
      return (FeedbackForUserRequest) super.setParameter(parameterName, value);
    }
  }

  /**
   * Creates a request for "feedbackforuser/{forUser}/{afterTimestamp}".
   *
   * @param forUser For which user
   * @param afterTimestamp afterTimestamp
   * @return the request
   */
  public FeedbackForUserRequest feedbackForUser(Long forUser, Long afterTimestamp) throws java.io.IOException {
    FeedbackForUserRequest result = new FeedbackForUserRequest(forUser, afterTimestamp);
    initialize(result);
    return result;
  }

  /** Request for "genericresult/{chatId}/{sessionId}". */
  public class GenericResultRequest extends P2pRequest<ChatState> {

    /**
     * PUT whose JSON body is the PaymentRecord passed in; the identifiers are path segments and
     * the reply parses as ChatState.
     */
    private static final String REST_PATH = "genericresult/{chatId}/{sessionId}";

    /**
     * @param chatId Chat ID
     * @param sessionId Session ID
     * @param content the {@link PaymentRecord}
     */
    protected GenericResultRequest(Long chatId, Long sessionId, PaymentRecord content) {
      // content is not null-checked, so a null PaymentRecord sends a PUT with no body.
      super(P2pService.this, "PUT", REST_PATH, content, ChatState.class);
      this.chatId = com.google.api.client.util.Preconditions.checkNotNull(chatId, "Required parameter chatId must be specified.");
      this.sessionId = com.google.api.client.util.Preconditions.checkNotNull(sessionId, "Required parameter sessionId must be specified.");
    }

    /** Chat ID */
    @com.google.api.client.util.Key
    private Long chatId;

    /** Session ID */
    @com.google.api.client.util.Key
    private Long sessionId;

    @Override
    public P2pRequest<ChatState> setParameter(String parameterName, Object value) {
      return set(parameterName, value);
    }

    public GenericResultRequest set(String parameterName, Object value) {
      return (GenericResultRequest) super.setParameter(parameterName, value);
    }
  }

  /**
   * Creates a request for "genericresult/{chatId}/{sessionId}".
   *
   * @param chatId Chat ID
   * @param sessionId Session ID
   * @param content the {@link PaymentRecord}
   * @return the request
   */
  public GenericResultRequest genericResult(Long chatId, Long sessionId, PaymentRecord content) throws java.io.IOException {
    GenericResultRequest result = new GenericResultRequest(chatId, sessionId, content);
    initialize(result);
    return result;
  }

  /** Request for "appendmeta". */
  public class AppendMetaRequest extends P2pRequest<ChatState> {

    /**
     * This path has no placeholders, so chatId and sessionId, though required, both go into the
     * query string rather than the path.
     */
    private static final String REST_PATH = "appendmeta";

    /**
     * @param chatId Chat ID
     * @param sessionId Session ID
     * @param content the {@link PaymentRecord}
     */
    protected AppendMetaRequest(Long chatId, Long sessionId, PaymentRecord content) {
      // PUT with a PaymentRecord body like genericResult, differing only in where the identifiers
      // are sent.
      super(P2pService.this, "PUT", REST_PATH, content, ChatState.class);
      this.chatId = com.google.api.client.util.Preconditions.checkNotNull(chatId, "Required parameter chatId must be specified.");
      this.sessionId = com.google.api.client.util.Preconditions.checkNotNull(sessionId, "Required parameter sessionId must be specified.");
    }

    /** Chat ID */
    @com.google.api.client.util.Key
    private Long chatId;

    /** Session ID */
    @com.google.api.client.util.Key
    private Long sessionId;

    @Override
    public P2pRequest<ChatState> setParameter(String parameterName, Object value) {
      return set(parameterName, value);
    }

    public AppendMetaRequest set(String parameterName, Object value) {
      return (AppendMetaRequest) super.setParameter(parameterName, value);
    }
  }

  /**
   * Creates a request for "appendmeta".
   *
   * @param chatId Chat ID
   * @param sessionId Session ID
   * @param content the {@link PaymentRecord}
   * @return the request
   */
  public AppendMetaRequest appendMeta(Long chatId, Long sessionId, PaymentRecord content) throws java.io.IOException {
    // Builds, validates and initializes in one step; the returned request is not yet executed, and
    // the caller still has to run it.
    AppendMetaRequest result = new AppendMetaRequest(chatId, sessionId, content);
    initialize(result);
    return result;
  }

}
