// Stand-in for the app backend's Cloud Endpoints model com.melnotra.model.ItemList (not published): a list
// of strings (stringCollection answers with the ids of the open sessions).
package com.melnotra.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class ItemList extends GenericJson {

  @Key
  private List<String> items;

  public List<String> getItems() {
    return items;
  }

  public ItemList setItems(List<String> items) {
    this.items = items;
    return this;
  }

  @Override
  public ItemList set(String fieldName, Object value) {
    return (ItemList) super.set(fieldName, value);
  }

  @Override
  public ItemList clone() {
    return (ItemList) super.clone();
  }
}
