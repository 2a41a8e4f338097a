/*
 * Compares a reference sentence with spoken or typed input word by word and scores how far they
 * differ. Both texts are split on punctuation and mapped to integer ids. EditPathFinder aligns the
 * id arrays by edit distance, and TermMatcher.match walks the resulting path, charging penalties
 * from the loaded confusion and ignorable term maps or a default of 2. The MatchResult keeps the
 * path and can rebuild display and spoken text from it. The load methods fill the term maps, and
 * every match shares them.
 */
package com.landelor.storage;

import com.landelor.AppComponent;
import com.landelor.AppConfig;
import com.landelor.ProtoReader;
import com.landelor.RecordUploader;
import com.landelor.Workflow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

/** Loads a confusion matrix for a particular language. */
public class ConfusionMatcher {

  /**
   * Operations are relative to the reference. INSERT is a reference word missing from the input,
   * DELETE an extra input word, and CHANGE a substituted word. A matching word is recorded as
   * null.
   */
  public enum EditOperation {
    INSERT,
    DELETE,
    CHANGE
  }

  static class EditPathFinder {
    private final int[] referenceIds;

    EditPathFinder(int[] referenceIds) {
      this.referenceIds = referenceIds;
    }

    /**
     * Find an edit path between the reference gold sequence and the input sequence.  To use for
     * sequence pairs with any token types, not just strings.
     *
     * <p>The algorithm is essentially Needleman/Wunsch algorithm with a linear gap penalty
     * (Levenshtein distance).
     *
     * @return a list of edit operations along the path through the reference ids.
     */
    List<EditOperation> findEditPath(final int[] targetIds) {
      // Create the matrix for dynamic programming.
      int[][] distances = new int[referenceIds.length + 1][targetIds.length + 1];
      // lastMoves[i][j] records the step that reached cell (i, j), which the traceback below
      // follows.
      EditOperation[][] lastMoves = new EditOperation[referenceIds.length + 1][targetIds.length + 1];
      // Initialize the matrix.
      for (int i = 0; i <= referenceIds.length; ++i) {
        // Column 0 holds only INSERT and row 0 only DELETE, so the traceback always walks back to
        // (0, 0). The (0, 0) entry itself is never read.
        lastMoves[i][0] = EditOperation.INSERT;
        distances[i][0] = i;
      }
      for (int i = 1; i <= targetIds.length; ++i) {
        lastMoves[0][i] = EditOperation.DELETE;
        distances[0][i] = i;
      }
      // Fill the dynamic programming matrix using the recurrence:
      // dist(i, j) = min(dist(i-1, j) + 1, dist(i, j-1) + 1, dist(i-1, j-1) + (correct ? 0 : 1))
      for (int i = 0; i < referenceIds.length; ++i) {
        for (int j = 0; j < targetIds.length; ++j) {
          int topVal = distances[i][j + 1] + 1;
          int leftVal = distances[i + 1][j] + 1;
          boolean idsMatch = referenceIds[i] == targetIds[j];
          int cornerVal = distances[i][j] + (idsMatch ? 0 : 1);
          // A diagonal step wins only when it is strictly cheaper than the best one-sided step.
          // Ties go to INSERT when top is smaller, otherwise to DELETE. Example: reference ids [1,
          // 2, 3] against input [1, 3] gives the path null, INSERT, null at distance 1.
          if (leftVal > topVal) {
            if (cornerVal < topVal) {
              distances[i + 1][j + 1] = cornerVal;
              lastMoves[i + 1][j + 1] = idsMatch ? null : EditOperation.CHANGE;
            } else {
              distances[i + 1][j + 1] = topVal;
              lastMoves[i + 1][j + 1] = EditOperation.INSERT;
            }
          } else {
            if (cornerVal < leftVal) {
              distances[i + 1][j + 1] = cornerVal;
              lastMoves[i + 1][j + 1] = idsMatch ? null : EditOperation.CHANGE;
            } else {
              distances[i + 1][j + 1] = leftVal;
              lastMoves[i + 1][j + 1] = EditOperation.DELETE;
            }
          }
        }
      }
      // Traverse the matrix from the bottom-right corner back to the start, aggregating the edit
      // operations.
      List<EditOperation> editOperations = new ArrayList<>();
      int i = referenceIds.length;
      int j = targetIds.length;
      // Each step moves back one row, one column or both. The path therefore has between the
      // larger length and the sum of both lengths entries, and reversing it puts it in reading
      // order.
      while (i > 0 || j > 0) {
        EditOperation lastMove = lastMoves[i][j];
        if (lastMove == null) {
          editOperations.add(null);
          --i;
          --j;
        } else if (lastMove == EditOperation.CHANGE) {
          editOperations.add(EditOperation.CHANGE);
          --i;
          --j;
        } else if (lastMove == EditOperation.INSERT) {
          editOperations.add(EditOperation.INSERT);
          --i;
        } else {
          editOperations.add(EditOperation.DELETE);
          --j;
        }
      }
      Collections.reverse(editOperations);
      return editOperations;
    }
  }

