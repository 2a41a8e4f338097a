/*
 * Tokenizing helpers that split text on the configured punctuation characters, plus a message
 * holder that can carry a match result.
 */
package com.landelor.storage;

import com.landelor.AppConfig;
import com.landelor.Workflow;

import java.util.StringTokenizer;

public class TokenUtil {

  public static class TokenizedMessage {
    public final String source;
    public final String message;
    public final boolean fromUser;
    private ConfusionMatcher.MatchResult matchResult;
    public String replacementText;

    public TokenizedMessage(String source, String text, boolean fromUser, String replacementText) {
      this.source = source;
      this.message = text;
      this.fromUser = fromUser;
      this.replacementText = replacementText;
    }

    /**
     * With retainDelimeter true, each delimiter character comes back as its own one-character
     * token.
     */
    public StringTokenizer tokenize(boolean retainDelimeter) {
      return new StringTokenizer(message, AppConfig.punctuationChars, retainDelimeter);
    }

    public ConfusionMatcher.MatchResult getMatch() {
      return matchResult;
    }

    /**
     * A match with a source overwrites replacementText. A null match, or one without a source,
     * leaves replacementText as it was but still replaces the stored match.
     */
    public void setMatch(ConfusionMatcher.MatchResult matchResult) {
      this.matchResult = matchResult;
      if (matchResult != null && matchResult.source != null) {
        this.replacementText = matchResult.source;
      }
    }
  }

  /**
   * Checks substring containment, so a one-character delimiter token from a tokenizer that returns
   * delimiters is recognised.
   */
  public static boolean isDelimiter(String token) {
    return AppConfig.punctuationChars.contains(token);
  }

  public static StringTokenizer tokenize(boolean returnDelimiters, Workflow.ConversationUnit source) {
    return new StringTokenizer(source.getMessage(), AppConfig.punctuationChars, returnDelimiters);
  }
}
