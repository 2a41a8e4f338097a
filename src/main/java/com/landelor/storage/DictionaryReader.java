/*
 * Parses lines of the form word, definer, meaning from a UTF-8 stream and passes each pair to an
 * EntryListener, with the word lowercased using the given locale.
 */
package com.landelor.storage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

public class DictionaryReader {

  private final Locale locale;

  public DictionaryReader(Locale locale) {
    this.locale = locale;
  }

  public static interface EntryListener {

    public void onEntry(String word, String meaning);
  }

  public void readEntries(InputStream stream,
      EntryListener listener, boolean joinContinuationLines, String definer) throws IOException {
    BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF8"));
    String line = null;
    while ((line = reader.readLine()) != null) {
      line = line.trim();

      int idx = line.indexOf(definer);
      // idx > 0 skips lines with no definer and lines that start with it.
      if (idx > 0) {
        String id = line.substring(0, idx).toLowerCase(locale);
        // The meaning starts one character after the definer's position, which fits the
        // single-character tab that Dictionary passes.
        String meaning = line.substring(idx + 1);
        // With joinContinuationLines, a meaning not ending in a period continues onto following
        // lines up to a blank line.
        if (joinContinuationLines && !meaning.endsWith(".")) {
          while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
              break;
            }
            // Continuation lines are appended trimmed and without a separator.
            meaning += line;
          }
        }
        listener.onEntry(id, meaning);
      }
    }
    // Closing the reader also closes the wrapped stream.
    reader.close();
  }
}
