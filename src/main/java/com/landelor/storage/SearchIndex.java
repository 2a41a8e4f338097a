/*
 * Prefix search over an in-memory list of string pairs, returned as a cursor. Entries are
 * normalized once when added, through the component's localize and a trim. A search scans every
 * entry in insertion order and emits a row for each whose normalized first or second string starts
 * with the query.
 */
package com.landelor.storage;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.BaseColumns;

import com.landelor.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class SearchIndex {
  /**
   * Kept in insertion order, which is also the row order of every search result.
   */
  List<SearchEntry> entries = new ArrayList<>();

  static class SearchEntry {
    final String first;
    final String second;
    final String normalizedFirst;
    final String normalizedSecond;

    /**
     * Normalized forms are computed once here, so search only compares prefixes.
     */
    public SearchEntry(String first, String second, AppComponent component) {
      this.first = first;
      this.second = second;
      normalizedFirst = component.localize(first).trim();
      normalizedSecond = component.localize(second).trim();
    }
  }

  public void add(String first, String second, AppComponent component) {
    entries.add(new SearchEntry(first, second, component));
  }

  /**
   * Builds a fresh MatrixCursor with columns _id, matchColumn and translationColumn. Each matching
   * entry adds the row first, first, second. queryText is compared as given, without localizing or
   * trimming, and no match yields an empty cursor.
   */
  public Cursor search(String queryText, String translationColumn, String matchColumn) {
    Cursor matchCursor;
    String[] columns;
    columns = new String[] {
        BaseColumns._ID, matchColumn, translationColumn
    };
    MatrixCursor cursor = new MatrixCursor(columns);
    matchCursor = cursor;
    for (int i = 0; i < entries.size(); i++) {
      final SearchEntry e = entries.get(i);
      if (!e.normalizedFirst.startsWith(queryText) && !e.normalizedSecond.startsWith(queryText)) {
        continue;
      }
      cursor.addRow(new String[] {
          e.first, e.first, e.second
      });
    }
    return matchCursor;
  }
}
