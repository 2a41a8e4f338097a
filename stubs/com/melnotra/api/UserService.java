// Stand-in for the app's own Cloud Endpoints client "userservice" (com.melnotra.api.UserService,
// generated for google-api-client 1.x, not published). Only the requests the app calls; each goes
// over HTTP to <root>/userservice/v1/<path> (root set by service.ApiClientSetup from the backend URL).
package com.melnotra.api;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.Key;
import com.melnotra.api.model.ApiPayload;
import com.melnotra.api.model.ApiResult;

import java.util.List;

/**
 * Builds google-api-client HTTP requests for a JSON user service under a fixed default root URL
 * and the "userservice/v1/" service path. Each public factory method creates a request, passes it
 * through initialize so the client's settings apply, and returns it without sending it. The caller
 * may chain setters for optional fields and then run the request. Fields that stay null, such as
 * an unset chatId, are left out of the query.
 */
public class UserService extends AbstractGoogleJsonClient {

  UserService(Builder builder) {
    super(builder);
  }

  public static final class Builder extends AbstractGoogleJsonClient.Builder {
    public Builder(HttpTransport transport, JsonFactory jsonFactory,
        HttpRequestInitializer httpRequestInitializer) {
      super(transport, jsonFactory, "https://api-backend.example/_ah/api/", "userservice/v1/",
          httpRequestInitializer, false);
    }

    @Override
    public UserService build() {
      return new UserService(this);
    }
  }

  /** Base of the requests: the response is parsed from JSON into T. */
  public abstract static class UserServiceRequest<T> extends AbstractGoogleJsonClientRequest<T> {
    UserServiceRequest(UserService client, String method, String uriTemplate, Object content,
        Class<T> responseClass) {
      super(client, method, uriTemplate, content, responseClass);
    }
  }

  /** POST addUserMilestone/{email}/{lang}/{displayLang}; the rest go as query parameters. */
  public class AddUserMilestoneRequest extends UserServiceRequest<Void> {
    @Key private String email;
    @Key private String lang;
    @Key private String displayLang;
    @Key private String sdkVersion;
    @Key private String appVersion;
    @Key private List<String> labels;
    @Key private Integer progressIndex;
    @Key private Integer progressTime;
    @Key private Long timeMillis;

    AddUserMilestoneRequest(String email, String lang, String displayLang, String sdkVersion,
        String appVersion, List<String> labels, int progressIndex, int progressTime,
        long timeMillis) {
      super(UserService.this, "POST", "addUserMilestone/{email}/{lang}/{displayLang}", null,
          Void.class);
      this.email = email;
      this.lang = lang;
      this.displayLang = displayLang;
      this.sdkVersion = sdkVersion;
      this.appVersion = appVersion;
      this.labels = labels;
      this.progressIndex = progressIndex;
      this.progressTime = progressTime;
      this.timeMillis = timeMillis;
    }
  }

  public AddUserMilestoneRequest addUserMilestone(String email, String lang, String displayLang,
      String sdkVersion, String appVersion, List<String> labels, int progressIndex,
      int progressTime, long timeMillis) throws java.io.IOException {
    AddUserMilestoneRequest result = new AddUserMilestoneRequest(email, lang, displayLang,
        sdkVersion, appVersion, labels, progressIndex, progressTime, timeMillis);
    initialize(result);
    return result;
  }

  /** POST addUserAction/{email}/{lang}/{action}[?chatId=]; answers an ApiPayload holding a User.ActionResult. */
  public class AddUserActionRequest extends UserServiceRequest<ApiPayload> {
    @Key private String email;
    @Key private String lang;
    @Key private String action;
    @Key private Long chatId;

    AddUserActionRequest(String email, String lang, String action) {
      super(UserService.this, "POST", "addUserAction/{email}/{lang}/{action}", null,
          ApiPayload.class);
      this.email = email;
      this.lang = lang;
      this.action = action;
    }

    public AddUserActionRequest setChatId(Long chatId) {
      this.chatId = chatId;
      return this;
    }
  }

  public AddUserActionRequest addUserAction(String email, String lang, String action)
      throws java.io.IOException {
    AddUserActionRequest result = new AddUserActionRequest(email, lang, action);
    initialize(result);
    return result;
  }

  /**
   * POST binaryData/{email}/{lang}[?logId=&sourceLang=&chatId=] with an ApiPayload body whose content
   * is the GZIP-compressed (Compressor) User.UserDataProto; answers an ApiPayload holding a User.UserRank.
   */
  public class BinaryDataRequest extends UserServiceRequest<ApiPayload> {
    @Key private String email;
    @Key private String lang;
    @Key private String logId;
    @Key private String sourceLang;
    @Key private Long chatId;

    BinaryDataRequest(String email, String lang, ApiPayload content) {
      super(UserService.this, "POST", "binaryData/{email}/{lang}", content, ApiPayload.class);
      this.email = email;
      this.lang = lang;
    }

    public BinaryDataRequest setLogId(String logId) {
      this.logId = logId;
      return this;
    }

    public BinaryDataRequest setSourceLang(String sourceLang) {
      this.sourceLang = sourceLang;
      return this;
    }

    public BinaryDataRequest setChatId(Long chatId) {
      this.chatId = chatId;
      return this;
    }
  }

  public BinaryDataRequest binaryData(String email, String lang, ApiPayload content)
      throws java.io.IOException {
    BinaryDataRequest result = new BinaryDataRequest(email, lang, content);
    initialize(result);
    return result;
  }

  /** GET checkForRestore/{email}/{lang}?lastRestoreTime=[&uid=&sourceLang=]; answers an ApiResult. */
  public class CheckForRestoreRequest extends UserServiceRequest<ApiResult> {
    @Key private String email;
    @Key private Long lastRestoreTime;
    @Key private String uid;
    @Key private String lang;
    @Key private String sourceLang;

    CheckForRestoreRequest(String email, long lastRestoreTime, String uid, String lang) {
      super(UserService.this, "GET", "checkForRestore/{email}/{lang}", null, ApiResult.class);
      this.email = email;
      this.lastRestoreTime = lastRestoreTime;
      this.uid = uid;
      this.lang = lang;
    }

    public CheckForRestoreRequest setSourceLang(String sourceLang) {
      this.sourceLang = sourceLang;
      return this;
    }
  }

  public CheckForRestoreRequest checkForRestore(String email, long lastRestoreTime, String uid,
      String lang) throws java.io.IOException {
    CheckForRestoreRequest result = new CheckForRestoreRequest(email, lastRestoreTime, uid, lang);
    initialize(result);
    return result;
  }

  /**
   * GET getTables/{email}/{lang}?time=[&uid=&sourceLang=]; answers an ApiPayload whose content is the
   * backed-up User.UserDataProto, uncompressed (the app parses it as is), and the server's timestamp.
   */
  public class GetTablesRequest extends UserServiceRequest<ApiPayload> {
    @Key private Long time;
    @Key private String email;
    @Key private String uid;
    @Key private String lang;
    @Key private String sourceLang;

    GetTablesRequest(long time, String email, String uid, String lang) {
      super(UserService.this, "GET", "getTables/{email}/{lang}", null, ApiPayload.class);
      this.time = time;
      this.email = email;
      this.uid = uid;
      this.lang = lang;
    }

    public GetTablesRequest setSourceLang(String sourceLang) {
      this.sourceLang = sourceLang;
      return this;
    }
  }

  public GetTablesRequest getTables(long time, String email, String uid, String lang)
      throws java.io.IOException {
    GetTablesRequest result = new GetTablesRequest(time, email, uid, lang);
    initialize(result);
    return result;
  }
}