  /**
   * The outcome of one match. input and correction depend on how it was built: a learned confusion
   * keeps the candidate as input and the reference as correction, while a rescued match uses the
   * reference as input with no correction.
   */
  public static class MatchResult {
    public final String input;
    public final String correction;
    private int score;
    private String mismatchTerm;
    public final String[] targetWords;
    public final String[] inputWords;
    /**
     * Number of extra input words accepted as skips while allowAcceptingSkip was set.
     */
    int skipCount;

    public final String source;

    private List<String> clarifications;

    private List<EditOperation> operations;

    public MatchResult(String input, String correction, String source,
                       String[] targetWords, String[] inputWords) {
      this.input = input;
      this.correction = correction;
      this.targetWords = targetWords;
      this.inputWords = inputWords;
      this.source = source;
    }


    /**
     * Extra input words (DELETE) still count as exact, but any missed or substituted reference
     * word does not. operations must already be set, which match does.
     */
    public boolean isExact() {
      for (EditOperation operation : operations) {
        if (operation == EditOperation.CHANGE || operation == EditOperation.INSERT) {
          return false;
        }
      }
      return true;
    }

    /**
     * Matched input words are joined with spaces, and no space follows a '.'. Each run of
     * substituted or extra words collapses to one "...", and missing reference words leave no
     * mark. Example: path null, CHANGE, null over "i has it" gives "i...it".
     */
    public String buildDisplayText() {
      StringBuilder sb = new StringBuilder(input.length());
      int inputIndex = 0;
      for (EditOperation operation : operations) {
        if (operation == null) {
          if (sb.length() != 0 && sb.charAt(sb.length() - 1) != '.') {
            sb.append(' ');
          }
          sb.append(inputWords[inputIndex++]);
        } else {
          switch (operation) {
            case CHANGE:
              if (sb.length() == 0 || sb.charAt(sb.length() - 1) != '.') {
                sb.append("...");
              }
              inputIndex++;
              break;
            case INSERT:
              break;
            case DELETE:
              if (sb.length() == 0 || sb.charAt(sb.length() - 1) != '.') {
                sb.append("...");
              }
              inputIndex++;
              break;
          }
        }
      }
      return sb.toString();
    }

    /**
     * Keeps matched and substituted input words and drops extra words and missing reference words.
     * Example: null, DELETE, CHANGE over "a b c" gives "a c".
     */
    public String buildSpokenText() {
      StringBuilder sb = new StringBuilder(input.length());
      int inputIndex = 0;
      for (EditOperation operation : operations) {
        if (operation == EditOperation.INSERT) {
          // Skip
        } else {
          if (operation == null || operation == EditOperation.CHANGE) {
            if (sb.length() != 0) {
              sb.append(' ');
            }
            sb.append(inputWords[inputIndex]);
          }
          inputIndex++;
        }
      }
      return sb.toString();
    }

