/*
 * Maps word forms to a meaning string shared by a block of forms, filled by IndexLoader from a
 * UTF-8 text stream and read with exact-match lookup.
 */
package com.landelor.storage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class WordIndex {
  private final Map<String, String> words = new HashMap<String, String>();

  public String lookup(String word) {
    return words.get(word);
  }

  public static class IndexLoader {
    /**
     * A non-blank line not starting with "//" is taken, trimmed, as the meaning; readBlock then
     * maps the whitespace-separated tokens on the following lines to it until a blank line.
     */
    public void load(InputStream stream, WordIndex index) throws IOException {
      BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF8"));
      String line = null;
      while ((line = reader.readLine()) != null) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("//")) {
          continue;
        }
        readBlock(reader, index, line);
      }
      reader.close();
    }

    private void readBlock(BufferedReader reader, WordIndex index, String meaning)
        throws IOException {
      String line = null;
      while ((line = reader.readLine()) != null) {
        // Comment lines inside a block are skipped without ending it.
        if (line.trim().startsWith("//")) {
          continue;
        }
        StringTokenizer tokenizer = new StringTokenizer(line);
        // A line with no tokens, such as a blank or whitespace-only line, ends the block.
        if (!tokenizer.hasMoreElements()) {
          return;
        }
        while (tokenizer.hasMoreTokens()) {
          // Tokens are stored exactly as written, and a token seen again in a later block takes
          // that block's meaning.
          index.words.put(tokenizer.nextToken(), meaning);
        }
      }
    }
  }
}
