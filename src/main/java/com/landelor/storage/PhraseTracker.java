/*
 * Keeps a rotating queue of phrase options, picks one that contains a given word, and scores
 * answers per word against stored history. loadWords gathers the lowercased words of the queued
 * options through the dispatcher's execute, fetches their stored data, and then posts back to
 * merge that data into wordStats and set ready. pickOptionFor returns null until then.
 * recordAnswer updates the session counts that getAccuracy and the returned problem word are based
 * on.
 */
package com.landelor.storage;

import com.landelor.AppComponent;
import com.landelor.Score.WordData;
import com.landelor.Score.WordDataOrBuilder;
import com.landelor.ThreadDispatcher;
import com.landelor.Workflow.PhraseOptionProto;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public class PhraseTracker {
  private Queue<PhraseEntry> entries = new ConcurrentLinkedQueue<>();
  private Map<String, WordStats> wordStats = new HashMap<>();
  private int servedCount;
  private int correctCount;
  private int wrongCount;
  private boolean ready;
  /**
   * pickOptionFor stops once servedCount exceeds this, so at most 11 options are served.
   */
  private static int MAX_MISSES = 10;

  public void loadFromSession(AppComponent session) {
    loadWords(session.getTaskRunner(), session.getDataRepository(), session.getLocale());
  }

  public void loadWords(final ThreadDispatcher dispatcher, final UserDataManager dataRepository, final Locale locale) {
    dispatcher.execute(new Runnable() {
      @Override
      public void run() {
        Set<String> allWords = new HashSet<>();
        // Only options added before this task runs are included.
        for (PhraseEntry option : entries) {
          for (String word : option.words) {
            allWords.add(word.toLowerCase(locale));
          }
        }
        final List<WordData.Builder> dataList = dataRepository.getWordDataForWords(allWords);
        dispatcher.post(new Runnable() {
          @Override
          public void run() {
            for (WordData.Builder data : dataList) {
              WordStats stats = wordStats.get(data.getWord());
              if (stats == null) {
                stats = new WordStats();
                wordStats.put(data.getWord(), stats);
              }
              stats.data = data;
            }
            ready = true;
          }
        });
      }
    });
  }

  public PhraseOptionProto pickOptionFor(String word) {
    if (ready) {
      if (servedCount > MAX_MISSES) {
        return null;
      }
      // An option qualifies only if every one of its words already has a stats entry. A served
      // option moves to the back of the queue, so repeated calls for the same word rotate through
      // its options.
      for (Iterator<PhraseEntry> iterator = entries.iterator(); iterator.hasNext(); ) {
        PhraseEntry option = iterator.next();
        boolean hasWord = false;
        boolean missingWords = false;
        for (String entryword : option.words) {
          // Matching is exact and case-sensitive.
          if (entryword.equals(word)) {
            hasWord = true;
          }
          if (!wordStats.containsKey(entryword)) {
            missingWords = true;
            break;
          }
        }
        if (missingWords) {
          continue;
        }
        if (hasWord) {
          iterator.remove();
          entries.add(option);
          servedCount++;
          return option.option;
        }
      }
    }
    return null;
  }

  public String recordAnswer(PhraseOptionProto option, boolean correct) {
    String[] words = ConfusionMatcher.tokenize(option.getIsLanguageReversed() ? option.getPhraseMeaningOption(option.getCorrectOption()) : option.getPhrase());
    return updateWordStats(words, correct);
  }

  private String updateWordStats(String[] words, boolean correct) {
    int maxWrong = 0;
    String wrongWord = null;
    // A correct answer never sets wrongWord, so the method then returns null.
    if (correct) {
      correctCount++;
    }
    else {
      wrongCount++;
    }
    // Update statuses.
    for (String word : words) {
      WordStats stats = wordStats.get(word);
      if (stats == null) {
        stats = new WordStats();
        wordStats.put(word, stats);
      }
      if (correct) {
        stats.correct++;
      }
      else {
        stats.wrong++;
        int totalWrong = stats.wrong;
        int totalCorrect = stats.correct;
        if (stats.data != null) {
          totalWrong += stats.data.getAnsweredWrong();
          totalCorrect += stats.data.getAnsweredCorrect();
        }
        // A word is a candidate when its wrong answers, session plus stored, exceed its correct
        // ones by at least 2; the candidate with the most wrong answers wins, and the first one
        // wins ties. Example: 3 session wrong plus 1 stored wrong and 1 stored correct give 4
        // against 1, a gap of 3.
        if (totalWrong - totalCorrect >= 2) {
          if (totalWrong > maxWrong) {
            maxWrong = totalWrong;
            wrongWord = word;
          }
        }
      }
    }
    return wrongWord;
  }

  public void addOption(PhraseOptionProto option) {
    entries.add(new PhraseEntry(option));
  }

  public float getAccuracy() {
    int totalCount = correctCount + wrongCount;
    // Example: 3 correct and 1 wrong give 0.75; with no answers the result is 1.
    return totalCount == 0 ? 1f : correctCount/(float) totalCount;
  }

  private static class PhraseEntry {
    final PhraseOptionProto option;
    final String[] words;

    PhraseEntry(PhraseOptionProto option) {
      this.option = option;
      // Tokenizes the same text recordAnswer uses: the correct meaning option when the language is
      // reversed, otherwise the phrase.
      this.words = ConfusionMatcher
              .tokenize(option.getIsLanguageReversed() ? option.getPhraseMeaningOption(option.getCorrectOption()) : option.getPhrase());
    }
  }

  private static class WordStats {
    int wrong;
    int correct;
    /**
     * Null until loadWords supplies stored history for this word.
     */
    WordDataOrBuilder data;
  }
}
