// Stand-in for com.backend.chat.endpoint.model.SessionProfiles, a model class of the app's own
// chat endpoint client (not public, not served): a JSON map from user id to that user's profile
// (read back as ArrayMap<String, Object> with BigDecimal numbers).
package com.backend.chat.endpoint.model;

public final class SessionProfiles extends com.google.api.client.json.GenericJson {

  @Override
  public SessionProfiles set(String fieldName, Object value) {
    return (SessionProfiles) super.set(fieldName, value);
  }

  @Override
  public SessionProfiles clone() {
    return (SessionProfiles) super.clone();
  }
}
