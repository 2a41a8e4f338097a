// Stand-in for the userservice model ApiResult (com.melnotra.api.model, a generated Cloud Endpoints
// model, not published): whether data is available (e.g. a backup to restore).
package com.melnotra.api.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class ApiResult extends GenericJson {
  @Key private Boolean available;

  public Boolean getAvailable() {
    return available;
  }

  public boolean isAvailable() {
    return Boolean.TRUE.equals(available);
  }

  public ApiResult setAvailable(Boolean available) {
    this.available = available;
    return this;
  }

  @Override
  public ApiResult set(String fieldName, Object value) {
    return (ApiResult) super.set(fieldName, value);
  }

  @Override
  public ApiResult clone() {
    return (ApiResult) super.clone();
  }
}
