/*
 * Holds one keyword entry as public fields fixed by the constructor; only value can change after
 * construction.
 */
package com.landelor.bot;

/**
 * One keyword of a chat-script state: the text to look for, the state it leads to, and what a
 * matching reply teaches (learn) or fills in (variable, value).
 */
public class ExtraData {
  public final String keyword;
  public final String target;
  public final String className;
  public final String arg;
  public final String variable;
  public final int points;
  public final String learn;
  /**
   * Starts as an empty string rather than null and is the one field left writable.
   */
  public String value = "";

  public ExtraData(String keyword, String target, String className, String arg, String variable,
                   int points, String learn) {
    this.keyword = keyword;
    this.target = target;
    this.className = className;
    this.arg = arg;
    this.variable = variable;
    this.points = points;
    this.learn = learn;
  }
}
