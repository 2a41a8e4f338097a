// Stand-in for com.backend.chat.endpoint.model.SessionMessageList, a model class of the app's own
// chat endpoint client (not public, not served), in the generated GenericJson style.
package com.backend.chat.endpoint.model;

public final class SessionMessageList extends com.google.api.client.json.GenericJson {

  @com.google.api.client.util.Key
  private java.util.List<SessionMessage> messages;

  public java.util.List<SessionMessage> getMessages() {
    return messages;
  }

  public SessionMessageList setMessages(java.util.List<SessionMessage> messages) {
    this.messages = messages;
    return this;
  }

  @Override
  public SessionMessageList set(String fieldName, Object value) {
    return (SessionMessageList) super.set(fieldName, value);
  }

  @Override
  public SessionMessageList clone() {
    return (SessionMessageList) super.clone();
  }
}
