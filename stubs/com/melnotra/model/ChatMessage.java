// Stand-in for the app backend's Cloud Endpoints model com.melnotra.model.ChatMessage (not published): one
// piece of feedback a partner left for a session.
package com.melnotra.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class ChatMessage extends GenericJson {

  @Key
  private String message;

  @Key @JsonString
  private Long fromUser;

  @Key @JsonString
  private Long forSession;

  @Key
  private Boolean isExpert;

  @Key @JsonString
  private Long timestamp;

  public String getMessage() {
    return message;
  }

  public ChatMessage setMessage(String message) {
    this.message = message;
    return this;
  }

  public Long getFromUser() {
    return fromUser;
  }

  public ChatMessage setFromUser(Long fromUser) {
    this.fromUser = fromUser;
    return this;
  }

  public Long getForSession() {
    return forSession;
  }

  public ChatMessage setForSession(Long forSession) {
    this.forSession = forSession;
    return this;
  }

  public Boolean getIsExpert() {
    return isExpert;
  }

  public ChatMessage setIsExpert(Boolean isExpert) {
    this.isExpert = isExpert;
    return this;
  }

  public Long getTimestamp() {
    return timestamp;
  }

  public ChatMessage setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  @Override
  public ChatMessage set(String fieldName, Object value) {
    return (ChatMessage) super.set(fieldName, value);
  }

  @Override
  public ChatMessage clone() {
    return (ChatMessage) super.clone();
  }
}
