// Stand-in for the app backend's Cloud Endpoints model com.melnotra.model.ChatState (not published): the
// answer to leaveSession/genericResult/appendMeta, a status (0 = done), the index the chat unit got and
// the session as a base64 blob, read back by the callers as the decoded bytes.
package com.melnotra.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Base64;
import com.google.api.client.util.Key;

public final class ChatState extends GenericJson {

  @Key
  private Integer status;

  @Key
  private Integer chatIndex;

  @Key
  private String blob;

  public Integer getStatus() {
    return status;
  }

  public ChatState setStatus(Integer status) {
    this.status = status;
    return this;
  }

  public Integer getChatIndex() {
    return chatIndex;
  }

  public ChatState setChatIndex(Integer chatIndex) {
    this.chatIndex = chatIndex;
    return this;
  }

  /** The blob's bytes, decoded from base64; null when there is none. */
  public byte[] getBlob() {
    return blob == null ? null : Base64.decodeBase64(blob);
  }

  public ChatState setBlob(String blob) {
    this.blob = blob;
    return this;
  }

  @Override
  public ChatState set(String fieldName, Object value) {
    return (ChatState) super.set(fieldName, value);
  }

  @Override
  public ChatState clone() {
    return (ChatState) super.clone();
  }
}
