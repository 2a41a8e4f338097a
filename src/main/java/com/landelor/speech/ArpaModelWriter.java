/*
 * Builds an ARPA-format n-gram language model, up to trigrams, from text sentences. Input lines
 * are split on "|", and each piece is normalised to uppercase space-separated tokens between <s>
 * and </s> and stored with a weight. The weights are summed into unigram, bigram and trigram
 * counts, which become probabilities with a fixed backoff factor; the sorted sections are then
 * written. Counts and totals build up in the fields and are never reset, so a second generate call
 * on the same instance adds to the earlier results.
 */
package com.landelor.speech;

import android.util.Log;

import com.landelor.AppConfig;
import com.landelor.storage.Pair;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ArpaModelWriter {
  /**
   * The apostrophe acts as a word separator only when the configured punctuation set contains it;
   * otherwise it stays inside words such as "DON'T".
   */
  private boolean apostropheIsPunctuation = AppConfig.punctuationChars.contains("'");

  /**
   * Each sentence adds its weight, not 1, to every n-gram it contains.
   */
  private List<Pair<String, Integer>> weightedSentences = new ArrayList<>();

  private Map<String, Integer> unigramCounts = new HashMap<>();
  private Map<String, Integer> bigramCounts = new HashMap<>();
  private Map<String, Integer> trigramCounts = new HashMap<>();

  /**
   * Half the probability mass is kept for each n-gram and half goes to backoff, since every
   * probability is scaled by 1 - 0.5.
   */
  private float backoffFactor = .5f;
  private float probabilityScale = 1f - backoffFactor;

  int totalUnigramCount = 0;

  int uniqueUnigrams = 0;
  int uniqueBigrams = 0;
  int uniqueTrigrams = 0;

  Map<String, Float> unigramProbs = new HashMap<>();
  Map<String, Float> unigramBackoffs = new HashMap<>();
  Map<String, Float> bigramBackoffs = new HashMap<>();
  Map<String, Float> bigramProbs = new HashMap<>();

  /**
   * The order argument is used only as a sentence weight. For example, order 3 adds a sentence
   * with no comma at weight 3. The steps must run in this order, because probabilities read the
   * counts and writing reads both.
   */
  public void generate(Iterable<String> sentences, int order, OutputStream outputStream, boolean unigramOnly) throws IOException {
    Iterator<String> iterator = sentences.iterator();
    while (iterator.hasNext()) {
      for (String split: iterator.next().split("\\|")) {
        if (AppConfig.debugLogging) Log.i("LMGenerator", "Adding [" + split + "]");
        // For example, "hi, yo" with order 3 adds "<s> HI <SIL> YO </s>" at weight 1, because
        // formatSentence also uppercases the letters of the inserted marker. It also adds "<s> HI
        // YO </s>" at weight 2.
        if (order > 2 && split.contains(",")) {
          // At least one comma
          addSentence(split.replace(",", " <sil> "), order-2);
          addSentence(split, 2);
        } else {
          addSentence(split, order);
        }
      }
    }
    countNgrams();
    computeProbabilities();
    writeArpa(outputStream, unigramOnly);
    if (AppConfig.debugLogging) writeArpa(System.out, unigramOnly);
  }

  public void addSentence(String sentence, int weight) {
    sentence = sentence.trim();
    // Blank pieces and pieces starting with "#" are dropped, which lets the input carry comment
    // lines.
    if (sentence.isEmpty() || sentence.startsWith("#")) return;
    sentence = formatSentence(sentence);
    weightedSentences.add(Pair.of(sentence, weight));
  }

  /**
   * ASCII letters are never punctuation. Digits, accented letters and any other symbols outside
   * the listed set are kept as word characters.
   */
  private boolean isPunctuation(char c) {
    return ('a' <= c && c <= 'z')
        ||
        ('A' <= c && c <= 'Z')
        ? false
        : (
            c == ' ' || c == '.' || c == '\\' || c == '?' || c == ','
               || c == '!' || c == '\u00a1' || c == '\u00bf'
            ||
            c == '\'' && apostropheIsPunctuation);
  }

  /**
   * A run of punctuation becomes one space, but only if a word character follows it; leading and
   * trailing punctuation disappear. For example, "Hi, you!" becomes "<s> HI YOU </s>". Only a-z is
   * uppercased.
   */
  private String formatSentence(String sentence) {
    StringBuilder sb = new StringBuilder();
    sb.append("<s>").append(" ");
    for (int i = 0; i < sentence.length(); i++) {
      char c = sentence.charAt(i);
      if (i == 0 && isPunctuation(c)) continue;
      if (isPunctuation(c)) {
        if (i + 1 != sentence.length() && !isPunctuation(sentence.charAt(i+1))) {
          sb.append(' ');
        }
      } else if ('a' <= c && c <= 'z') {
        sb.append(Character.toUpperCase(c));
      } else {
        sb.append(c);
      }
    }
    sb.append(" ").append("</s>");
    return sb.toString();
  }

  private void countUnigram(String unigram, int weight) {
    Integer count = unigramCounts.get(unigram);
    if (count == null) {
      unigramCounts.put(unigram, weight);
    } else {
      unigramCounts.put(unigram, count + weight);
    }
  }

  private void countBigram(String start, String end, int weight) {
    String key = start + " " + end;
    Integer count = bigramCounts.get(key);
    if (count == null) {
      bigramCounts.put(key, weight);
    } else {
      bigramCounts.put(key, count + weight);
    }
  }

  private void countTrigram(String start, String mid, String end, int weight) {
    String key = start + " " + mid + " " + end;
    Integer count = trigramCounts.get(key);
    if (count == null) {
      trigramCounts.put(key, weight);
    } else {
      trigramCounts.put(key, count + weight);
    }
  }

  /**
   * The loop counts the n-grams that start at each position except the last two, and the tail
   * lines add the rest. For example, tokens <s> HI YOU </s> yield unigrams <s>, HI, </s> and YOU,
   * bigrams <s> HI, HI YOU and YOU </s>, and trigrams <s> HI YOU and HI YOU </s>. So each token is
   * counted once as a unigram.
   */
  private void countNgrams() {
    for (Pair<String, Integer> weighted: weightedSentences) {
      String[] tokens = weighted.first.split(" ");
      for (int i = 0; i < tokens.length - 2; i++) {
        countUnigram(tokens[i], weighted.second);
        countBigram(tokens[i], tokens[i + 1], weighted.second);
        countTrigram(tokens[i], tokens[i + 1], tokens[i + 2], weighted.second);
      }
      if (tokens.length >= 1) {
        countUnigram(tokens[tokens.length-1], weighted.second);
      }
      if (tokens.length >= 2) {
        countUnigram(tokens[tokens.length-2], weighted.second);
        countBigram(tokens[tokens.length-2], tokens[tokens.length-1], weighted.second);
      }
    }
    if (AppConfig.debugLogging) {
      for (Map.Entry e : unigramCounts.entrySet()) {
        Log.d("", "Entry " + e.getKey() + " => " + e.getValue());
      }
    }
  }

  /**
   * A unigram's probability is 0.5 * count / total. For example, a count of 2 out of 8 gives
   * 0.125, which is written as log10 -0.9031.
   */
  private void computeProbabilities() {
    uniqueUnigrams = unigramCounts.size();
    for (Map.Entry<String, Integer> unigramCount : unigramCounts.entrySet()) {
      totalUnigramCount += unigramCount.getValue();
    }
    uniqueBigrams = bigramCounts.size();
    uniqueTrigrams = trigramCounts.size();
    for (Map.Entry e: unigramCounts.entrySet()) {
      unigramProbs.put((String) e.getKey(),
          probabilityScale * (Integer) e.getValue() / totalUnigramCount);
    }
    // Compute each unigram's backoff weight (alpha) from the probabilities of the words following it:
    for (Map.Entry<String, Integer> unigramCount: unigramCounts.entrySet()) {
      String key = unigramCount.getKey();
      float subtract = 0;
      for (Map.Entry<String, Integer> bigramCount: bigramCounts.entrySet()) {
        String biKey = bigramCount.getKey();
        // The space check matches whole words only, so the key "HI" does not pick up the bigram
        // "HIM X".
        if (biKey.startsWith(key) && biKey.charAt(key.length()) == ' ') {
          String second = biKey.substring(key.length() + 1);
          // Every bigram's second token was also counted as a unigram in countNgrams, so this
          // lookup is never null.
          subtract += unigramProbs.get(second);
        }
      }
      // For example, if the words seen after HI have unigram probabilities that sum to 0.3, HI's
      // backoff is 0.5 / 0.7 ≈ 0.714.
      unigramBackoffs.put(key, backoffFactor / (1.0f - subtract));
    }

    for (Map.Entry<String, Integer> bigramCount: bigramCounts.entrySet()) {
      String bigram = bigramCount.getKey();
      String first = bigram.substring(0, bigram.indexOf(' '));
      // For example, count(HI YOU) = 1 and count(HI) = 2 give 0.5 * 1 / 2 = 0.25.
      bigramProbs.put(bigram, probabilityScale * (Integer) bigramCount.getValue()
          / (float) unigramCounts.get(first));
    }

    for (Map.Entry<String, Integer> bigramCount: bigramCounts.entrySet()) {
      String bigram = bigramCount.getKey();
      float subtract = 0;
      for (Map.Entry<String, Integer> trigramCount: trigramCounts.entrySet()) {
        String third = trigramCount.getKey();
        if (third.startsWith(bigram) && third.charAt(bigram.length()) == ' ') {
          // Dropping the first word leaves the trigram's last two words. That bigram always
          // exists, because every trigram tail is also counted as a bigram.
          String prevThird = third.substring(third.indexOf(' ') + 1);
          subtract += bigramProbs.get(prevThird);  // second third
        }
      }
      // As with unigrams, the backoff is 0.5 divided by the mass left after the continuations seen
      // in trigrams.
      bigramBackoffs.put(bigram, backoffFactor / (1.0f - subtract));
    }
  }

  private float toLog10(float f) {
    return (float) Math.log10(f);
  }

  private void writeArpa(OutputStream os, boolean unigramOnly) throws IOException {
    // Locale.ROOT in the formats below keeps a dot as the decimal separator in any device locale.
    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
    writer.write("\\data\\\n");
    writer.write("ngram 1=" + uniqueUnigrams + "\n");

    // The header count of bigrams is left out when unigramOnly is set. The 2-grams section below
    // is left out as well in that case.
    if (uniqueBigrams > 0 && !unigramOnly) {
      writer.write("ngram 2=" + uniqueBigrams + "\n");
    }

    if (uniqueTrigrams > 0 && !unigramOnly) {
      writer.write("ngram 3=" + uniqueTrigrams + "\n");
    }
    writer.write("\n");
    writer.write("");
    writer.write("\\1-grams:\n");
    List<String> sortedUnigrams = new ArrayList<>();
    sortedUnigrams.addAll(unigramCounts.keySet());
    Collections.sort(sortedUnigrams);
    for (String unigram: sortedUnigrams) {
      // Each unigram line holds its log10 probability, the word and its log10 backoff. The
      // backoffs are written even when unigramOnly drops the higher sections.
      writer.write(String.format(Locale.ROOT, "%6.4f %s %6.4f\n", toLog10(unigramProbs.get(unigram)), unigram,
          toLog10(unigramBackoffs.get(unigram))));
    }
    writer.write("\n");
    if (uniqueBigrams > 0 && !unigramOnly) {
      writer.write("\\2-grams:\n");
      List<String> sortedBigrams = new ArrayList<>();
      sortedBigrams.addAll(bigramCounts.keySet());
      Collections.sort(sortedBigrams);
      for (String bigram : sortedBigrams) {
        writer.write(String.format(Locale.ROOT, "%6.4f %s %6.4f\n", toLog10(bigramProbs.get(bigram)), bigram,
            toLog10(bigramBackoffs.get(bigram))));
      }
      writer.write("\n");
    }

    if (uniqueTrigrams > 0 && !unigramOnly) {
      writer.write("\\3-grams:\n");
      List<String> sortedTrigrams = new ArrayList<>();
      sortedTrigrams.addAll(trigramCounts.keySet());
      Collections.sort(sortedTrigrams);
      for (String trigram : sortedTrigrams) {
        // The trigram probability is computed here rather than stored: 0.5 * trigram count / count
        // of its first two words. Trigram lines carry no backoff column because 3 is the highest
        // order.
        String first = trigram.substring(0, trigram.lastIndexOf(' '));
        float prob = probabilityScale * (Integer) trigramCounts.get(trigram) / (float)
            bigramCounts.get(first);
        writer.write(String.format(Locale.ROOT, "%6.4f %s\n", toLog10(prob), trigram));
      }
      writer.write("\n");
    }
    writer.write("\\end\\\n");
    // Closing the writer also closes the stream passed in.
    writer.close();
  }
}