    public void addClarification(String clarificationFilename) {
      // The list is created on first use, so getClarifications returns null when nothing was
      // added.
      if (clarifications == null) {
        clarifications = new ArrayList<>();
      }
      clarifications.add(clarificationFilename);
    }

    public String getMismatchTerm() {
      return mismatchTerm;
    }

    public List<String> getClarifications() {
      return clarifications;
    }

    public int getScore() {
      return score;
    }

    public List<EditOperation> getOperations() {
      return operations;
    }
  }

  /** Splits the input into words on punctuation characters. */
  public static String[] tokenize(String input) {
    // Delimiters are dropped, and runs of them yield no empty words, so the array holds only
    // non-empty words.
    StringTokenizer stringTokenizer = new StringTokenizer(input, AppConfig.punctuationChars);
    String[] words = new String[stringTokenizer.countTokens()];
    int index = 0;
    while (stringTokenizer.hasMoreTokens()) {
      words[index++] = stringTokenizer.nextToken();
    }
    return words;
  }

  private static String sanatize(String text) {
    // Text that is already normalized is returned as is. Otherwise each char is mapped through
    // RecordUploader.normalize.
    if (!RecordUploader.isNormalized(text)) {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < text.length(); ++i) {
        sb.append((char) RecordUploader.normalize(text.charAt(i)));
      }
      text = sb.toString();
    }
    return text;
  }

  /**
   * An inner class, so it reads the outer locale and term maps. Ids live per instance: the
   * reference is converted once in the constructor, and every candidate reuses the same term-to-id
   * table, so equal sanitized words get equal ids.
   */
  class TermMatcher {
    private Map<String, Integer> termIds = new HashMap<>();
    private int nextTermId = 0;
    private final String original;
    private final String source;

    private final String[] originalTokens;
    private final int[] originalIds;

    private final EditPathFinder aligner;

    TermMatcher(String original, String source) {
      this.original = original;
      this.originalTokens = tokenize(original);
      this.originalIds = toIds(originalTokens);
      this.source = source;
      this.aligner = new EditPathFinder(originalIds);
    }

    /**
     * Scoring starts at 0. A substitution costs the reference word's confusion penalty when that
     * entry lists the input word, else 2. A missing reference word costs its ignorable penalty,
     * else 2. An extra input word counts as a skip when allowAcceptingSkip is set, else it costs
     * its ignorable penalty or 2.
     */
    public MatchResult match(String candidate, boolean allowAcceptingSkip) {
      // Only the candidate is lowercased here, using the matcher's locale.
      String[] candidateTokens = tokenize(candidate.toLowerCase(locale));
      int[] candidateIds = toIds(candidateTokens);

      List<EditOperation> editOperations = aligner.findEditPath(candidateIds);
      int score = 0;
      int skips = 0;
      int originalIndex = 0, candidateIndex = 0;
      MatchResult result = null;
      String mismatchTerm = null;
      for (int i = 0; i < editOperations.size(); ++i) {
        EditOperation operation = editOperations.get(i);
        if (operation == null) {
          ++originalIndex;
          ++candidateIndex;
        } else {
          switch (operation) {
            case CHANGE:
              // It wasn't an exact match so let's see if it's one of our learned confusions
              Workflow.ConfusedTermOrBuilder confusedTerm = termMap.get(originalTokens[originalIndex]);
              if (confusedTerm != null && confusedTerm.getTermList().contains(candidateTokens[candidateIndex])) {
                score -= confusedTerm.getPenalty();
                // The first learned confusion creates the result, and later ones add their
                // clarifications to the same object.
                if (result == null) {
                  result = new MatchResult(candidate, original, source, originalTokens, candidateTokens);
                }
                if (confusedTerm.hasClarficationFilename()) {
                  result.addClarification(confusedTerm.getClarficationFilename());
                }
              } else {
                score -= 2;
              }
              // Only the first substitution sets mismatchTerm, but each missing reference word
              // below overwrites it.
              mismatchTerm = mismatchTerm != null ? mismatchTerm : originalTokens[originalIndex];
              ++candidateIndex;
              ++originalIndex;
              break;

            case INSERT:
              Workflow.ConfusedTermOrBuilder ignored = ignoredTermMap.get(originalTokens[originalIndex]);
              if (ignored != null) {
                score -= ignored.getPenalty();
              } else {
                score -= 2;
              }
              mismatchTerm = originalTokens[originalIndex];
              ++originalIndex;
              break;

            case DELETE:
              ignored = ignoredTermMap.get(candidateTokens[candidateIndex]);
              if (allowAcceptingSkip) {
               ++skips;
              } else if (ignored != null) {
                score -= ignored.getPenalty();
              } else {
                score -= 2;
              }
              ++candidateIndex;
              break;
          }
        }
      }

      // Last gasp, where we'll fail if it's quite a short one,
      // but let's try to rescue it if it's not too long.
      if (score < -1) {
       // Score -1 means only prefix match since we have really short strings.
        // let's try to rescue it if the prefix is not too long
        boolean prefix = true;
        // The rescue needs the input to be 1 to 3 words longer, each of those leading words at
        // most 3 characters, and the reference ids equal to the input's trailing ids. Example:
        // reference "good morning" with input "oh good morning", no skips and "oh" not ignorable,
        // scores -2, then is rescued with score -1.
        int diff = candidateIds.length - originalIds.length;
        if ((diff > 3) || (diff <= 0)) {
          prefix = false;
        }

        prefix = prefix && !(candidateTokens[0].length() > 3
        || (diff > 1) && (candidateTokens[1].length() > 3)
        || (diff > 2) && (candidateTokens[2].length() > 3));

        if (prefix) {
          boolean isPrefix = true;
          for (int i = originalIds.length - 1; i >= 0 ; --i) {
            if (originalIds[i] != candidateIds[i + diff]) {
              isPrefix = false;
              break;
            }
          }
          if (isPrefix) {
            // This replaces any result built for a learned confusion, so that result's
            // clarifications are not kept.
            result = new MatchResult(original, null, source, originalTokens, candidateTokens);
            result.score = -1;
          }
        }
      }

      if (result == null) {
          // Don't update correction if we've only skipped once, that's low confidence.
        result = new MatchResult(candidate, skips > 1 ? original : null, source, originalTokens, candidateTokens);
      }

      result.mismatchTerm = mismatchTerm;

      // The edit path is valuable regardless so let's pass it on to the result.
      result.operations = editOperations;
      // A rescued result keeps its -1, and any other result takes the computed score.
      result.score = result.score == 0 ? score : result.score;
      result.skipCount = skips;
      return result;
    }

    /**
     * A new sanitized term gets the next id, counting up from 0. A term seen before keeps its
     * first id.
     */
    private int idFor(String term) {
      term = sanatize(term);
      if (termIds.get(term) == null) {
        termIds.put(term, nextTermId++);
      }
      return termIds.get(term);
    }

    private int[] toIds(String[] words) {
      int[] ids = new int[words.length];
      for (int i = 0; i < words.length; ++i) {
        ids[i] = idFor(words[i]);
      }
      return ids;
    }
  }

  private final Locale locale;
  /**
   * Each word of a loaded term list maps to its entry. A word that appears in several entries or
   * in later loads maps to the last one put.
   */
  private Map<String, Workflow.ConfusedTermOrBuilder> termMap = new HashMap<String, Workflow.ConfusedTermOrBuilder>();
  private Map<String, Workflow.ConfusedTermOrBuilder> ignoredTermMap = new HashMap<String, Workflow.ConfusedTermOrBuilder>();

  public ConfusionMatcher(Locale locale) {
    this.locale = locale;
  }

  public void loadTerms(AppComponent.AssetOpener assetOpener, String name, Map<String, Workflow.ConfusedTermOrBuilder> quickFixMap) throws IOException {
    Workflow.CommonErrorData.Builder builder = Workflow.CommonErrorData.newBuilder();
    ProtoReader.readProto(assetOpener, name, builder);
    for (Workflow.ConfusedTerm term : builder.getConfusedTermList()) {
      Workflow.ConfusedTerm.Builder refTerm = Workflow.ConfusedTerm.newBuilder(term);
      for (String t : refTerm.getTermList()) {
        // The map holds this builder itself, so the prefixed clarification name set below still
        // reaches termMap lookups.
        termMap.put(t, refTerm);
      }
      if (name.contains("/")) {
        // Clarification names are made relative to the asset's directory, e.g. name
        // "lang/errors.pb" turns "x.mp3" into "lang/x.mp3".
        String prefix = name.substring(0, name.lastIndexOf('/') + 1);
        if (refTerm.hasClarficationFilename()) {
          refTerm.setClarficationFilename(prefix + refTerm.getClarficationFilename());
        }
      }
      // quickFixMap belongs to the caller and is keyed by term id. An id repeated across lists or
      // loads keeps the last entry.
      quickFixMap.put(refTerm.getId(), refTerm);
    }

    for (Workflow.ConfusedTerm term : builder.getIgnoreableTermList()) {
      Workflow.ConfusedTerm.Builder refTerm = Workflow.ConfusedTerm.newBuilder(term);
      for (String t : refTerm.getTermList()) {
        ignoredTermMap.put(t, refTerm);
      }
      if (name.contains("/")) {
        String prefix = name.substring(0, name.lastIndexOf('/') + 1);
        if (refTerm.hasClarficationFilename()) {
          refTerm.setClarficationFilename(prefix + refTerm.getClarficationFilename());
        }
      }
      quickFixMap.put(refTerm.getId(), refTerm);
    }
  }

  public void loadTermsFromPath(
      String path, Map<String, Workflow.ConfusedTermOrBuilder> quickFixMap) throws IOException {
    Workflow.CommonErrorData.Builder builder = Workflow.CommonErrorData.newBuilder();
    ProtoReader.readProtoFile(path, builder);
    // With no '/' in the path the prefix is empty. As in loadTerms, the prefix is applied only
    // when a clarification file is set.
    String prefix = path.substring(0, path.lastIndexOf('/') + 1);

    for (Workflow.ConfusedTerm term : builder.getConfusedTermList()) {
      Workflow.ConfusedTerm.Builder refTermBuilder = Workflow.ConfusedTerm.newBuilder(term);
      if (refTermBuilder.hasClarficationFilename()) {
        refTermBuilder.setClarficationFilename(prefix + refTermBuilder.getClarficationFilename());
      }
      for (String t : refTermBuilder.getTermList()) {
        termMap.put(t, refTermBuilder);
      }
      quickFixMap.put(refTermBuilder.getId(), refTermBuilder);
    }

    for (Workflow.ConfusedTerm term : builder.getIgnoreableTermList()) {
      // Ignorable terms here are stored as read, without the clarification prefix.
      for (String t : term.getTermList()) {
        ignoredTermMap.put(t, term);
      }
      quickFixMap.put(term.getId(), term);
    }
  }

  public MatchResult match(String originalText, String source, String input, boolean allowAcceptingSkip) {
    // Builds a fresh TermMatcher, so term ids are not shared between calls.
    return new TermMatcher(originalText, source).match(input, allowAcceptingSkip);
  }

  public MatchResult bestMatch(String originalText, String source, List<String> input, boolean allowAcceptingSkip) {
    // One TermMatcher serves all candidates. A later candidate replaces the best only with a
    // strictly higher score, so the first of several equal scores wins. An empty list gives null.
    TermMatcher termMatcher = new TermMatcher(originalText, source);
    MatchResult highestMatch = null;
    for (String candidate : input) {
      MatchResult result = termMatcher.match(candidate, allowAcceptingSkip);
      if (highestMatch != null) {
        if (result == null || result.score <= highestMatch.score) result = highestMatch;
      }
      highestMatch = result;
    }
    return highestMatch;
  }
}
