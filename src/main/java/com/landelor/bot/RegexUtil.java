/*
 * Regex helpers for taking a group out of text and removing bracketed spans.
 */
package com.landelor.bot;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtil {

  /**
   * Lowercases both inputs. Returns group 1 on a match, a single space for a match with no groups,
   * and an empty string when nothing matches.
   */
  public static String matchGroup(String pattern, String str) {
    Pattern p = Pattern.compile(pattern.toLowerCase());
    Matcher m = p.matcher(str.toLowerCase());
    if (m.find()) {
      if (m.groupCount() > 0) {
        return m.group(1);
      } else {
        return " ";
      }
    }
    return "";
  }

  public static String stripBrackets(String str) {
    // The match is greedy: "a [b] c [d]" loses everything from the first [ to the last ], leaving
    // "a ".
    Pattern p = Pattern.compile("\\[.*\\]");
    return p.matcher(str).replaceAll("");
  }
}
