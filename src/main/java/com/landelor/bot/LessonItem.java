/*
 * Holds one lesson question: a key, the question text, a list of phrasings that pickRandom chooses
 * from, extras, a meaning, hints and answer pairs. The meaning, hints and pairs are filled in by
 * package code after construction.
 */
package com.landelor.bot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LessonItem {

  final private String key;
  public final String question;
  public final List<String> hints = new ArrayList<String>();
  public String prefix = "";

  String meaning;
  String translation;

  /**
   * Answer pairs in the order addPair added them. getPairs returns this list itself, so callers
   * can change it.
   */
  List<AnswerPair> pairs = new ArrayList<AnswerPair>();

  private List<String> options;
  private List<ExtraData> extras;

  public LessonItem(String key, String question, List<String> options, List<ExtraData> extras) {
    this.key = key;
    this.options = options;
    this.extras = extras;
    this.question = question;
  }

  public String getTranslation() {
   return translation;
  }

  void setMeaning(String meaning) {
    this.meaning = meaning;
  }

  void addPair(String answer,  String answerMeaning) {
    this.pairs.add(new AnswerPair(answer, answerMeaning));
  }

  void addHint(String hint) {
    hints.add(hint);
  }

  public String getKey() {
    return key;
  }

  /**
   * Uses a fresh Random on each call and picks uniformly. options must be non-empty, since
   * nextInt(0) throws IllegalArgumentException.
   */
  public String pickRandom() {
    Random rand = new Random();
    return options.get(rand.nextInt(options.size()));
  }

  public List<ExtraData> getExtras() {
    return extras;
  }

  public String getMeaning() {
    return meaning;
  }

  @Override
  public String toString() {
    return getKey();
  }

  public List<AnswerPair> getPairs() {
    return pairs;
  }

  /**
   * One accepted answer with its meaning, appended in order by addPair.
   */
  public static class AnswerPair {
    public final String answer;
    public final String answerMeaning;

    public AnswerPair(String answer, String answerMeaning) {
      this.answer = answer;
      this.answerMeaning = answerMeaning;
    }
  }
}
