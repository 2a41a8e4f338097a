// Stand-in for the app backend's Cloud Endpoints model com.melnotra.model.PaymentRecord (not published):
// the response of setLive/joinSession/binaryData and the body of genericResult/appendMeta. The blob is a
// base64 string on the wire; the callers read it back as the decoded bytes.
package com.melnotra.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Base64;
import com.google.api.client.util.Key;

public final class PaymentRecord extends GenericJson {

  @Key
  private String blob;

  @Key @JsonString
  private Long serverTimeMillis;

  /** The blob's bytes, decoded from base64; null when there is none. */
  public byte[] getBlob() {
    return blob == null ? null : Base64.decodeBase64(blob);
  }

  /** Sets the blob as its base64 text. */
  public PaymentRecord setBlob(String blob) {
    this.blob = blob;
    return this;
  }

  public Long getServerTimeMillis() {
    return serverTimeMillis;
  }

  public PaymentRecord setServerTimeMillis(Long serverTimeMillis) {
    this.serverTimeMillis = serverTimeMillis;
    return this;
  }

  @Override
  public PaymentRecord set(String fieldName, Object value) {
    return (PaymentRecord) super.set(fieldName, value);
  }

  @Override
  public PaymentRecord clone() {
    return (PaymentRecord) super.clone();
  }
}
