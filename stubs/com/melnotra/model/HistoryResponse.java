// Stand-in for the app backend's Cloud Endpoints model com.melnotra.model.HistoryResponse (not
// published): the body of leaveSession, the AbuseFeedback items for the partners.
package com.melnotra.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

public final class HistoryResponse extends GenericJson {

  @Key
  private List<AbuseFeedback> dataList;

  static {
    // Lets the JSON parser build AbuseFeedback items for the list.
    Data.nullOf(AbuseFeedback.class);
  }

  public List<AbuseFeedback> getDataList() {
    return dataList;
  }

  public HistoryResponse setDataList(List<AbuseFeedback> dataList) {
    this.dataList = dataList;
    return this;
  }

  @Override
  public HistoryResponse set(String fieldName, Object value) {
    return (HistoryResponse) super.set(fieldName, value);
  }

  @Override
  public HistoryResponse clone() {
    return (HistoryResponse) super.clone();
  }
}
