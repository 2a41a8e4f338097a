// Stand-in for the app backend's Cloud Endpoints model com.melnotra.model.AbuseFeedback (not published):
// what a user says about a partner on leaving a session: a score, a suggestion and an abuse report.
package com.melnotra.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class AbuseFeedback extends GenericJson {

  @Key
  private String reportedAbuse;

  @Key
  private String suggestionForTheUser;

  @Key @JsonString
  private Long toUser;

  @Key
  private Integer score;

  public String getReportedAbuse() {
    return reportedAbuse;
  }

  public AbuseFeedback setReportedAbuse(String reportedAbuse) {
    this.reportedAbuse = reportedAbuse;
    return this;
  }

  public String getSuggestionForTheUser() {
    return suggestionForTheUser;
  }

  public AbuseFeedback setSuggestionForTheUser(String suggestionForTheUser) {
    this.suggestionForTheUser = suggestionForTheUser;
    return this;
  }

  public Long getToUser() {
    return toUser;
  }

  public AbuseFeedback setToUser(Long toUser) {
    this.toUser = toUser;
    return this;
  }

  public Integer getScore() {
    return score;
  }

  public AbuseFeedback setScore(Integer score) {
    this.score = score;
    return this;
  }

  @Override
  public AbuseFeedback set(String fieldName, Object value) {
    return (AbuseFeedback) super.set(fieldName, value);
  }

  @Override
  public AbuseFeedback clone() {
    return (AbuseFeedback) super.clone();
  }
}
