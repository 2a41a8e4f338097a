// Stand-in for com.backend.chat.endpoint.ChatEndpoint, the app's own generated Cloud Endpoints
// client of its backend's chat API (not public, not served). Written in the generated style on
// google-api-client 1.x: each call is a real HTTP request under <root>chatendpoint/v1/, so the
// backend stand-in server answers it. Only the calls fluid.RealChatActivity makes.
package com.backend.chat.endpoint;

import com.backend.chat.endpoint.model.ChatSession;
import com.backend.chat.endpoint.model.SessionMessageList;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;

/**
 * Service definition for the chatendpoint (v1) API.
 */
public class ChatEndpoint extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

  ChatEndpoint(Builder builder) {
    super(builder);
  }

  /**
   * Builder for {@link ChatEndpoint}.
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    public Builder(HttpTransport transport, JsonFactory jsonFactory,
        HttpRequestInitializer httpRequestInitializer) {
      super(
          transport,
          jsonFactory,
          "https://api-backend.example/_ah/api/",
          "chatendpoint/v1/",
          httpRequestInitializer,
          false);
    }

    /** Builds a new instance of {@link ChatEndpoint}. */
    public ChatEndpoint build() {
      return new ChatEndpoint(this);
    }

    public Builder setRootUrl(String rootUrl) {
      return (Builder) super.setRootUrl(rootUrl);
    }

    public Builder setServicePath(String servicePath) {
      return (Builder) super.setServicePath(servicePath);
    }

    public Builder setApplicationName(String applicationName) {
      return (Builder) super.setApplicationName(applicationName);
    }

    public Builder setGoogleClientRequestInitializer(
        com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }

  /** The base of this API's requests. */
  public abstract static class ChatEndpointRequest<T> extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {
    ChatEndpointRequest(ChatEndpoint client, String method, String uriTemplate, Object content, Class<T> responseClass) {
      super(client, method, uriTemplate, content, responseClass);
    }
  }

  /**
   * POST "openSession/{userId}/{criteria}": opens (or, with a session key, resumes) a chat
   * session for the user, matched by the criteria.
   */
  public class OpenSession extends ChatEndpointRequest<ChatSession> {
    private static final String REST_PATH = "openSession/{userId}/{criteria}";

    @com.google.api.client.util.Key
    private String userId;

    @com.google.api.client.util.Key
    private String criteria;

    @com.google.api.client.util.Key
    private String sessionKey;

    protected OpenSession(String userId, String criteria, String sessionKey) {
      super(ChatEndpoint.this, "POST", REST_PATH, null, ChatSession.class);
      this.userId = com.google.api.client.util.Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
      this.criteria = com.google.api.client.util.Preconditions.checkNotNull(criteria, "Required parameter criteria must be specified.");
      this.sessionKey = sessionKey;
    }

    @Override
    public OpenSession set(String parameterName, Object value) {
      return (OpenSession) super.set(parameterName, value);
    }
  }

  public OpenSession openSession(String userId, String criteria, String sessionKey) throws java.io.IOException {
    OpenSession result = new OpenSession(userId, criteria, sessionKey);
    initialize(result);
    return result;
  }

  /** GET "listMessages/{sessionId}": the messages of a session, oldest first. */
  public class ListMessages extends ChatEndpointRequest<SessionMessageList> {
    private static final String REST_PATH = "listMessages/{sessionId}";

    @com.google.api.client.util.Key
    private Long sessionId;

    protected ListMessages(Long sessionId) {
      super(ChatEndpoint.this, "GET", REST_PATH, null, SessionMessageList.class);
      this.sessionId = com.google.api.client.util.Preconditions.checkNotNull(sessionId, "Required parameter sessionId must be specified.");
    }

    @Override
    public ListMessages set(String parameterName, Object value) {
      return (ListMessages) super.set(parameterName, value);
    }
  }

  public ListMessages listMessages(Long sessionId) throws java.io.IOException {
    ListMessages result = new ListMessages(sessionId);
    initialize(result);
    return result;
  }

  /** POST "rateSession/{userId}/{score}/{rating}": the user's score and rating of the session. */
  public class RateSession extends ChatEndpointRequest<Void> {
    private static final String REST_PATH = "rateSession/{userId}/{score}/{rating}";

    @com.google.api.client.util.Key
    private String userId;

    @com.google.api.client.util.Key
    private Integer score;

    @com.google.api.client.util.Key
    private Float rating;

    protected RateSession(String userId, Integer score, Float rating) {
      super(ChatEndpoint.this, "POST", REST_PATH, null, Void.class);
      this.userId = com.google.api.client.util.Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
      this.score = com.google.api.client.util.Preconditions.checkNotNull(score, "Required parameter score must be specified.");
      this.rating = com.google.api.client.util.Preconditions.checkNotNull(rating, "Required parameter rating must be specified.");
    }

    @Override
    public RateSession set(String parameterName, Object value) {
      return (RateSession) super.set(parameterName, value);
    }
  }

  public RateSession rateSession(String userId, Integer score, Float rating) throws java.io.IOException {
    RateSession result = new RateSession(userId, score, rating);
    initialize(result);
    return result;
  }
}
