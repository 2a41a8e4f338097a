// Stand-in for com.backend.chat.endpoint.model.ChatSession, a model class of the app's own chat
// endpoint client (not public, not served), in the generated GenericJson style.
package com.backend.chat.endpoint.model;

public final class ChatSession extends com.google.api.client.json.GenericJson {

  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private Long id;

  @com.google.api.client.util.Key
  private java.util.List<String> userIds;

  @com.google.api.client.util.Key
  private java.util.List<String> participants;

  @com.google.api.client.util.Key
  private SessionProfiles profiles;

  public Long getId() {
    return id;
  }

  public ChatSession setId(Long id) {
    this.id = id;
    return this;
  }

  public java.util.List<String> getUserIds() {
    return userIds;
  }

  public ChatSession setUserIds(java.util.List<String> userIds) {
    this.userIds = userIds;
    return this;
  }

  public java.util.List<String> getParticipants() {
    return participants;
  }

  public ChatSession setParticipants(java.util.List<String> participants) {
    this.participants = participants;
    return this;
  }

  public SessionProfiles getProfiles() {
    return profiles;
  }

  public ChatSession setProfiles(SessionProfiles profiles) {
    this.profiles = profiles;
    return this;
  }

  @Override
  public ChatSession set(String fieldName, Object value) {
    return (ChatSession) super.set(fieldName, value);
  }

  @Override
  public ChatSession clone() {
    return (ChatSession) super.clone();
  }
}
