// Stand-in for com.backend.chat.endpoint.model.SessionMessage, a model class of the app's own chat
// endpoint client (not public, not served), in the generated GenericJson style.
package com.backend.chat.endpoint.model;

public final class SessionMessage extends com.google.api.client.json.GenericJson {

  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private Long id;

  @com.google.api.client.util.Key
  private String userId;

  @com.google.api.client.util.Key
  private String text;

  public Long getId() {
    return id;
  }

  public SessionMessage setId(Long id) {
    this.id = id;
    return this;
  }

  public String getUserId() {
    return userId;
  }

  public SessionMessage setUserId(String userId) {
    this.userId = userId;
    return this;
  }

  public String getText() {
    return text;
  }

  public SessionMessage setText(String text) {
    this.text = text;
    return this;
  }

  @Override
  public SessionMessage set(String fieldName, Object value) {
    return (SessionMessage) super.set(fieldName, value);
  }

  @Override
  public SessionMessage clone() {
    return (SessionMessage) super.clone();
  }
}
