// Stand-in for the userservice model ApiPayload (com.melnotra.api.model, a generated Cloud Endpoints
// model, not published): a timestamp and binary content, sent in JSON as base64url text.
package com.melnotra.api.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Base64;
import com.google.api.client.util.Key;

public final class ApiPayload extends GenericJson {
  @Key private String content;
  @Key @JsonString private Long timestamp;

  /** The content bytes (decoded from the base64 text in the JSON). */
  public byte[] getContent() {
    return Base64.decodeBase64(content);
  }

  public ApiPayload setContent(byte[] content) {
    this.content = Base64.encodeBase64URLSafeString(content);
    return this;
  }

  public Long getTimestamp() {
    return timestamp;
  }

  public ApiPayload setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  @Override
  public ApiPayload set(String fieldName, Object value) {
    return (ApiPayload) super.set(fieldName, value);
  }

  @Override
  public ApiPayload clone() {
    return (ApiPayload) super.clone();
  }
}
