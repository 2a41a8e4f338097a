// Stand-in for com.backend.chat.endpoint.model.UserProfile, a model class of the app's own chat
// endpoint client (not public, not served), in the generated GenericJson style.
package com.backend.chat.endpoint.model;

public final class UserProfile extends com.google.api.client.json.GenericJson {

  @com.google.api.client.util.Key
  private String name;

  @com.google.api.client.util.Key
  private Float rating;

  @com.google.api.client.util.Key
  private String regId;

  @com.google.api.client.util.Key
  private Integer score;

  @com.google.api.client.util.Key
  private String userId;

  @com.google.api.client.util.Key
  private String feedbackMessage;

  @com.google.api.client.util.Key
  private String role;

  public String getName() {
    return name;
  }

  public UserProfile setName(String name) {
    this.name = name;
    return this;
  }

  public Float getRating() {
    return rating;
  }

  public UserProfile setRating(Float rating) {
    this.rating = rating;
    return this;
  }

  public String getRegId() {
    return regId;
  }

  public UserProfile setRegId(String regId) {
    this.regId = regId;
    return this;
  }

  public Integer getScore() {
    return score;
  }

  public UserProfile setScore(Integer score) {
    this.score = score;
    return this;
  }

  public String getUserId() {
    return userId;
  }

  public UserProfile setUserId(String userId) {
    this.userId = userId;
    return this;
  }

  public String getFeedbackMessage() {
    return feedbackMessage;
  }

  public UserProfile setFeedbackMessage(String feedbackMessage) {
    this.feedbackMessage = feedbackMessage;
    return this;
  }

  public String getRole() {
    return role;
  }

  public UserProfile setRole(String role) {
    this.role = role;
    return this;
  }

  @Override
  public UserProfile set(String fieldName, Object value) {
    return (UserProfile) super.set(fieldName, value);
  }

  @Override
  public UserProfile clone() {
    return (UserProfile) super.clone();
  }
}
