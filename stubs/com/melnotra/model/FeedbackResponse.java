// Stand-in for the app backend's Cloud Endpoints model com.melnotra.model.FeedbackResponse (not
// published): the feedback left for a user, as a list of ChatMessage.
package com.melnotra.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

public final class FeedbackResponse extends GenericJson {

  @Key
  private List<ChatMessage> feedbackList;

  static {
    // Lets the JSON parser build ChatMessage items for the list.
    Data.nullOf(ChatMessage.class);
  }

  public List<ChatMessage> getFeedbackList() {
    return feedbackList;
  }

  public FeedbackResponse setFeedbackList(List<ChatMessage> feedbackList) {
    this.feedbackList = feedbackList;
    return this;
  }

  @Override
  public FeedbackResponse set(String fieldName, Object value) {
    return (FeedbackResponse) super.set(fieldName, value);
  }

  @Override
  public FeedbackResponse clone() {
    return (FeedbackResponse) super.clone();
  }
}
